// Stand-in for Audience Network (not served by any registry): initialize() marks the SDK initialized and reports success at once.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {

    private static boolean initialized;

    private AudienceNetworkAds() {
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public interface InitListener {

        void onInitialized(InitResult result);
    }

    public interface InitResult {

        String getMessage();
    }

    public static final class InitSettingsBuilder {

        private InitListener listener;

        private InitSettingsBuilder() {
        }

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Initialization is synchronous in this stub. The real SDK initializes in the background
         * and calls the listener afterwards.
         */
        public void initialize() {
            initialized = true;
            if (listener != null) {
                listener.onInitialized(() -> "Initialized (stand-in)");
            }
        }
    }
}
