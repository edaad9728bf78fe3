/*
 * Shows a single-column wheel picker as a full-width sheet at the bottom of the screen. The
 * constructors store the item list, starting position, title, preselected text and index. onCreate
 * inflates the layout, loads the wheel and keeps mSelectedContemt and mSelectedIndex in step with
 * each wheel selection. Save passes both values to the registered IOnDialogClickListener, while
 * cancel or a tap on the root dismisses.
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

import androidx.annotation.NonNull;

import com.landefen.vika.R;
import com.landefen.vika.chat.modules.me.task.WheelView;

import java.util.List;

public class BottomDialog extends Dialog implements View.OnClickListener  {
    private TextView mCancel, mSave, mTtile;
    private WheelView mWheelView;
    private Context mContext;
    private List<String> dataList;
    private IOnDialogClickListener mIOnDialogClickListener;
    private String mSelectedContemt, mSelectedTitle;
    private int mSelectedPosition;
    private int mSelectedIndex = -1;//默认-1，因为可能存在选中第0个的情况

    public BottomDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    public BottomDialog(Context context, int defStyleRes) {
        super(context, defStyleRes);
        this.mContext = context;
    }

    /**
     * A position of -1 replaces the given content with the first item, so dataList must then be
     * non-empty; for example, position -1 with ["A","B"] preselects "A". This constructor leaves
     * mSelectedIndex at -1.
     */
    public BottomDialog(Context context, int defStyleRes, List<String> dataList, String content, int position, String title) {
        super(context, defStyleRes);
        this.mContext = context;
        this.dataList = dataList;
        this.mSelectedPosition = position;
        this.mSelectedContemt = position == -1 ? dataList.get(0) : content;
        this.mSelectedTitle = title;
    }

    public BottomDialog(Context context, int defStyleRes, List<String> dataList, String content, int position, String title,int selectedIndex) {
        super(context, defStyleRes);
        this.mContext = context;
        this.dataList = dataList;
        this.mSelectedPosition = position;
        this.mSelectedContemt = position == -1 ? dataList.get(0) : content;
        this.mSelectedTitle = title;
        // Lets a caller that already knows the index report it on save even if the wheel is never
        // moved.
        this.mSelectedIndex = selectedIndex;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (null != window) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.custmview_wheel_view);
        if (window != null) {
            window.setWindowAnimations(R.style.beautyDialogAnim);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Bottom gravity with MATCH_PARENT width and WRAP_CONTENT height turns the dialog into
            // a full-width sheet that is only as tall as its content.
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        setCanceledOnTouchOutside(true);
        //Dialog的基本设置
        mCancel = (TextView) findViewById(R.id.bottom_dialog_cancel);
        mSave = (TextView) findViewById(R.id.bottom_dialog_save);
        mTtile = findViewById(R.id.bottom_dialog_title);
        mWheelView = (WheelView) findViewById(R.id.wheel_view_wv);
        mWheelView.setOffset(1);//设置偏移量，把选中的项放到中间来
        //设置数据
        mWheelView.setItems(dataList);
        //设置默认选择项
        mWheelView.setSeletion(mSelectedPosition);
        //设置标题
        mTtile.setText(mSelectedTitle);
        //选择监听
        mWheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {

            @Override
            public void onSelected(int selectedIndex, String item) {
                mSelectedContemt = item;
                mSelectedIndex = selectedIndex;
            }

        });
        mCancel.setOnClickListener(this);
        mSave.setOnClickListener(this);
        // The root view shares the cancel path, so a tap on it dismisses just as an outside touch
        // does.
        findViewById(R.id.wheel_root).setOnClickListener(this);

    }

    public void setOnDialogClickListener(IOnDialogClickListener pIOnDialogClickListener) {
        this.mIOnDialogClickListener = pIOnDialogClickListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bottom_dialog_cancel:
            case R.id.wheel_root:
                dismiss();
                break;
            case R.id.bottom_dialog_save:
                // Save sends the latest index and text but does not dismiss; closing is left to
                // the listener. Nothing is sent while mSelectedContemt is null, which is the case
                // when position is not -1 and the given content was null.
                if (null != mIOnDialogClickListener && null != mSelectedContemt) {
                    mIOnDialogClickListener.onSaveListener(mSelectedIndex,mSelectedContemt);
                }
                break;
        }

    }


    public interface IOnDialogClickListener {
        void onSaveListener(int selectedIndex,String trim);

    }

}
