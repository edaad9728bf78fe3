/*
 * Bottom-anchored purchase dialog for a pet. When it is created, it requests the pet detail from
 * an endpoint built from the given action and params, then fills the user avatar, pet images,
 * option list, expiry text and buy button. The buy button sends the first detail action together
 * with the params of the option checked in the adapter. On a decoded response it shows any msg,
 * calls the success listener and dismisses. The preview link plays a show animation, and a handler
 * message 2 seconds later plays the hide animation that finally hides the preview layout. mBuying
 * keeps a second purchase request from starting while one is in flight.
 */
package com.landefen.vika.chat.modules.me.widget;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.landefen.utils.MMKVUtils;
import com.landefen.utils.OtherUtils;
import com.landefen.utils.ext.ApiExtKt;
import com.landefen.vika.R;
import com.landefen.vika.chat.http.DefaultRetryPolicy;
import com.landefen.vika.chat.http.MySingleton;
import com.landefen.vika.chat.model.PetDetail;
import com.landefen.vika.chat.modules.me.adapter.ShopPetsDetailAdapter;
import com.landefen.vika.chat.utils.ApiUtils;
import com.alibaba.fastjson.JSON;
import com.android.volley.toolbox.JsonObjectRequest;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import org.json.JSONObject;

public class ShopPetsDetailDialog extends Dialog implements View.OnClickListener {

    /**
     * Message code the handler reacts to by starting the preview exit animation.
     */
    private static final int MESSAGE_WHAT_START_HIDE = 1001;

    private Context mContext;
    private ConstraintLayout mPreviewLayout;
    private ImageView mClose;
    private SimpleDraweeView mAvarar, mPet, mPreviewPet;
    private TextView mName;
    private TextView mPreview;
    private RecyclerView mRecyclerView;
    private TextView mBtn;
    /**
     * Query fragment that is prefixed with "&" and passed with mAction to ApiUtils to build the
     * detail URL; if either is empty, nothing is loaded.
     */
    private String mParams;
    private String mAction;
    private PetDetail mPetDetail;
    private ShopPetsDetailAdapter mDetailAdapter;
    private TextView mTime;
    private onPaySuccessListener mListener;
    private MyHandler myHandler;
    /**
     * Set true just before a purchase request is queued, and cleared in both its success and error
     * callbacks; onClick checks it before buying.
     */
    private boolean mBuying;

    public ShopPetsDetailDialog(@NonNull Context context, String params, String action, onPaySuccessListener listener) {
        super(context, R.style.dialog);
        mContext = context;
        mParams = params;
        mAction = action;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (null != window) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Window attributes are applied after the content is set: bottom gravity, full width,
        // height wrapping the content, and a light 0.1 dim.
        super.setContentView(R.layout.dialog_shop_pets_detail);
        if (null != window) {
            window.setWindowAnimations(R.style.beautyDialogAnim);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.dimAmount = 0.1f;
            window.setAttributes(params);
        }
        myHandler = new MyHandler();
        mAvarar = findViewById(R.id.shop_avatar);
        mName = findViewById(R.id.shop_name);
        mPet = findViewById(R.id.shop_pet);
        mPreview = findViewById(R.id.shop_preview);
        mRecyclerView = findViewById(R.id.shop_recycle);
        mBtn = findViewById(R.id.shop_btn);
        mClose = findViewById(R.id.shop_close);
        mPreviewLayout = findViewById(R.id.preview_layout);
        mPreviewPet = findViewById(R.id.shop_pet_preview);
        mTime = findViewById(R.id.shop_time);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mDetailAdapter = new ShopPetsDetailAdapter(mContext);
        mRecyclerView.setAdapter(mDetailAdapter);
        // The cast relies on the RecyclerView's default item animator being a SimpleItemAnimator;
        // turning off change animations makes item updates redraw in place without the crossfade.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        itemAnimator.setChangeDuration(0);
        mRecyclerView.setHasFixedSize(true);
        mClose.setOnClickListener(this);
        mBtn.setOnClickListener(this);
        mPreview.setOnClickListener(this);
        // A click on the root view dismisses the dialog, the same as the close button.
        findViewById(R.id.root).setOnClickListener(this);

        // Loading starts only after every view is bound, because setData writes into them.
        initData();
    }

    public void initData() {
        if (TextUtils.isEmpty(mAction) || TextUtils.isEmpty(mParams)) {
            return;
        }
        // For example, params a=1 becomes "&a=1", which is handed to ApiUtils together with the
        // action.
        String reqParams = "&" + mParams;
        String url = ApiUtils.INSTANCE.getApiCommonAction(mAction, reqParams);
        // With a null body, Volley sends this as a GET. Only a non-null result from decodeJson
        // reaches setData, and errors are ignored, so the views stay empty on failure.
        JsonObjectRequest jsonObject = new JsonObjectRequest(url, null, response -> {
            JSONObject data = MySingleton.INSTANCE.decodeJson(mContext, response);
            if (data != null) {
                setData(data);
            }
        }, error -> {

        });
        jsonObject.setRetryPolicy(new DefaultRetryPolicy(5000, 3, 1.0f));
        MySingleton.INSTANCE.getRequestQueue().add(jsonObject);
    }

