/*
 * Shows web pages in a full-screen dialog owned by a lazily created, process-wide singleton.
 * Chained setters store the URL, Referer value, colours, title, script to inject and background
 * audio, and show() must follow them. show() builds the dialog once per instance. On every call it
 * applies styling and starts audio. When a URL is set, it installs a WebViewClient that sends
 * payment and non-http schemes to other apps, injects the stored script after each page finishes,
 * and toggles the shared loading popup. Pages reach an LKJSObject bridge under the name APPJs.
 * Dismissing the dialog stops audio and clears the singleton, so the next getInstance() starts
 * with fresh settings.
 */
package com.landefen.vika.chat.customview.webview;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.landefen.utils.OtherUtils;
import com.landefen.utils.middleware.DominoWebView;
import com.landefen.vika.R;
import com.landefen.vika.chat.customview.PopLoading;
import com.landefen.vika.chat.modules.chatroom.helper.giftEffect.GiftEffectMusicManager;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

@Route(path = "/app/webViewFacade")
public class MyWebView implements DominoWebView {
    /**
     * Set to null by the dialog's dismiss listener, so every value stored on the old object is
     * dropped once the dialog closes.
     */
    private static MyWebView _instance;

    /**
     * Built on the first show() of an instance and reused by later calls. hide() nulls it so the
     * next show() builds a new one.
     */
    private Dialog popupWindow;
    private LKJSObject jsObect;
    private String url;
    private int top_color;
    /**
     * Holds a single value that show() sends as the Referer header. Every URL setter resets it to
     * "", so setAdditionalHttpHeaders must come after the URL setter. show() calls isEmpty() on
     * it, so it must not be null when a URL is set.
     */
    private String additionalHttpHeaders;
    private int title_color;
    private int back_img;
    private String back_text;
    private String title;
    /**
     * When true, links followed inside the page are rewritten through OtherUtils.replaceUrlStr
     * before loading.
     */
    private boolean isReplaceUrl;

    /**
     * Reset to true by each show() and set to false by the first page finish or error.
     * onPageStarted therefore shows the loading popup only until the first load ends, not for
     * later navigations.
     */
    boolean showLoading = true;


    /**
     * mJs is stored without a javascript: prefix and run after every page finish. audio, when
     * non-empty, is played through GiftEffectMusicManager on each show() and is never cleared
     * until the instance is dropped.
     */
    private String mJs,audio;

    /**
     * Returns the current object, creating one when none exists or after a dismissal has cleared
     * it.
     */
    public static MyWebView getInstance() {
        if (_instance == null)
            _instance = new MyWebView();
        return _instance;
    }

    /**
     * These camel-case setters forward to the underscore-named ones on _instance rather than this,
     * so they always act on the current singleton.
     */
    public MyWebView setBackText(String back_txt) {
        return _instance.setBack_text(back_txt);
    }

    public MyWebView setTopColor(int top_color) {
        return _instance.setTop_color(top_color);
    }

    public MyWebView setTitleColor(int title_color) {
        return _instance.setTitle_color(title_color);
    }

    public MyWebView setBackImg(int backImg) {
        return _instance.setBack_img(backImg);
    }



    /**
     * setUrl and setPayUrl both rewrite the URL through OtherUtils.replaceUrlStr, but only setUrl
     * also sets isReplaceUrl, so in-page links are rewritten too. setNoReplaceUrl and setGoVUrl
     * store the URL unchanged.
     */
    public MyWebView setUrl(String _url) {
        additionalHttpHeaders = "";
        url = OtherUtils.replaceUrlStr(_url);
        isReplaceUrl = true;
        return _instance;
    }

    public MyWebView setPayUrl(String _url) {
        additionalHttpHeaders = "";
        url = OtherUtils.replaceUrlStr(_url);
        isReplaceUrl = false;
        return _instance;
    }

    public MyWebView setNoReplaceUrl(String _url) {
        additionalHttpHeaders = "";
        url = _url;
        isReplaceUrl = false;
        return _instance;
    }

