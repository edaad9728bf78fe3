/*
 * Shows one reusable prompt dialog with a title, a message and a single confirm button, held by a
 * lazily created shared instance. Callers chain the setters to store the texts and then call show
 * with an Activity. show builds the dialog once per Activity and refreshes its three text views on
 * every call. Tapping the confirm button or the background layout dismisses it. close tears the
 * dialog down and clears the shared instance and stored fields, so the next getInstance starts
 * with no leftover text.
 */
package com.landefen.vika.chat.customview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.landefen.utils.OtherUtils;
import com.landefen.vika.R;

/**
 * 系统提示事件、提示框
 */
public class PopInfoView {
    /**
     * Kept across show calls and rebuilt only when it belongs to a different Activity than the
     * caller.
     */
    private Dialog win;

    /**
     * Reset to null by close, so getInstance after a close returns a new object.
     */
    private static PopInfoView _instance = null;

    private String title, text, yesStr;
    /**
     * When non-null it wins over text in show; setText(String) clears it so a later plain message
     * is not hidden by an earlier styled one.
     */
    private SpannableString spannableString;
    private DialogInterface.OnDismissListener onDismissListener;

    public static PopInfoView getInstance() {
        if (_instance == null)
            _instance = new PopInfoView();
        return _instance;
    }

    public PopInfoView setTitle(String str) {
        title = str;
        return _instance;
    }

    public PopInfoView setText(String str) {
        text = str;
        spannableString = null;
        return _instance;
    }

    /**
     * Unlike the String overload, this leaves text untouched; the styled text is shown for as long
     * as it stays non-null.
     */
    public PopInfoView setText(SpannableString spannableString) {
        this.spannableString = spannableString;
        return _instance;
    }

    public PopInfoView setYesText(String str) {
        yesStr = str;
        return _instance;
    }

    public PopInfoView setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    public void show(Context context) {
        if (context == null)
            return;
        if (!(context instanceof Activity))
            return;
        Activity mActivity = (Activity) context;
        if (mActivity.isFinishing())
            return;
        // scanForActivity resolves the dialog's context back to its Activity, so a dialog made for
        // another screen is replaced by one attached to the caller's window.
        if (win == null || OtherUtils.scanForActivity(win.getContext()) != mActivity) {
            ViewGroup vg = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.customview_popinfoview, null);
            vg.findViewById(R.id.yes).setOnClickListener((view) -> {
                win.dismiss();
            });
            vg.findViewById(R.id.layout).setOnClickListener((view) -> {
                win.dismiss();
            });
            win = new Dialog(context, R.style.Dialog_Fullscreen);
            win.getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(android.R.color.transparent)));
            win.requestWindowFeature(Window.FEATURE_NO_TITLE);
            win.setContentView(vg);
            win.getWindow().setWindowAnimations(R.style.AppBaseTheme); // 添加动画
        }

        // The listener is only ever set, never removed, so one passed earlier stays on the reused
        // dialog.
        if (onDismissListener != null)
            win.setOnDismissListener(onDismissListener);

        // Defaults are written back into the fields and persist until close clears them.
        if (title == null)
            title = "提示";
        ((TextView) win.findViewById(R.id.title)).setText(title);

        if (text == null)
            text = "";
        ((TextView) win.findViewById(R.id.content)).setText(spannableString != null ? (CharSequence) spannableString : text);

        if (yesStr == null)
            yesStr = "确定";
        ((TextView) win.findViewById(R.id.yes)).setText(yesStr);
        // The finishing check is repeated just before showing; if the dialog is already visible,
        // only its texts change.
        if (!mActivity.isFinishing() && !win.isShowing())
            win.show();
    }

    /**
     * Only the Activity that owns the current dialog can close it; other contexts are ignored. For
     * a finishing Activity the dismiss is skipped, but all references are still dropped.
     */
    public void close(Context activity) {
        if (!(activity instanceof Activity))
            return;
        if (win == null || activity != OtherUtils.scanForActivity(win.getContext()))
            return;

        if (!((Activity) activity).isFinishing())
            win.dismiss();
        win = null;
        _instance = null;

        title = null;
        text = null;
        yesStr = null;
        onDismissListener = null;
    }
}
