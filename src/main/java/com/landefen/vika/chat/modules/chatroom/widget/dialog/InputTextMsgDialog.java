/*
 * A bottom-anchored room chat input dialog. The user types text or picks emoji, then sends it as a
 * plain chat message, a fly (bullet) message or a horn (speaker) message, chosen through a radio
 * group. Sending clears the input, dismisses the dialog and then queues a Volley request whose
 * query is built from the room state and any overlay dialog found by fragment tag. Horn mode also
 * shows a paged history list filled by initHistory, which onRefresh, onLoadMore and a bus event
 * drive through the shared page counter. Fields are bound in onCreateDialog, so the public methods
 * assume it has run, and the EventBus registration made there is undone in onDestroy.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.landefen.utils.CommonUtil;
import com.landefen.utils.EditBaseFragmentDialog;
import com.landefen.utils.MMKVUtils;
import com.landefen.utils.OtherUtils;
import com.landefen.utils.ext.ApiExtKt;
import com.landefen.vika.R;
import com.landefen.vika.chat.common.emoji.EmotionVerticalView;
import com.landefen.vika.chat.common.emoji.IEmoticonSelectedListener;
import com.landefen.vika.chat.http.DefaultRetryPolicy;
import com.landefen.vika.chat.http.MySingleton;
import com.landefen.vika.chat.init.AppHelper;
import com.landefen.vika.chat.init.MyApplication;
import com.landefen.vika.chat.model.RoomStateInfo;
import com.landefen.vika.chat.model.SpeakerListData;
import com.landefen.vika.chat.modules.chatroom.widget.adapter.LaBaAdapter;
import com.landefen.vika.chat.modules.room.manager.RoomManager;
import com.landefen.vika.chat.utils.ApiUtils;
import com.landefen.vika.chat.utils.ImageUtil;
import com.android.volley.toolbox.JsonObjectRequest;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Acts as its own refresh and load-more listener for the history list, as the emoji picker's
 * callback, as the click handler for every button and as the dismiss listener.
 */
