/*
 * Declares a single no-argument callback, onPwdOK, that implementers receive.
 */
package com.landefen.vika.chat.modules.room;

public interface CheckPwdCallBack {
    void onPwdOK();
}
