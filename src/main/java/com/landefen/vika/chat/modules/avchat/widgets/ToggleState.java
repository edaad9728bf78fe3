/*
 * Lists a toggle's three states: disabled, off and on.
 */
package com.landefen.vika.chat.modules.avchat.widgets;

public enum  ToggleState {
    DISABLE, OFF, ON
}
