/*
 * Fills a LinearLayout with an adaptive com.google.android.gms.ads banner. If that banner fails to
 * load, it puts a com.facebook.ads BANNER_HEIGHT_50 banner in the same container instead. Both
 * views are held in static fields, so each show call replaces the banner from the previous call.
 */
package com.dorraren.watchanimefree.ad;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.dorraren.watchanimefree.constant.Constant;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class AdBanner {

    static AdView gadView;
    static com.facebook.ads.AdView viewMeta;

    public static void show(Context context, LinearLayout viewBanner){
        gadView = new AdView(context);
        gadView.setAdUnitId(Constant.adBanner);
        viewBanner.removeAllViews();
        viewBanner.addView(gadView);
        loadBanner(context, viewBanner);
    }

    static void loadBanner(Context context, LinearLayout viewBanner){
        AdRequest adRequest = new AdRequest.Builder().build();
        // The cast requires an Activity context; any other Context throws ClassCastException here.
        AdSize adSize = getAdSize((Activity) context);
        gadView.setAdSize(adSize);
        gadView.loadAd(adRequest);
        // Only load failure is handled. The container is cleared before the fallback view is
        // added, so the two banners never appear side by side.
        gadView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                viewMeta = new com.facebook.ads.AdView(context,Constant.meBanner, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                viewBanner.removeAllViews();
                viewBanner.addView(viewMeta);
                viewMeta.loadAd();
            }
        });
    }

    static AdSize getAdSize(Activity context) {
        Display display = context.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the screen width to dp: 1080 px at density 2.75 gives 392, truncated from
        // 392.7.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

}
