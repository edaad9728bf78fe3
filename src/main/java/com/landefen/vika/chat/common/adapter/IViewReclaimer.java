/*
 * Single-method callback that receives a View to be reclaimed.
 */
package com.landefen.vika.chat.common.adapter;

import android.view.View;

public interface IViewReclaimer {

    public void reclaimView(View view);
}
