/*
 * A chat input bar for typing, voice, emoticons, photos, video calls and gifts, inflated from
 * ChatInputBinding into this ConstraintLayout. Button taps go through onClick and do nothing until
 * updateUser supplies a chat with a nonzero uid. Typed text passes through a TextWatcher that
 * keeps a 90-unit budget in sunCount, where an emoticon costs 2, and trims anything past it. A
 * global layout listener measures the soft keyboard once and lifts chatVoiceBg by that height.
 * Voice recording is driven by press and release on chatVoiceImage and reported through
 * EventBusUtils start, end and cancel calls.
 */
package com.landefen.vika.chat.im.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.landefen.middleware.OnClickConfirmListener
import com.landefen.utils.CommonUtil
import com.landefen.utils.EventBusUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.PermissionUtils
import com.landefen.utils.ext.isConnectedNetwork
import com.landefen.utils.ext.toast
import com.landefen.utils.imagepicker.ImagePicker
import com.landefen.vika.R
import com.landefen.vika.chat.common.emoji.EmojiManager
import com.landefen.vika.chat.common.emoji.IEmoticonSelectedListener
import com.landefen.vika.chat.common.emoji.MoonUtil
import com.landefen.vika.chat.common.im.gift.ChatGiftDialog
import com.landefen.vika.chat.model.ChatViewData
import com.landefen.vika.chat.modules.avchat.manager.AvChatViewController
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.widget.dialog.ConfirmDialog
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ChatInputBinding

import java.io.IOException

/**
 * Serves as the click listener for every action button and as the emoticon panel's selection
 * listener; text limits, sending and keyboard measurement only run when the hosting context is
 * ChatViewActivity.
 */
