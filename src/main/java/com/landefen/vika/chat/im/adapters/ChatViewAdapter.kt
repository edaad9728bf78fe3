/*
 * Renders a one-to-one chat conversation in a RecyclerView, one row per ChatMessageData. Messages
 * live in mDatas, and addNew/addAll append them and notify the matching ranges. onBindViewHolder
 * chooses the sender side and avatar, then dispatches on the message type to a builder. Every
 * builder first calls getBubbleView, which sets the time header, hides the gift views, shows the
 * left, right or system layout and returns the container to fill. Holders are recycled, so each
 * builder empties the bubble and rebuilds its content views on every bind.
 */
package com.landefen.vika.chat.im.adapters

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.AnimationDrawable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.EventBusUtils
import com.landefen.utils.FileUtils
import com.landefen.utils.ImageUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.MediaUtil
import com.landefen.utils.OtherUtils
import com.landefen.utils.TimeUtil
import com.landefen.utils.download.DownloadStatus
import com.landefen.utils.ext.getDp
import com.landefen.utils.ext.toast
import com.landefen.utils.model.ChatMessageData
import com.landefen.vika.R
import com.landefen.vika.chat.common.emoji.MoonUtil
import com.landefen.vika.chat.customview.ClickableMovementMethod
import com.landefen.vika.chat.im.model.NoticeText
import com.landefen.vika.chat.im.ui.ChatViewActivity
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemChatBinding
import com.landefen.vika.databinding.ItemChatStaffPhotoBinding
import kotlin.math.abs

/**
 * uidLeft is the other party. A value of 0 makes incoming rows show the system_message drawable,
 * with no avatar image load and no click handlers. avatarLeft can be replaced later through
 * setLeftAvatar.
 */
