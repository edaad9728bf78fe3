/*
 * Shows the room's wish result image and opens the wish dialog when tapped. updateWish receives
 * "broadcast" messages, parses the JSON into WishData, updates the shared room state, and posts
 * events only when the result or the wish id changes. wishId and wishResult keep the last values
 * seen between calls, so repeated messages do not post events again.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.EventBusUtils
import com.landefen.vika.R
import com.landefen.vika.chat.model.WishData
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomWishDialog
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.RoomWishViewBinding
import com.google.gson.Gson

class RoomWishView : ConstraintLayout, View.OnClickListener {

    private lateinit var binding: RoomWishViewBinding

    /**
     * The last wish id that triggered a record refresh, so a repeated id does not post again.
     */
    private var wishId: String? = null

    /**
     * The last wish_result seen. An event is posted only when this changes to a non-zero value.
     */
    private var wishResult: Long = 0L

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Every constructor ends up here, so the layout is inflated exactly once.
     */
    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        binding = RoomWishViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.roomWish.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Only an AppCompatActivity context can host the dialog. With any other context, a tap
        // does nothing.
        if (v.id == R.id.room_wish && context is AppCompatActivity) {
            val dialog = RoomWishDialog()
            dialog.show((context as AppCompatActivity).supportFragmentManager, "RoomWishDialog")
        }
    }

    fun updateWish(room_id: String?, jsonString: String?) {
        runCatching {
            // Only non-null JSON for the "broadcast" room id is handled. Parse errors are
            // swallowed by runCatching.
            if (jsonString != null && TextUtils.equals(room_id, "broadcast")) {
                // Leaves updateWish entirely when there is no room state.
                val roomStateInfo = RoomManager.roomStateInfo ?: return
                val wishData = Gson().fromJson(jsonString, WishData::class.java)
                if (wishData != null) {
                    // For example, a result going from 0 to 5 is stored and posts an event. 5 to 5
                    // does nothing. 5 to 0 is stored without an event.
                    if (wishData.wish_result != wishResult) {
                        wishResult = wishData.wish_result
                        if (wishResult != 0L) {
                            EventBusUtils.updateRefreshWish(wishResult, wishData.wish_id)
                        }
                    }
                    // wishLoad becomes true while wish_ready_time is below 1.
                    roomStateInfo.wishLoad = wishData.wish_ready_time < 1f
                    // The record is refreshed for a new, non-empty id while the wish is still
                    // unresolved, meaning its result is 0.
                    if (!TextUtils.isEmpty(wishData.wish_id) && !TextUtils.equals(
                            this.wishId, wishData.wish_id
                        ) && wishData.wish_result == 0L
                    ) {
                        this.wishId = wishData.wish_id
                        EventBusUtils.updateWishRecord()
                    }
                    // The view is shown only when show_wish is 1 and a result picture is present.
                    // Otherwise it is hidden.
                    if ((roomStateInfo.show_wish == 1) && !TextUtils.isEmpty(wishData.wish_result_pic)) {
                        if (visibility != VISIBLE) {
                            visibility = VISIBLE
                        }
                        ImageUtil.setWebp(binding.roomWish, wishData.wish_result_pic)
                    } else {
                        visibility = GONE
                    }
                }
            }
        }
    }
}
