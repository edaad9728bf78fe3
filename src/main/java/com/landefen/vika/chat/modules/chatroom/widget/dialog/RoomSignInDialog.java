/*
 * Shows the result of a room sign-in in one of three layouts chosen by prize count. No prizes
 * shows the no-gain layout with the message. One prize shows its image, name and an "xN" count
 * over a spinning background. Several prizes fill a horizontal list through RoomSignInAdapter. The
 * constructor sets the content view and keeps the result, and onCreate finds the views and fills
 * them. Tapping the root closes the dialog, and dismiss stops the spin.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landefen.utils.OtherUtils;
import com.landefen.vika.R;
import com.landefen.vika.chat.model.SignSuccessBean;
import com.landefen.vika.chat.modules.chatroom.adapter.RoomSignInAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

public class RoomSignInDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private SignSuccessBean mSignSuccessBean;
    private TextView mContinue;
    private RelativeLayout mNoGainLayout;
    private TextView mNoGainDescribe;
    private RelativeLayout mSuccessLayout;
    private RelativeLayout mSuccessMoreLayout;
    private RecyclerView mSuccessRecycle;
    private SimpleDraweeView mSuccessImage;
    private TextView mSuccessContent;
    private TextView mSuccessBean;
    private TextView mSignDescribe;
    private ImageView mSignBg;


    public RoomSignInDialog(Context context, SignSuccessBean signSuccessBean) {
        super(context, R.style.dialog);
        // The content view is set in the constructor, so the findViewById calls in onCreate
        // resolve against this layout.
        View dialogView = this.getLayoutInflater().inflate(R.layout.dialog_sign_in, null);
        super.setContentView(dialogView);
        mSignSuccessBean = signSuccessBean;
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mSuccessLayout = findViewById(R.id.dialog_sign_in_succcess_layout);
        mSuccessImage = findViewById(R.id.room_sign_in_image);
        mSuccessContent = findViewById(R.id.room_sign_in_content);
        mSuccessBean = findViewById(R.id.room_sign_in_bean);


        mSuccessMoreLayout = findViewById(R.id.dialog_sign_in_succcess_more_layout);
        mSuccessRecycle = findViewById(R.id.room_sign_in_recyclerview);

        mNoGainLayout = findViewById(R.id.dialog_sign_in_nogain_layout);
        mNoGainDescribe = findViewById(R.id.room_sign_in_nogain_describle);

        mContinue = findViewById(R.id.dialog_sign_in_continue);

        mSignDescribe = findViewById(R.id.dialog_sign_in_describle);
        mSignBg = findViewById(R.id.room_sign_in_image_bg);
        // The listener is on the root, so a tap anywhere on the layout dismisses.
        findViewById(R.id.dialog_sign_in_root).setOnClickListener(this);


        setSignData(mSignSuccessBean);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_sign_in_root:
               dismiss();
                break;

            default:
                break;
        }
    }

    private void setSignData(SignSuccessBean signSuccessBean) {
        // With a null result, no layout is made visible and the streak and tips texts are left as
        // inflated.
        if (null == signSuccessBean) {
            return;
        }

        // Only the chosen layout is made visible here; none of the three is hidden in code.
        if (null == signSuccessBean.getPrize() || signSuccessBean.getPrize().isEmpty()) {
            mNoGainLayout.setVisibility(View.VISIBLE);
            mNoGainDescribe.setText(signSuccessBean.getMsg());
        } else {
            if (signSuccessBean.getPrize().size() > 1) {
                mSuccessMoreLayout.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                mSuccessRecycle.setLayoutManager(layoutManager);

                RoomSignInAdapter adapter = new RoomSignInAdapter(mContext, signSuccessBean.getPrize());
                mSuccessRecycle.setAdapter(adapter);
            } else {
                mSuccessLayout.setVisibility(View.VISIBLE);
                mSuccessImage.setImageURI(OtherUtils.getFileDomainUrl(signSuccessBean.getPrize().get(0).getPic()));
                mSuccessContent.setText(signSuccessBean.getPrize().get(0).getName());
                // The prize count gets an "x" prefix, so 3 shows as "x3".
                mSuccessBean.setText("x" + signSuccessBean.getPrize().get(0).getNumber());

                // The spinning background is started only in the single-prize case.
                startAnimation();
            }

        }

        mContinue.setText(signSuccessBean.getDay_text());
        mSignDescribe.setText(signSuccessBean.getTips());

    }

    private void startAnimation() {
        // Pivots on the view's centre (0.5 of its own width and height) and turns linearly through
        // 360 degrees, repeating without end.
        RotateAnimation rotateAnim = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setRepeatCount(Animation.INFINITE);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnim.setInterpolator(lin);
        rotateAnim.setFillAfter(true);
        rotateAnim.setDuration(3600);//设置动画持续周期
        mSignBg.startAnimation(rotateAnim);
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // The rotation repeats forever, so it is cleared on dismiss; getAnimation() is null when
        // no single prize started it.
        if (mSignBg.getAnimation() != null) {
            mSignBg.clearAnimation();
        }
    }
}
