/*
 * Shows a user's avatar, level badge, nickname and a message in a centred dialog with no
 * background dimming, closed by its confirm button. setContent only stores values, and onCreate
 * copies them into the views. setContent therefore has to be called before the dialog is first
 * shown. Text changes after that go through upDate.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.StrokeTextView;
import com.landefen.vika.chat.utils.ImageUtil;
import com.landefen.vika.chat.utils.UserUtils;

public class RoomPerformanceDialog extends Dialog implements View.OnClickListener {

    private ImageView avatar;
    private StrokeTextView level;
    private TextView nickName;
    private TextView content;
    private TextView yes;

    private String mName;
    private String mContent;
    private String mAvatar;
    private int mLevel;

    public RoomPerformanceDialog(Context context) {
        super(context, R.style.dialog);
    }

    public void setContent(String avatar, int level, String name, String content) {
        this.mAvatar = avatar;
        this.mName = name;
        this.mLevel = level;
        this.mContent = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        if (null != window) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); // transparent status bar for dialog
        }
        super.setContentView(R.layout.room_preformance_dialog);

        if (null != window) {
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // A dim amount of 0 leaves the screen behind the dialog undimmed.
            wlp.dimAmount = 0;
            window.setAttributes(wlp);
        }

        avatar = (ImageView) findViewById(R.id.avatar);
        level = (StrokeTextView) findViewById(R.id.level);
        nickName = (TextView) findViewById(R.id.nick_name);
        content = (TextView) findViewById(R.id.content);
        yes = (TextView) findViewById(R.id.tv_sure);
        yes.setOnClickListener(this);

        ImageUtil.INSTANCE.loadImage(avatar, mAvatar, true, true, 0);
        UserUtils.INSTANCE.userLevel(level, mLevel);
        // A level of 0 hides the badge entirely, after userLevel has filled it.
        level.setVisibility(mLevel == 0 ? View.GONE : View.VISIBLE);
        content.setText(mContent);
        nickName.setText(mName);


    }

    /**
     * The null check covers calls made before onCreate has found the view; those calls are
     * dropped, and the text stored by setContent is shown instead.
     */
    public void upDate(String content){
        if (null != this.content){
            this.content.setText(content);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                dismiss();
                break;
        }
    }
}