class ChatInputText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr),
    View.OnClickListener,
    IEmoticonSelectedListener {
    private lateinit var binding: ChatInputBinding
    /**
     * Soft keyboard height in pixels, computed in onGlobalLayout as root view height minus the
     * visible frame bottom; only values above 200 are applied as a margin.
     */
    private var heightInput = 0
    /**
     * Holds the layout listener so onDetachedFromWindow can unregister it; it stays null until
     * onGlobalLayout has run at least once.
     */
    private var onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Current chat peer, null until updateUser; while null, onClick ignores taps and sendText
     * shows the network-unavailable toast.
     */
    private var chatData: ChatViewData? = null

    init {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        // attachToParent is true, so the inflated views become direct children of this layout.
        binding = ChatInputBinding.inflate(LayoutInflater.from(context), this, true)
        binding.chatVoice.setOnClickListener(this)
        binding.chatCamera.setOnClickListener(this)
        binding.chatPhoto.setOnClickListener(this)
        binding.chatEmoji.setOnClickListener(this)
        binding.chatVideo.setOnClickListener(this)
        binding.btnSend.setOnClickListener(this)
        binding.giftButton.setOnClickListener(this)

        // 文字编辑栏点击监听
        initEditText()
        // Hold-to-talk: pressing shows a 30000 ms countdown and starts recording; releasing or
        // cancelling restores the idle views and then finishes or cancels the recording.
        binding.chatVoiceImage.setOnTouchListener(OnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding.chatVoiceTitle.visibility = INVISIBLE
                    binding.chatVoiceImage.visibility = INVISIBLE
                    binding.chatVoiceCountDown.visibility = VISIBLE
                    binding.chatVoiceCountDown.progress = 100
                    binding.chatVoiceCountDown.timeMillis = 30000
                    binding.chatVoiceCountDown.start()
                    EventBusUtils.startRecord()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    binding.chatVoiceCountDown.stop()
                    binding.chatVoiceCountDown.resetProgress()
                    binding.chatVoiceTitle.visibility = VISIBLE
                    binding.chatVoiceImage.visibility = VISIBLE
                    binding.chatVoiceCountDown.visibility = GONE
                    // A cancelled gesture, or a release outside the button as judged by
                    // isCancelled, cancels the recording; any other release ends it through
                    // endRecord.
                    if (event.action == MotionEvent.ACTION_CANCEL || isCancelled(v, event)) cancelSendVoice(true)
                    else cancelSendVoice(false)
                }
            }
            // Returning true consumes the whole gesture, which is what lets ACTION_UP and
            // ACTION_CANCEL reach this listener.
            true
        })
    }

    private fun initEditText() {
        binding.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        // Touching the field closes the emoticon and voice panels and, if a keyboard height above
        // 200 is already known, moves the voice background up at once; returning false leaves
        // normal EditText touch handling in place.
        binding.editText.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                binding.emoticon.visibility = GONE
                binding.chatVoiceLayout.visibility = GONE
                binding.editText.setFocusable(true)
                binding.editText.requestFocus()
                EventBusUtils.chatMustScrollToBottom()
                if (heightInput > 200) {
                    val layoutParams = binding.chatVoiceBg.layoutParams as LayoutParams
                    layoutParams.bottomMargin = heightInput
                    binding.chatVoiceBg.layoutParams = layoutParams
                }
            }
            false
        }
        // An editor action sends only when it carries a key-down event; an action with a null
        // event is still consumed but sends nothing.
        binding.editText.setOnEditorActionListener { v, actionId, event ->
            if (event != null && event.action == KeyEvent.ACTION_DOWN) {
                sendText()
            }
            true
        }
        // The back callback from BackEditText hides the keyboard and resets the voice background
        // margin to 0.
        binding.editText.setBackListener(object : BackEditText.BackListener {
            override fun back() {
                hideEditText()
            }
        })
        // onTextChanged records where text was inserted along with the selection, and
        // afterTextChanged uses those values to charge the budget or delete the overflow, so the
        // order of the three callbacks matters.
        binding.editText.addTextChangedListener(object : TextWatcher {
            private var start = 0
            private var count = 0
            private var sunCount = 0
            private var flag = false
            private var selectionStart = 0
            private var selectionEnd = 0
            // Set in beforeTextChanged: true when the span about to be replaced has no emoticon
            // match, which decides whether a multi-character removal refunds its length or 2.
            private var removedPlain = false
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                removedPlain = !EmojiManager.getPattern().matcher(s.subSequence(start, start + count)).find()
                // The field's text is still the old text here, so the budget resets only when the
                // field was already empty before this change.
                if (binding.editText.text.toString() == "") {
                    sunCount = 0
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (context is ChatViewActivity) {
                    this.start = start
                    this.count = count
                    selectionStart = binding.editText.selectionStart
                    selectionEnd = binding.editText.selectionEnd
                    // Removals lower the running count: 1 for a single character; for anything
                    // longer, its length when it holds no emoticon, else 2. The flag skips this for
                    // deletions made by the limit logic in afterTextChanged. A zero count is held
                    // at zero.
                    if (before != 0 && !flag) {
                        if (before == 1) {
                            if (sunCount == 0) {
                                sunCount = 0
                            } else {
                                sunCount -= 1
                            }
                        } else {
                            if (sunCount == 0) {
                                sunCount = 0
                            } else {
                                // Example: with sunCount 10, removing 3 plain characters gives 7,
                                // while removing a 3-character span that holds an emoticon gives
                                // 8; maxOf keeps the result from going below 0.
                                sunCount = maxOf(0, sunCount - if (removedPlain) before else 2)
                            }
                        }
                    }
                    // Cleared after each change, so only the change directly following a limit
                    // deletion skips the refund.
                    flag = false
                    // Each text change calls sendingMessage on the activity when the peer has a
                    // nonzero uid and a non-negative state.
                    chatData?.let {
                        if (it.uid != 0L && it.state != null && it.state!!.toInt() >= 0) {
                            if (context is ChatViewActivity) (context as ChatViewActivity).sendingMessage()
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
                if (context is ChatViewActivity) {
                    // The newly inserted span, using the start and count saved in onTextChanged.
                    val inputs = s.subSequence(start, start + count)
                    val matcher = EmojiManager.getPattern().matcher(inputs)
                    if (matcher.find()) {
                        // Emoticons in the inserted range are replaced in place and charged 2 in
                        // total; if that would pass 90, the whole insert is deleted using the
                        // selection captured before this callback.
                        MoonUtil.replaceEmoticons(context, s, start, count)
                        if (sunCount + 2 <= 90) {
                            sunCount += 2
                        } else {
                            flag = true
                            binding.editText.setSelection(selectionEnd - count)
                            s.delete(selectionStart - count, selectionEnd)
                        }
                    } else {
                        // Plain text is charged by length. Example: with sunCount 85, pasting 8
                        // characters gives 93; the overflow 85 + 8 - 90 = 3 characters before the
                        // cursor are deleted, and sunCount is set to 90.
                        if (sunCount + count <= 90) {
                            sunCount += count
                        } else {
                            // s.delete re-enters this watcher, and flag makes that nested
                            // onTextChanged skip the removal refund so the budget is not lowered
                            // twice.
                            flag = true
                            binding.editText.setSelection(selectionEnd - (count + sunCount - 90))
                            s.delete(selectionStart - (count + sunCount - 90), selectionEnd)
                            sunCount = 90
                        }
                    }
                    // Second limit: while CommonUtil.getFilterSize reports more than 5000,
                    // characters before the cursor are removed one at a time, stopping at position
                    // 0.
                    var selEndIndex = binding.editText.selectionEnd
                    val editable: Editable = s
                    val chatWatcher: TextWatcher = this

                    // 过滤前移除监听器，过滤完成后再添加监听器
                    binding.editText.removeTextChangedListener(chatWatcher)
                    while (CommonUtil.getFilterSize(binding.editText) > 5000 && selEndIndex > 0) {
                        editable.delete(selEndIndex - 1, selEndIndex)
                        selEndIndex--
                    }
                    binding.editText.setSelection(selEndIndex)
                    binding.editText.addTextChangedListener(chatWatcher)
                }
            }
        })


        /*
         * 当输入法键盘弹出时，更新软键盘与语音按钮面板的间距
         */
        binding.editText.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            // Runs on every layout pass until it sees a keyboard height above 200, then applies
            // that height as the voice background's bottom margin and unregisters itself; later
            // size changes only reach heightInput through the field's touch handler.
            override fun onGlobalLayout() {
                onGlobalLayoutListener = this
                if (context is ChatViewActivity) {
                    val r = Rect()
                    (context as ChatViewActivity).window.decorView
                        .getWindowVisibleDisplayFrame(r)
                    val screenHeight = (context as ChatViewActivity).window
                        .decorView.rootView.height
                    // Example: root height 2400 and visible bottom 1500 give heightInput 900;
                    // differences of 200 or less are ignored.
                    heightInput = screenHeight - r.bottom
                    if (heightInput > 200) {
                        val layoutParams = binding.chatVoiceBg.layoutParams as LayoutParams
                        layoutParams.bottomMargin = heightInput
                        binding.chatVoiceBg.layoutParams = layoutParams
                        binding.editText.viewTreeObserver
                            .removeOnGlobalLayoutListener(this)
                    }
                }
            }
        })
    }

    /**
     * An empty url restores the default gift icon and clears the gift id and count; otherwise both
     * are stored and the icon loads asynchronously.
     */
    fun updateGift(url: String?, gift_id: String?, number: Int) {
        if (TextUtils.isEmpty(url)) {
            binding.giftButton.setImageResource(R.drawable.siliao_jialiwu)
            giftNumber = 0
            giftId = ""
        } else {
            giftNumber = number
            giftId = gift_id
            ImageUtil.loadImageBitmap(context, url) { bitmap ->
                if (!TextUtils.isEmpty(giftId)) {
                    binding.giftButton.setImageBitmap(bitmap)

                }
            }
        }
    }

    /**
     * Closes the soft keyboard and drops the voice background back to a 0 bottom margin.
     */
    private fun hideEditText() {
        OtherUtils.hideSoftInputFromWindow(binding.editText)
        val layoutParams = binding.chatVoiceBg.layoutParams as LayoutParams
        layoutParams.bottomMargin = 0
        binding.chatVoiceBg.layoutParams = layoutParams
    }

    /**
     * A null view counts as cancelled. Otherwise the release is outside when it is left or right
     * of the view, or more than 40 px above its top; a release below the view still counts as
     * inside.
     */
    private fun isCancelled(view: View?, event: MotionEvent): Boolean {
        if (view == null) {
            return true
        }
        val locations = IntArray(2)
        view.getLocationOnScreen(locations)
        return event.rawX < locations[0] || event.rawX > locations[0] + view.width || event.rawY < locations[1] - 40
    }

    /**
     * Same view reset as releasing the record button, but the recording is always cancelled and
     * never ended.
     */
    fun onPausecancelSendVoice() {
        binding.chatVoiceCountDown.stop()
        binding.chatVoiceCountDown.resetProgress()
        binding.chatVoiceTitle.visibility = VISIBLE
        binding.chatVoiceImage.visibility = VISIBLE
        binding.chatVoiceCountDown.visibility = GONE
        cancelSendVoice(true)
    }

    /**
     * true cancels the recording through EventBusUtils; false ends it normally.
     */
    private fun cancelSendVoice(isCancelled: Boolean) {
        if (isCancelled) EventBusUtils.cancelRecord()
        else EventBusUtils.endRecord()
    }

    /**
     * Trimmed contents of the field, or an empty string when its text is null.
     */
    val editTextString: String
        get() {
            return if (binding.editText.text == null) {
                ""
            } else {
                binding.editText.text.toString().trim()
            }
        }
    /**
     * Gift attached to the next text message, set through updateGift; an empty giftId means
     * sendText sends without asking for confirmation.
     */
    private var giftId: String? = null
    private var giftNumber = 0

    fun updateUser(chatData: ChatViewData?) {
        this.chatData = chatData
    }

    /**
     * setText passes through the watcher, so under ChatViewActivity a long draft is held to the
     * same 90-unit and 5000 limits.
     */
    fun updateEditTextDraft(draft: String) {
        binding.editText.setText(draft)
    }

    /**
     * Guarded by isInitialized; closes the keyboard and both panels and clears the bold state on
     * both buttons.
     */
    fun hideAll() {
        if (this::binding.isInitialized) {
            hideEditText()
            binding.emoticon.visibility = GONE
            binding.chatVoiceLayout.visibility = GONE
            setVoiceEmojiState(false, false)
        }
    }

    /**
     * Bold text on the voice or emoji button shows which panel is open.
     */
    private fun setVoiceEmojiState(isNeedCheckVoice: Boolean, isNeedCheckEmoji: Boolean) {
        binding.chatVoice.setTypeface(Typeface.SANS_SERIF,
            if (isNeedCheckVoice) Typeface.BOLD else Typeface.NORMAL)
        binding.chatEmoji.setTypeface(Typeface.SANS_SERIF,
            if (isNeedCheckEmoji) Typeface.BOLD else Typeface.NORMAL)
    }

    /**
     * Opening the emoticon panel first closes the keyboard and the voice panel; show(this) routes
     * selections back to onEmojiSelected.
     */
    private fun toggleEmojiLayout() {
        hideEditText()
        binding.chatVoiceLayout.visibility = GONE
        if (binding.emoticon.visibility == GONE) {
            setVoiceEmojiState(false, true)
            binding.emoticon.show(this)
            binding.emoticon.visibility = VISIBLE
        } else {
            setVoiceEmojiState(false, false)
            binding.emoticon.visibility = GONE
        }
    }

    private fun toggleVoiceLayout() {
        if (binding.chatVoiceLayout.visibility == GONE) {
            setVoiceEmojiState(true, false)
            binding.chatVoiceLayout.visibility = VISIBLE
        } else {
            setVoiceEmojiState(false, false)
            binding.chatVoiceLayout.visibility = GONE
        }
    }

    /**
     * Checks run in order: network and chatData, then a non-empty trimmed text, then the host
     * activity. The text sent is the untrimmed field text, and the field is cleared only after a
     * send call.
     */
    fun sendText(isLike: Boolean = false) {
        if (!context.isConnectedNetwork() || chatData == null) {
            Toast.makeText(context, R.string.network_is_not_available, Toast.LENGTH_SHORT)
                .show()
            return
        }


        if (TextUtils.isEmpty(binding.editText.text.toString().trim())) {
            Toast.makeText(context, R.string.chat_no_text, Toast.LENGTH_SHORT).show()
        } else if (context is ChatViewActivity) {
            // With no gift the text goes out at once; with a gift, isLike sends immediately and
            // any other call asks for confirmation first.
            if (TextUtils.isEmpty(giftId)) {
                (context as ChatViewActivity).sendCustomTextMessage(binding.editText.text.toString(), giftId, giftNumber)
                binding.editText.setText("")
            } else {
                if (isLike) {
                    (context as ChatViewActivity).sendCustomTextMessage(binding.editText.text.toString(),
                        giftId,
                        giftNumber,
                        isLike)
                    binding.editText.setText("")
                } else {
                    hideEditText()
                    val mDialogFragment = ConfirmDialog()
                    val mBundle = Bundle()
                    mBundle.putString("uid", chatData?.uid?.toString())
                    mBundle.putString("title", "是否向ta发送礼物消息")
                    mBundle.putString("tips", "将本条礼物消息发送给对方")
                    mDialogFragment.arguments = mBundle
                    mDialogFragment.show((context as ChatViewActivity)
                        .supportFragmentManager, "ConfirmDialog")
                    // The text and gift are read when the dialog is confirmed, not when it opens.
                    mDialogFragment.setOnClickConfirmListener(object : OnClickConfirmListener {
                        override fun onclick() {
                            (context as ChatViewActivity).sendCustomTextMessage(
                                binding.editText.text.toString(),
                                giftId,
                                giftNumber
                            )
                            binding.editText.setText("")
                        }

                    })
                }

            }
        }
    }

    /**
     * Every button is ignored while chatData is null or its uid is 0.
     */
    override fun onClick(v: View) {
        chatData?.let {
            if (it.uid == 0L) return
            when (v.id) {
                R.id.chat_video -> {
                    if (it.uid != null) {
                        AvChatViewController.get().startCall(context, it.uid!!.toLong())
                    }
                }
                // A non-empty can_send_audio_text is shown as a toast in place of opening the
                // panel; otherwise audio permission, an idle call state and
                // RoomHelper.enableCamera must all pass before the voice panel toggles.
                R.id.chat_voice -> if (TextUtils.isEmpty(it.can_send_audio_text)) {
                    if (context is ChatViewActivity && requestAudio(context as Activity)) {
                        if (!AvChatViewController.get().isAvBusy) {
                            if (!RoomHelper.enableCamera()) {
                                context.toast(context.resources.getString(R.string.out_room_ann))
                                return@let
                            }

                            hideEditText()
                            binding.emoticon.visibility = GONE
                            toggleVoiceLayout()
                        }
                    }
                } else context.toast(it.can_send_audio_text)
                // Camera taps are ignored during a busy call; after the same permission-text and
                // enableCamera checks, a picture is taken with request code 102 once camera
                // permission is granted.
                R.id.chat_camera -> try {
                    if (AvChatViewController.get().isAvBusy) return@let

                    if (TextUtils.isEmpty(it.can_send_pic_text)) {
                        setVoiceEmojiState(false, false)
                        hideEditText()
                        binding.emoticon.visibility = GONE
                        binding.chatVoiceLayout.visibility = GONE
                        if (!RoomHelper.enableCamera()) {
                            context.toast(context.resources.getString(R.string.out_room_ann))
                            return@let
                        }
                        if (context is ChatViewActivity) {
                            PermissionUtils.requestPermissionCamera {
                                ImagePicker.getInstance().takePicture(context as Activity,
                                    102)
                            }

                        }
                    } else context.toast(it.can_send_pic_text)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                // Photo selection uses the same can_send_pic_text check as the camera but skips
                // the busy-call and enableCamera checks.
                R.id.chat_photo -> if (TextUtils.isEmpty(it.can_send_pic_text)) {
                    setVoiceEmojiState(false, false)
                    hideEditText()
                    binding.emoticon.visibility = GONE
                    binding.chatVoiceLayout.visibility = GONE
                    if (context is ChatViewActivity) {
                        (context as ChatViewActivity).selectPicture()
                    }
                } else context.toast(it.can_send_pic_text)
                R.id.btn_send -> {
                    sendText()
                }
                // Opens the gift dialog with the peer's uid, avatar and nickname, then closes the
                // keyboard.
                R.id.gift_button -> if (it.uid != null) {
                    val mDialogFragment = ChatGiftDialog()
                    val mBundle = Bundle()
                    mBundle.putLong("uid", it.uid!!)
                    mBundle.putString("avatar", it.avatar)
                    mBundle.putString("nickname", it.nickname)
                    mDialogFragment.arguments = mBundle
                    mDialogFragment.show((context as ChatViewActivity)
                        .supportFragmentManager, " ChatGiftDialog")
                    hideEditText()
                }
                R.id.chat_emoji -> {
                    toggleEmojiLayout()
                }
                else -> {
                }
            }
        }

    }

    /**
     * The "/DEL" key sends a backspace key event; any other key replaces the current selection, so
     * it passes through the watcher and costs 2 when it matches the emoticon pattern.
     */
    override fun onEmojiSelected(key: String) {
        if (TextUtils.equals(key, "/DEL")) {
            binding.editText.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN,
                KeyEvent.KEYCODE_DEL))
        } else {
            val editable: Editable = binding.editText.text
            var start = binding.editText.selectionStart
            val end = binding.editText.selectionEnd
            // A negative selection start is clamped to 0 before the replace.
            if (start < 0) {
                start = 0
            }
            if (start >= 0) {
                editable.replace(start, end, key)
            }
        }
    }

    /**
     * Sticker selections are ignored.
     */
    override fun onStickerSelected(categoryName: String, stickerName: String) {}

    // 判断录音是否被授权，未授权时申请权限
    private fun requestAudio(activity: Activity): Boolean {
        if (afterM()) {
            if (activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO),
                    100)
                return false
            }
        }
        return true
    }

    // 判断手机版本
    private fun afterM(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    /**
     * Unregisters the keyboard listener in case it never saw a height above 200 and so never
     * removed itself.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.editText.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
    }
}
