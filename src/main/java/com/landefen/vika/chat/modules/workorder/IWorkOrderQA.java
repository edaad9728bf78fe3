/*
 * Exposes sending state, an image refresh call and the listener for completed image picks.
 */
package com.landefen.vika.chat.modules.workorder;

import com.landefen.utils.imagepicker.AndroidImagePicker;

public interface IWorkOrderQA {

    boolean getIsSending();
    void updateImages();
    AndroidImagePicker.OnImagePickCompleteListener getListener();
}
