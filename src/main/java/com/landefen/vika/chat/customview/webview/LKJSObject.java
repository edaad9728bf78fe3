/*
 * Turns calls from page JavaScript into native app actions: toasts, opening app screens, entering
 * a room, handing a link to the system, showing a share dialog, or closing the full-screen web
 * dialog. The central entry point parses a JSON command. Its "action" string picks the branch, and
 * its optional "params" object carries the arguments. Closing is posted through a Handler, so the
 * shared MyWebView instance is hidden on the looper of the thread that built this object, not on
 * the WebView's bridge thread.
 */
package com.landefen.vika.chat.customview.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.landefen.utils.ext.ApiExtKt;
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper;
import com.landefen.vika.chat.modules.homepage.HomepageActivity;
import com.landefen.vika.chat.modules.invite.widget.InviteDialog;
import com.landefen.vika.chat.modules.me.AuthNameActivity;
import com.landefen.vika.chat.modules.me.EditInformationActivity;
import com.landefen.vika.chat.modules.me.RechargeActivity;
import com.landefen.vika.chat.modules.me.WithdrawalActivity;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class LKJSObject {
    /**
     * Context used to start activities and show toasts. setShareInfo only shows its dialog when
     * this is an AppCompatActivity.
     */
    protected Context mContxt ;
    protected String TAG = getClass().getSimpleName();
    /**
     * Built with this object, so it binds to the looper of the constructing thread. close() relies
     * on that to move the hide off the bridge thread.
     */
    private MyHandler handler = new MyHandler();


    public LKJSObject(Context context) {
        mContxt = context ;
    }

    /**
     * Toasts TAG, the runtime simple class name, so a subclass shows its own name.
     */
    @JavascriptInterface  //注解意思是js调用此方法；
    public void getJSClass(){
        ApiExtKt.toast(mContxt,TAG, 0);
    }

    @JavascriptInterface
    public void createTip(String msg, int length){
        ApiExtKt.toast(msg);
    }
    /**
     * Action names match case-insensitively, and an unknown action does nothing. For example,
     * {"action":"user/homepage","params":{"uid":42}} opens HomepageActivity with uid 42 and
     * close=true. Bad JSON, or a missing "action" (null fails at equalsIgnoreCase), is caught
     * below and only printed.
     */
    @JavascriptInterface
    public void createAction(String param) {
        try {
            JSONObject paramData = JSON.parseObject(param);
            String action = paramData.getString("action");
            String title = paramData.getString("title");

            JSONObject params = paramData.getJSONObject("params");
            // Opens the link in the shared MyWebView through setUrl, so the link is rewritten by
            // OtherUtils.replaceUrlStr and later in-page links are rewritten too.
            if  (action.equalsIgnoreCase("url")) {
                if (params!=null && params.get("link")!=null) {
                    MyWebView.getInstance().setTitle(title).setUrl(params.getString("link")).show(mContxt);
                }
            } else if (action.equalsIgnoreCase("pay")) {
                mContxt.startActivity(new Intent(mContxt, RechargeActivity.class));
            } else if (action.equalsIgnoreCase("kf")) {
                if(params!=null) {
                    params.get("id");
                }
            } else if (action.equalsIgnoreCase("user/homepage")) {
                if (params!=null && params.get("uid")!=null) {
                    Intent intent = new Intent(mContxt, HomepageActivity.class);
                    intent.putExtra("uid", params.getLongValue("uid"));
                    intent.putExtra("close", true);
                    mContxt.startActivity(intent);
                }
            } else if (action.equalsIgnoreCase("room/in")) {
                if (params!=null && params.get("id")!=null) {
                    // The id is read as a number and turned back into its decimal string. A value
                    // that cannot parse as a long throws and is caught below.
                    RoomHelper.INSTANCE.enterRoom(mContxt,params.getLong("id")+"",0L,false,null,false,null,null);
                }
            }else if (action.equalsIgnoreCase("withdraw")){
                mContxt.startActivity(new Intent(mContxt, WithdrawalActivity.class));
            } else if (action.equalsIgnoreCase("user/profile/edit")){
                mContxt.startActivity(new Intent(mContxt, EditInformationActivity.class));
            } else if (action.equalsIgnoreCase("user/auth/card")) {
                mContxt.startActivity(new Intent(mContxt, AuthNameActivity.class));
            } else if(action.equalsIgnoreCase("user/share")) {
               // params may be null here; setShareInfo checks it and every key it needs.
               setShareInfo(params);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Hands the URL to the system as an ACTION_VIEW intent and leaves the web dialog open.
     */
    @JavascriptInterface
    public  void openOutUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        mContxt.startActivity(intent);
    }


    @JavascriptInterface
    public  void close(){
        // Only posts message 0. MyHandler does the hide on its looper, because bridge methods are
        // called on a WebView background thread.
        handler.sendEmptyMessage(0);
    }


    /**
     * All four keys (link, title, intro, image) must be present, or nothing is shown. The values
     * reach InviteDialog under the bundle keys share_link, title, intro and image.
     */
    private void  setShareInfo(JSONObject params) {
        try {

            if (params==null || params.get("link")==null ||
                    params.get("title")==null ||
                    params.get("intro")==null ||
                    params.get("image")==null)  {

                return;
            }

            String link = params.getString("link");
            String title = params.getString("title");
            String intro = params.getString("intro");
            String image = params.getString("image");

        if (mContxt instanceof AppCompatActivity) {
            InviteDialog shareDialog = new InviteDialog();
            Bundle bundle = new Bundle();
            bundle.putString("share_link", link);
            bundle.putString("image", image);
            bundle.putString("title", title);
            bundle.putString("intro", intro);
            shareDialog.setArguments(bundle);
            FragmentManager fragmentManager = ((AppCompatActivity) mContxt).getSupportFragmentManager();

            shareDialog.show( fragmentManager, "InviteDialog");
        }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /**
     * Non-static so it can read mContxt. Code 0 is the only message handled, and it asks the
     * current MyWebView to hide for this context.
     */
    class  MyHandler  extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what==0){
                MyWebView.getInstance().hide(mContxt);
            }
        }
    }

}
