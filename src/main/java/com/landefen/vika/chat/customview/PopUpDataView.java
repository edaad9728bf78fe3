/*
 * Shows an app update dialog with a scrollable message, an update button, a later button and a
 * progress bar for downloads. getInstance resets the stored settings on every call. Callers
 * therefore set the title, text, yes text, activity and listeners on the returned object, then
 * call show. show dismisses any previous dialog, creates a new AlertDialog and wires its buttons
 * in initView. The update button either downloads an APK through the BaseActivity's download view
 * model, updating the progress bar and opening the file when done, or passes the title to
 * AppHelper.updateToGooglePlay.
 */
package com.landefen.vika.chat.customview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.landefen.utils.FileUtils;
import com.landefen.utils.OtherUtils;
import com.landefen.utils.download.DownloadStatus;
import com.landefen.vika.R;
import com.landefen.vika.chat.base.BaseActivity;
import com.landefen.vika.chat.init.AppHelper;
import com.landefen.vika.chat.utils.Log;

import kotlin.Unit;

/**
 * 版本更新界面切换。不能同时弹出多个。不然找不到activity
 */
public class PopUpDataView {
    /**
     * Static so that the static startDownload callback can dismiss the dialog when a download
     * finishes.
     */
    private static AlertDialog win;

    private boolean defaultDismiss = true;
    private static PopUpDataView _instance = null;

    private String title, text, yesStr;
    private DialogInterface.OnDismissListener onDismissListener;
    private View.OnClickListener onYesClickListener;
    private View.OnClickListener onNoClickListener;
    private static ProgressBar progressBar;
    private Activity mActivity;

    /**
     * Every call clears the stored settings, so they must be applied after the last getInstance
     * before show. mActivity is not reset here.
     */
    public static PopUpDataView getInstance() {
        if (_instance == null)
            _instance = new PopUpDataView();
        _instance.title = null;
        _instance.text = null;
        _instance.yesStr = null;
        _instance.onYesClickListener = null;
        _instance.onNoClickListener = null;
        _instance.onDismissListener = null;
        _instance.defaultDismiss = true;
        return _instance;
    }

    public PopUpDataView setNoAutoDismiss() {
        defaultDismiss = false;
        return _instance;
    }

    public PopUpDataView setTitle(String str) {
        title = str;
        return _instance;
    }

    public PopUpDataView setActivity(Activity activity) {
        mActivity = activity;
        return _instance;
    }

    public PopUpDataView setText(String str) {
        text = str;
        return _instance;
    }

    public PopUpDataView setYesText(String str) {
        yesStr = str;
        return _instance;
    }

    public PopUpDataView setYesClickListener(View.OnClickListener listener) {
        _instance.onYesClickListener = listener;
        return _instance;
    }

    public PopUpDataView setOnNoClickListener(View.OnClickListener listener) {
        _instance.onNoClickListener = listener;
        return _instance;
    }

    public PopUpDataView setOnDismissListener(DialogInterface.OnDismissListener listener) {
        _instance.onDismissListener = listener;
        return _instance;
    }


    public void show(Context mContext) {
        if (mContext == null)
            return;
        try {
            // The previous dialog is dismissed only while its Activity is alive; win is replaced
            // below in either case.
            if (win != null && win.getContext() != null) {
                Activity activity = OtherUtils.scanForActivity(win.getContext());
                if (activity != null && !activity.isFinishing()) {
                    win.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            win = new AlertDialog.Builder(mContext).create();
            Window window = win.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(android.R.color.transparent)));
            win.setCanceledOnTouchOutside(false);
            if (mContext instanceof Activity) {
                // show() runs before setContentView because AlertDialog installs its own layout
                // when first shown, and setting the content afterwards replaces it. For a
                // non-Activity context the views are still set up, but the dialog is not shown.
                if (!((Activity) mContext).isFinishing() && !win.isShowing()) {
                    win.show();
                }
            }
            window.setContentView(R.layout.customview_updataview);
            window.setGravity(Gravity.CENTER);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            initView(window, mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public PopUpDataView() {
    }

    private void initView(Window window, Context mContext) {
        if (window == null || mContext == null)
            return;

        // A custom dismiss listener replaces the default one that calls close. In that case the
        // fields and shared instance stay as they are after a dismiss.
        if (onDismissListener != null)
            win.setOnDismissListener(onDismissListener);
        else
            win.setOnDismissListener((DialogInterface dialog) -> {
                PopUpDataView.this.close(mContext);
            });

        // Kept in a static field so that download progress callbacks can reach it.
        progressBar = win.findViewById(R.id.progressBar_download);
        win.findViewById(R.id.update_btn).setOnClickListener((view) -> {
            win.findViewById(R.id.progressBar_download).setVisibility(View.VISIBLE);
            win.findViewById(R.id.update_btn).setVisibility(View.GONE);
            win.findViewById(R.id.update_later).setVisibility(View.GONE);
            // title holds either a download link (any value containing "http") or a value passed
            // to updateToGooglePlay. In the download case yesStr is the file name: "app" is saved
            // as "app.apk" in the APK cache directory.
            if (title.contains("http")){
                String fileUrl = title;
                String fileName = yesStr;
                // Uses the Activity given to setActivity, not the show context; startDownload
                // returns silently unless it is a BaseActivity.
                startDownload(mActivity,fileUrl,fileName);
            }else {
                AppHelper.INSTANCE.updateToGooglePlay(mContext,title);
                win.dismiss();
            }
        });
        win.findViewById(R.id.update_later).setOnClickListener((view) -> {
            win.dismiss();
        });
        if (text == null)
            text = "";

        if (yesStr == null)
            yesStr = "确定";
        Log.d("TAG", "text==" + text);
        TextView updateContent = win.findViewById(R.id.update_content);
        // Lets long update notes scroll inside the text view.
        updateContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        updateContent.setText(text);
    }

    /**
     * Only the Activity that owns the dialog can close it. The dismiss is skipped if that Activity
     * is finishing, but every setting and the shared instance are still reset; mActivity is kept.
     */
    public void close(Context activity) {
        if (!(activity instanceof Activity))
            return;
        if (win == null || activity != OtherUtils.scanForActivity(win.getContext()))
            return;

        if (!((Activity) activity).isFinishing())
            win.dismiss();
        title = null;
        text = null;
        yesStr = null;
        onYesClickListener = null;
        onDismissListener = null;
        onNoClickListener = null;
        defaultDismiss = true;
        win = null;
        _instance = null;
    }


    private static void startDownload(Activity activity, String fileUrl, String fileName) {
        if (!(activity instanceof BaseActivity)) return;
        ((BaseActivity) activity).getDownLoadFileViewModel().downLoadFile(fileUrl, fileName + ".apk", FileUtils.INSTANCE.getApkCacheDir(), true, (downloadStatus) -> {
            if (downloadStatus instanceof DownloadStatus.Done) {
                OtherUtils.openFile(activity, ((DownloadStatus.Done) downloadStatus).getFile());
                if (win!=null){
                    win.dismiss();
                }
            } else if (downloadStatus instanceof DownloadStatus.Progress) {
                progressBar.setProgress(((DownloadStatus.Progress) downloadStatus).getValue());
            }
            return Unit.INSTANCE;
        });
    }

}
