/*
 * Shows a feed of user posts in a RecyclerView and handles each row's like, comment, delete,
 * report, profile and room actions. Rows live in the private list mDatas, filled through addAll
 * and emptied through clear, and onBindViewHolder rebuilds every view of a row from one Dynamic on
 * each bind. Click handlers send Volley requests whose listeners edit the Dynamic at the bound
 * position and then ask the owning fragment to refresh the adapter. Handlers capture the position
 * from the bind that created them, so they act on whatever item sits at that index in mDatas when
 * they run.
 */
package com.landefen.vika.chat.modules.dynamic.adapter

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.jzvd.Jzvd

import com.landefen.middleware.OnClickConfirmListener
import com.landefen.utils.ImageRes
import com.landefen.utils.ImageUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.ScreenUtil
import com.landefen.utils.config.AssetUrl
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.common.emoji.MoonUtil
import com.landefen.vika.chat.customview.NoDoubleClickListener
import com.landefen.vika.chat.customview.PopLoading
import com.landefen.vika.chat.customview.PopMenuView
import com.landefen.vika.chat.customview.dialog.CustomInputTextDialog
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.im.NIMManger
import com.landefen.vika.chat.model.Comment
import com.landefen.vika.chat.model.Dynamic
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.widget.dialog.ConfirmDialog
import com.landefen.vika.chat.modules.dynamic.dialog.DynamicDeletePopupWindow
import com.landefen.vika.chat.modules.dynamic.dialog.DynamicLikeDialog
import com.landefen.vika.chat.modules.dynamic.dialog.DynamicRecommentDialog
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.modules.index.IndexDynamicItemFragment
import com.landefen.vika.chat.modules.me.ContactUsActivity
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.utils.UserUtils
import com.landefen.vika.databinding.ItemIndexDynamicListBinding
import com.alibaba.fastjson.JSON
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest

import kotlin.math.abs

/**
 * Needs the hosting fragment as well as a context: after a like, comment or delete the listeners
 * call the fragment's notifyDataSetChangedAdapter, and an empty list after a delete calls its
 * initData. The context is used for resources, intents and dialogs, and initLike casts it to
 * AppCompatActivity.
 */
class IndexDynamicAdapter(val context: Context, private val fragment: IndexDynamicItemFragment) : RecyclerView.Adapter<IndexDynamicAdapter.ViewHolder>() {

    /**
     * Only source of rows for getItemCount, getItem and the bind; the network listeners change
     * items in it in place.
     */
    private val mDatas = mutableListOf<Dynamic>()

    /**
     * Appends only items not already present, using Dynamic's equality, and announces just the new
     * tail. Example: 5 rows plus an incoming list of 3 where one is a duplicate gives 7 rows and
     * notifyItemRangeInserted(5, 2).
     */
    fun addAll(list: List<Dynamic>) {
        val count = mDatas.size
        list.forEach {
            // Duplicates inside the incoming list are filtered as well, because each check runs
            // against the list as it grows.
            if (!mDatas.contains(it)) { mDatas.add(it) }
        }
        // When every item was a duplicate no insert is announced, so the RecyclerView is not
        // notified at all.
        if (count != mDatas.size) {
            notifyItemRangeInserted(count, abs(mDatas.size-count))
        }
    }