    private void setData(JSONObject data) {
        try {
            // Any exception in this block, from parsing or from missing fields, is caught and
            // printed, and the views not yet set keep their previous content.
            mPetDetail = JSON.parseObject(data.toString(), PetDetail.class);
            // This avatar is the current user's stored avatar, not the pet's.
            mAvarar.setImageURI(OtherUtils.getFileDomainUrl(MMKVUtils.INSTANCE.getUserAvatar()));
            mName.setText(mPetDetail.getName());
            // Auto-play lets animated pet images run, and passing the old controller lets Fresco
            // reuse it.
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setAutoPlayAnimations(true)
                    .setOldController(mPet.getController())
                    .setImageRequest(OtherUtils.getImageRequest(Uri.parse(OtherUtils.getFileUrl(mPetDetail.getAvatar_pic())), mPet))
                    .build();
            mPet.setController(controller);

            AbstractDraweeController controller2 = Fresco.newDraweeControllerBuilder()
                    .setAutoPlayAnimations(true)
                    .setOldController(mPreviewPet.getController())
                    .setImageRequest(OtherUtils.getImageRequest(Uri.parse(OtherUtils.getFileUrl(mPetDetail.getEffect_pic())), mPreviewPet))
                    .build();
            mPreviewPet.setController(controller2);
            // Only the first action drives the button; when the action list is null or empty, the
            // button keeps its layout default.
            if (mPetDetail.getActions() != null && mPetDetail.getActions().size() > 0) {
                if (TextUtils.isEmpty(mPetDetail.getActions().get(0).getButton_text())) {
                    mBtn.setVisibility(View.GONE);
                } else {
                    mBtn.setText(mPetDetail.getActions().get(0).getButton_text());
                    mBtn.setVisibility(View.VISIBLE);
                }
            }
            // The options fill the list; whichever one is checked later supplies the purchase
            // params.
            mDetailAdapter.addAll(mPetDetail.getOption());
            mTime.setText(mPetDetail.getExpires_in_text());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds its URL the same way as initData. Any non-null decoded response counts as success. A
     * null decode leaves the dialog open with mBuying cleared, so the user can tap again.
     */
    private void buy(String action, String params) {
        if (TextUtils.isEmpty(action) || TextUtils.isEmpty(params)) {
            return;
        }
        String reqParams = "&" + params;
        String url = ApiUtils.INSTANCE.getApiCommonAction(action, reqParams);
        JsonObjectRequest jsonObject = new JsonObjectRequest(url, null, response -> {
            mBuying = false;
            try {
                JSONObject data = MySingleton.INSTANCE.decodeJson(mContext, response);
                if (data != null) {
                    if (data.has("msg")) {
                        ApiExtKt.toast(data.getString("msg"));
                    }
                    if (mListener != null) {
                        mListener.onSuccess();
                    }
                    dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, error -> {
            mBuying = false;
        });
        jsonObject.setRetryPolicy(new DefaultRetryPolicy(5000, 3, 1.0f));
        // Set before the request is queued, so taps that arrive while it runs are ignored by
        // onClick.
        mBuying = true;
        MySingleton.INSTANCE.getRequestQueue().add(jsonObject);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shop_close:
                dismiss();
                break;
            case R.id.root:
                dismiss();
                break;
            case R.id.shop_preview:
                preview();
                break;
            case R.id.shop_btn:
                // Buys only when no purchase is running, the detail has loaded with at least one
                // action, and an option is checked; otherwise the tap does nothing.
                if (!mBuying && mPetDetail != null && mPetDetail.getActions() != null && mPetDetail.getActions().size() > 0 && mDetailAdapter != null && mDetailAdapter.getCheckedPosition() != null) {
                    buy(mPetDetail.getActions().get(0).getAction(), mDetailAdapter.getCheckedPosition().getParams());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the overlay, plays the show animation on the preview image, and when that animation
     * ends queues a hide message for 2000 ms later. Each completed show animation queues its own
     * hide message.
     */
    private void preview() {
        mPreviewLayout.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_shop_preview_show);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                myHandler.sendEmptyMessageDelayed(MESSAGE_WHAT_START_HIDE, 2000l);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mPreviewPet.startAnimation(animation);
    }

    private void startExitAnim() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_shop_preview_hide);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The layout is hidden only once the exit animation has finished, so the pet stays
                // visible while it animates out.
                mPreviewLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mPreviewPet.startAnimation(animation);
    }

    public interface onPaySuccessListener {
        void onSuccess();
    }

    /**
     * Created in onCreate with the no-argument constructor, so it is bound to the looper of the
     * thread running onCreate, and startExitAnim runs on that thread.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MESSAGE_WHAT_START_HIDE) {
                startExitAnim();
            }
        }
    }
}
