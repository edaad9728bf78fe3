package com.landefen.vika

import android.os.Bundle
import com.landefen.utils.MMKVUtils
import com.landefen.utils.encryption.EncryptionHelper
import com.landefen.utils.http.HttpDns
import com.landefen.vika.chat.init.AppHelper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The started app on the system-DNS channel (manifest meta-data CHANNEL), its stored API host a closed loopback
 * port, so no request leaves this machine. The splash screen's host check reads the channel; tests that start past
 * it get it read here.
 */
fun useLoopbackHost() {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!
        .metaData = Bundle().apply { putString("CHANNEL", "system_dns") }
    MMKVUtils.saveDomain("http://127.0.0.1:1/", null)
    HttpDns.checkIsSystemDns(AppHelper.getChannel())
    // As in a fresh process, no request key pair is held in memory: the last test's was saved to a store now cleared.
    EncryptionHelper.removePublicKey()
}
