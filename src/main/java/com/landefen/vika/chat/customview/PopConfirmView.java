/*
 * Shows a confirmation dialog through one shared, lazily created instance. Callers chain
 * getInstance(), then the setters, then show(context). show dismisses the previous dialog, builds
 * a new AlertDialog and installs the layout; initView then wires the yes, cancel and optional
 * close buttons and fills in the texts. Every button ends by dismissing the dialog. Unless a
 * custom dismiss listener is given, that dismissal calls close, which clears the fields and drops
 * the shared instance so the next getInstance starts fresh.
 */
package com.landefen.vika.chat.customview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.landefen.utils.OtherUtils;
import com.landefen.vika.R;

/**
 * 确认提示窗
 */
public class PopConfirmView {

    /**
     * close sets this to null. getInstance then makes a new one, which also brings back the
     * default layoutId.
     */
    private static PopConfirmView _instance;

    /**
     * Dialog from the most recent show; only one is kept, and show dismisses the earlier one
     * before replacing it.
     */
    private AlertDialog win;

    private String title;
    private String text;
    private String mTips;
    private String yesStr;
    private String noStr;

    private View.OnClickListener onYesClickListener;
    private View.OnClickListener onNoClickListener;
    private DialogInterface.OnDismissListener onDismissListener;
    /**
     * Feeds setCanceledOnTouchOutside only; the buttons dismiss the dialog whatever its value.
     */
    private boolean defaultDismiss = true;
    /**
     * When true, initView hides the cancel button and its divider.
     */
    private boolean mSingleBtn;
    /**
     * 可自由更改布局
     */
    private int layoutId = R.layout.customview_popconfirmview;

    /**
     * Clears texts, listeners and the outside-touch flag on each call, but keeps layoutId, mTips
     * and mSingleBtn. A tip or single-button mode set for one dialog therefore carries into the
     * next, unless close dropped the instance in between.
     */
    public static PopConfirmView getInstance() {
        if (null == _instance) {
            _instance = new PopConfirmView();
        }
        _instance.title = null;
        _instance.text = null;
        _instance.yesStr = null;
        _instance.noStr = null;
        _instance.onYesClickListener = null;
        _instance.onNoClickListener = null;
        _instance.onDismissListener = null;
        _instance.defaultDismiss = true;

        return _instance;
    }

