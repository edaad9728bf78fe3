/*
 * Lets the user edit interest tags in a bottom dialog with two lists: a four-column grid of tags
 * already chosen and a vertical list of tag categories. initData fetches the category data and the
 * user's tag list in one request and fills both adapters. Each adapter is given this dialog, which
 * exposes getSelectedTagView, setSelectCount and setNew. Typed text is added through the selected
 * adapter. Confirm joins the selected tag names into one comma-separated value, sends it to the
 * user-set endpoint, and reports the list and dismisses only after the reply decodes.
 */
package com.landefen.vika.chat.modules.me.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landefen.utils.MMKVUtils;
import com.landefen.utils.ext.ApiExtKt;
import com.landefen.vika.R;
import com.landefen.vika.chat.customview.PopLoading;
import com.landefen.vika.chat.http.DefaultRetryPolicy;
import com.landefen.vika.chat.http.MySingleton;
import com.landefen.vika.chat.model.Tag;
import com.landefen.vika.chat.model.Tag_system_data;
import com.landefen.vika.chat.modules.me.adapter.EditInfomationLabelCategoryAdapter;
import com.landefen.vika.chat.modules.me.adapter.EditInfomationLabelSelectedAdapter;
import com.landefen.vika.chat.utils.ApiUtils;
import com.alibaba.fastjson.JSON;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 编辑兴趣标签弹窗
 */
public class EditInformationLabelDialog extends Dialog implements View.OnClickListener {
    private TextView mDialogSubTitle, mDialogCancel, mDialogComfirm,mDialogAdd;
    private EditText mDialogEdittext;
    private Context mContext;
    /**
     * Every tag category from the server; null until the tag request succeeds.
     */
    private List<Tag_system_data.TagSystemDataBean> allTagList;
    /**
     * The user's chosen tags from the server response. setNew removes entries from it and passes
     * it back to the category adapter.
     */
    private ArrayList<Tag> userSeleted;
    /**
     * 已选择标签
     */
    private RecyclerView mDialogSelectdedRecyclerView;
    /**
     * 全部选项
     */
    private RecyclerView mDialogRecyclerView;
    private EditInfomationLabelCategoryAdapter mEditInfomationLabelCategoryAdapter;
    private EditInfomationLabelSelectedAdapter mEditInfomationLabelSelectedAdapter;
    private UploadScuessListener mUploadScuessListener;

    public interface UploadScuessListener {
        void onScucess(ArrayList<Tag> labelList);
    }

