// Stand-in for Xiaomi's GetApps referrer listener (not served by any registry). AppsFlyer's SDK names it in a
// class it loads at init; a device without the referrer library has no GetAppsReferrerClient either, so
// AppsFlyer skips that source, as it does here.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