    /**
     * Each setter returns the shared instance so calls can be chained.
     */
    public PopConfirmView setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return _instance;
    }

    /**
     * Only stops a touch outside the dialog from closing it; the back key and the buttons still
     * close it.
     */
    public PopConfirmView setNoAutoDismiss() {
        this.defaultDismiss = false;
        return _instance;
    }

    public PopConfirmView setTitle(String str) {
        title = str;
        return _instance;
    }

    public PopConfirmView setSingleBtn(boolean singleBtn) {
        this.mSingleBtn = singleBtn;
        return _instance;
    }

    public PopConfirmView setText(String str) {
        text = str;
        return _instance;
    }

    public PopConfirmView setTips(String str) {
        mTips = str;
        return _instance;
    }

    public PopConfirmView setYesText(String str) {
        yesStr = str;
        return _instance;
    }

    public PopConfirmView setNoText(String str) {
        noStr = str;
        return _instance;
    }

    public PopConfirmView setYesClickListener(View.OnClickListener listener) {
        _instance.onYesClickListener = listener;
        return _instance;
    }

    public PopConfirmView setOnNoClickListener(View.OnClickListener listener) {
        _instance.onNoClickListener = listener;
        return _instance;
    }

    public PopConfirmView setOnDismissListener(DialogInterface.OnDismissListener listener) {
        _instance.onDismissListener = listener;
        return _instance;
    }

    /**
     * Does nothing for a null context. When the context is not a live Activity, the content is
     * still set up, but the dialog is never shown.
     */
    public void show(final Context activity) {

        try {
            if (activity == null)
                return;
        } catch (Exception e) {
            return;
        }

        try {
            // The old dialog is dismissed only while its Activity is still alive.
            if (win != null && win.getContext() != null) {
                Activity winActivity = OtherUtils.scanForActivity(win.getContext());
                if (winActivity != null && !winActivity.isFinishing()) {
                    win.dismiss();
                }
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
                return;
            }
        }

        try {
            win = new AlertDialog.Builder(activity).create();
            Window window = win.getWindow();
            // A transparent window background lets the layout's own shape show.
            window.setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(android.R.color.transparent)));
            win.setCanceledOnTouchOutside(defaultDismiss);
            //判断是activity进行show，否则不进行show
            if (activity instanceof Activity && !((Activity) activity).isFinishing() && !win.isShowing())
                win.show();

            // The layout is set after show because AlertDialog installs its own content the first
            // time it is shown, which would replace a layout set earlier.
            window.setContentView(layoutId);
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams wl = window.getAttributes();
            // Full screen width and content height, centred on screen.
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT; //设置宽高
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setLayout(wl.width, wl.height);
            initView(window, activity);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns early if the window or context is missing. Every lookup below assumes the dialog
     * window holds the views of layoutId.
     */
    private void initView(Window window, final Context activity) {
        if (window == null || activity == null) {
            return;
        }
        // A custom listener replaces the reset, so the fields and the instance survive the dismiss
        // until the next getInstance.
        if (onDismissListener != null) {
            win.setOnDismissListener(onDismissListener);
        } else {
            // With no custom listener, dismissing the current dialog resets the singleton through close.
            win.setOnDismissListener(dialog -> {
                // An older dialog replaced by show may report its dismiss after win already points
                // to the new one; this check keeps that from closing the new dialog.
                if (dialog == win) {
                    close(activity);
                }
            });
        }
        // The yes listener runs first, then the dialog closes, whatever setNoAutoDismiss set.
        win.findViewById(R.id.yes).setOnClickListener(v -> {
            if (onYesClickListener != null) {
                onYesClickListener.onClick(v);
            }
            win.dismiss();
        });
        if (onNoClickListener != null) {
            win.findViewById(R.id.cancel).setOnClickListener(v -> {
                if (onNoClickListener != null) {
                    onNoClickListener.onClick(v);
                }
                win.dismiss();
            });
        } else {
            // Without a listener, cancel only closes the dialog.
            win.findViewById(R.id.cancel).setOnClickListener(v -> win.dismiss());
        }

        // Defaults are written back into the fields: empty content text, and the app's confirm and
        // cancel strings for the buttons.
        if (text == null) {
            text = "";
        }
        if (yesStr == null) {
            yesStr = activity.getResources().getString(R.string.dialog_confirm);
        }
        if (noStr == null) {
            noStr = activity.getResources().getString(R.string.cancel);
        }
        // In single-button mode the yes button also gets a rounded background, since it is now the
        // only button.
        if (mSingleBtn) {
            win.findViewById(R.id.line).setVisibility(View.GONE);
            win.findViewById(R.id.cancel).setVisibility(View.GONE);
            win.findViewById(R.id.yes).setBackgroundResource(R.drawable.select_radius_button_color);
        }
        if (title == null) {
            win.findViewById(R.id.title).setVisibility(View.GONE);
        } else {
            win.findViewById(R.id.title).setVisibility(View.VISIBLE);
            ((TextView) win.findViewById(R.id.title)).setText(title);
        }
        // iv_close and tips are optional and checked for. title, yes, cancel, line and content are
        // looked up without a check, so any layout given to setLayoutId needs them.
        if (win.findViewById(R.id.iv_close) != null) {
            win.findViewById(R.id.iv_close).setOnClickListener(v -> win.dismiss());
        }
        TextView tips = win.findViewById(R.id.tips);
        if (tips != null) {
            // An empty or null tip hides the tips view.
            if (!TextUtils.isEmpty(mTips)) {
                tips.setVisibility(View.VISIBLE);
                tips.setText(mTips);
            } else {
                tips.setVisibility(View.GONE);
            }
        }
        ((TextView) win.findViewById(R.id.yes)).setText(yesStr);
        ((TextView) win.findViewById(R.id.cancel)).setText(noStr);
        ((TextView) win.findViewById(R.id.content)).setText(text);

    }

    /**
     * Acts only when the context is the Activity that owns the current dialog; any other context
     * leaves everything unchanged. The dismiss is skipped when that Activity is finishing, but the
     * fields and the shared instance are cleared either way.
     */
    public void close(final Context activity) {
        if (activity instanceof Activity && win != null && (activity == OtherUtils.scanForActivity(win.getContext()))) {
            if (!((Activity) activity).isFinishing())
                win.dismiss();
            this.title = null;
            this.text = null;
            this.yesStr = null;
            this.onYesClickListener = null;
            this.onDismissListener = null;
            this.onNoClickListener = null;
            defaultDismiss = true;
            this.win = null;
            _instance = null;
        }
    }

    /**
     * The yes button's listener, as setYesClickListener takes it.
     */
    public interface OnClickYesListener extends View.OnClickListener {
    }
}