    public MyWebView setGoVUrl(String _url) {
        additionalHttpHeaders = "";
        url = _url;
        isReplaceUrl = false;
        return _instance;
    }

    public MyWebView setAdditionalHttpHeaders(String additionalHttpHeaders) {
        this.additionalHttpHeaders = additionalHttpHeaders;
        return _instance;
    }

    public MyWebView setTitle(String title) {
        this.title = title;
        return _instance;
    }

    public MyWebView setTop_color(int top_color) {
        this.top_color = top_color;
        return _instance;
    }

    public MyWebView setAudio(String audio){
        this.audio = audio;
        return _instance;
    }


    public MyWebView setTitle_color(int title_color) {
        this.title_color = title_color;
        return _instance;
    }

    public MyWebView setBack_img(int back_img) {
        this.back_img = back_img;
        return _instance;
    }

    public MyWebView setBack_text(String back_text) {
        this.back_text = back_text;
        return _instance;
    }

    /**
     * A bridge set here is kept for the life of this instance. If none is set, show() creates one
     * bound to the context it is given.
     */
    public MyWebView setJSObj(LKJSObject obj) {
        jsObect = obj;
        return _instance;
    }


    /**
     * 执行js字符串
     *
     * @param js
     * @return
     */
    public MyWebView addJs(String js) {
        mJs= js;
        return _instance;
    }

    /**
     * Empty; all setup happens in show().
     */
    @Override
    public void init(Context context) {

    }

