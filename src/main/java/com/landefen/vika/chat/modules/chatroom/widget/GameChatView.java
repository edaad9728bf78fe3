/*
 * Hosts a game dialog's chat strip, where two sources share one RecyclerView: adapterSpeak for the
 * game's own messages and roomChatAdapter for room chat filtered by tab. init sets up looks,
 * clicks, tabs, the MQTT subscription, the history load and EventBus registration.
 * onDetachedFromWindow releases the subscription and the registration. isBottom and unreadCount
 * are shared by the scroll listener, addGameMsg, the badge click and scrollToBottomPosition.
 * Together they make new messages auto-scroll only while the user is at the end, and count as
 * unread otherwise.
 */
package com.landefen.vika.chat.modules.chatroom.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landefen.utils.MMKVUtils;
import com.landefen.utils.OtherUtils;
import com.landefen.utils.model.UserStartData;
import com.landefen.vika.R;
import com.landefen.vika.chat.modules.chatroom.adapter.ChatMsgListAdapter;
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper;
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.CommonChatEntity;
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.GameChatEntity;
import com.landefen.vika.chat.modules.chatroom.widget.adapter.RoomSpeakAdapter;
import com.landefen.vika.chat.modules.chatroom.widget.dialog.InputTextMsgDialog;
import com.landefen.vika.chat.modules.room.manager.RoomManager;
import com.landefen.vika.chat.thridparty.LMQ.MqttHelper;
import com.landefen.vika.chat.utils.ApiUtils;
import com.landefen.vika.chat.utils.ImageUtil;
import com.landefen.vika.chat.viewmodel.RepositoryViewModel;
import com.landefen.vika.databinding.GameChatViewBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

/**
 * 游戏弹窗里的聊天: the blind box, mix gift and web game dialogs show it when the game has chat
 * topics. The "game" tab lists the game's own messages (subscribed over MQTT on the topics, with
 * the history loaded first); the other tabs show the room chat filtered by type. The selected tab's
 * send type and the game id tell InputTextMsgDialog where a typed message goes.
 */
public class GameChatView extends LinearLayout implements View.OnClickListener {

    private static final String TYPE_GAME = "game";

    private final GameChatViewBinding binding;

    /**
     * Topics subscribed over MQTT. When it is not empty, this view holds a subscription that
     * onDetachedFromWindow must release.
     */
    private final ArrayList<String> mTopic = new ArrayList<>();
    private String gameId = "";
    /**
     * Tells InputTextMsgDialog where typed text goes, read through getSendType. It is set from the
     * selected tab's send value and is never null.
     */
    private String sendType = "";
    private String selectType = "";

    private DialogFragment owner;
    private RoomSpeakAdapter adapterSpeak;
    private ChatMsgListAdapter roomChatAdapter;

    /**
     * True while the user is at the end of the list. Only then does scrollToBottomPosition scroll;
     * while it is false, each game message raises unreadCount.
     */
    private boolean isBottom = true;
    private int unreadCount = 0;

    public GameChatView(Context context) {
        this(context, null);
    }

    public GameChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = GameChatViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public ArrayList<String> getMTopic() {
        return mTopic;
    }

    public String getGameId() {
        return gameId;
    }

    public String getSendType() {
        return sendType;
    }

