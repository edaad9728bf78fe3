/*
 * On each broadcast it checks connectivity, and resets the HttpDns domain only when a network is
 * connected and HttpDns has already been initialised; in any other case it does nothing.
 */
package com.landefen.vika.chat.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.landefen.utils.ext.ApiExtKt;
import com.landefen.utils.http.HttpDns;

public class NetworkChangeReceiver extends BroadcastReceiver {
    public static final String TAG = NetworkChangeReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ApiExtKt.isConnectedNetwork(context)) {
            if (HttpDns.INSTANCE.isInited()){
                HttpDns.INSTANCE.resetDomain();
            }
        }
    }
}