    /**
     * Full reset of the list, which makes the RecyclerView rebind from nothing.
     */
    fun clear() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemIndexDynamicListBinding.inflate(
                LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Sets every view's visibility explicitly in both branches because holders are recycled: a
     * view hidden for one post would otherwise stay hidden, or stay shown, for the next post bound
     * to the same holder.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mDatas[position]

        // Gender 2 selects one badge; any other value, including unknown ones, falls back to the
        // other.
        if (data.created_by_user.gender == 2) holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nv)
        else holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nan)

        // With no club name, all five club and protect views are hidden; otherwise exactly one of
        // the two badge groups is shown.
        if (!TextUtils.isEmpty(data.created_by_user.in_club_name)) {
            // A positive in_club_ward replaces the club badge with the protect badge, whose label
            // joins level and club name with a space.
            if (data.created_by_user.in_club_ward > 0) {
                holder.binding.itemClubBg.visibility = View.GONE
                holder.binding.itemClubLevel.visibility = View.GONE
                holder.binding.itemClubName.visibility = View.GONE
                holder.binding.itemProtect.visibility = View.VISIBLE
                holder.binding.itemProtectText.visibility = View.VISIBLE
                // The ward is used as a 1-based index: ward 1 reads protectBg[0].
                holder.binding.itemProtect.setImageResource(ImageRes.protectBg[data.created_by_user.in_club_ward - 1])
                holder.binding.itemProtectText.text = data.created_by_user.in_club_level.toString()+" "+data.created_by_user.in_club_name
            } else {
                holder.binding.itemProtect.visibility = View.GONE
                holder.binding.itemProtectText.visibility = View.GONE
                holder.binding.itemClubBg.visibility = View.VISIBLE
                holder.binding.itemClubLevel.visibility = View.VISIBLE
                holder.binding.itemClubName.visibility = View.VISIBLE
                // The club background and level text colour are both picked from the club level
                // converted to Int.
                holder.binding.itemClubBg.setImageResource(ImageRes.getClubBg(data.created_by_user.in_club_level.toInt()))
                holder.binding.itemClubLevel.text = data.created_by_user.in_club_level.toString()
                holder.binding.itemClubLevel.setTextColor(
                    ImageRes.getClubTextColor(
                        data.created_by_user.in_club_level.toInt()
                    ))
                holder.binding.itemClubName.text = data.created_by_user.in_club_name
            }

        } else {
            holder.binding.itemClubBg.visibility = View.GONE
            holder.binding.itemClubLevel.visibility = View.GONE
            holder.binding.itemClubName.visibility = View.GONE
            holder.binding.itemProtect.visibility = View.GONE
            holder.binding.itemProtectText.visibility = View.GONE
        }
        // noble_level is 1-based too: level 1 shows imageNoble[0]; 0 or less hides the badge.
        if (data.created_by_user.noble_level > 0){
            holder.binding.itemNoble.setImageResource(ImageRes.imageNoble[data.created_by_user.noble_level - 1])
            holder.binding.itemNoble.visibility = View.VISIBLE
        }
        else{
            holder.binding.itemNoble.visibility = View.GONE
        }

        val liveLevel = data.created_by_user.live_level
        val wealthLevel = data.created_by_user.wealth_level


        // The badges are filled first and hidden afterwards when their level is 0, so a zero level
        // shows nothing whatever the helpers set.
        UserUtils.userLiveLevel(holder.binding.itemUserLiveLevel, liveLevel)
        UserUtils.userLevel(holder.binding.itemUserLevel, wealthLevel)

        holder.binding.itemUserLiveLevel.visibility = if (liveLevel == 0) View.GONE else View.VISIBLE
        holder.binding.itemUserLevel.visibility = if (wealthLevel == 0) View.GONE else View.VISIBLE


        val inRoom = data.created_by_user.in_room
        val isLive = data.created_by_user.is_live
        // A missing room id or a room id of 0 means the author is in no room, and the whole living
        // indicator is hidden.
        if (TextUtils.isEmpty(inRoom) || inRoom.toLong() == 0L) {
            holder.binding.itemLivingText.visibility = View.GONE
            holder.binding.itemLivingBg.visibility = View.GONE
            holder.binding.itemLivingImage.visibility = View.GONE
            holder.binding.itemLivingAni.visibility = View.GONE
        } else {
            holder.binding.itemLivingText.visibility = View.VISIBLE
            holder.binding.itemLivingBg.visibility = View.VISIBLE
            // An empty or zero is_live value shows the static room image with the "in room" text;
            // any other value plays the animated asset with the "living" text.
            if (isLive == null || TextUtils.isEmpty(isLive) || isLive.toInt() == 0){
                holder.binding.itemLivingImage.visibility = View.VISIBLE
                holder.binding.itemLivingAni.visibility = View.GONE
                holder.binding.itemLivingText.text = context.resources.getString(R.string.rank_item_rooming)
                // The image depends on whether the room id equals the author's own uid; one
                // drawable is used for that case and the other for any other room.
                holder.binding.itemLivingImage.setImageResource(if (inRoom.toLong() == data.created_by_user.uid) R.drawable.fangjian else R.drawable.gensui)
            } else {
                holder.binding.itemLivingImage.visibility = View.GONE
                holder.binding.itemLivingAni.visibility = View.VISIBLE
                OtherUtils.setLoactionAssetWeb(holder.binding.itemLivingAni, "living_white_ani.webp")
                holder.binding.itemLivingText.text = context.resources.getString(R.string.rank_item_living)
            }
        }

        // The like entry is offered only on other users' posts, never on the viewer's own.
        if (data.created_by_user.uid != MMKVUtils.getUid()){
            holder.binding.itemLike.visibility = View.VISIBLE
            ImageUtil.setWebp(holder.binding.itemLike, AssetUrl.nearLike())
        }else{
            holder.binding.itemLike.visibility = View.GONE
        }
        // Avatar image and frame are loaded fresh on each bind, so a recycled row never keeps the
        // previous author's frame.
        ImageUtil.loadImage(holder.binding.itemAvatar, data.created_by_user.avatar, isCircle = true)
        ImageUtils.setAvatarFrame(data.created_by_user.avatar_frame, data.created_by_user.avatar_frame_pro, holder.binding.itemAvatarFrame, holder.binding.itemAvatarBg)
        holder.binding.itemNickname.text = data.created_by_user.nickname
        holder.binding.itemTime.text = data.created_at_text

        holder.binding.homepageDynamicContent.text = data.content
        holder.binding.homepageDynamicContent.visibility = if (TextUtils.isEmpty(data.content)) View.GONE
        else View.VISIBLE

        // The video area is shown only when the post has at least one video; the same test below
        // chooses between video and photos.
        holder.binding.jzVideoLayout.visibility = if (data.video_list.size > 0) View.VISIBLE else View.GONE

        // Tapping the header opens the author's homepage, except on the viewer's own posts, where
        // the tap does nothing.
        holder.binding.itemTopLayout.setOnClickListener {
            if (MMKVUtils.getUid() != data.created_by_user.uid) {
                val intent = Intent(context, HomepageActivity::class.java)
                intent.putExtra("uid", data.created_by_user.uid)
                context.startActivity(intent)
            }
        }

        // The avatar tap enters the author's room when the post carries a non-zero room id;
        // otherwise it opens a homepage using the post's uid field.
        holder.binding.itemAvatar.setOnClickListener {
            if (!TextUtils.isEmpty(inRoom) && inRoom.toLong() != 0L) {
                RoomHelper.enterRoom(context, inRoom, data.created_by_user.uid)
            } else {
                val intent = Intent(context, HomepageActivity::class.java)
                intent.putExtra("uid", data.uid)
                context.startActivity(intent)
            }
        }

        // initLike fetches a prompt text from the server before any dialog appears, so a tap with
        // a failed request shows nothing.
        holder.binding.itemLike.setOnClickListener {
            initLike(data)
        }

        // Only the first video is shown; its cover goes to the player's poster view and its URL is
        // completed by OtherUtils before setUp.
        if (data.video_list.size > 0) {
            val video = data.video_list[0] as Dynamic.Video
            val videoUrl = video.url
            val videoCover = video.cover
            ImageUtil.loadImage(holder.binding.jzVideo.posterImageView, videoCover)
            holder.binding.jzVideo.setUp(OtherUtils.getFullVideoUri(videoUrl), data.created_by_user.nickname)
            // Only the row at position 0 starts playing automatically; every other row waits for
            // the user.
            if (position == 0) {
                holder.binding.jzVideo.startVideo()
            }

            // Edits the layout params object in place to size the player box from the post's
            // recorded height and the holder's videoSize.
            val params = holder.binding.jzVideoLayout.layoutParams as ConstraintLayout.LayoutParams
            // Example with videoSize 960: height 0 keeps 960, height 500 gives 500, and height
            // 1200, being taller than 960, gives 960 × 1.4 = 1344.
            if (data.height != 0) {
                if (data.height > holder.videoSize) {
                    params.height = (holder.videoSize * 1.4).toInt()
                } else {
                    params.height = data.height
                }
            } else {
                params.height = holder.videoSize
            }

            // Video posts hide the photo grid, so a post never shows both.
            holder.binding.homepageDynamicPhotoPointDisplay.visibility = View.GONE

        } else {
            holder.binding.homepageDynamicPhotoPointDisplay.visibility = View.VISIBLE

            // Column count follows the photo count: one photo uses 1 column, two or four use 2,
            // and any other count, including zero and three, uses 3.
            if (data.photo_list.size == 1) {
                val linearLayoutManager = GridLayoutManager(context, 1)
                linearLayoutManager.orientation = GridLayoutManager.VERTICAL
                holder.binding.homepageDynamicPhotoPointDisplay.layoutManager = linearLayoutManager
                // A new photo adapter and layout manager are created on every bind rather than
                // reused across recycled rows.
                val photoAdapter = DynamicHomepagePhotoRecyclerViewAdapter(context, data.photo_list)
                holder.binding.homepageDynamicPhotoPointDisplay.adapter = photoAdapter
            } else if (data.photo_list.size == 2 || data.photo_list.size == 4) {
                val linearLayoutManager = GridLayoutManager(context, 2)
                linearLayoutManager.orientation = GridLayoutManager.VERTICAL
                holder.binding.homepageDynamicPhotoPointDisplay.layoutManager = linearLayoutManager
                val photoAdapter = DynamicHomepagePhotoRecyclerViewAdapter(context, data.photo_list)
                holder.binding.homepageDynamicPhotoPointDisplay.adapter = photoAdapter
            } else {
                val gridLayoutManager = GridLayoutManager(context, 3)
                gridLayoutManager.orientation = GridLayoutManager.VERTICAL
                holder.binding.homepageDynamicPhotoPointDisplay.layoutManager = gridLayoutManager
                val photoAdapter = DynamicHomepagePhotoRecyclerViewAdapter(context, data.photo_list)
                holder.binding.homepageDynamicPhotoPointDisplay.adapter = photoAdapter
            }
        }

        // Likes summary text, liker avatars and the "no likes yet" view all key on the likes list,
        // not on like_count.
        holder.binding.homepageDynamicLike.visibility = if (data.likes.size > 0) View.VISIBLE else View.GONE
        // Collects at most ten names: the first nine each end with a comma, the tenth is added
        // without one and the loop stops. With three likes the text is "a,b,c," and the trailing
        // comma stays.
        val nickName = StringBuffer()
        for (i in 0 until data.likes.size) {
            if (i < 9) {
                nickName.append(data.likes[i].nickname).append(",")
            } else if (i == 9) {
                nickName.append(data.likes[i].nickname)
                break
            }
        }
        // The format string receives the collected names and the server's like_count, so the count
        // can exceed the number of names shown.
        if (data.likes.size > 0) {
            val rest = context.resources.getString(R.string.homepage_dynamic_like)
            holder.binding.homepageDynamicLike.text = String.format(rest, nickName, data.like_count)
        }

        holder.binding.homepageDynamicTextNoFav.visibility = if (data.likes.size > 0) View.GONE else View.VISIBLE

        // All three avatar slots start hidden so a recycled row never shows a stale liker.
        holder.binding.homepageDynamicFavAvatar1.visibility = View.GONE
        holder.binding.homepageDynamicFavAvatar2.visibility = View.GONE
        holder.binding.homepageDynamicFavAvatar3.visibility = View.GONE
        // Fills at most the first three likers; indexes past 2 match no branch and are skipped.
        // Each avatar opens that liker's homepage.
        if (data.likes.size > 0) {
            for (i in 0 until data.likes.size) {
                when (i) {
                    0 -> {
                        holder.binding.homepageDynamicFavAvatar1.visibility = View.VISIBLE
                        ImageUtil.loadImage(holder.binding.homepageDynamicFavAvatar1, data.likes[i].avatar, isCircle = true)
                        holder.binding.homepageDynamicFavAvatar1.setOnClickListener {
                            val intent = Intent(context, HomepageActivity::class.java)
                            intent.putExtra("uid", data.likes[0].uid)
                            context.startActivity(intent)
                        }
                    }
                    1 -> {
                        holder.binding.homepageDynamicFavAvatar2.visibility = View.VISIBLE
                        ImageUtil.loadImage(holder.binding.homepageDynamicFavAvatar2, data.likes[i].avatar, isCircle = true)
                        holder.binding.homepageDynamicFavAvatar2.setOnClickListener {
                            val intent = Intent(context, HomepageActivity::class.java)
                            intent.putExtra("uid", data.likes[1].uid)
                            context.startActivity(intent)
                        }
                    }
                    2 -> {
                        holder.binding.homepageDynamicFavAvatar3.visibility = View.VISIBLE
                        ImageUtil.loadImage(holder.binding.homepageDynamicFavAvatar3, data.likes[i].avatar, isCircle = true)
                        holder.binding.homepageDynamicFavAvatar3.setOnClickListener {
                            val intent = Intent(context, HomepageActivity::class.java)
                            intent.putExtra("uid", data.likes[2].uid)
                            context.startActivity(intent)
                        }
                    }
                }
            }
        }

        // Tapping the summary opens the full list of likers for this post by its id.
        holder.binding.homepageDynamicLike.setOnClickListener {
            DynamicLikeDialog(context, data.id).show()
        }

        // The comment block and its first three rows are shown by comment_count, while their text
        // comes from comment_list below.
        holder.binding.homepageDynamicCommentLayout.visibility = if (data.comment_count > 0) View.VISIBLE else View.GONE

        holder.binding.homepageDynamicCommentContent1.visibility = if (data.comment_count > 0) View.VISIBLE else View.GONE
        holder.binding.homepageDynamicCommentContent2.visibility = if (data.comment_count > 1) View.VISIBLE else View.GONE
        holder.binding.homepageDynamicCommentContent3.visibility = if (data.comment_count > 2) View.VISIBLE else View.GONE


        // The "more" entry appears only when there are more than three comments.
        holder.binding.homepageDynamicRecommentMore.visibility = if (data.comment_count > 3) View.VISIBLE else View.GONE

        // Walks comment_list in order and fills rows 1 to 3 with the first three comments; later
        // entries leave the rows unchanged.
        var commentCount = 0
        if (data.comment_count > 0) {
            data.comment_list.forEach {
                commentCount++
                if (commentCount <= 3) {
                    when (commentCount) {
                        1 -> {
                            setCommentContent(position, holder.binding.homepageDynamicCommentContent1, data, it)
                        }
                        2 -> {
                            setCommentContent(position, holder.binding.homepageDynamicCommentContent2, data, it)
                        }
                        3 -> {
                            setCommentContent(
                                position,
                                holder.binding.homepageDynamicCommentContent3,
                                data,
                                it
                            )
                        }
                    }
                } else {
                    // Returning from the lambda skips this element only; the walk continues over
                    // the rest of the list without rendering anything.
                    return@forEach
                }
            }
        }

        // Hidden first, then shown with the formatted total whenever the post has comments.
        holder.binding.homepageDynamicRecommentCount.visibility = View.GONE
        if (data.comment_count > 0) {
            holder.binding.homepageDynamicRecommentCount.visibility = View.VISIBLE
            val rest = context.resources.getString(R.string.homepage_dynamic_recomment_title)
            holder.binding.homepageDynamicRecommentCount.text = String.format(rest, data.comment_count)
        }

        // The location row appears only when the post has a non-empty position text.
        if (!TextUtils.isEmpty(data.pos)) {
            holder.binding.itemLocatePot.visibility = View.VISIBLE
            holder.binding.itemLocateText.text = data.pos
        } else {
            holder.binding.itemLocatePot.visibility = View.GONE
        }

        // A positive like_at means the viewer has liked the post and selects the highlighted icon.
        holder.binding.homepageDynamicFav.setImageResource(
            if (data.like_at > 0)
                R.drawable.dianzan_dianji
            else
                R.drawable.dianzan
        )
        // The like icon and the "no likes yet" text send the same toggle request; the listener's
        // 1000 argument is the interval used to ignore quick repeated taps.
        holder.binding.homepageDynamicFav.apply {
            setOnClickListener(object : NoDoubleClickListener(1000) {
                override fun onNoDoubleClick(v: View) {
                    setLike(data.id.toString(), position)
                }
            })
        }
        holder.binding.homepageDynamicTextNoFav.apply {
            setOnClickListener(object : NoDoubleClickListener(1000) {
                override fun onNoDoubleClick(v: View) {
                    setLike(data.id.toString(), position)
                }
            })
        }
        // Opens the comment box with a plain hint and no reply target, so the comment goes to the
        // post itself.
        holder.binding.homepageDynamicMsg.setOnClickListener {
            val hint = context.resources.getString(R.string.dynamic_reply)
            showInputDialog(position, data.id.toString(), hint, null)
        }
        // Shows all comments in a dialog keyed by the author's name, uid and post id.
        holder.binding.homepageDynamicRecommentMore.setOnClickListener {
            DynamicRecommentDialog(context, data.created_by_user.nickname, data.created_by_user.uid, data.id).show()
        }

        // Builds the overflow menu on each tap: Delete on the viewer's own posts, Report on anyone
        // else's.
        holder.binding.itemMore.setOnClickListener {
            val alert = PopMenuView.getInstance()
            // The owner check reads getItem(position) when tapped, so it uses whatever item sits
            // at that index at that time.
            if (MMKVUtils.getUid() == getItem(position).created_by_user.uid) {
                alert.addMenu(context.resources.getString(R.string.delete)) {
                    PopLoading.getInstance().setText(context.resources.getString(R.string.deleting)).show(context)
                    // Sends the delete request with the post id while the loading popup stays up;
                    // both listeners hide it.
                    val dynamicDeleteJson = ApiUtils.getApiDynamicDelete("&id=" + getItem(position).id)
                    val jsonRequest = JsonObjectRequest(dynamicDeleteJson, null,
                        Response.Listener { response ->
                            try {
                                PopLoading.getInstance().hide(context)
                                val jsonObject = MySingleton.decodeJson(context, response)
                                if (jsonObject != null) {
                                    // On a decoded response the row is removed at the captured
                                    // position and the fragment refreshes the adapter.
                                    mDatas.removeAt(position)
                                    fragment.notifyDataSetChangedAdapter()
                                    // Deleting the last row triggers a fresh load through the
                                    // fragment instead of leaving an empty list.
                                    if (mDatas.isEmpty())
                                        fragment.initData()
                                    context.toast(context.resources.getString(R.string.delete_success))
                                }
                            } catch (t: Exception) {
                                t.printStackTrace()
                            }
                        },
                        Response.ErrorListener { error ->
                            PopLoading.getInstance().hide(context)
                        }
                    )
                    // Each of the four requests in this adapter uses these same retry settings.
                    jsonRequest.setRetryPolicy(DefaultRetryPolicy(5000, 3, 1.0f))
                    MySingleton.getRequestQueue()?.add(jsonRequest)
                }
            } else {
                // Report passes "dynamic" with the post's uid to the contact screen.
                alert.addMenu(context.resources.getString(R.string.report)) {
                    ContactUsActivity.startIntent(
                        context,
                        "dynamic",
                        data.uid,
                        true
                    )
                }
            }
            alert.show(context)
        }
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    /**
     * Throws for an index outside mDatas, as list indexing does.
     */
    fun getItem(position: Int): Dynamic {
        return mDatas[position]
    }

    /**
     * Asks the server for a prompt text for this author, then shows a confirm dialog that opens
     * the gift screen for that author when confirmed.
     */
    private fun initLike(data: Dynamic){
        // The target uid is appended to the query for the msg_gift_text field.
        val msgGiftTextJson = ApiUtils.getApiUserInfo("msg_gift_text&to_uid=${data.created_by_user.uid}")
        val jsonRequest = JsonObjectRequest(msgGiftTextJson, null,
            Response.Listener { response ->
                try {
                    val datObj = MySingleton.decodeJson(context, response)
                    if (datObj != null) {
                        val msgGiftText = datObj.getString("msg_gift_text")
                        val dialog = ConfirmDialog()
                        val bundle = Bundle()
                        bundle.putString("uid", data.created_by_user.uid.toString())
                        bundle.putString("title", context.resources.getString(R.string.do_u_like_them))
                        bundle.putString("tips",  msgGiftText)
                        dialog.arguments = bundle
                        // Needs the context to be an AppCompatActivity; otherwise the cast throws
                        // and the empty catch drops it, so no dialog appears.
                        dialog.show((context as AppCompatActivity).supportFragmentManager,"ConfirmDialog")
                        dialog.setOnClickConfirmListener(object : OnClickConfirmListener {
                            override fun onclick() {
                                // Runs only when the user confirms, passing the author's uid,
                                // nickname and avatar.
                                NIMManger.startGiftActivity(
                                    context,
                                    data.created_by_user.uid,
                                    data.created_by_user.nickname,
                                    data.created_by_user.avatar
                                )

                            }
                        })
                    }
                } catch (t: Throwable) {
                }
            },
            Response.ErrorListener { error -> }
        )
        jsonRequest.setRetryPolicy(DefaultRetryPolicy(5000, 3, 1.0f))
        MySingleton.getRequestQueue()?.add(jsonRequest)
    }


    /**
     * Toggles the viewer's like on the post; the server's reply carries the post's new like state,
     * which replaces the local copy.
     */
    private fun setLike(dynamic_id: String, position: Int) {
        val dynamicLikeJson = ApiUtils.getApiDynamicLike("&id=$dynamic_id")
        val jsonRequest = JsonObjectRequest(
            dynamicLikeJson, null,
            Response.Listener { response ->
                try {
                    val jsonObject = MySingleton.decodeJson(context, response)
                    if (jsonObject != null) {
                        // Parses the decoded reply as a whole Dynamic, but only like_at, likes and
                        // like_count are copied into the row at the captured position.
                        val dynamic = JSON.parseObject(jsonObject.toString(), Dynamic::class.java) as Dynamic
                        val d = getItem(position)
                        d.like_at = dynamic.like_at
                        (getItem(position)).likes = dynamic.likes
                        (getItem(position)).like_count = dynamic.like_count
                        // The refresh goes through the fragment, which then rebinds the icon, the
                        // names and the avatars from the updated fields.
                        fragment.notifyDataSetChangedAdapter()
                    }
                } catch (t: Exception) {
                    t.printStackTrace()
                }
            },
            Response.ErrorListener { error -> }
        )
        jsonRequest.setRetryPolicy(DefaultRetryPolicy(5000, 3, 1.0f))
        MySingleton.getRequestQueue()?.add(jsonRequest)
    }

    // 设置评论内容
    private fun setCommentContent(position: Int, tv: TextView, dynamic: Dynamic, comment: Comment) {
        // Builds "name reply target  content" when the comment answers someone, and "name
        // content" otherwise, then makes each name bold, coloured and clickable.
        if (comment.to_user != null) {
            // The reply word gets a trailing space so the target name follows it directly.
            val formatContent = context.resources.getString(R.string.reply) + " "
            val commentContent = "${comment.created_by_user.nickname} $formatContent${comment.to_user.nickname}  ${comment.content}"
            val spannableString = MoonUtil.makeSpannableStringTags(
                context,
                commentContent, 0.4f, 0, true
            )


            // Example with author "Ann", reply word "Reply" and target "Bob": the text is "Ann
            // Reply Bob  hi", the author span covers [0, 3) and the target span covers [10, 13).
            spannableString.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.black80)),
                0,
                comment.created_by_user.nickname.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                comment.created_by_user.nickname.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Target offsets are the lengths of the text before and up to the end of the target
            // name, measured on the plain composed string.
            spannableString.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.black80)),
                "${comment.created_by_user.nickname} $formatContent".length,
                "${comment.created_by_user.nickname} $formatContent${comment.to_user.nickname}".length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                "${comment.created_by_user.nickname} $formatContent".length,
                "${comment.created_by_user.nickname} $formatContent${comment.to_user.nickname}".length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // The clickable span repaints its own text colour and removes the default underline so
            // names look like the styled text.
            spannableString.setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = context.resources.getColor(R.color.black80)
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    // Tapping one's own name does nothing; any other name opens that user's
                    // homepage.
                    if (MMKVUtils.getUid() == comment.created_by_user.uid) return
                    val intent = Intent(context, HomepageActivity::class.java)
                    intent.putExtra("uid", comment.created_by_user.uid)
                    context.startActivity(intent)
                }
            }, 0, comment.created_by_user.nickname.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            spannableString.setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = context.resources.getColor(R.color.black80)
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    // Same rule for the reply target: the viewer's own uid is ignored.
                    if (MMKVUtils.getUid() == comment.to_user.uid) return
                    val intent = Intent(context, HomepageActivity::class.java)
                    intent.putExtra("uid", comment.to_user.uid)
                    context.startActivity(intent)
                }
            }, "${comment.created_by_user.nickname} $formatContent".length, "${comment.created_by_user.nickname} $formatContent${comment.to_user.nickname}".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // The text is replaced on every bind, so a recycled row never keeps old spans.
            tv.text = spannableString
        } else {
            // Without a reply target only the author's name is styled and clickable.
            val commentContent = "${comment.created_by_user.nickname}  ${comment.content}"
            val spannableString = MoonUtil.makeSpannableStringTags(context, commentContent, 0.4f, 0,  true)
            spannableString.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.black80)),
                0,
                comment.created_by_user.nickname.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                comment.created_by_user.nickname.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = context.resources.getColor(R.color.black80)
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    if (MMKVUtils.getUid() == comment.created_by_user.uid) return
                    val intent = Intent(context, HomepageActivity::class.java)
                    intent.putExtra("uid", comment.created_by_user.uid)
                    context.startActivity(intent)
                }
            }, 0, comment.created_by_user.nickname.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            tv.text = spannableString
        }
        // Tapping a comment opens the input box replying to that comment's author, whose uid is
        // passed as the reply target.
        tv.setOnClickListener {
            val hint = context.resources.getString(R.string.dynamic_reply_by)
            showInputDialog(position, dynamic.id.toString(), String.format(hint, comment.created_by_user.nickname), comment.created_by_user.uid.toString())
        }

        // The long press is consumed only when the viewer wrote the post or the comment; otherwise
        // it returns false and the press passes through.
        tv.setOnLongClickListener {
            if (dynamic.created_by_user.uid == MMKVUtils.getUid() || comment.created_by_user.uid == MMKVUtils.getUid()) {
                DynamicDeletePopupWindow().showPopUp(context, dynamic.id, comment.id, tv){
                    // After the popup's delete, the comment is removed from the list at the
                    // captured position and the count drops by one; an empty or null list leaves
                    // the data unchanged.
                    if (mDatas[position].comment_list == null || mDatas[position].comment_list.size == 0) {
                    } else {
                        mDatas[position].comment_list.remove(comment)
                        mDatas[position].comment_count = mDatas[position].comment_count - 1
                        fragment.notifyDataSetChangedAdapter()
                    }
                }
                true
            } else {
                false
            }
        }
    }

    /**
     * Opens a text input with the given hint and forwards any non-empty text to sendComment; empty
     * input sends nothing.
     */
    private fun showInputDialog(position: Int, dynamic_id: String, hint: String, dynamic_reply_id: String?){
        //添加评论
        val dialog = CustomInputTextDialog(context)
        dialog.setHint(hint)
        // The listener's first parameter shadows the outer dialog variable.
        dialog.setOnSendListener { dialog, content ->
            val input = content.toString()
            if (input.isNotEmpty()) {
                sendComment(position, dynamic_id, input, dynamic_reply_id)
            }
        }
        dialog.show()
    }

    /**
     * Posts a comment on the post, or a reply when a target uid is given, and puts the server's
     * new comment first in the local list.
     */
    private fun sendComment(position: Int, dynamic_id: String, comment_content: String, dynamic_reply_id: String?) {
        // Values are joined into the query; the content is encoded before it is added.
        var postCommentJson = "&created_in=dynamic&created_in_id=$dynamic_id&content=${Uri.encode(comment_content)}"
        // Only a non-null, non-empty target adds to_uid; a null target makes a top-level comment.
        if (!dynamic_reply_id.isNullOrEmpty()) {
            postCommentJson = "$postCommentJson&to_uid=${dynamic_reply_id}"
        }
        val jsonRequest = JsonObjectRequest(ApiUtils.getApiCommentCreate(postCommentJson), null,
            Response.Listener { response ->
                try {
                    val jsonObject = MySingleton.decodeJson(context, response)
                    if (jsonObject != null) {
                        context.toast(context.resources.getString(R.string.toast_send_success))
                        val comment = JSON.parseObject(jsonObject.toString(), Comment::class.java) as Comment
                        // Inserting at index 0 makes the new comment the first row rendered on the
                        // next bind, and the count grows by one.
                        mDatas[position].comment_list.add(0, comment)
                        mDatas[position].comment_count = mDatas[position].comment_count + 1
                        fragment.notifyDataSetChangedAdapter()
                    }
                } catch (t: Exception) {
                    t.printStackTrace()
                }
            },
            Response.ErrorListener { error ->
                context.toast(context.resources.getString(R.string.toast_send_fail))
            }
        )
        jsonRequest.setRetryPolicy(DefaultRetryPolicy(5000, 3, 1.0f))
        MySingleton.getRequestQueue()?.add(jsonRequest)
    }

    /**
     * Keeps the generated binding for the row layout and sizes the video box once per holder.
     */
    class ViewHolder(itemBinding: ItemIndexDynamicListBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        val binding = itemBinding

        /**
         * Screen width minus 40dp. Example: 1080 px at density 3 gives 1080 − 120 = 960 px.
         */
        var videoSize = ScreenUtil.getDisplayWidth() - ScreenUtil.dip2px(40f)

        init {
            // Sets the default video height at creation; the bind may then change it per post.
            itemBinding.jzVideoLayout.layoutParams.height = videoSize
            // A static player setting, so each new holder sets the same value for every player.
            Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
    }

}
