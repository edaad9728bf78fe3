/*
 * Reacts to every broadcast delivered, without checking the intent, by asking UserHelper.INSTANCE
 * to request a domain and then logging "onReceive: ok" at warning level.
 */
package com.landefen.vika.chat.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.landefen.vika.chat.UserHelper;
import com.landefen.vika.chat.utils.Log;

public class GetIPReceiver extends BroadcastReceiver {
    public static final String TAG = GetIPReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        UserHelper.INSTANCE.requestDomain();
        Log.w(TAG, "onReceive: ok");
    }
}