    /**
     * 设置状态栏样式
     *
     * @param win                      当前window
     * @param transparent_bg           背景色透明
     * @param is_StatusBarIconMonochro // 字体黑化
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void setStatusBarStyle(Window win, boolean transparent_bg, boolean is_StatusBarIconMonochro) {

        // Nothing is changed below API 23. Dark icons use the light-status-bar flag, with
        // LAYOUT_FULLSCREEN so content draws under the bar. Otherwise the UI flags reset to
        // visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // 字体黑化
            if (is_StatusBarIconMonochro) {
                win.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                win.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
            // 透明背景
            if (transparent_bg)
                win.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);


            //android6.0 -- style 改变

            Class winClass = win.getClass();

            // MIUI 状态栏字体颜色
            try {
                // A vendor-specific dark-icon flag, looked up by reflection. Where the class,
                // field or method is absent, the exception is swallowed and only the standard
                // flags above apply.
                Class miuiBarChangeListener = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field darkModeFlag = miuiBarChangeListener.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                Method setStatusBarMode = winClass.getMethod("setExtraFlags", int.class, int.class);
                // The first argument is the value (the flag to set it, 0 to clear it), and the
                // second is the mask of bits to change.
                setStatusBarMode.invoke(win, is_StatusBarIconMonochro ? darkModeFlag.getInt(miuiBarChangeListener) : 0, darkModeFlag.getInt(miuiBarChangeListener));
            } catch (Exception e) {

            }

            // 魅族状态栏字体颜色
            try {
                // A second vendor path: it reads a private flag constant and a private flags field
                // on LayoutParams, changes that one bit, then writes the params back so the window
                // applies them.
                WindowManager.LayoutParams lp = win.getAttributes();
                Field meizuField = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlag = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                meizuField.setAccessible(true);
                meizuFlag.setAccessible(true);
                //read the value of the field.
                int makeStatusBarIconDark = meizuField.getInt(null);
                //read the original flag value from 'WindowManager.LayoutParams'
                int originFlag = meizuFlag.getInt(lp);
                //update the flag value
                int newFLAG;
                // Only the dark bit changes. For example, with originFlag 4 and a dark bit of 1,
                // darkening gives 5 and clearing gives 4.
                if (is_StatusBarIconMonochro)
                    newFLAG = originFlag | makeStatusBarIconDark;
                else
                    newFLAG = originFlag & ~makeStatusBarIconDark;
                meizuFlag.setInt(lp, newFLAG);
                //set the new flag value to 'WindowManager.LayoutParams'
                win.setAttributes(lp);
            } catch (Exception e) {

            }
        }

    }

    /**
     * Needs a context that can host a Dialog and must run on the main thread. Colours, audio, URL
     * and title are reapplied on every call. The back listener, back text and dismiss listener are
     * bound only when the dialog is built, so they keep the context from that first call.
     */
    public void show(final Context activity) {
        showLoading = true;


        if (popupWindow == null) {

            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            assert inflater != null;
            View content = inflater.inflate(R.layout.customview_webview, null);

            popupWindow = new Dialog(activity, R.style.Dialog_Fullscreen);
            popupWindow.requestWindowFeature(Window.FEATURE_NO_TITLE); //無title
            Window window = popupWindow.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); //设置状态栏透明 //添加此flags 可以通过setStatusBarColor() 设置颜色 或者 setDrawable（）设置背景图片
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); //清除这个flags，可以保证背景的正常显示；
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE & ~View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);//设置透明
            content.setFitsSystemWindows(true);  //为避免状态栏覆盖 必须添加此內容
            // Asks for dark status-bar icons over the transparent bar.
            setStatusBarStyle(window, false, true);
            popupWindow.setContentView(content);

            popupWindow.getWindow().setWindowAnimations(R.style.AppBaseTheme);
            popupWindow.findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    hide(activity);
                }
            });
            if (back_text != null) {
                ((TextView) popupWindow.findViewById(R.id.top_left_back_txt)).setText(back_text);
            }
            popupWindow.findViewById(R.id.topBarRightBtn).setVisibility(View.GONE
            );
            // Runs on any dismissal, including the system back key, so the loading popup and audio
            // are stopped even without hide(). Clearing _instance drops every stored setting.
            popupWindow.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    PopLoading.getInstance().hide(activity);
                    if (GiftEffectMusicManager.getInstance() != null) {
                        GiftEffectMusicManager.getInstance().stop();
                    }
                    _instance = null;
                }
            });
        }

        if (!TextUtils.isEmpty(this.audio)) {
            GiftEffectMusicManager.getInstance().StartMusic(activity, this.audio,10);
        }


        // For these three fields, zero means unset. Non-zero values are resource ids resolved
        // through the context, not raw colours or drawables.
        if (title_color != 0) {
            TextView titleview = (TextView) popupWindow.findViewById(R.id.title);
            titleview.setTextColor(activity.getResources().getColor(title_color));
        }
        if (top_color != 0) {
            View topView = popupWindow.findViewById(R.id.floatTop);
            topView.setBackgroundColor(activity.getResources().getColor(top_color));
        }

        if (back_img != 0) {
            ImageView backimg = (ImageView) popupWindow.findViewById(R.id.topBarRightBtnImg);
            backimg.setImageDrawable(activity.getResources().getDrawable(back_img));
        }

        // With no URL, the web view gets no client, no bridge and no load.
        if (url != null && !url.isEmpty()) {
            PullToRefreshWebView refreshWebView = (PullToRefreshWebView) popupWindow.findViewById(R.id.webview);
            // Blanks the view first so a reused dialog doesn't keep showing the previous page
            // while the new one loads.
            refreshWebView.getRefreshableView().loadDataWithBaseURL(null, "", "text/html", "utf-8", null);

            refreshWebView.getRefreshableView().setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // A payment deep link is handed to an external app. The dialog then closes
                    // itself 5000 ms later.
                    if (url.startsWith("weixin://wap/pay?")) {
                        Intent i = new Intent();
                        i.setAction(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        activity.startActivity(i);

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                hide(activity);
                            }
                        }, 5000);

                        return true;
                    } else if (url.startsWith("mqqapi://forward/url?")) {
                        Intent i = new Intent();
                        i.setAction(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        activity.startActivity(i);
                        return true;
                    } else if (url.startsWith("http") || url.startsWith("https")) {
                        if (url.contains("wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb?")) {
                            if (url.startsWith("https://")) {
                                url = url.substring(8);
                            } else if (url.startsWith("http://")) {
                                url = url.substring(7);
                            }
                            toLoadInnerApp(activity, url);
                            return false;
                        }
                        // Other http(s) links are reloaded explicitly, rewritten only when
                        // isReplaceUrl is set.
                        view.loadUrl(isReplaceUrl ? OtherUtils.replaceUrlStr(url) : url);
                        return false;
                    } else {
                        // Any other scheme goes to an external app. Failures, such as no matching
                        // app, are swallowed in toLoadInnerApp.
                        toLoadInnerApp(activity, url);
                        return true;
                    }
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    if (showLoading) {
                        PopLoading.getInstance().setText(activity.getString(R.string.pop_loading)).show(activity);
                    }

                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);


                    // Runs after every finished page, including redirects and later navigations,
                    // not only the first load.
                    if (!TextUtils.isEmpty(mJs)) {
                        refreshWebView.getRefreshableView().loadUrl("javascript:" + mJs);
                    }
                    PopLoading.getInstance().hide(activity);
                    showLoading = false;
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    // Replaces the error page with a blank document and ends the loading state.
                    refreshWebView.getRefreshableView().loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                    PopLoading.getInstance().hide(activity);
                    showLoading = false;
                }

                @Override
                public void onReceivedSslError(
                        WebView view, final SslErrorHandler handler, SslError error) {
                    // Both buttons cancel the request, so a page with a certificate error never
                    // loads; the dialog only informs the user.
                    final AlertDialog.Builder builder = new AlertDialog.Builder(
                            view.getContext());

                    builder.setMessage(R.string.connect_ssl_title);
                    builder.setPositiveButton(view.getContext().getResources().
                                    getString(R.string.dialog_confirm),
                            (di, i)->handler.cancel());
                    builder.setNegativeButton(view.getContext().
                                    getResources().getString(R.string.cancel),
                            (di, i)-> handler.cancel());

                    final AlertDialog dialog = builder.create();
                    dialog.show();
                }
            });
            // JavaScript must be on for both the APPJs bridge and the mJs injection.
            refreshWebView.getRefreshableView().getSettings().setJavaScriptEnabled(true);
            // Every load goes to the network and ignores cached copies.
            refreshWebView.getRefreshableView().getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            refreshWebView.getRefreshableView().setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            refreshWebView.getRefreshableView().getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

            // A bridge created here keeps this call's context for the rest of the instance's life.
            if (jsObect == null) {
                jsObect = new LKJSObject(activity);
            }
            refreshWebView.getRefreshableView().addJavascriptInterface(jsObect, "APPJs"); //js中通过 APPJs 调用 LKJSObject 的方法；
            // A non-empty value is sent only as a Referer header with the first load.
            if (!additionalHttpHeaders.isEmpty()) {
                Map<String, String> map = new HashMap<>();
                map.put("Referer", additionalHttpHeaders);
                refreshWebView.getRefreshableView().loadUrl(url, map);
            } else {
                refreshWebView.getRefreshableView().loadUrl(url);
            }


        }
        // A null title keeps whatever text the dialog already shows.
        if (title != null) {
            ((TextView) popupWindow.findViewById(R.id.title)).setText(title);
        }

        popupWindow.show();
        // The loading popup appears on every call. onPageFinished or onReceivedError hides it, and
        // with no URL only hide() or a dismissal does.
        PopLoading.getInstance().show(activity);
    }

    /**
     * Starts an ACTION_VIEW intent for the url. Any exception, such as no app to handle it, is
     * ignored.
     */
    private void toLoadInnerApp(Context activity, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Stops audio and the loading popup. It dismisses only when the dialog is showing and the
     * context is a non-finishing Activity, and that dismissal triggers the listener that clears
     * _instance. popupWindow is nulled in every case, so the next show() builds a new dialog.
     */
    public void hide(Context activity) {
        if (popupWindow != null) {
            if (GiftEffectMusicManager.getInstance() != null) {
                GiftEffectMusicManager.getInstance().stop();
            }
            PopLoading.getInstance().hide(activity);
            if (popupWindow.getContext() != null && popupWindow.isShowing()) {
                if (activity instanceof Activity && !((Activity) activity).isFinishing())
                    popupWindow.dismiss();
            }
            popupWindow = null;
        }
    }
}