    public EditInformationLabelDialog(Context context, UploadScuessListener uploadScuessListener) {
        super(context, R.style.dialog);
        mContext = context;
        mUploadScuessListener = uploadScuessListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);// 增加flag, 用于透明状态栏
        }
        super.setContentView(R.layout.dialog_label);

        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.beautyDialogAnim);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        }

        mDialogSubTitle = findViewById(R.id.selected_title);
        mDialogEdittext = findViewById(R.id.dialog_editext);
        mDialogAdd = findViewById(R.id.dialog_add);
        mDialogSelectdedRecyclerView = findViewById(R.id.dialog_selected_recycleview);
        mDialogRecyclerView = findViewById(R.id.dialog_recycleview);
        mDialogCancel = findViewById(R.id.dialog_cancel);
        mDialogComfirm = findViewById(R.id.dialog_confirm);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);

        mDialogSelectdedRecyclerView.setLayoutManager(gridLayoutManager);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mDialogRecyclerView.setLayoutManager(mLayoutManager);
        // The count starts at 0; setSelectCount rewrites the same string with the real number.
        mDialogSubTitle.setText(String.format(mContext.getResources().getString(R.string.me_edit_label_select), 0));

        // Limits the add-label input; see EditChangedListener.
        mDialogEdittext.addTextChangedListener(new EditChangedListener());
        mDialogEdittext.setOnClickListener(this);

        // Both adapters receive this dialog, so they can call its public methods.
        mEditInfomationLabelCategoryAdapter = new EditInfomationLabelCategoryAdapter(mContext, this);

        mEditInfomationLabelSelectedAdapter = new EditInfomationLabelSelectedAdapter(mContext, this);
        mDialogSelectdedRecyclerView.setAdapter(mEditInfomationLabelSelectedAdapter);
        mDialogRecyclerView.setAdapter(mEditInfomationLabelCategoryAdapter);

        findViewById(R.id.dialog_root).setOnClickListener(this);
        mDialogComfirm.setOnClickListener(this);
        mDialogCancel.setOnClickListener(this);
        mDialogAdd.setOnClickListener(this);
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
                // Confirm does not dismiss here. saveLabelData dismisses only when the server
                // reply decodes to a non-null object.
                saveLabelData(mEditInfomationLabelSelectedAdapter.getData());
                break;
            case R.id.dialog_add:
                addNewLabel();
                break;
            default:
                break;
        }
    }

    public RecyclerView getSelectedTagView() {
        return mDialogSelectdedRecyclerView;
    }

    public void setSelectCount(int labelNum) {
        mDialogSubTitle.setText(String.format(mContext.getResources().getString(R.string.me_edit_label_select), labelNum));
    }

    /**
     * 初始化标签数据
     */
    private void initData() {
        PopLoading.getInstance().show(mContext);
        // Both keys are joined with '|' in one request, and the response is read for both
        // tag_system_data and tag_list.
        String url = ApiUtils.INSTANCE.getApiUserInfo("tag_list|tag_system_data");
        System.out.println(url);
        JsonObjectRequest myRequest = new JsonObjectRequest(url, null, resp -> {
            try {
                // Hidden before parsing, so an exception caught below does not leave the popup
                // showing.
                PopLoading.getInstance().hide(mContext);
                JSONObject jsonObject = MySingleton.INSTANCE.decodeJson(mContext,resp);
                if (jsonObject != null) {
                    Tag_system_data tagSystemData = JSON.parseObject(jsonObject.toString(), Tag_system_data.class);
                    allTagList = tagSystemData.getTag_system_data();
                    userSeleted = tagSystemData.getTag_list();
                    // The category adapter gets the full category list plus the user's picks; the
                    // selected grid gets the user's picks only.
                    mEditInfomationLabelCategoryAdapter.addAll(allTagList, userSeleted);
                    mEditInfomationLabelSelectedAdapter.addAll(tagSystemData.getTag_list());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, error -> {
            PopLoading.getInstance().hide(mContext);
        });

        myRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 1000,3, 1.0f));
        MySingleton.INSTANCE.getRequestQueue().add(myRequest);
    }

    /**
     * 保存已选标签
     */
    private void saveLabelData(final ArrayList<Tag> labelList) {

        // A null or empty list sends an empty value.
        String tagString = "";
        if (labelList != null && !labelList.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            // Commas go only between names. For tags a, b, c the index check appends ',' after a
            // and b but not after c, giving "a,b,c".
            for (int i = 0; i < labelList.size(); i++) {
                stringBuilder
                        .append(labelList.get(i).getName())
                        .append(i + 1 == labelList.size() ? "" : ",");
            }
            tagString = stringBuilder.toString();
        }

        // Tag names are encoded for the URL's query.
        String postParam = "&uid=" + MMKVUtils.INSTANCE.getUid() + "&key=tag&value=" + android.net.Uri.encode(tagString);
        String url = ApiUtils.INSTANCE.getApiUserSet(postParam);

        // Success needs decodeJson to return non-null. Otherwise, and on a network error, the
        // dialog stays open with no message, so confirm can be pressed again.
        JsonObjectRequest myRequest = new JsonObjectRequest(url, null, resp -> {
            try {
                JSONObject jsonObject = MySingleton.INSTANCE.decodeJson(mContext,resp);
                if (jsonObject != null) {
                    if (mUploadScuessListener != null) {
                        // The listener gets the same list object whose names were sent, before the
                        // dialog is dismissed.
                        mUploadScuessListener.onScucess(labelList);
                    }
                    dismiss();
                    ApiExtKt.toast(mContext.getResources().getString(R.string.toast_save_success));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, error -> {
        });

        myRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 1000,3, 1.0f));
        MySingleton.INSTANCE.getRequestQueue().add(myRequest);
    }

    private void addNewLabel() {
        // Blank or whitespace-only input is ignored. The trimmed text goes to the selected adapter
        // together with this dialog, and the field is cleared afterwards.
        if(!"".equals(mDialogEdittext.getText().toString().trim())) {
            if(mEditInfomationLabelSelectedAdapter != null) {
                mEditInfomationLabelSelectedAdapter.addNewEditLabel(this, mDialogEdittext.getText().toString().trim());
                mDialogEdittext.setText("");
            }
        }
    }

    /**
     * Deselecting removes the tag from userSeleted before the category adapter is refreshed with
     * it; selecting leaves the list unchanged. userSeleted is set only by the initData response,
     * so this expects that response to have arrived.
     */
    public void setNew(Tag tag, boolean isSelected) {
        if (!isSelected) {
            userSeleted.remove(tag);
        }
        mEditInfomationLabelCategoryAdapter.setData(userSeleted);
    }

    /**
     * 输入框文本变化监听
     */
    class EditChangedListener implements TextWatcher {
        private CharSequence temp;//监听前的文本
        private int editStart;//光标开始位置
        private int editEnd;//光标结束位置
        private final int charMaxNum = 5;//最大输入长度

        EditChangedListener() {}

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }

        @Override
        public void afterTextChanged(Editable s) {
            // 获取光标位置
            editStart = mDialogEdittext.getSelectionStart();
            editEnd = mDialogEdittext.getSelectionEnd();
            //截取新输入的字符串
            if (temp.length() > charMaxNum) {
                // When the earlier text is longer than charMaxNum (5), the text from just before
                // the cursor to the selection end is removed. The text is then set again and the
                // cursor put back at the old end position.
                s.delete(editStart - 1, editEnd);
                int tempSelection = editEnd;
                // setText calls this watcher again with the shortened text.
                mDialogEdittext.setText(s);
                mDialogEdittext.setSelection(tempSelection);
            }
        }
    }
}
