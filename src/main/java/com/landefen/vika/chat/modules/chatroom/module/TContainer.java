/*
 * Immutable holder that pairs an Activity with an account string, both set once in the
 * constructor.
 */
package com.landefen.vika.chat.modules.chatroom.module;

import android.app.Activity;

public class TContainer {
    public final Activity activity;
    public final String account;

    public TContainer(Activity activity, String account) {
        this.activity = activity;
        this.account = account;
    }
}
