// Stand-in for Audience Network (not served by any registry): marks an ad that listeners report on.
package com.facebook.ads;

public interface Ad {
}
