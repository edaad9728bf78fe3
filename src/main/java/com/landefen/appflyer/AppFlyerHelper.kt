/*
 * Initializes the AppsFlyer SDK singleton with a dev key and no conversion listener, then starts
 * it.
 */
package com.landefen.appflyer

import android.content.Context

import com.appsflyer.AppsFlyerLib

object AppFlyerHelper {

    fun initAppFlyer(context: Context) {
        AppsFlyerLib.getInstance()
            .init("YOUR_APPSFLYER_DEV_KEY", null, context)
        AppsFlyerLib.getInstance().start(context)
    }
}
