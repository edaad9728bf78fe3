/*
 * A DialogFragment base that hides the navigation bar when the dialog starts and hides the soft
 * keyboard when it is dismissed. It offers a touch listener that closes the keyboard when the user
 * taps outside the dialog window. Its dismiss override does nothing once the host activity is gone
 * or finishing. Its show override adds the fragment with commitAllowingStateLoss, and skips the
 * add when a fragment with the same non-empty tag is already present.
 */
package com.landefen.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.landefen.utils.middleware.AppHelperFacade;

public class EditBaseFragmentDialog extends DialogFragment implements View.OnClickListener {
    public EditBaseFragmentDialog() {
    }

    @Override
    public void dismiss() {
        // Skips dismissal when there is no activity or the activity is finishing.
        if(getActivity() == null || getActivity().isFinishing()) return;

        if (getDialog() != null) {
            // The keyboard is hidden from the focused view before super.dismiss removes the window
            // that holds it.
            OtherUtils.hideSoftInputFromWindow(getDialog().getCurrentFocus());
        }
        super.dismiss();
    }
    @Override
    public void onStart() {
        if (getDialog() != null) {
            // Hides the navigation bar on the window before DialogFragment.onStart shows the
            // dialog.
            AppHelperFacade.Companion.hideNavigationBar(getDialog().getWindow());
        }
        super.onStart();
    }

    /**
     * Empty here; subclasses that register themselves as a click listener override it.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * 点击对话框外部时隐藏输入法
     */
    protected void initSoftInputListener() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // The listener returns false, so the touch still reaches the normal dispatch after the
            // keyboard check.
            getDialog().getWindow().getDecorView().setOnTouchListener(((view, event) -> {
                if (getDialog().isShowing()) { //对话窗弹出状态下
                    if (shouldCloseOnTouch(getContext(), event)) {
                        OtherUtils.hideSoftInputFromWindow(getDialog().getCurrentFocus());//隐藏键盘
                    }
                }
                return false;
            }));
        }
    }

    private boolean shouldCloseOnTouch(Context context, MotionEvent event) {
        // Only ACTION_DOWN counts, so a drag that starts inside the window and moves outside never
        // hides the keyboard.
        return event.getAction() == MotionEvent.ACTION_DOWN && isOutOfBounds(context, event) && getDialog().getWindow() != null
                && getDialog().getWindow().peekDecorView() != null;
    }

    /**
     * Event coordinates are relative to the decor view, with a slop margin on each side. With slop
     * 8 and width 300, x = -5 is inside, while x = -9 and x = 309 are outside.
     */
    private boolean isOutOfBounds(Context context, MotionEvent event) {
        final Window window = getDialog().getWindow();
        if (window == null) return false;
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = getDialog().getWindow().getDecorView();
        return (x < -slop) || (y < -slop) || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // With a non-empty tag the fragment is added only when no fragment already has that tag.
        // With a null or empty tag it is always added, and with a null manager nothing happens.
        // commitAllowingStateLoss permits the commit after state is saved, but the add is then
        // lost if that state is restored.
        if (manager != null && !TextUtils.isEmpty(tag)){
            if (manager.findFragmentByTag(tag) == null) {
                manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
            }
        }else if (manager != null){
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        }
    }

}
