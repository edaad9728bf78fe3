/*
 * Shows a small popup above an anchor view that offers to delete one comment, and sends the delete
 * request when its button is tapped. showPopUp stores the ids and the listener, inflates the
 * layout and positions the window. The click handler then calls deleteDynamic, which reads those
 * stored fields, so showPopUp must run first. When the response decodes, the listener is notified
 * and the popup closes through dismiss, which also clears the window reference.
 */
package com.landefen.vika.chat.modules.dynamic.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.landefen.utils.ext.ApiExtKt;
import com.landefen.vika.R;
import com.landefen.vika.chat.customview.PopLoading;
import com.landefen.vika.chat.http.DefaultRetryPolicy;
import com.landefen.vika.chat.http.MySingleton;
import com.landefen.vika.chat.utils.ApiUtils;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

public class DynamicDeletePopupWindow implements View.OnClickListener {

    /**
     * Null before the first showPopUp and again after dismiss, so calling dismiss twice does
     * nothing the second time.
     */
    private PopupWindow popupWindow;

    /**
     * If either id is left at 0, deleteDynamic sends no request.
     */
    private int dynamic_id;
    private int comment_id;

    private Context mContext;
    private onDeleteListener mOnDeleteListener;

    public interface onDeleteListener {
        void onDeleteScuess();
    }

    public void showPopUp(Context context, int dynamic_id, int comment_id, View anchor, onDeleteListener onDeleteListener) {
        mContext = context;
        this.dynamic_id = dynamic_id;
        this.comment_id = comment_id;

        this.mOnDeleteListener = onDeleteListener;

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_delete_dynamic, null, false);
        contentView.findViewById(R.id.delete).setOnClickListener(this);

        // The last argument makes the popup focusable; together with the background drawable and
        // outside touch set below, a tap outside the popup closes it.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.anim.bottom_in);
        popupWindow.setOutsideTouchable(true);

        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        int h = contentView.getMeasuredHeight();
        int[] location = new int[2];
        //获取在整个屏幕内的绝对坐标，注意这个值是要从屏幕顶端算起，也就是包括了通知栏的高度
        anchor.getLocationOnScreen(location);
        View view = contentView.findViewById(R.id.root);
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // x centres the popup's root over the anchor and y puts the popup's bottom edge at the
        // anchor's top; e.g. an anchor at x 300 with width 100 and a root width of 200 gives x =
        // 300 - 100 + 50 = 250, so both centres sit at 350.
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY,
                location[0] - view.getMeasuredWidth() / 2 + anchor.getWidth() / 2, location[1] - h);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.delete) {
            deleteDynamic();
        }
    }

    private void deleteDynamic() {
        // A missing listener also stops the request, because success always calls it.
        if (comment_id == 0 || dynamic_id == 0 || mOnDeleteListener == null) {
            return;
        }
        // The loading indicator is hidden in both the success and the error callback.
        PopLoading.getInstance().setText("处理中").show(mContext);
        String params = "&id=" + dynamic_id + "&comment_id=" + comment_id;
        String url = ApiUtils.INSTANCE.getApiDynamicDeleteComment(params);

        // On a network error only the loading indicator is hidden, and the popup stays open.
        JsonObjectRequest jsonRequest = new JsonObjectRequest(url, null, response -> {
            try {
                PopLoading.getInstance().hide(mContext);
                JSONObject result_json = MySingleton.INSTANCE.decodeJson(mContext, response);
                // If the response cannot be decoded, the popup stays open and no toast or listener
                // call happens.
                if (result_json == null) {
                    return;
                }
                ApiExtKt.toast(mContext, mContext.getResources().getString(R.string.delete_success), Toast.LENGTH_SHORT);
                mOnDeleteListener.onDeleteScuess();
                dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, error -> PopLoading.getInstance().hide(mContext));

        // The retry policy has to be set before the request joins the shared queue.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 3, 1.0f));
        MySingleton.INSTANCE.getRequestQueue().add(jsonRequest);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }
}
