/*
 * Declares a single no-argument callback, onActivityCreated, that implementers receive.
 */
package com.landefen.vika.chat.modules.room;

public interface FragmentOnActivityCreated {
    void onActivityCreated();

}