    /**
     * closeButton 1 shows the close button, which closes the owner dialog; chatHeight is in dp, 0
     * or null keeps the layout's height.
     */
    public void init(String id, Integer closeButton, String chatBackground, Integer chatHeight,
                     @NonNull ArrayList<String> topics, @NonNull DialogFragment owner,
                     @NonNull RepositoryViewModel viewModel) {
        this.owner = owner;
        // A null id becomes empty, so the history url and the game_id comparison never see null.
        this.gameId = id == null ? "" : id;
        // Only the value 1 shows close; null or any other value hides it.
        binding.close.setVisibility(closeButton != null && closeButton == 1 ? VISIBLE : GONE);
        if (!TextUtils.isEmpty(chatBackground)) {
            ImageUtil.INSTANCE.loadImage(binding.speakBg, chatBackground, false, false, 0f);
        }
        if (chatHeight != null && chatHeight != 0) {
            ViewGroup.LayoutParams params = binding.speakBg.getLayoutParams();
            params.height = OtherUtils.dpToPx(chatHeight);
            binding.speakBg.setLayoutParams(params);
        }

        binding.close.setOnClickListener(this);
        binding.inputBtn.setOnClickListener(this);
        binding.packUpBtn.setOnClickListener(this);
        binding.messageUnread.setOnClickListener(this);
        binding.giftWebp.setOnClickListener(this);

        // Both adapters are created here, but the list starts on adapterSpeak, to match the game
        // tab that initChatTab selects.
        adapterSpeak = new RoomSpeakAdapter(getContext(), null, owner);
        roomChatAdapter = new ChatMsgListAdapter(getContext());
        binding.speakRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.speakRecyclerview.setAdapter(adapterSpeak);
        binding.speakRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling up stops following new messages; reaching the last item again
                // resumes it and clears the unread badge.
                if (dy < 0) {
                    isBottom = false;
                } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // The last row is fully shown only when this position equals itemCount - 1;
                    // with 10 rows that is position 9.
                    if (lm.findLastCompletelyVisibleItemPosition() == lm.getItemCount() - 1) {
                        isBottom = true;
                        unreadCount = 0;
                        binding.messageUnread.setVisibility(GONE);
                    }
                }
            }
        });

        // Tabs are set before EventBus registration, so selectType is known when the first room
        // chat event is handled.
        initChatTab();

        // Subscribes only when no topics are held, so a second init on the same view does not
        // subscribe twice; the topics passed to that second call are ignored.
        if (mTopic.isEmpty()) {
            mTopic.addAll(topics);
            MqttHelper.INSTANCE.subscribe(mTopic);
        }
        initHistoryMessage(viewModel);
        // The isRegistered check keeps a repeated init from registering twice, which EventBus
        // would reject by throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initChatTab() {
        // Outside a room the game chat menu is used; inside a room the room chat menu is used.
        UserStartData.ChatTypeMenu chatMenu = RoomManager.INSTANCE.getRoomStateInfo() == null
                ? MMKVUtils.INSTANCE.getGameChatMenu()
                : MMKVUtils.INSTANCE.getRoomChatMenu();
        if (chatMenu == null) {
            // Without a menu only the game messages are shown, and they go to the game.
            selectType = TYPE_GAME;
            sendType = TYPE_GAME;
            return;
        }
        // A local "game" tab is appended and selected, as in the monster game.
        List<UserStartData.ChatTypeItem> menu = chatMenu.getMenu();
        // The game tab is appended last, so selectTab is its index: with two server tabs it is 2.
        menu.add(new UserStartData.ChatTypeItem(getResources().getString(R.string.game), TYPE_GAME, TYPE_GAME));
        int selectTab = menu.size() - 1;
        selectType = TYPE_GAME;
        String send = menu.get(selectTab).getSend();
        sendType = send == null ? "" : send;
        // setAdapter is skipped when that adapter is already in place, since setting it again
        // rebinds the whole list. Room chat is filtered to the tab's type before scrolling to the
        // end.
        binding.chatTabLayout.setChangeTabListener((type, tabSend) -> {
            selectType = type;
            sendType = tabSend == null ? "" : tabSend;
            if (TextUtils.equals(type, TYPE_GAME)) {
                if (binding.speakRecyclerview.getAdapter() != adapterSpeak) {
                    binding.speakRecyclerview.setAdapter(adapterSpeak);
                }
            } else {
                if (binding.speakRecyclerview.getAdapter() != roomChatAdapter) {
                    binding.speakRecyclerview.setAdapter(roomChatAdapter);
                }
                roomChatAdapter.filterMsg(type);
            }
            scrollToBottomPosition();
            return Unit.INSTANCE;
        });
        binding.chatTabLayout.setupTabList(chatMenu, selectTab);
    }

    /**
     * The game's earlier messages, only those whose game_id is this game's.
     */
    private void initHistoryMessage(RepositoryViewModel viewModel) {
        // Asks the user info api for msg_history, with this game's id appended as a query
        // parameter.
        String url = ApiUtils.INSTANCE.getApiUserInfo("msg_history&game_id=" + gameId);
        viewModel.requestJsonRepository(url, json -> {
            // A null response, or one without a data array, adds nothing and does not scroll.
            if (json == null) return Unit.INSTANCE;
            JSONArray data = json.optJSONArray("data");
            if (data == null) return Unit.INSTANCE;
            for (int index = 0; index < data.length(); index++) {
                JSONObject msg = data.optJSONObject(index);
                // Rows are skipped when their game_id differs from gameId, when their msg is
                // empty, or when msg does not yield message data.
                if (msg != null && TextUtils.equals(msg.optString("game_id"), gameId)) {
                    String msgData = msg.optString("msg");
                    if (!TextUtils.isEmpty(msgData)) {
                        GameChatEntity entity = new GameChatEntity(msgData);
                        if (entity.getMsgData() != null) {
                            adapterSpeak.addData(entity.getMsgData());
                        }
                    }
                }
            }
            // Scrolls once after the whole batch, not once per row.
            scrollToBottomPosition();
            return Unit.INSTANCE;
        });
    }

    /**
     * A game message received on one of mTopic's topics.
     */
    public void addGameMsg(String json) {
        if (adapterSpeak == null) return;
        GameChatEntity entity = new GameChatEntity(json);
        if (entity.getMsgData() == null) return;
        adapterSpeak.addData(entity.getMsgData());
        scrollToBottomPosition();
        // The scroll request above does nothing while isBottom is false, so a reader who has
        // scrolled up stays in place while the count grows.
        if (!isBottom) {
            unreadCount++;
        }
        if (unreadCount > 0) {
            binding.messageUnread.setVisibility(VISIBLE);
            // Above 99 the badge shows 99+; for example, 150 unread shows 99+ followed by the
            // unread tip text.
            binding.messageUnread.setText((unreadCount > 99 ? "99+" : String.valueOf(unreadCount))
                    + getResources().getString(R.string.unread_tip));
        }
    }

    private void scrollToBottomPosition() {
        // Posted so the scroll runs after the RecyclerView has taken in the new items. isBottom is
        // read at that later time, so a scroll up in between cancels the scroll.
        binding.speakRecyclerview.post(() -> {
            RecyclerView.Adapter<?> adapter = binding.speakRecyclerview.getAdapter();
            if (adapter != null && isBottom && adapter.getItemCount() > 0) {
                ((LinearLayoutManager) binding.speakRecyclerview.getLayoutManager())
                        .scrollToPositionWithOffset(adapter.getItemCount() - 1, 0);
            }
        });
    }

    /**
     * Room chat lines for the non-game tabs, posted by the room's message handling.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        // Only HashMap events of type add_room_game_msg are used; any other object posted on the
        // bus is ignored.
        if (!(event instanceof HashMap) || roomChatAdapter == null) return;
        HashMap<?, ?> map = (HashMap<?, ?>) event;
        if (!"add_room_game_msg".equals(map.get("type"))) return;
        // A missing or mistyped entry throws on the cast or the unboxing; for example, a null
        // insertIndex gives a NullPointerException. The exception is caught and printed, so one
        // bad event does not crash the main thread.
        try {
            int insertIndex = (Integer) map.get("insertIndex");
            int addIndex = (Integer) map.get("addIndex");
            CommonChatEntity data = (CommonChatEntity) map.get("data");
            roomChatAdapter.setData(insertIndex, addIndex, data);
            // On the game tab the room list is not shown, so it is updated but not scrolled.
            if (!TextUtils.equals(selectType, TYPE_GAME)) scrollToBottomPosition();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.close) {
            // Dismissing the owner dialog detaches this view, which releases the topics and the
            // EventBus registration.
            if (owner != null) owner.dismiss();
        } else if (id == R.id.input_btn) {
            if (owner != null && owner.getActivity() != null) {
                // The dialog needs the owner's activity for its fragment manager; without an
                // activity, the click does nothing.
                new InputTextMsgDialog().show(owner.getActivity().getSupportFragmentManager(), "InputTextMsgDialog");
            }
        } else if (id == R.id.pack_up_btn) {
            // The button's checked state, already toggled by the click, decides whether the list,
            // its background and the input button show.
            boolean open = binding.packUpBtn.isChecked();
            binding.packUpBtn.setBackgroundResource(open ? R.drawable.nianshou_shouqi : R.drawable.nianshou_fayan);
            binding.speakBg.setVisibility(open ? VISIBLE : GONE);
            binding.speakRecyclerview.setVisibility(open ? VISIBLE : GONE);
            binding.inputBtn.setVisibility(open ? VISIBLE : GONE);
        } else if (id == R.id.message_unread) {
            // Jumps back to the newest message and resumes following new ones.
            isBottom = true;
            unreadCount = 0;
            binding.messageUnread.setVisibility(GONE);
            scrollToBottomPosition();
        } else if (id == R.id.gift_webp) {
            OtherUtils.clickAnimation(binding.giftWebp);
            // Opens the gift panel with no target user, passing 0, null or false for every
            // argument.
            RoomHelper.INSTANCE.clickGiftView(0L, null, null, false, false, 0, null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cleanup happens on detach, so a dismissed dialog stops receiving bus events and MQTT
        // messages. Clearing mTopic lets a later init subscribe again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (!mTopic.isEmpty()) {
            MqttHelper.INSTANCE.unSubscribe(mTopic);
            mTopic.clear();
        }
    }
}
