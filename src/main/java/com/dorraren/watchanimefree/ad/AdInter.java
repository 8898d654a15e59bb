/*
 * Decides when to show a full-screen interstitial and reports the outcome through an OnListener.
 * show counts calls in a static counter. On every third call it loads a com.google.android.gms.ads
 * interstitial behind a blocking wait dialog. If that load or display fails, it falls back to a
 * com.facebook.ads interstitial. All other calls get load() on the caller's listener at once. The
 * ads and the counter are static, so the sequence is shared by every screen that calls show.
 */
package com.dorraren.watchanimefree.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.dorraren.watchanimefree.R;
import com.dorraren.watchanimefree.constant.Constant;
import com.dorraren.watchanimefree.listener.OnListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.kongzue.dialogx.dialogs.WaitDialog;

public class AdInter {

  private static InterstitialAd interstitialAd;
  private static com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;
  private static boolean loadingIklan = true;
  /**
   * Starts at 0 and grows by one per show call; only its remainder modulo 3 is read.
   */
  private static Integer hitung = 0;

  /**
   * Requests a new ad only while no primary ad is held. If mInterstitialAd is still set, the
   * listener gets failed() at once and nothing is loaded.
   */
  private static void LOAD(Activity context , OnListener onListener) {
    if(mInterstitialAd == null) {
      // Not cancelable, so the user stays on the dialog until the load answers. Both the success
      // and the failure path dismiss it.
      WaitDialog.show(context.getString(R.string.please_wait)).setCancelable(false);
      com.google.android.gms.ads.interstitial.InterstitialAd.load(context, Constant.adInter, new AdRequest.Builder().build(),
          new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
              mInterstitialAd = interstitialAd;
              try {
                // Waits one second after the load before dismissing the dialog and showing. The
                // null check covers the field having been cleared during that second.
                new Handler().postDelayed(() -> {
                  try {
                    WaitDialog.dismiss();
                    if(mInterstitialAd != null) {
                      mInterstitialAd.show(context);
                    }
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                }, 1000);
              } catch (Exception e) {
                e.printStackTrace();
              }
              interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                public void onAdDismissedFullScreenContent() {
                  // Clearing the field lets the next LOAD call request a fresh ad instead of going
                  // straight to failed().
                  mInterstitialAd = null;
                  onListener.succeed();
                }

                public void onAdShowedFullScreenContent() {
                }

                // An ad that cannot be shown is dropped like a dismissed one, and the caller goes to
                // the fallback.
                public void onAdFailedToShowFullScreenContent(@NonNull com.google.android.gms.ads.AdError adError) {
                  mInterstitialAd = null;
                  onListener.failed();
                }
              });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
              mInterstitialAd = null;
              onListener.failed();
              WaitDialog.dismiss();
            }
          });
    }
    else {
      onListener.failed();
    }
  }

  public static void show(Activity context, OnListener onListenerInter){
    // With the counter starting at 0, calls 3, 6, 9 and so on go to LOAD, while calls 1, 2, 4 and
    // 5 only get load().
    hitung += 1;
    if(loadingIklan) {
      loadingIklan = false;
    }
    // Every third call tries to show an interstitial
    if (hitung % 3 == 0) {
      // Success is passed straight to the caller. Failure hands the same caller listener to
      // mInter, so the caller is answered by the fallback ad instead.
      LOAD(context, new OnListener() {
        @Override
        public void succeed() {
          onListenerInter.succeed();
        }

        @Override
        public void failed() {
          mInter(context, onListenerInter);
        }
      });
      loadingIklan = true;
    } else {
      onListenerInter.load();
    }
  }

  /**
   * Loads the fallback interstitial and shows it as soon as it arrives, with no dialog or delay.
   * Dismissal maps to succeed() and any error to failed().
   */
  static void mInter(Context context, OnListener onListener) {
    // The previous fallback ad is done with by now, so it is released before a new one replaces it.
    if (interstitialAd != null) interstitialAd.destroy();
    interstitialAd = new InterstitialAd(context, Constant.meInter);
    InterstitialAdListener listener = new InterstitialAdListener() {
      @Override
      public void onInterstitialDisplayed(Ad ad) {

      }

      @Override
      public void onInterstitialDismissed(Ad ad) {
        onListener.succeed();
      }

      @Override
      public void onError(Ad ad, AdError adError) {
        onListener.failed();
      }

      @Override
      public void onAdLoaded(Ad ad) {
        // Uses the static field, which holds the ad created in this call unless mInter has been
        // called again in the meantime.
        interstitialAd.show();
      }

      @Override
      public void onAdClicked(Ad ad) {

      }

      @Override
      public void onLoggingImpression(Ad ad) {

      }
    };
    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build());
  }

}
