/*
 * Holds the static locations of the bridge scripts that a WebView loads. Each EnvironmentUrl pairs
 * a production address, given first, with a development address, given second, as the host names
 * show.
 */
package sas.sdk;

import core.EnvironmentUrl;

/**
 * Production and development URLs of the bridge resources.
 */
public final class BridgeScriptUrls {
    public static final EnvironmentUrl VPAID_WRAPPER_URL = new EnvironmentUrl("https://apps.sascdn.com/sdk/vpaid/vpaid-wrapper.1.5.html",
            "https://apps-dev.sascdn.com/sdk/vpaid/vpaid-wrapper.1.5.html");

    /**
     * The parallax bridge below is a separate script with its own pair of addresses.
     */
    public static final EnvironmentUrl MRAID_BRIDGE_URL = new EnvironmentUrl("https://apps.sascdn.com/sdk/mraid/android-sdk-mraid-bridge-2.4.min.js",
            "https://apps-dev.sascdn.com/sdk/mraid/android-sdk-mraid-bridge-2.4.min.js");

    public static final EnvironmentUrl MRAID_PARALLAX_URL = new EnvironmentUrl("https://apps.sascdn.com/sdk/mraid/mraid-parallax-bridge-1.0.min.js",
            "https://apps-dev.sascdn.com/sdk/mraid/mraid-parallax-bridge-1.0.min.js");
}
