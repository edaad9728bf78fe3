/*
 * Shows a bottom-anchored job picker. It loads the job list from the user-info endpoint into a
 * three-column grid, and the grid's adapter starts from the job passed in. On confirm it hands the
 * adapter's current job to the listener. The constructor only stores its arguments; views, adapter
 * and request are all made in onCreate, so initData always runs after the adapter exists and its
 * response fills that adapter. Nothing is sent to the server here; saving is up to whoever
 * implements UploadScuessListener.
 */
package com.landefen.vika.chat.modules.me.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.PopLoading;
import com.landefen.vika.chat.http.DefaultRetryPolicy;
import com.landefen.vika.chat.http.MySingleton;
import com.landefen.middleware.bean.User;
import com.landefen.vika.chat.modules.me.adapter.EditInformationJobAdapter;
import com.landefen.vika.chat.utils.ApiUtils;
import com.alibaba.fastjson.JSON;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

public class EditInformationJobDialog extends Dialog implements View.OnClickListener {
    private TextView mDialogCancel, mDialogComfirm;
    private Context mContext;
    /**
     * Job chosen before the dialog opened; given to the adapter as its starting choice.
     */
    private String mJob;

    private RecyclerView mDialogRecyclerView;
    private EditInformationJobAdapter mEditInformationJobAdapter;

    /**
     * Gets the chosen job on confirm. It may be null, in which case confirm only dismisses.
     */
    private UploadScuessListener mUploadScuessListener;

    public interface UploadScuessListener {
        void onScucess(String job);
    }

    public EditInformationJobDialog(Context context, String job, UploadScuessListener uploadScuessListener) {
        super(context, R.style.dialog);
        mContext = context;
        mJob = job;
        mUploadScuessListener = uploadScuessListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);// 增加flag, 用于透明状态栏
        }
        // The status-bar flag is added before the content view is set. The attributes applied
        // after it put the dialog at the bottom, full width and as tall as its content.
        super.setContentView(R.layout.dialog_job);

        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.beautyDialogAnim);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        }

        mDialogCancel = findViewById(R.id.dialog_cancel);
        mDialogComfirm = findViewById(R.id.dialog_confirm);
        mDialogRecyclerView = findViewById(R.id.dialog_recycleview);
        GridLayoutManager gridLayoutManager=new GridLayoutManager(mContext, 3);
        mDialogRecyclerView.setLayoutManager(gridLayoutManager);
        mEditInformationJobAdapter = new EditInformationJobAdapter(mContext,mJob);
        mDialogRecyclerView.setAdapter(mEditInformationJobAdapter);

        // Clicks on the layout root dismiss just like cancel, so tapping outside the grid closes
        // the dialog without reporting anything.
        findViewById(R.id.dialog_root).setOnClickListener(this);
        mDialogComfirm.setOnClickListener(this);
        mDialogCancel.setOnClickListener(this);
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_root:
            case R.id.dialog_cancel:
                dismiss();
                break;
            case R.id.dialog_confirm:
                if (mUploadScuessListener != null){
                    // Reports whatever the adapter holds at this moment. That is the starting job
                    // if the list never loaded or nothing was tapped.
                    mUploadScuessListener.onScucess(mEditInformationJobAdapter.getJob());
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 初始化职业标签
     */
    private void initData() {
        // Without a context neither the loading popup nor the request can be made, so the grid
        // stays empty.
        if (mContext == null) {
            return;
        }
        PopLoading.getInstance().setText("\u52a0\u8f7d\u4e2d").show(mContext);
        String url = ApiUtils.INSTANCE.getApiUserInfo("job_list");
        JsonObjectRequest myRequest = new JsonObjectRequest(url, null, resp -> {
            try {
                // Loading is hidden first, so it closes even when decoding or parsing below throws
                // into the catch.
                PopLoading.getInstance().hide(mContext);
                JSONObject jsonObject = MySingleton.INSTANCE.decodeJson(mContext,resp);
                if (jsonObject != null) {
                    User user = JSON.parseObject(jsonObject.toString(), User.class);
                    // A null user, a null list or an empty list leaves the adapter as it was.
                    if (user!=null && user.getJob_list() != null && user.getJob_list().size() != 0) {
                        mEditInformationJobAdapter.addAll(user.getJob_list());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, error -> {
            // On a network error only the popup is hidden; the grid stays empty and no message is
            // shown.
            PopLoading.getInstance().hide(mContext);
        });

        myRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 1000,3, 1.0f));
        MySingleton.INSTANCE.getRequestQueue().add(myRequest);
    }
}
