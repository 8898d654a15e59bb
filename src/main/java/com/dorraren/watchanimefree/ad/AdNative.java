package com.dorraren.watchanimefree.ad;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorraren.watchanimefree.R;
import com.dorraren.watchanimefree.constant.Constant;
import com.dorraren.watchanimefree.listener.OnListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Loads a Google native ad and shows it in the given frame with the ad_unified layout.
 */
public class AdNative {

    /**
     * A loaded ad replaces whatever the frame held and reports succeed(); a load error reports
     * failed() and leaves the frame as it was.
     */
    public static void show(Activity activity, FrameLayout frame, OnListener onListener) {
        AdLoader adLoader = new AdLoader.Builder(activity, Constant.adNative)
                .forNativeAd(nativeAd -> {
                    NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                            .inflate(R.layout.ad_unified, frame, false);

                    // Only the headline is shown, and it is registered as the ad's headline view.
                    TextView headline = adView.findViewById(R.id.ad_headline);
                    headline.setText(nativeAd.getHeadline());
                    adView.setHeadlineView(headline);
                    adView.setNativeAd(nativeAd);

                    frame.removeAllViews();
                    frame.addView(adView);
                    onListener.succeed();
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        onListener.failed();
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

}