public class InputTextMsgDialog extends EditBaseFragmentDialog implements
        OnRefreshListener, OnLoadMoreListener, IEmoticonSelectedListener, View.OnClickListener, DialogInterface.OnDismissListener {

    /**
     * Character limit for plain chat, passed to the emoji-aware length filter. Fly and horn modes
     * use MAX_COUNT_FLY instead.
     */
    private final int MAX_COUNT = 44;
    private final int MAX_COUNT_FLY = 30;
    private final int MAX_COUNT_HORN = 30;
    /**
     * Created in onCreateDialog. Every caller clears all pending callbacks before posting, so only
     * the most recently requested panel (keyboard or emoji) ever appears.
     */
    private Handler uiHandler;
    private EditText messageEditText;
    private EmotionVerticalView emoticonPickerView;
    private ToggleButton input_type;
    private onClickBack mListener;
    private int selectionStart, selectionEnd;
    private boolean flag = false;
    private int start, count, sunCount;
    /**
     * One-based page of the speaker history. onRefresh resets it to 1 and onLoadMore increments
     * it; initHistory steps it back when a later page comes back empty or fails.
     */
    private int page = 1;
    private TextView button_send;
    private ImageView avatar;
    private LRecyclerView mLRecyclerView;
    private RadioButton mChat, mFly, mHorn;
    private LinearLayout ll_loading_view;
    private LaBaAdapter adapter;
    private ConstraintLayout mRoot;
    private TextView mChatBtn;
    private RadioGroup mTopGroup;
    private static final int SHOW_LAYOUT_DELAY = 100;
    /**
     * Hints for fly and horn mode, filled by initBulletBeanNeed. They stay null until that
     * response arrives, so choosing a mode earlier sets a null hint.
     */
    private String bulletBeanNeedText;
    private String speakerBeanNeedText;
    /**
     * Target user from the "uid" argument. doSend adds it only to the next plain chat message,
     * then blanks it so later messages are not addressed to that user.
     */
    private String userId;
    private Dialog dialog;

    /**
     * The listener is called from onDismiss each time the dialog closes.
     */
    public void onClickBackListener(onClickBack listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_input_panel);
        dialog.setCanceledOnTouchOutside(true); // 外部点击取消
        // 设置宽度为屏宽, 靠近屏幕底部。
        final Window window = dialog.getWindow();
        // Sizes the window to full width and content height, pinned to the bottom edge.
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);

            //show soft input
            window.getDecorView().postDelayed(this::showInputMethod, SHOW_LAYOUT_DELAY);
        }

        // The guard avoids registering twice if the dialog is created again for the same fragment;
        // EventBus rejects a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        uiHandler = new Handler();
        input_type = (ToggleButton) dialog.findViewById(R.id.input_type_button);
        button_send = dialog.findViewById(R.id.buttonSendMessage);
        avatar = dialog.findViewById(R.id.user_avatar);
        // Stays disabled until the text watcher sees non-blank text.
        button_send.setEnabled(false);
        messageEditText = (EditText) dialog.findViewById(R.id.editTextMessage);
        mChatBtn = dialog.findViewById(R.id.chat_btn);
        mTopGroup = dialog.findViewById(R.id.chat_top_ll);
        mChat = dialog.findViewById(R.id.input_top_chat);
        mFly = dialog.findViewById(R.id.input_top_fly);
        mHorn = dialog.findViewById(R.id.input_top_horn);
        emoticonPickerView = (EmotionVerticalView) dialog.findViewById(R.id.emoticon_picker_view);
        mLRecyclerView = dialog.findViewById(R.id.history);
        mLRecyclerView.setOnRefreshListener(this);
        mLRecyclerView.setOnLoadMoreListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // With reverse layout, item 0 is drawn at the bottom, and the list fills upward from
        // there.
        layoutManager.setStackFromEnd(true);
        layoutManager.setReverseLayout(true);
        mLRecyclerView.setLayoutManager(layoutManager);
        adapter = new LaBaAdapter(getActivity(), this);
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        mLRecyclerView.setAdapter(lRecyclerViewAdapter);
        // Turning off change animations makes updated rows redraw in place without a cross-fade.
        SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) mLRecyclerView.getItemAnimator();
        if (simpleItemAnimator != null) {
            simpleItemAnimator.setChangeDuration(0);
            simpleItemAnimator.setSupportsChangeAnimations(false);
        }
        messageEditText.setFilters(new InputFilter[]{CommonUtil.INSTANCE.maxInputFilterEmoji(MAX_COUNT)});
        // Replaces the length filter when the mode changes: 30 characters when fly or horn is
        // checked, otherwise 44.
        mTopGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int count;
                if (mFly.isChecked() || mHorn.isChecked()) {
                    count = MAX_COUNT_FLY;
                } else {
                    count = MAX_COUNT;
                }
                messageEditText.setFilters(new InputFilter[]{CommonUtil.INSTANCE.maxInputFilterEmoji(count)});
            }
        });
        mLRecyclerView.setHasFixedSize(true);
        // The footer's loading view is hidden once each history request finishes.
        View footerView = View.inflate(getActivity(), R.layout.layout_recyclerview_footer_loading, null);
        lRecyclerViewAdapter.addFooterView(footerView);
        ll_loading_view = footerView.findViewById(R.id.loading_view);
        input_type.setOnClickListener(this);
        button_send.setOnClickListener(this);
        mChatBtn.setOnClickListener(this);
        dialog.findViewById(R.id.rl_outside_view).setOnClickListener(this);
        dialog.findViewById(R.id.user_change).setOnClickListener(this);
        // The horn option is shown only when the room allows speakers. With no room state, the
        // layout's visibility is kept.
        RoomStateInfo roomState = RoomManager.INSTANCE.getRoomStateInfo();
        if (roomState != null) {
            mHorn.setVisibility(roomState.isShow_speaker() ? View.VISIBLE : View.GONE);
        }
        // A mention takes priority over restored text. For name "Ann" the input becomes "@Ann "
        // with the cursor at 5. The text watcher is attached only further down, so setText here
        // does not run checkSendButtonEnable. That is why the restored-text branch enables send by
        // hand, while the mention branch leaves it disabled.
        Bundle args = getArguments();
        if (args != null) {
            userId = args.getString("uid");
            String name = args.getString("name");
            String lastText = args.getString("last_text");
            if (!TextUtils.isEmpty(name)) {
                String account = "@" + name + " ";
                messageEditText.setText(account);
                messageEditText.setSelection(account.length());
            } else if (!TextUtils.isEmpty(lastText)) {
                messageEditText.setText(lastText);
                messageEditText.setSelection(lastText.length());
                button_send.setEnabled(true);
            }
        }
        // Each mode listener acts only when its button becomes checked. It hides the selector,
        // restyles and relabels the mode button, shows or hides the history list and swaps the
        // hint.
        mFly.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mTopGroup.setVisibility(View.INVISIBLE);
                mChatBtn.setBackgroundResource(R.drawable.btn_selector_fly_bg);
                mChatBtn.setText(getResources().getString(R.string.chat_float));
                mLRecyclerView.setVisibility(View.GONE);
                messageEditText.setHint(bulletBeanNeedText);
            }
        });

        mHorn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mTopGroup.setVisibility(View.INVISIBLE);
                mChatBtn.setBackgroundResource(R.drawable.btn_selector_horn_bg);
                mChatBtn.setText(getResources().getString(R.string.chat_horn));
                // Horn mode shows the history and reloads it from page 1.
                mLRecyclerView.setVisibility(View.VISIBLE);
                onRefresh();
                messageEditText.setHint(speakerBeanNeedText);
            }
        });

        mChat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mTopGroup.setVisibility(View.INVISIBLE);
                mChatBtn.setText(getResources().getString(R.string.chat_text));
                mLRecyclerView.setVisibility(View.GONE);
                mChatBtn.setBackgroundResource(R.drawable.btn_selector_chat_bg);
                messageEditText.setHint(getResources().getString(R.string.room_input_hint3));
            }
        });

        // Any editor action (IME send or enter) tries to send. Returning true consumes the action.
        messageEditText.setOnEditorActionListener((v, actionId, event) -> {
            onSendListener();
            return true;
        });
        // On touch down, pending panel switches are cancelled, the emoji panel is hidden and the
        // keyboard is shown 100 ms later. The toggle is unchecked so its next click switches to
        // emoji. Returning false lets the EditText still handle the touch, for example to place
        // the cursor.
        messageEditText.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                //edit text clicked->hide emoji
                uiHandler.removeCallbacksAndMessages(null);
                hideEmojiLayout();
                messageEditText.setFocusable(true);
                messageEditText.requestFocus();
                uiHandler.postDelayed(showTextRunnable, 100);
                input_type.setChecked(false);
            }
            return false;
        });
        messageEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkSendButtonEnable(messageEditText);
            }
        });
        // The status bar height is added to the emoji panel height measured in onStart.
        mStatusHeight = OtherUtils.getStatusBarHeight(getActivity());
        mRoot = dialog.findViewById(R.id.rl_inputdlg_view);
        ImageUtil.INSTANCE.loadImage(avatar, MMKVUtils.INSTANCE.getUserAvatar(), false, true, 0);
        // Starts the fetch of the fly and horn hint texts if they are not yet known.
        initBulletBeanNeed();
        return dialog;
    }

    private int mStatusHeight;
    /**
     * Height of the emoji panel in pixels. It is 0 until the first measurement in onStart and is
     * reused by later onStart calls.
     */
    private int mEmotionHeight;

    @Override
    public void onLoadMore() {
        page++;
        initHistory();
    }

    @Override
    public void onRefresh() {
        page = 1;
        initHistory();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        if (mListener != null) {
            mListener.onClick();
        }
    }

    @Nullable
    public String getEidtText() {
        return messageEditText != null ? messageEditText.getText().toString().trim() : null;
    }

    @Override
    public void onStart() {
        // When no panel height is cached yet, a one-shot layout listener removes itself on its
        // first callback and reads the decor view height. If that exceeds 100 dp, the panel height
        // becomes decor height plus status bar height, for example 800 + 60 = 860 px, and is
        // cached. Otherwise nothing is cached, so the next onStart measures again.
        super.onStart();
        initSoftInputListener();
        if (mEmotionHeight == 0) {
            mRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    Rect rect = new Rect();
                    if (getDialog() != null && getDialog().getWindow() != null) {
                        getDialog().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                        int height = getDialog().getWindow().getDecorView().getHeight();
                        int ec_y = mEmotionHeight;
                        if (emoticonPickerView != null && height > OtherUtils.dpToPx(100)) {
                            ec_y = getDialog().getWindow().getDecorView().getHeight() + mStatusHeight;
                            emoticonPickerView.getLayoutParams().height = ec_y;
                            mEmotionHeight = ec_y;
                        }
                    }
                }
            });
        } else {
            emoticonPickerView.getLayoutParams().height = mEmotionHeight;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonSendMessage:
                hideEmojiLayout();
                onSendListener();
                break;
            case R.id.input_type_button:
                toggleType();
                break;
            case R.id.chat_btn:
                Fragment roomMonster = ((AppCompatActivity) getActivity()).getSupportFragmentManager().findFragmentByTag("RoomMonsterDialog");
                Fragment roomGameUrl = ((AppCompatActivity) getActivity()).getSupportFragmentManager().findFragmentByTag("RoomGameUrlDialog");
                // The mode selector toggles only when neither the monster nor the game URL dialog
                // is shown; while one of those is open, the selector never opens here.
                if (!(roomMonster instanceof RoomMonsterDialog) && !(roomGameUrl instanceof RoomGameUrlDialog)) {
                    mTopGroup.setVisibility(mTopGroup.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
                }
                break;
            case R.id.rl_outside_view:
                dismissDilog();
                break;
            case R.id.user_change:
                if (getActivity() != null) {
                    // The tag lookup keeps a second user-select dialog from opening. This dialog
                    // is closed either way.
                    Fragment selectDialog = getActivity().getSupportFragmentManager().findFragmentByTag("RoomUserSelectDialog");
                    if (selectDialog == null) {
                        RoomUserSelectDialog mRoomUserSelectDialog = new RoomUserSelectDialog();
                        mRoomUserSelectDialog.show(getActivity().getSupportFragmentManager(), "RoomUserSelectDialog");
                    }
                }
                dismissDilog();
                break;
        }
    }

    /**
     * switch between text input and emoji input
     */
    private void toggleType() {
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
            if (input_type.isChecked()) {
                hideInputMethod();
                uiHandler.postDelayed(showEmojiRunnable, SHOW_LAYOUT_DELAY);
            } else {
                hideEmojiLayout();
                uiHandler.postDelayed(showTextRunnable, SHOW_LAYOUT_DELAY);
            }
        }
    }

    /**
     * Kept as fields so toggleType and the touch listener post the same runnables.
     */
    private Runnable showEmojiRunnable = this::showEmojiLayout;
    private Runnable showTextRunnable = this::showInputMethod;

    /**
     * The EditText is focused before showSoftInput, which acts on the focused view. The activity
     * check covers a runnable that fires after the fragment has lost its activity.
     */
    private void showInputMethod() {
        if (messageEditText != null && getActivity() != null) {
            messageEditText.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.showSoftInput(messageEditText, 0);
            }

        }
    }

    /**
     * Hides the keyboard for the input's window and clears focus so the input stops holding the
     * cursor.
     */
    private void hideInputMethod() {
        if (messageEditText != null && getActivity() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(messageEditText.getWindowToken(), 0);
            }
            messageEditText.clearFocus();
        }
    }

    private void showEmojiLayout() {
        if (emoticonPickerView != null) {
            emoticonPickerView.setVisibility(View.VISIBLE);
            // Registers this dialog as the picker's callback, so picks arrive in onEmojiSelected.
            emoticonPickerView.show(this);
        }
    }

    private void hideEmojiLayout() {
        if (emoticonPickerView != null) {
            emoticonPickerView.setVisibility(View.GONE);
        }
    }

    /**
     * The keyboard is hidden before dismissing so it does not stay open over the activity.
     */
    public void dismissDilog() {
        hideInputMethod();
        dismiss();
    }

    /**
     * Preselects a mode from outside: 0 is fly and 2 is horn, and any other value changes nothing.
     * Checking the button first fires its listener, which sets the fetched hint, so the default
     * hint set afterwards wins. Horn also triggers a history refresh. This needs onCreateDialog to
     * have run.
     */
    public void showFlyScreenButton(int type) {
        switch (type) {
            case 0:
                mFly.setChecked(true);
                messageEditText.setHint(getString(R.string.room_input_def_hint_fly));
                mChatBtn.setBackgroundResource(R.drawable.btn_selector_fly_bg);
                break;
            case 2:
                mHorn.setChecked(true);
                messageEditText.setHint(getString(R.string.room_input_def_hint_global_horn));
                mChatBtn.setBackgroundResource(R.drawable.btn_selector_horn_bg);
                break;
        }
    }


    /**
     * Text made only of whitespace counts as empty and disables send.
     */
    private void checkSendButtonEnable(EditText input) {
        if (!TextUtils.isEmpty(input.getText().toString().trim())) {
            button_send.setEnabled(true);
        } else {
            button_send.setEnabled(false);
        }
    }

    @Override
    public void onEmojiSelected(String key) {
        Editable mEditable = messageEditText.getText();
        // The "/DEL" key is turned into a backspace key-down, so it deletes like the keyboard
        // would.
        if (key.equals("/DEL")) {
            messageEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            // Replaces the current selection with the emoji key, or inserts it at the cursor when
            // nothing is selected. For a cursor at 3, replace(3, 3, key) inserts at index 3. A
            // negative start (no selection) is clamped to 0.
            int start = messageEditText.getSelectionStart();
            int end = messageEditText.getSelectionEnd();
            start = (start < 0 ? 0 : start);
            end = (start < 0 ? 0 : end);
            //插入emoji图标关键词
            mEditable.replace(start, end, key);
        }
    }

    @Override
    public void onStickerSelected(String categoryName, String stickerName) {

    }


    public void initBulletBeanNeed() {
        // Fetches only while either hint is missing, and asks for both keys in one request joined
        // by '|'. If a key is absent, getString throws and the exception is caught, so any hint
        // already assigned is kept and the rest stay null.
        if (TextUtils.isEmpty(bulletBeanNeedText) || TextUtils.isEmpty(speakerBeanNeedText)) {
            String url = ApiUtils.INSTANCE.getApiUserInfo("bullet_bean_need_text|" + "speaker_bean_need_text");
            JsonObjectRequest mJsonArrayRequest = new JsonObjectRequest(url, null, response -> {
                try {
                    JSONObject result = MySingleton.INSTANCE.decodeJson(getActivity(), response);
                    if (result != null) {
                        bulletBeanNeedText = result.getString("bullet_bean_need_text");
                        speakerBeanNeedText = result.getString("speaker_bean_need_text");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, error -> {
                // Errors are shown only while the fragment still has an activity.
                if (getActivity() != null) {
                    MySingleton.INSTANCE.showVolleyError(getActivity(), error);
                }
            });
            mJsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 3, 1.0F));
            MySingleton.INSTANCE.getRequestQueue().add(mJsonArrayRequest);
        }
    }

    public void initHistory() {
        // Requests one page of the speaker list for the current page.
        String params = "speaker_list" + "&page=" + page;
        String url = ApiUtils.INSTANCE.getApiUserInfo(params);
        JsonObjectRequest mJsonArrayRequest = new JsonObjectRequest(url, null, response -> {
            try {
                JSONObject result = MySingleton.INSTANCE.decodeJson(getActivity(), response);
                if (result != null) {
                    SpeakerListData data = new Gson().fromJson(result.toString(), SpeakerListData.class);
                    // The list is cleared only once a page-1 result has been decoded, so a failed
                    // refresh keeps the old rows.
                    if (page == 1) {
                        adapter.clear();
                    }
                    if (data != null && data.getSpeaker_list() != null && data.getSpeaker_list().size() != 0) {
                        adapter.addAll(data.getSpeaker_list());
                    } else {
                        // An empty later page steps page back. For example, an empty page 3 sets
                        // page to 2, so the next load-more asks for 3 again.
                        if (page != 1) {
                            --page;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Both the success and error paths end the refresh state and hide the footer loader.
            mLRecyclerView.refreshComplete();
            ll_loading_view.setVisibility(View.GONE);
        }, error -> {
            if (page != 1) {
                --page;
            }
            mLRecyclerView.refreshComplete();
            ll_loading_view.setVisibility(View.GONE);
        });
        mJsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 3, 1.0F));
        MySingleton.INSTANCE.getRequestQueue().add(mJsonArrayRequest);
    }

    private void sendBullet(final int bulletType, final String content) {
        // The input is cleared and the dialog dismissed before anything else, so the dialog closes
        // even when there is no room state and nothing is sent.
        restoreText();
        dismissDilog();
        RoomStateInfo mRoomStateInfo = RoomManager.INSTANCE.getRoomStateInfo();
        if (mRoomStateInfo == null) {
            return;
        }
        String url;
        // Type 2 goes to the speaker endpoint. Any other type goes to the bullet endpoint with
        // type "room" for 0 and "broadcast" otherwise; onSendListener passes only 0 and 2.
        // Uri.encode keeps characters such as '&' or '=' in the content from breaking the query.
        if (bulletType == 2) {
            String params = "&id=" + mRoomStateInfo.getId() + "&content=" + Uri.encode(content);
            url = ApiUtils.INSTANCE.getApiRoomSendSpeaker(params);
        } else {
            String params = "&id=" + mRoomStateInfo.getId() + "&content=" + Uri.encode(content) + "&type=" + (bulletType == 0 ? "room" : "broadcast");
            url = ApiUtils.INSTANCE.getApiRoomSendBullet(params);
        }
        JsonObjectRequest mJsonObjectRequest = new JsonObjectRequest(url, null, response -> {
            try {
                // The dialog is already dismissed, so the response is decoded with the app's
                // current activity rather than getActivity. A returned "has_bean" value is stored
                // as the user's balance.
                AppCompatActivity activity = MyApplication.Companion.getInstance().getMCurrentActivity();
                if (activity != null) {
                    JSONObject result = MySingleton.INSTANCE.decodeJson(activity, response);
                    if (result != null) {
                        if (result.has("has_bean")) {
                            String has_bean = result.getString("has_bean");
                            MMKVUtils.INSTANCE.saveUserBean(has_bean);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, error -> {
            if (getActivity() != null) {
                MySingleton.INSTANCE.showVolleyError(AppHelper.INSTANCE.getMContext(), error);
            }
        });
        mJsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
                0, 1.0F));
        MySingleton.INSTANCE.addToRequestQueue(mJsonObjectRequest);
    }

    /**
     * 发送
     */
    private void onSendListener() {
        // Only the blank check trims; the content is sent as typed. Horn takes priority over fly,
        // and fly over plain chat.
        String content = messageEditText.getText().toString();
        if (!content.trim().isEmpty() && getActivity() != null) {
            if (mHorn.isChecked()) {
                sendBullet(2, content);
            } else if (mFly.isChecked()) {
                sendBullet(0, content);
            } else {
                doSend(content);
            }
        }
    }

    private void doSend(final String content) {
        // The activity was checked by onSendListener just before, which is why getActivity is
        // dereferenced below without a check. Input is cleared and the dialog dismissed before any
        // of the checks that can stop the send.
        restoreText();
        dismissDilog();
        RoomStateInfo mRoomStateInfo = RoomManager.INSTANCE.getRoomStateInfo();
        String url;
        String params = "&content=" + Uri.encode(content);
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag("RoomMonsterDialog");
        Fragment fragment2 = getActivity().getSupportFragmentManager().findFragmentByTag("RoomGameUrlDialog");
        Fragment fragment3 = getActivity().getSupportFragmentManager().findFragmentByTag("RoomBlindBoxDialog");
        Fragment fragment4 = getActivity().getSupportFragmentManager().findFragmentByTag("RoomMixGiftDialog");
        // Overlay dialogs are looked up by tag and the first match wins, in this order: game URL,
        // monster, blind box, mixed gift. The match supplies the send type. An empty type shows a
        // toast and nothing is sent. Type "game" adds that dialog's game id; any other type adds
        // the room id when known.
        if (fragment2 instanceof RoomGameUrlDialog) {
            String currentType = ((RoomGameUrlDialog) fragment2).getCurrentSendType();
            if (TextUtils.isEmpty(currentType)) {
                ApiExtKt.toast(getResources().getString(R.string.toast_can_not_send_msg_in_current_type));
                return;
            }
            String send = "&send=" + currentType;
            params += send;
            if (TextUtils.equals(currentType, "game")) {
                params += "&game_id=" + ((RoomGameUrlDialog) fragment2).getGameId();
            } else {
                if (mRoomStateInfo != null) {
                    params += "&id=" + mRoomStateInfo.getId();
                }
            }
            url = ApiUtils.INSTANCE.getApiRoomSend(params);
        } else if (fragment instanceof RoomMonsterDialog) {
            String currentType = ((RoomMonsterDialog) fragment).getCurrentSendType();
            if (TextUtils.isEmpty(currentType)) {
                ApiExtKt.toast(getResources().getString(R.string.toast_can_not_send_msg_in_current_type));
                return;
            }
            String send = "&send=" + currentType;
            params += send;
            if (TextUtils.equals(currentType, "game")) {
                params += "&game_id=" + ((RoomMonsterDialog) fragment).getGameId();
            } else {
                if (mRoomStateInfo != null) {
                    params += "&id=" + mRoomStateInfo.getId();
                }
            }
            url = ApiUtils.INSTANCE.getApiRoomSend(params);
        } else if (fragment3 instanceof RoomBlindBoxDialog) {
            String currentType = ((RoomBlindBoxDialog) fragment3).getCurrentSendType();
            if (TextUtils.isEmpty(currentType)) {
                ApiExtKt.toast(getResources().getString(R.string.toast_can_not_send_msg_in_current_type));
                return;
            }
            String send = "&send=" + currentType;
            params += send;
            if (TextUtils.equals(currentType, "game")) {
                params += "&game_id=" + ((RoomBlindBoxDialog) fragment3).getGameId();
            } else {
                if (mRoomStateInfo != null) {
                    params += "&id=" + mRoomStateInfo.getId();
                }
            }
            url = ApiUtils.INSTANCE.getApiRoomSend(params);
        } else if (fragment4 instanceof RoomMixGiftDialog) {
            String currentType = ((RoomMixGiftDialog) fragment4).getCurrentSendType();
            if (TextUtils.isEmpty(currentType)) {
                ApiExtKt.toast(getResources().getString(R.string.toast_can_not_send_msg_in_current_type));
                return;
            }
            String send = "&send=" + currentType;
            params += send;
            if (TextUtils.equals(currentType, "game")) {
                params += "&game_id=" + ((RoomMixGiftDialog) fragment4).getGameId();
            } else {
                if (mRoomStateInfo != null) {
                    params += "&id=" + mRoomStateInfo.getId();
                }
            }
            url = ApiUtils.INSTANCE.getApiRoomSend(params);
        } else {
            // With no overlay, room state and its input type are required. For room id 7 and a
            // pending uid 42, params become "&content=hi&id=7&to_uid=42&send=" followed by the
            // input type.
            if (mRoomStateInfo == null || TextUtils.isEmpty(mRoomStateInfo.getInputType())) {
                ApiExtKt.toast(getResources().getString(R.string.toast_can_not_send_msg_in_current_type));
                return;
            }
            params += "&id=" + mRoomStateInfo.getId();
            if (userId != null && !userId.isEmpty()) {
                params += "&to_uid=" + this.userId;
                userId = "";
            }
            String send = "&send=" + mRoomStateInfo.getInputType();
            params += send;
            url = ApiUtils.INSTANCE.getApiRoomSend(params);
        }
        JsonObjectRequest mJsonObjectRequest = new JsonObjectRequest(url, null, response -> {
            // The decoded result is not used further.
            MySingleton.INSTANCE.decodeJson(AppHelper.INSTANCE.getMContext(), response);
        }, error -> {
            MySingleton.INSTANCE.showVolleyError(AppHelper.INSTANCE.getMContext(), error);
        });
        mJsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
                0, 1.0F));
        MySingleton.INSTANCE.addToRequestQueue(mJsonObjectRequest);
    }

    private void restoreText() {
        // Empties the input and disables send.
        messageEditText.setText("");
        checkSendButtonEnable(messageEditText);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object object) {
        try {
            if (object instanceof HashMap) {
                Object o = ((HashMap) object).get("type");
                if (o instanceof String && TextUtils.equals("update_la_ba", (String) o) && mHorn.isChecked()) {
                    onRefresh();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering stops the bus from keeping a reference to the destroyed dialog and
        // delivering events to it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Callback fired from onDismiss when the dialog closes.
     */
    public interface onClickBack {
        void onClick();
    }
}
