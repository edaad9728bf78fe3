/*
 * Callbacks for a view switching on, off, or to disabled.
 */
package com.landefen.vika.chat.modules.avchat.widgets;

import android.view.View;

public interface ToggleListener {
    void toggleOn(View v);

    void toggleOff(View v);

    void toggleDisable(View v);
}