class ChatViewAdapter(
    private val context: Context,
    private var uidLeft: Long,
    private var avatarLeft: String?
) : RecyclerView.Adapter<ChatViewAdapter.ViewHolder>() {

    /**
     * Order in this list is display order. getBubbleView compares each entry's time with the
     * previous entry, so the time headers assume ascending time. Edits made directly to this
     * public list are not notified to the RecyclerView.
     */
    val mDatas: MutableList<ChatMessageData> = ArrayList()


    /**
     * A single binding holds the views for every message type. Anything one bind sets must be
     * reset by the next bind of another type.
     */
    class ViewHolder(itemBinding: ItemChatBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        var binding: ItemChatBinding

        init {
            binding = itemBinding
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding: ItemChatBinding =
            ItemChatBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    /**
     * No notify is sent, so the new avatar appears only on rows bound after this call.
     */
    fun setLeftAvatar(avatar: String?) {
        this.avatarLeft = avatar
    }

    fun clear() {
        this.mDatas.clear()
        notifyDataSetChanged()
    }

    /**
     * There is no duplicate check here, unlike addAll. The inserted range is always one item
     * starting at the old size.
     */
    fun addNew(data: ChatMessageData) {
        val oldSize = mDatas.size
        mDatas.add(data)
        notifyItemRangeInserted(oldSize, abs(mDatas.size - oldSize))
    }

    /**
     * Incoming items already in mDatas are dropped by equality through contains. For example, with
     * 10 stored items and 5 incoming, 2 of them already present, 3 remain. Prepending then
     * notifies range (0, 3), and appending notifies (10, 3). With isFirstInit the whole list is
     * sorted by time and fully refreshed, so the insertion side does not matter. Nothing happens
     * when every item is a duplicate.
     */
    fun addAll(list: List<ChatMessageData>, isAddFirstIndex: Boolean, isFirstInit: Boolean = false) {
        val oldSize = mDatas.size
        val filter = mutableListOf<ChatMessageData>()
        // The map result is discarded; it only fills filter.
        list.map {
            if (!mDatas.contains(it)) {
                filter.add(it)
            }
        }
        if (filter.isNotEmpty()) {
            if (isAddFirstIndex) {
                mDatas.addAll(0, filter)
                if (isFirstInit) {
                    // sortBy is stable, so messages with equal time keep their relative order.
                    mDatas.sortBy { it.time }
                    notifyDataSetChanged()
                } else {
                    notifyItemRangeInserted(0, filter.size)
                }
            } else {
                mDatas.addAll(filter)
                if (isFirstInit) {
                    mDatas.sortBy { it.time }
                    notifyDataSetChanged()
                } else {
                    notifyItemRangeInserted(oldSize, abs(mDatas.size - oldSize))
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val data = mDatas[position]
        // The tag records which message this holder currently shows. tipView's async callback
        // compares against it.
        holder.binding.systemMessage.tag = data

        // Own messages always use the stored user avatar on the right side.
        if (data.uid == MMKVUtils.uid) {
            ImageUtil.loadImage(holder.binding.rightAvatar, MMKVUtils.userAvatar, false, true)
        } else {
            if(uidLeft == 0L){
                holder.binding.leftAvatar.setImageResource(R.drawable.system_message)
            }else{
                ImageUtil.loadImage(holder.binding.leftAvatar, avatarLeft, false, true)
                // These listeners are set only while binding an incoming message with a nonzero
                // uidLeft. They stay on the recycled holder afterwards.
                holder.binding.leftAvatar.setOnClickListener { _ ->
                    context.startActivity(Intent(context, HomepageActivity::class.java).apply {
                        putExtra("uid", uidLeft)
                    })
                }
                holder.binding.rightAvatar.setOnClickListener { _ ->
                    context.startActivity(Intent(context, HomepageActivity::class.java).apply {
                        putExtra("uid", MMKVUtils.uid)
                    })
                }
            }
        }
        //按消息类型填充内容
        when (data.data.type) {
            "custom" -> {
                customView(holder, data, position)
            }
            "picture" -> {
                pictureView(holder, data, position)
            }
            "tip" -> {
                tipView(holder, data, position)
            }
            "text" -> {
                textView(holder, data, position)
            }
            "audio" -> {
                audioView(holder, data, position)
            }
            "gift_msg" -> {
                giftView(holder, data, position)
            }
        }
        //发送消息状态。2是发送失败，3是发送中
        when (data.state) {
            3 -> {
                holder.binding.sending.visibility = View.VISIBLE
                holder.binding.sendError.visibility = View.GONE
            }
            2 -> {
                holder.binding.sendError.visibility = View.VISIBLE
                holder.binding.sending.visibility = View.GONE
            }
            // Both indicators are hidden for state 1 or no state.
            1, null -> {
                holder.binding.sendError.visibility = View.GONE
                holder.binding.sending.visibility = View.GONE
            }
        }
        // Binding the last row, for example after addNew inserts it, posts a scroll-to-bottom
        // event. This repeats every time that row is rebound.
        if (position == mDatas.size - 1) {
            EventBusUtils.chatScrollToBottom()
        }
    }


    /**
     * getBubbleView returns null for tip messages, so the bubble block is skipped and the text
     * goes into systemMessage instead.
     */
    private fun tipView(holder: ViewHolder, data: ChatMessageData, position: Int) {
        getBubbleView(holder, data, position)?.also { bubbleView ->
            if (bubbleView.childCount > 0) {
                bubbleView.removeAllViews()
            }
            bubbleView.setOnClickListener(null)
        }

        // NoticeText is built from the raw content and supplies the optional icon URL and the
        // final spannable text.
        val message = NoticeText(data.data.content)
        val tip = SpannableStringBuilder()

        tip.append(
            MoonUtil.makeSpannableStringTags(
                context,
                message.replaceText,
                0.6f,
                0
            )
        )
        // Without an icon URL the text is built at once, with a null bitmap.
        if (TextUtils.isEmpty(message.msgUrl)) {
            holder.binding.systemMessage.text = message.getSpannableString(
                context,
                null,
                R.color.color4A90E2
            ) ?: ""
        } else {
            // The load completes asynchronously. By then the holder may have been rebound to
            // another position, so the callback checks the tag before writing to that holder.
            holder.binding.systemMessage.text = ""
            ImageUtil.loadImageBitmap(context,message.msgUrl) {
                if (holder.binding.systemMessage.tag !== data) return@loadImageBitmap
                holder.binding.systemMessage.text = message.getSpannableString(
                    context,
                    it,
                    R.color.color4A90E2
                ) ?: ""
            }
        }
    }

    /**
     * A new TextView is created on every bind. Its text is white on the user's own messages and
     * black on the other party's.
     */
    private fun textView(holder: ViewHolder, data: ChatMessageData, position: Int) {
        val bubbleView = getBubbleView(holder, data, position)
        bubbleView?.also {
            if (it.childCount > 0) {
                it.removeAllViews()
            }
            it.setOnClickListener(null)
        }

        val body = TextView(context)

        body.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        body.setLineSpacing(0f, 1.3f)
        if (data.uid == MMKVUtils.uid) {
            body.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            body.setTextColor(ContextCompat.getColor(context, R.color.black))
        }

        val tip = SpannableStringBuilder()
        // MoonUtil turns the content, including emoji tags, into a spannable string.
        tip.append(MoonUtil.makeSpannableStringTags(context, data.data.content, 0.6f, 0))
        body.text = tip
        // Needed so clickable spans in the text respond to taps.
        body.movementMethod = ClickableMovementMethod.getInstance()

        bubbleView?.addView(body)
    }

    /**
     * The user's own messages put the duration before the voice icon; incoming ones put the icon
     * first. Tapping the bubble downloads the audio and plays it with the icon animating.
     */
    private fun audioView(holder: ViewHolder, data: ChatMessageData, position: Int) {
        val bubbleView = getBubbleView(holder, data, position)
        bubbleView?.also {
            if (it.childCount > 0) {
                it.removeAllViews()
            }
            it.setOnClickListener(null)
        }

        val body = LinearLayout(context)
        body.orientation = LinearLayout.HORIZONTAL
        body.gravity = Gravity.CENTER

        val isRight = data.uid == MMKVUtils.uid

        val voiceImage = ImageView(context)
        voiceImage.setBackgroundResource(
            if (isRight) R.drawable.right_voice else R.drawable.left_voice
        )
        // The cast requires right_voice and left_voice to be animation-list drawables; anything
        // else throws here.
        val voiceAnimation = voiceImage.background as AnimationDrawable
        val time = TextView(context)
        time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        if (isRight) {
            time.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            time.setTextColor(ContextCompat.getColor(context, R.color.black))
        }
        // A missing duration shows only the seconds mark.
        time.text = "${data.data.duration ?: ""}″"

        // 语音越长，时长文字留白越宽
        val padding = getDp(((data.data.duration ?: 1L) - 1L).toFloat()) * 2

        if (isRight) {
            time.setPadding(padding.toInt(), 0, 0, 0)
            body.addView(time)
            body.addView(voiceImage)
            // addView gave the child default LinearLayout.LayoutParams, so this cast holds. The 10
            // margin is in raw pixels, not dp.
            val params = voiceImage.layoutParams as LinearLayout.LayoutParams
            params.setMargins(10, 0, 0, 0)
            voiceImage.layoutParams = params
        } else {
            time.setPadding(0, 0, padding.toInt(), 0)
            body.addView(voiceImage)
            body.addView(time)
            val params = time.layoutParams as LinearLayout.LayoutParams
            params.setMargins(10, 0, 0, 0)
            time.layoutParams = params
        }

        bubbleView?.addView(body)

        bubbleView?.setOnClickListener {
            val url = data.data.url
            if (url.isNullOrEmpty()) {
                context.toast(context.resources.getString(R.string.toast_path_error))
                return@setOnClickListener
            }
            run {
                val urls = url.split("/")
                if (urls.isNullOrEmpty()) {
                    return@setOnClickListener
                }
                // The file name is the last path segment, e.g. "b.mp3" for a URL ending in
                // "/a/b.mp3".
                val filename = urls[urls.size - 1]
                val fullNameUrl = OtherUtils.getFullImgFileNameUrl(
                    OtherUtils.getUrlAfterHostName(data.data.url)
                )
                // The download runs only when the adapter's context is ChatViewActivity; for other
                // contexts the tap does nothing.
                if (context is ChatViewActivity) {
                    context.downLoadFileViewModel.downLoadFile(
                        fullNameUrl, filename,
                        FileUtils.getAudioCacheDir(), true
                    ) { downloadS ->
                        if (downloadS is DownloadStatus.Done) {
                            // On completion the file is played and the icon animates. The
                            // MediaUtil event listener stops the animation and resets it to its
                            // first frame.
                            MediaUtil.getInstance().play(downloadS.file.absolutePath)
                            voiceAnimation.start()
                            MediaUtil.getInstance().setEventListener {
                                voiceAnimation.stop()
                                voiceAnimation.selectDrawable(0)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The text is built as in textView but without a movement method. The gift picture and caption
     * appear on the sender's side.
     */
    private fun giftView(holder: ViewHolder, data: ChatMessageData, position: Int) {
        val bubbleView = getBubbleView(holder, data, position)
        bubbleView?.also {
            if (it.childCount > 0) {
                it.removeAllViews()
            }
            it.setOnClickListener(null)
        }
        val isRight = data.uid == MMKVUtils.uid

        val body = TextView(context)
        body.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        body.setLineSpacing(0f, 1.3f)
        if (isRight) {
            body.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            body.setTextColor(ContextCompat.getColor(context, R.color.black))
        }

        val tip = SpannableStringBuilder()
        tip.append(MoonUtil.makeSpannableStringTags(context, data.data.content, 0.6f, 0))
        body.text = tip

        bubbleView?.addView(body)

        val gift = data.data.gift

        if (isRight) {
            gift?.also {
                // State 0 is full opacity and any other state is dimmed. State 2 also swaps the
                // caption for the expired string.
                if (it.state == 0) {
                    holder.binding.rightImage.alpha = 1.toFloat()
                    holder.binding.rightImageText.alpha = 1.toFloat()
                } else {
                    holder.binding.rightImage.alpha = 0.4f
                    holder.binding.rightImageText.alpha = 0.4f
                }
                if (it.state == 2) {
                    holder.binding.rightImageText.text =
                        context.resources.getString(R.string.expired)
                } else {
                    holder.binding.rightImageText.text = it.text
                }
                ImageUtil.loadImage(holder.binding.rightImage, it.pic)
            } ?: kotlin.run {
                // With no gift, the views are made transparent but still set VISIBLE below, so
                // they keep their space.
                holder.binding.rightImage.alpha = 0f
                holder.binding.rightImageText.alpha = 0f
            }
            holder.binding.rightImage.visibility = View.VISIBLE
            holder.binding.rightImageText.visibility = View.VISIBLE
        } else {
            gift?.also {
                if (it.state == 0) {
                    holder.binding.leftImage.alpha = 1.toFloat()
                    holder.binding.leftImageText.alpha = 1.toFloat()
                } else {
                    holder.binding.leftImage.alpha = 0.5f
                    holder.binding.leftImageText.alpha = 0.5f
                }
                if (it.state == 2) {
                    holder.binding.leftImageText.text =
                        context.resources.getString(R.string.expired)
                } else {
                    holder.binding.leftImageText.text = it.text
                }
                ImageUtil.loadImage(holder.binding.leftImage, it.pic)
            } ?: kotlin.run {
                holder.binding.leftImage.alpha = 0f
                holder.binding.leftImageText.alpha = 0f
            }
            holder.binding.leftImage.visibility = View.VISIBLE
            holder.binding.leftImageText.visibility = View.VISIBLE
        }
    }

    /**
     * getBubbleView has already removed the bubble background and padding for pictures, so the
     * photo stands alone.
     */
    private fun pictureView(holder: ViewHolder, data: ChatMessageData, position: Int) {
        val bubbleView = getBubbleView(holder, data, position)
        bubbleView?.also {
            if (it.childCount > 0) {
                it.removeAllViews()

            }
            it.setOnClickListener(null)
        }

        val image = ItemChatStaffPhotoBinding.inflate(LayoutInflater.from(context))
        // The photo layout is inflated without a parent, so it gets the RelativeLayout default
        // layout params when added.
        bubbleView?.addView(image.root)


        if (!TextUtils.isEmpty(data.data.filename)) {
            // The callback writes to the view inflated in this bind. After a rebind,
            // removeAllViews has detached that view, so a late result never reaches the new row.
            ImageUtil.loadImageBitmap(context, data.data.filename) {
                // Any exception from scaling or createBitmap is swallowed, leaving the image view
                // as inflated. A zero height is one such case.
                kotlin.runCatching {
                    val width = it.width
                    val height = it.height
                    // 按固定高度等比缩放
                    val newWidth = getDp(180f)
                    val scaleWidth = newWidth / height
                    val matrix = Matrix()
                    matrix.postScale(scaleWidth, scaleWidth)
                    val bm = Bitmap.createBitmap(it, 0, 0, width, height, matrix, true)
                    image.image.setImageBitmap(bm)
                }
            }
            bubbleView?.setOnClickListener {
                val list = ArrayList<String>()
                // The preview uses the full file URL derived from the stored file name.
                list.add(OtherUtils.getFileDomainUrl(data.data.filename))
                ImageUtils.previewPhoto(context, list, 0)
            }
        } else {
            image.image.setImageResource(R.drawable.nim_image_default)
        }
        when (data.state) {
            // The progress cover is shown only while the message is sending.
            3 -> {
                image.messageItemThumbProgressCover.visibility = View.VISIBLE
            }
            else -> {
                image.messageItemThumbProgressCover.visibility = View.GONE
            }
        }
    }

    /**
     * This follows the NoticeText path of tipView, but renders inside a bubble rather than
     * systemMessage.
     */
    private fun customView(holder: ViewHolder, data: ChatMessageData, position: Int) {
        val bubbleView = getBubbleView(holder, data, position)
        bubbleView?.also {
            if (it.childCount > 0) {
                it.removeAllViews()
            }
            it.setOnClickListener(null)
        }
        val isRight = data.uid == MMKVUtils.uid

        val body = TextView(context)

        body.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        body.setLineSpacing(0f, 1.3f)
        if (isRight) {
            body.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            body.setTextColor(ContextCompat.getColor(context, R.color.black))
        }

        val tip = SpannableStringBuilder()
        //处理公告消息
        val message = NoticeText(data.data.content)
        tip.append(
            MoonUtil.makeSpannableStringTags(
                context,
                message.replaceText,
                0.6f,
                0
            )
        )
        // Without an icon the span color depends on the side. The icon path below always uses
        // mainColor.
        if (TextUtils.isEmpty(message.msgUrl)) {
            body.text = message.getSpannableString(
                context,
                null,
                if (isRight) R.color.colorFFEB3A else R.color.mainColor
            ) ?: ""
        } else {
            // body belongs to this bind only, so a late callback after a rebind updates a detached
            // view.
            ImageUtil.loadImageBitmap(context, message.msgUrl) {
                body.text = message.getSpannableString(
                    context,
                    it,
                    R.color.mainColor
                ) ?: ""
            }
        }

        // Set after the text branches, so spans from either path are clickable.
        body.movementMethod = ClickableMovementMethod.getInstance()

        bubbleView?.addView(body)
    }

    private fun getBubbleView(
        holder: ViewHolder,
        data: ChatMessageData,
        position: Int
    ): RelativeLayout? {
        // A missing time of 0 is shown as the current time. The gap check below still uses the
        // previous entry's raw stored time.
        val time = if (data.time == 0L) System.currentTimeMillis() else data.time
        // The header shows for the first row or after a gap over 300000 ms. For example, 10:00:00
        // followed by 10:06:00 gives 360000 ms and shows it, while 10:04:00 hides it.
        holder.binding.time.visibility =
            if (position == 0 || time - mDatas[position - 1].time > 5 * 60 * 1000) View.VISIBLE else View.GONE
        holder.binding.time.text = TimeUtil.getChatTimeStrMill(time)
        // The gift views are hidden on every bind; only giftView shows them again.
        holder.binding.leftImage.visibility = View.GONE
        holder.binding.leftImageText.visibility = View.GONE

        holder.binding.rightImage.visibility = View.GONE
        holder.binding.rightImageText.visibility = View.GONE
        // Picture bubbles get no background and zero padding on either side.
        if (data.data.type == "picture") {
            holder.binding.systemMessage.visibility = View.GONE
            return if (data.uid == MMKVUtils.uid) {
                holder.binding.leftLayout.visibility = View.GONE
                holder.binding.rightLayout.visibility = View.VISIBLE
                holder.binding.rightMessage.setBackgroundResource(0)
                holder.binding.rightMessage.setPadding(
                    0, 0,
                    0, 0
                )
                holder.binding.rightMessage
            } else {
                holder.binding.leftLayout.visibility = View.VISIBLE
                holder.binding.rightLayout.visibility = View.GONE
                holder.binding.leftMessage.setBackgroundResource(0)
                holder.binding.leftMessage.setPadding(
                    0, 0,
                    0, 0
                )
                holder.binding.leftMessage
            }
        } else if (data.data.type == "tip") {
            holder.binding.leftLayout.visibility = View.GONE
            holder.binding.rightLayout.visibility = View.GONE
            holder.binding.systemMessage.visibility = View.VISIBLE
            return null
        } else {
            holder.binding.systemMessage.visibility = View.GONE
            return when {
                data.uid == MMKVUtils.uid -> {
                    holder.binding.leftLayout.visibility = View.GONE
                    holder.binding.rightLayout.visibility = View.VISIBLE
                    // The user's own bubble pads the right edge 15dp and the others 10dp. Incoming
                    // bubbles mirror this on the left.
                    holder.binding.rightMessage.setBackgroundResource(R.drawable.bg_chat_bubbles_my)
                    holder.binding.rightMessage.setPadding(
                        getDp(10f).toInt(), getDp(10f).toInt(),
                        getDp(15f).toInt(), getDp(10f).toInt()
                    )
                    holder.binding.rightMessage
                }
                else -> {
                    holder.binding.leftLayout.visibility = View.VISIBLE
                    holder.binding.rightLayout.visibility = View.GONE
                    holder.binding.leftMessage.setBackgroundResource(R.drawable.bg_chat_bubbles_other)
                    holder.binding.leftMessage.setPadding(
                        getDp(15f).toInt(), getDp(10f).toInt(),
                        getDp(10f).toInt(), getDp(10f).toInt()
                    )
                    holder.binding.leftMessage
                }
            }
        }
    }


    /**
     * The count always equals mDatas.size, so direct edits to the list change it without any
     * notify.
     */
    override fun getItemCount(): Int {
        return mDatas.size
    }


}
