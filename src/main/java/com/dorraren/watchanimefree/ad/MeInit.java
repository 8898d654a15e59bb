/*
 * Starts the com.facebook.ads SDK. initialize does nothing when the SDK already reports itself
 * initialized; otherwise a new MeInit receives the result and logs its message.
 */
package com.dorraren.watchanimefree.ad;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;

public class MeInit implements AudienceNetworkAds.InitListener {

  public static void initialize(Context context) {
    if (!AudienceNetworkAds.isInitialized(context)) {
      AudienceNetworkAds.buildInitSettings(context)
          .withInitListener(new MeInit())
          .initialize();
    }
  }

  @Override
  public void onInitialized(AudienceNetworkAds.InitResult result) {
    Log.d("FBAudienceNetwork", result.getMessage());
  }

}
