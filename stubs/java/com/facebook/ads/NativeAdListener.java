// Stand-in for Audience Network (not served by any registry): native ad events.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {

    void onMediaDownloaded(Ad ad);
}
