/*
 * Callback a host can call to scroll a list back to its top.
 */
package com.landefen.vika.chat.modules.fav.pl;

public interface IScrollTopable {
    void needScrollTop();
}
