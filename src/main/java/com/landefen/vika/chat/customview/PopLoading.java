/*
 * Shows a shared loading dialog with an animated image and an optional caption, created once and
 * reused until hide. setText stores the caption and a light or dark background choice, and show
 * builds the dialog on first use and applies both. hide dismisses the dialog and drops both it and
 * the shared instance, so the next getInstance starts over. show does nothing unless the context
 * is a visible, non-finishing Activity.
 */
package com.landefen.vika.chat.customview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.landefen.utils.OtherUtils;
import com.landefen.vika.R;
import com.landefen.vika.chat.utils.ImageUtil;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 加载等待动画
 */
public class PopLoading {
    private Dialog popupWindow;

    private static PopLoading _instance = null;

    public static PopLoading getInstance() {
        if (_instance == null) {
            _instance = new PopLoading();
        }
        return _instance;
    }

    private String text;
    private boolean isDark;

    /**
     * The one-argument form always switches back to the light background.
     */
    public PopLoading setText(String str) {
        text = str;
        isDark = false;
        return _instance;
    }

    /**
     * 弹框内容
     *
     * @param isDark 背景是否为黑色.
     */
    public PopLoading setText(String text, boolean isDark) {
        this.text = text;
        this.isDark = isDark;
        return _instance;
    }

    public void show(Context activity) {
        if (activity == null)
            return;
        try {
            if (!(activity instanceof Activity))
                return;
            if (((Activity) activity).isFinishing())
                return;
            // Skips when the Activity's window content is not currently visible, so nothing is
            // shown over a hidden screen.
            if (!((Activity) activity).getWindow().getDecorView().isShown())
                return;
            // The dialog is created only on the first show, using that call's Activity. While it
            // is showing, repeated calls return early and do not update the caption or background.
            if (popupWindow == null) {
                View v = LayoutInflater.from(activity).inflate(R.layout.pop_loading, null);
                OtherUtils.setLoactionAssetWeb((SimpleDraweeView) v.findViewById(R.id.iv_loading), "loading_animation.webp");
                popupWindow = new Dialog(activity, R.style.Dialog_Not_Fullscreen);
                popupWindow.setContentView(v);
                popupWindow.getWindow().setWindowAnimations(R.style.AppBaseTheme); // 添加动画
            } else {
                if (popupWindow.isShowing())
                    return;
            }
            TextView tv = popupWindow.findViewById(R.id.tv_loading);
            // The background drawable is replaced on every show from isDark, so a setText call
            // between shows switches between the dark and light variants.
            if (isDark) {
                popupWindow.findViewById(R.id.bg).setBackground(ImageUtil.INSTANCE.createBackground("e6191C2A", null, 0, 6));
            } else {
                popupWindow.findViewById(R.id.bg).setBackground(ImageUtil.INSTANCE.createBackground("F2ffffff", null, 0, 6));
            }
            // A null or empty caption leaves whatever the text view already holds, either the
            // layout's text or the previous caption.
            if (text != null && !text.isEmpty()) {
                tv.setText(text);
            }
            if (!((Activity) activity).isFinishing() && !popupWindow.isShowing())
                popupWindow.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog's owning Activity is not checked, so any Activity context can hide it. The
     * dismiss is skipped for a finishing Activity, but the references are dropped anyway.
     */
    public void hide(Context activity) {
        if (activity == null)
            return;
        if (!(activity instanceof Activity))
            return;
        if (popupWindow == null)
            return;
        try {
            if (!((Activity) activity).isFinishing())
                popupWindow.dismiss();
            popupWindow = null;
            _instance = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
