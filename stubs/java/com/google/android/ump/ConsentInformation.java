// Stand-in for Google UMP consent (not served by any registry): what consent allows.
package com.google.android.ump;

public interface ConsentInformation {

    boolean canRequestAds();
}
