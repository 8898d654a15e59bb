/*
 * Loads a com.facebook.ads native ad and, once it arrives, builds its view from the
 * lay_meta_native layout inside a NativeAdLayout supplied by the caller. show starts the load and
 * stores the ad in a static field. The load callback passes the ad to inflateAd, which fills in
 * the text, options and media views and registers them for clicks. Only a load error is reported
 * to the caller, through failed(); a successful load produces the view but no callback.
 */
package com.dorraren.watchanimefree.ad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.dorraren.watchanimefree.R;
import com.dorraren.watchanimefree.constant.Constant;
import com.dorraren.watchanimefree.listener.OnListener;

import java.util.ArrayList;
import java.util.List;

public class MeNative {

    /**
     * Holds the most recent ad; each show call overwrites it. onAdLoaded compares against this
     * field to decide whether a loaded ad is still current.
     */
    public static NativeAd nativeAd;
    public static LinearLayout adView;

    public static void show(Context activity, NativeAdLayout nativeAdLayout, OnListener onListener){
        nativeAd = new NativeAd(activity, Constant.meNative);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                onListener.failed();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Skips an ad that a later show call has already replaced, so only the newest
                // request is inflated.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                inflateAd(activity, nativeAd, nativeAdLayout, adView);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        // MediaCacheFlag.ALL asks the SDK to cache all of the ad's media as part of the load.
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                        .build());
    }

    public static void inflateAd(Context mContext, NativeAd nativeAd, NativeAdLayout nativeAdLayout, LinearLayout adView) {

        // Unregister last ad
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.lay_meta_native, nativeAdLayout, false);
        // inflate was given false for attachToRoot, so the parent only supplies layout parameters,
        // and the view is attached here by hand.
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // The options view is bound to this ad and layout. Clearing the container first leaves
        // only one options view in it.
        AdOptionsView adOptionsView = new AdOptionsView(mContext, nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the button respond to clicks. The media and icon views get their
        // content from registerViewForInteraction below, since no setter fills them here.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

}
