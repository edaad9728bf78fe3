/*
 * A dialog base that sets up its window from public fields in onStart, before the superclass shows
 * it. The constructor sets defaults of bottom gravity, 0.7 dim, full width, content height and
 * scale animation. Subclasses change the fields before the dialog starts. isNeedShowInput has no
 * constructor default, so it stays false unless set.
 */
package com.landefen.utils;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

public class BaseFragmentDialog extends EditBaseFragmentDialog {
    public int gravity;      // 对话框位置
    public float dimAmount;  // 背景阴影值
    public int marginBottom;  // 底部留出多少空白

    public boolean windowAnimations;  // 开启缩放动画
    public boolean isHeightMatchParent;  // 是不需要高度自适应
    public boolean isNeedShowInput;  // 是否需要弹出键盘
    public boolean isWidthMatchParent;  // 是否需要宽度填充满
    public boolean secondLevelView;  // 添加二级弹框使用

    /**
     * Defaults give a full-width sheet at the bottom with a 70% dimmed background;
     * isHeightMatchParent false lets the height follow the content.
     */
    public BaseFragmentDialog() {
        this.gravity = Gravity.BOTTOM;
        this.dimAmount = 0.7f;
        this.marginBottom = 0;

        this.windowAnimations = true;
        this.isHeightMatchParent = false;
        this.isWidthMatchParent = true;
        this.secondLevelView = false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before DialogFragment builds its dialog, or it has
        // no effect on that dialog.
        setStyle(STYLE_NORMAL, R.style.dialog);
    }

    @Override
    public void onStart() {
        // With no dialog, only super.onStart runs and the window settings below are skipped.
        if (getDialog() == null) {
            super.onStart();
            return;
        }
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // The window type changes only above API 25 and only when secondLevelView is true; in
            // every other case the type is left as it is.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1 && secondLevelView) {
                dialogWindow.setType(WindowManager.LayoutParams.TYPE_BASE_APPLICATION);
            }

            if (windowAnimations){
                dialogWindow.setWindowAnimations(R.style.beautyDialogAnim);
            }else{
                dialogWindow.setWindowAnimations(R.style.alphaDialogAnim); // 添加动画 alphaDialogAnim
            }
            // 设置对话框布局
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = gravity;
            lp.width = isWidthMatchParent? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT; // 宽度填充
            lp.height = isHeightMatchParent? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.dimAmount = dimAmount;// 设置阴影
            // A zero value leaves lp.y as it already was. A value of 40 sets y to 40, an offset
            // applied relative to the chosen gravity.
            if (marginBottom != 0) {
                lp.y = marginBottom;
            }
            dialogWindow.setAttributes(lp);
        }
        // Runs after the attributes are set, so EditBaseFragmentDialog.onStart and
        // DialogFragment.onStart show a window that is already configured.
        super.onStart();
        // The keyboard-hiding touch listener needs the dialog window, so it is installed only
        // after super.onStart.
        if (isNeedShowInput) {
            initSoftInputListener();
        }
    }
}
