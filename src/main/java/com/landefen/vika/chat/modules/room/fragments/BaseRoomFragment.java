/*
 * Adds nothing to BaseFragment except an explicit no-argument constructor.
 */
package com.landefen.vika.chat.modules.room.fragments;

import com.landefen.vika.chat.customview.BaseFragment;

public class BaseRoomFragment extends BaseFragment {
    public BaseRoomFragment(){

    }

}
