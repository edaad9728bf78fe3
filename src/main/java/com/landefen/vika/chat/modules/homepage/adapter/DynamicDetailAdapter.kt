/*
 * Binds a list of Dynamic posts into RecyclerView rows. Each row shows the author's badges, text,
 * a video or a photo grid, likes and up to three comments. onBindViewHolder fills the views from
 * mDatas and sets up the click handlers. Those handlers call setLike, showInputDialog (which leads
 * to sendComment) or a delete request; each sends a JsonObjectRequest and, on a non-null decoded
 * reply, edits the post in mDatas and notifies the adapter so the row rebinds. mDatas is the
 * shared state, and the fragment hears through emptyDynamic when a delete leaves it empty.
 */
package com.landefen.vika.chat.modules.homepage.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.jzvd.Jzvd

import com.landefen.utils.ImageRes
import com.landefen.utils.ImageUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.ScreenUtil
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.common.emoji.MoonUtil
import com.landefen.vika.chat.customview.NoDoubleClickListener
import com.landefen.vika.chat.customview.PopLoading
import com.landefen.vika.chat.customview.PopMenuView
import com.landefen.vika.chat.customview.dialog.CustomInputTextDialog
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.Comment
import com.landefen.vika.chat.model.Dynamic
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.dynamic.adapter.DynamicHomepagePhotoRecyclerViewAdapter
import com.landefen.vika.chat.modules.dynamic.dialog.DynamicDeletePopupWindow
import com.landefen.vika.chat.modules.dynamic.dialog.DynamicLikeDialog
import com.landefen.vika.chat.modules.dynamic.dialog.DynamicRecommentDialog
import com.landefen.vika.chat.modules.homepage.HomePageDynamicDetailActivity
import com.landefen.vika.chat.modules.homepage.HomePageDynamicDetailFragment
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.modules.me.ContactUsActivity
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.utils.UserUtils
import com.landefen.vika.databinding.DynamicListItemBinding
import com.alibaba.fastjson.JSON
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest

import kotlin.math.abs

/**
 * Every part of a row is rebuilt on each bind, and each branch sets visibility both ways. This
 * way, views reused by RecyclerView do not keep badges, listeners or counts from the post they
 * showed before.
 */
class DynamicDetailAdapter : RecyclerView.Adapter<DynamicDetailAdapter.ViewHolder> {

    /**
     * Backing list. Positions passed to getItem, to the notify calls and to the network callbacks
     * are indexes into it, so removing an item shifts every item after it.
     */
    private var mDatas: MutableList<Dynamic> = ArrayList()
    private val context: Context
    /**
     * Uid that the comment name spans check. When the context is HomePageDynamicDetailActivity and
     * the tapped name's uid equals this value, no profile screen is opened.
     */
    private val mUid: Long
    /**
     * Receives emptyDynamic after a delete removes the last post from mDatas.
     */
    private val fragment: HomePageDynamicDetailFragment

    constructor(context: Context, mUid: Long, fragment: HomePageDynamicDetailFragment) : super() {
        this.context = context
        this.mUid = mUid
        this.fragment = fragment
    }

    /**
     * Returns the post at position straight from mDatas. A position outside the list throws
     * IndexOutOfBoundsException.
     */
    fun getItem(position: Int): Dynamic {
        return mDatas[position]
    }

    /**
     * Appends only posts not already present, using contains and so Dynamic's equals. A duplicate
     * inside the batch is also skipped after its first copy is added. Example: mDatas holds 5
     * posts and list holds 4, one of them already present; pos is 5, the size becomes 8 and rows 5
     * to 7 are announced as inserted. An empty batch, or one made only of duplicates, sends no
     * notification.
     */
    fun addAll(list: List<Dynamic>) {
        val pos = mDatas.size
        for (item in list) {
            if (!mDatas.contains(item)) {
                mDatas.add(item)
            }
        }
        //刷新
        if (pos != mDatas.size) {
            // mDatas only grows in this method, so the abs value is just the number of posts
            // added.
            notifyItemRangeInserted(pos, abs(mDatas.size - pos))
        }
    }

    /**
     * Empties the list and redraws everything, so a following addAll fills rows again from
     * position 0.
     */
    fun clear() {
        this.mDatas.clear()
        notifyDataSetChanged()
    }

    /**
     * Inflates the row without attaching it to parent, since RecyclerView attaches the returned
     * view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        //利用binding生成View，并将View赋给ViewHolder，然后将binding传入ViewHolder
        val binding = DynamicListItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }
    /**
     * Fills every view of a row from mDatas[position] and sets its listeners. Most listeners
     * capture this bind's position and item, and the request callbacks use that position to find
     * the post they update.
     */
    @SuppressLint("SetTextI18n", "ClickableViewAccessibility", "UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mDatas[position]
        val created_by_user = item.created_by_user

        //用户性别
        if (created_by_user.gender == 2) {
            // A gender of 2 selects the female icon; any other value, including 0, gets the male
            // icon.
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nv)
        } else {
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nan)
        }

        //用户勋章
        if (!TextUtils.isEmpty(created_by_user.in_club_name)){
            // A positive in_club_ward switches to the protect badge, which indexes protectBg with
            // ward minus 1, so ward 1 uses the first drawable. Otherwise the club background,
            // level and name are shown, with in_club_level parsed to Int to pick the background
            // and text colour. That field must hold numeric text here, since toInt throws on
            // anything else.
            if (created_by_user.in_club_ward > 0){
                holder.binding.itemClubBg.visibility = View.GONE
                holder.binding.itemClubLevel.visibility = View.GONE
                holder.binding.itemClubName.visibility = View.GONE
                holder.binding.itemProtect.visibility = View.VISIBLE
                holder.binding.itemProtectText.visibility = View.VISIBLE
                holder.binding.itemProtect.setImageResource(ImageRes.protectBg[created_by_user.in_club_ward-1])
                holder.binding.itemProtectText.text = "${created_by_user.in_club_level} ${created_by_user.in_club_name}"
            }else{
                holder.binding.itemProtect.visibility = View.GONE
                holder.binding.itemProtectText.visibility = View.GONE
                holder.binding.itemClubBg.visibility = View.VISIBLE
                holder.binding.itemClubLevel.visibility = View.VISIBLE
                holder.binding.itemClubName.visibility = View.VISIBLE
                holder.binding.itemClubBg.setImageResource(ImageRes.getClubBg(created_by_user.in_club_level.toInt()))
                holder.binding.itemClubLevel.text = created_by_user.in_club_level
                holder.binding.itemClubLevel.setTextColor(ImageRes.getClubTextColor(created_by_user.in_club_level.toInt()))
                holder.binding.itemClubName.text = created_by_user.in_club_name
            }
        }else{
            // Without a club name both badge styles are hidden, so a recycled row cannot keep the
            // previous author's badge.
            holder.binding.itemClubBg.visibility = View.GONE
            holder.binding.itemClubLevel.visibility = View.GONE
            holder.binding.itemClubName.visibility = View.GONE
            holder.binding.itemProtect.visibility = View.GONE
            holder.binding.itemProtectText.visibility = View.GONE
        }



        //用户贵族头像框
        if (created_by_user.noble_level > 0) {
            // noble_level 1 maps to imageNoble[0], level 2 to index 1, and so on; 0 or below hides
            // the frame view.
            holder.binding.itemNoble.setImageResource(ImageRes.imageNoble[created_by_user.noble_level - 1])
            holder.binding.itemNoble.visibility = View.VISIBLE
        } else {
            holder.binding.itemNoble.visibility = View.GONE
        }

        //用户等级
        val live_level = created_by_user.live_level
        val wealth_level = created_by_user.wealth_level
        // Both level views are always filled and then hidden when their level is exactly 0.
        UserUtils.userLiveLevel(holder.binding.itemUserLiveLevel, live_level)
        UserUtils.userLevel(holder.binding.itemUserLevel, wealth_level)
        holder.binding.itemUserLiveLevel.visibility = if (live_level == 0) View.GONE else View.VISIBLE
        holder.binding.itemUserLevel.visibility = if (wealth_level == 0) View.GONE else View.VISIBLE


        //用户所在房间
        val in_room = created_by_user.in_room
        // in_room is numeric text, and a non-empty, non-zero value means the author is in a room.
        // If is_live is also non-zero, the living label and icon show. Otherwise the rooming label
        // shows, with one icon when in_room equals the author's own uid and another when the
        // author is in someone else's room.
        val is_live = created_by_user.is_live
        //房间标识
        if (!TextUtils.isEmpty(in_room) && in_room!!.toLong() != 0L) {
            holder.binding.itemLivingText.visibility = View.VISIBLE
            holder.binding.itemLivingBg.visibility = View.VISIBLE
            holder.binding.itemLivingImage.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(is_live) && is_live!!.toInt() != 0) {
                holder.binding.itemLivingText.text =
                    context!!.resources.getString(R.string.rank_item_living)
                holder.binding.itemLivingImage.setImageResource(R.drawable.zhibofuhao)
            } else {
                holder.binding.itemLivingText.text =
                    context!!.resources.getString(R.string.rank_item_rooming)
                holder.binding.itemLivingImage.setImageResource(if (in_room!!.toLong() == created_by_user.uid) R.drawable.fangjian else R.drawable.gensui)
            }
        } else {
            // The label, background and icon of the room badge are hidden together when in_room is
            // empty or zero.
            holder.binding.itemLivingText.visibility = View.GONE
            holder.binding.itemLivingBg.visibility = View.GONE
            holder.binding.itemLivingImage.visibility = View.GONE
        }


        //用户头像
        ImageUtil.loadImage(holder.binding.itemAvatar, created_by_user.avatar, isCircle = true)

        // Chooses the avatar frame and background views from the two frame fields of the author.
        ImageUtils.setAvatarFrame(created_by_user.avatar_frame,created_by_user.avatar_frame_pro,holder.binding.itemAvatarFrame,holder.binding.itemAvatarBg)

        //昵称
        holder.binding.itemNickname.text = created_by_user.nickname

        //时间
        holder.binding.itemTime.text = item.created_at_text

        //文本
        holder.binding.homepageDynamicContent.text = (item.content)
        // Null or empty content hides the text view instead of leaving a blank gap in the row.
        holder.binding.homepageDynamicContent.visibility = if (TextUtils.isEmpty(item.content)) View.GONE else View.VISIBLE

        //视频
        holder.binding.jzVideoLayout.visibility = if (item.video_list.size > 0) View.VISIBLE else View.GONE

        // Tapping the header opens the author's profile with the uid extra. Nothing happens when
        // the author is the logged-in user stored in MMKVUtils.uid.
        holder.binding.itemTopLayout.setOnClickListener {
            if (MMKVUtils.uid != created_by_user.uid) {
                val intent = Intent(context, HomepageActivity::class.java)
                intent.putExtra("uid", created_by_user.uid)
                context!!.startActivity(intent)
            }
        }

        //看直播
        if (in_room != null && !TextUtils.isEmpty(in_room) && in_room.toLong() != 0L) {
            // When the author is in a room, the avatar enters that room. Otherwise the listener is
            // cleared, so a reused view cannot enter a previous post's room.
            holder.binding.itemAvatar.setOnClickListener { RoomHelper.enterRoom(context, in_room, created_by_user.uid) }
        } else {
            holder.binding.itemAvatar.setOnClickListener(null)
        }

        //如果有视频的情况
        if (item.video_list.size > 0) {
            // Only the first entry of video_list is played, with its cover loaded into the poster
            // view. The photo grid is hidden in this branch.
            val video = item.video_list[0]
            val url = video.url
            val cover = video.cover
            ImageUtil.loadImage(holder.binding.jzVideo.posterImageView, cover)
            holder.binding.jzVideo.setUp(OtherUtils.getFullVideoUri(url), created_by_user.nickname)

            // Only the row bound at adapter position 0 starts playing by itself.
            if (position == 0) {
                holder.binding.jzVideo.startVideo()
            }
            val layoutParams = holder.binding.jzVideoLayout.layoutParams as LinearLayout.LayoutParams
            // Sets the video box height. A post height of 0 uses holder.videoSize; a height above
            // videoSize is capped at 1.4 times videoSize; any other value is used as given.
            // Example: with videoSize 1000, a height of 2000 gives 1400 and a height of 600 gives
            // 600.
            if (item.height == 0) {
                layoutParams.height = holder.videoSize
            } else {
                if (item.height > holder.videoSize) {
                    layoutParams.height = (holder.videoSize * 1.4).toInt()
                } else {
                    layoutParams.height = item.height
                }
            }

            holder.binding.homepageDynamicPhotoPointDisplay.visibility = View.GONE
            //图片
        } else {
            // Picks grid columns by photo count: one photo uses one column, two or four photos use
            // two columns, and any other count, 0 included, uses three. A new layout manager and
            // photo adapter are set on every bind.
            holder.binding.homepageDynamicPhotoPointDisplay.visibility = View.VISIBLE
            if (item.photo_list.size == 1) {
                val gridLayoutManager = GridLayoutManager(context, 1)
                gridLayoutManager.orientation = GridLayoutManager.VERTICAL
                holder.binding.homepageDynamicPhotoPointDisplay.layoutManager = gridLayoutManager
                holder.binding.homepageDynamicPhotoPointDisplay.adapter = DynamicHomepagePhotoRecyclerViewAdapter(context!!, item.photo_list)
            } else if (item.photo_list.size == 2 || item.photo_list.size == 4) {
                val gridLayoutManager = GridLayoutManager(context, 2)
                gridLayoutManager.orientation = GridLayoutManager.VERTICAL
                holder.binding.homepageDynamicPhotoPointDisplay.layoutManager = gridLayoutManager
                holder.binding.homepageDynamicPhotoPointDisplay.adapter = DynamicHomepagePhotoRecyclerViewAdapter(context!!, item.photo_list)
            } else {
                val gridLayoutManager = GridLayoutManager(context, 3)
                gridLayoutManager.orientation = GridLayoutManager.VERTICAL
                holder.binding.homepageDynamicPhotoPointDisplay.layoutManager = gridLayoutManager
                holder.binding.homepageDynamicPhotoPointDisplay.adapter = DynamicHomepagePhotoRecyclerViewAdapter(context!!, item.photo_list)
            }
        }


        //给动态点赞了-------------------------------------------------------------------------------------------------------------------
        holder.binding.homepageDynamicLike.visibility = if (item.likes.size > 0) View.VISIBLE else View.GONE
        // Joins at most the first ten liker nicknames. The first nine are each followed by a
        // comma, while the tenth is appended without one and the loop stops there.
        val stringBuffer = StringBuffer()
        val size = item.likes.size
        for (i in 0 until size) {
            if (i < 9) {
                stringBuffer.append(item.likes[i].nickname + ",")
            } else if (i == 9) {
                stringBuffer.append(item.likes[i].nickname)
                break
            }
        }
        if (item.likes.size > 0) {
            // The format string gets the joined names and like_count; the count comes from the
            // server and can be larger than the number of names shown.
            holder.binding.homepageDynamicLike.text = String.format(
                context!!.resources.getString(R.string.homepage_dynamic_like),
                stringBuffer,
                item.like_count
            )
        }

        // The no-likes prompt takes the place of the like line when likes is empty, and tapping it
        // also calls setLike.
        holder.binding.homepageDynamicTextNoFav.visibility = if (item.likes.size > 0) View.GONE else View.VISIBLE


        // All three avatars are hidden first and then shown one per liker. Only the first three
        // likers appear, and with fewer likers the remaining avatars stay hidden.
        holder.binding.homepageDynamicFavAvatar1.visibility = View.GONE
        holder.binding.homepageDynamicFavAvatar2.visibility = View.GONE
        holder.binding.homepageDynamicFavAvatar3.visibility = View.GONE

        if (item.likes.size > 0) {
            val size2 = item.likes.size
            // Indexes 3 and above match no branch of the when and are ignored.
            for (i in 0 until size2) {
                when (i) {
                    0 -> {
                        holder.binding.homepageDynamicFavAvatar1.visibility = View.VISIBLE
                        holder.binding.homepageDynamicFavAvatar1.setImageURI(
                            OtherUtils.getFileDomainUrl(item.likes[i].avatar)
                        )
                        holder.binding.homepageDynamicFavAvatar1.setOnClickListener {
                            val intent = Intent(context, HomepageActivity::class.java)
                            intent.putExtra("uid", item.likes[0].uid)
                            context!!.startActivity(intent)
                        }
                    }
                    1 -> {
                        holder.binding.homepageDynamicFavAvatar2.visibility = View.VISIBLE
                        holder.binding.homepageDynamicFavAvatar2.setImageURI(
                            OtherUtils.getFileDomainUrl(item.likes[i].avatar)
                        )
                        holder.binding.homepageDynamicFavAvatar2.setOnClickListener {
                            val intent = Intent(context, HomepageActivity::class.java)
                            intent.putExtra("uid", item.likes[1].uid)
                            context!!.startActivity(intent)
                        }
                    }
                    2 -> {
                        holder.binding.homepageDynamicFavAvatar3.visibility = View.VISIBLE
                        holder.binding.homepageDynamicFavAvatar3.setImageURI(
                            OtherUtils.getFileDomainUrl(item.likes[i].avatar)
                        )
                        holder.binding.homepageDynamicFavAvatar3.setOnClickListener {
                            val intent = Intent(context, HomepageActivity::class.java)
                            intent.putExtra("uid", item.likes[2].uid)
                            context!!.startActivity(intent)
                        }
                    }
                }
            }
        }

        //打开点赞页
        holder.binding.homepageDynamicLike.setOnClickListener {
            // Opens the full liker list for this post, keyed by its id.
            DynamicLikeDialog(context!!, item.id).show()
        }





        //给动态评论------------------------------------------------------------------------------------------------------------------------
        holder.binding.homepageDynamicCommentLayout.visibility = if (item.comment_count > 0) View.VISIBLE else View.GONE

        // Visibility of the comment rows depends on comment_count and on how many entries
        // comment_list holds, so a row is shown only when there is a comment to fill it.
        holder.binding.homepageDynamicCommentContent1.visibility = if (item.comment_count > 0 && item.comment_list.size > 0) View.VISIBLE else View.GONE
        holder.binding.homepageDynamicCommentContent2.visibility = if (item.comment_count > 1 && item.comment_list.size > 1) View.VISIBLE else View.GONE
        holder.binding.homepageDynamicCommentContent3.visibility = if (item.comment_count > 2 && item.comment_list.size > 2) View.VISIBLE else View.GONE
        // The more link appears once comment_count is above three. It is judged by the server
        // count, not by the size of comment_list.
        holder.binding.homepageDynamicRecommentMore.visibility = if (item.comment_count > 3) View.VISIBLE else View.GONE
        // Puts the first three entries of comment_list into the three rows in order; count ends
        // the loop at the fourth entry.
        if (item.comment_count > 0) {
            var count = 0
            for (comment in item.comment_list) {
                count++
                if (count > 3) {
                    break
                }
                when (count) {
                    1 -> setCommentContent(position, holder.binding.homepageDynamicCommentContent1, item, comment)
                    2 -> setCommentContent(position, holder.binding.homepageDynamicCommentContent2, item, comment)
                    3 -> setCommentContent(position, holder.binding.homepageDynamicCommentContent3, item, comment)
                }
            }
        }


        //动态评论-----------------------------------------------------------------------------------------------------------------------------------------------
        holder.binding.homepageDynamicRecommentCount.visibility = View.GONE
        // The count view is reset to hidden and shown again only when there are comments, so a
        // recycled row drops the previous post's count.
        if (item.comment_count > 0) {
            holder.binding.homepageDynamicRecommentCount.visibility = View.VISIBLE
            holder.binding.homepageDynamicRecommentCount.text = java.lang.String.format(
                context!!.resources.getString(R.string.homepage_dynamic_recomment_title),
                item.comment_count
            )
        }


        // The location pin and text are switched by whether pos is empty.
        if (!TextUtils.isEmpty(item.pos)) {
            holder.binding.itemLocatePot.visibility = View.VISIBLE
            holder.binding.itemLocateText.text = item.pos
        } else {
            holder.binding.itemLocatePot.visibility = View.GONE
        }


        //给动态点赞
        holder.binding.homepageDynamicFav.setImageResource(if (item.like_at > 0) R.drawable.dianzan_dianji  else R.drawable.dianzan)

        // A like_at above 0 marks the post as liked and picks the filled icon. Both the icon and
        // the no-likes prompt call setLike through NoDoubleClickListener(1000).
        holder.binding.homepageDynamicFav.setOnClickListener(object : NoDoubleClickListener(1000) {
            override fun onNoDoubleClick(v: View) {
                setLike(item.id.toString(), position)
            }
        })
        holder.binding.homepageDynamicTextNoFav.setOnClickListener(object : NoDoubleClickListener(1000) {
            override fun onNoDoubleClick(v: View) {
                setLike(item.id.toString(), position)
            }
        })

        // Opens the input dialog for a comment on the post itself. The null reply id means no
        // to_uid is sent.
        holder.binding.homepageDynamicMsg.setOnClickListener {
            showInputDialog(
                position,
                item.id.toString(),
                context!!.resources.getString(R.string.dynamic_reply),
                null
            )
        }
        //评论更多
        holder.binding.homepageDynamicRecommentMore.setOnClickListener {
            // Opens the full comment list, passing the author's nickname and uid and the post id.
            DynamicRecommentDialog(
                context!!,
                created_by_user.nickname,
                created_by_user.uid,
                item.id
            ).show()
        }



        //发表动态的相关操作------------------------------------------------------------------------------------------------------------------------
        holder.binding.itemMore.setOnClickListener {

            val popMenuView = PopMenuView.getInstance()
            val uid = MMKVUtils.uid
            // The menu offers delete when the logged-in user wrote the post and report otherwise.
            // In both cases it is shown at the end of this listener.
            if (uid == getItem(position).created_by_user.uid) {
                popMenuView.addMenu(context!!.resources.getString(R.string.delete)
                ) { _ ->
                    PopLoading.getInstance().setText(context!!.resources.getString(R.string.deleting))
                        .show(context!!)
                    // Sends the delete request for the post id. The loading popup stays up until
                    // the reply or the error arrives.
                    val url = ApiUtils.getApiDynamicDelete("&id=${getItem(position).id}")
                    val jsonObjectRequest = JsonObjectRequest(url, null, Response.Listener { response ->
                            try {
                                PopLoading.getInstance().hide(context!!)
                                val jsonObject = MySingleton.decodeJson(context!!, response)
                                if ((jsonObject != null)) {
                                    // The row is removed locally only when the context is
                                    // HomePageDynamicDetailActivity, while the success toast shows
                                    // either way. notifyDataSetChanged is used because the removal
                                    // shifts later positions, and an empty list is reported to the
                                    // fragment.
                                    if (context is HomePageDynamicDetailActivity) {
                                        mDatas.removeAt(position)
                                        notifyDataSetChanged()
                                        if (mDatas.isEmpty()) {
                                            fragment.emptyDynamic()
                                        }
                                    }
                                    context!!.toast(context!!.resources.getString(R.string.delete_success))
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        },
                        Response.ErrorListener { PopLoading.getInstance().hide(context!!) }
                    )
                    // Timeout of 5000, 3 retries and a multiplier of 1.0, the same settings as the
                    // other requests here. A null requestQueue means the request is never queued.
                    jsonObjectRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
                    MySingleton.requestQueue?.add(jsonObjectRequest)
                }
            } else {
                popMenuView.addMenu(context!!.resources.getString(R.string.report)) {
                    // The report opens the contact screen tagged "dynamic", with the post's uid
                    // and true.
                    ContactUsActivity.startIntent(context!!,"dynamic",getItem(position).uid,true)
                }
            }

            popMenuView.show(context!!)
        }
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    //给动态点赞
    private fun setLike(dynamic_id: String, position: Int) {
        // Sends the like request with no like state of its own, so the new state comes wholly from
        // the reply. The reply is parsed as a Dynamic, and only like_at, likes and like_count are
        // copied into the post at position. Errors are ignored and leave the row as it was.
        val url = ApiUtils.getApiDynamicLike("&id=" + dynamic_id)
        val jsonObjectRequest = JsonObjectRequest(
            url,
            null,
            { response ->
                try {
                    val jsonObject = MySingleton.decodeJson(context!!, response)
                    if ((jsonObject != null)) {
                        val mData = JSON.parseObject(jsonObject.toString(), Dynamic::class.java)
                        getItem(position).like_at = mData.like_at
                        getItem(position).likes = (mData.likes)
                        getItem(position).like_count = mData.like_count
                        // Rebinding just this row refreshes the icon, the liker text, the avatars
                        // and the no-likes prompt.
                        notifyItemChanged(position)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }) { error -> }
        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        MySingleton.requestQueue?.add(jsonObjectRequest)
    }

    //设置评论内容----------------------------------------------------------------------------------------------------------------------------
    private fun setCommentContent(
        position: Int,
        textView: TextView,
        item: Dynamic,
        comment: Comment
    ) {
        // Builds one comment line. With a to_user the text is the author, a space, the reply word
        // with its space, the target and two spaces before the content; without one it is the
        // author, two spaces and the content. Span offsets are counted on that plain joined
        // string, so they hold only while the names keep the same character positions in the
        // SpannableString that makeSpannableStringTags returns.
        if (comment.to_user != null) {
            val reply = context!!.resources.getString(R.string.reply) + " "

            //使用SpannableString对所要改变的文字进行处理
            val userSpanText: SpannableString = MoonUtil.makeSpannableStringTags(
                context!!,
                comment.created_by_user.nickname +
                        " " + reply + comment.to_user.nickname +
                        "  " + comment.content, 0.4f, 0, true
            )

            // The author name spans from 0 to its length and gets the black80 colour, then bold.
            userSpanText.setSpan(
                ForegroundColorSpan(
                    context!!.resources.getColor(
                        R.color.black80
                    )
                ), 0, comment.created_by_user.nickname.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            userSpanText.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                comment.created_by_user.nickname.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )


            // The target name starts after the author, one space and the reply word with its
            // trailing space. Example: author "Ann" and reply text "Reply " give a start of 3 + 1
            // + 6 = 10, and target "Bo" ends at 12.
            userSpanText.setSpan(
                ForegroundColorSpan(
                    context!!.resources.getColor(
                        R.color.black80
                    )
                ),
                (comment.created_by_user.nickname + " " + reply).length,
                (comment.created_by_user.nickname + " " + reply + comment.to_user.nickname).length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            userSpanText.setSpan(
                StyleSpan(Typeface.BOLD),
                (comment.created_by_user.nickname + " " + reply).length,
                (comment.created_by_user.nickname + " " + reply + comment.to_user.nickname).length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            //由于只需要把整句话中的userString改变颜色，我们需要重写ClickableSpan的updateDrawState方法
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                // Keeps the clickable name in black80 and removes the default link underline, so
                // it looks like the colour spans under it.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = context!!.resources.getColor(R.color.black80)
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    // In HomePageDynamicDetailActivity, tapping a name whose uid equals mUid does
                    // nothing. Any other tap opens that author's profile.
                    if (context is HomePageDynamicDetailActivity && mUid == comment.created_by_user.uid) {
                        //这里对同一用户不做跳转处理
                    } else {
                        val intent = Intent(context, HomepageActivity::class.java)
                        intent.putExtra("uid", comment.created_by_user.uid)
                        context!!.startActivity(intent)
                    }
                }
            }
            val clickableSpan2: ClickableSpan = object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = context!!.resources.getColor(R.color.black80)
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    // Same rule as the author span, checked against the target user's uid.
                    if (context is HomePageDynamicDetailActivity && mUid == comment.to_user.uid) {
                        //这里对同一用户不做跳转处理
                    } else {
                        val intent = Intent(context, HomepageActivity::class.java)
                        intent.putExtra("uid", comment.to_user.uid)
                        context!!.startActivity(intent)
                    }
                }
            }

            //这里是关键，点击哪部分文字，哪部分文字就会响应事件
            userSpanText.setSpan(
                clickableSpan,
                0,
                comment.created_by_user.nickname.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The second clickable range covers exactly the target name, using the offsets
            // computed for its colour and bold spans.
            userSpanText.setSpan(
                clickableSpan2,
                (comment.created_by_user.nickname + " " + reply).length,
                (comment.created_by_user.nickname + " " + reply + comment.to_user.nickname).length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            textView.text = userSpanText
        } else {
            //使用SpannableString对所要改变的文字进行处理
            val userSpanText: SpannableString = MoonUtil.makeSpannableStringTags(
                context!!,
                comment.created_by_user.nickname +
                        "  " + comment.content, 0.4f, 0, true
            )

            // Without a target, only the author name gets colour, bold and a click span; the
            // content stays plain.
            userSpanText.setSpan(
                ForegroundColorSpan(
                    context!!.resources.getColor(
                        R.color.black80
                    )
                ), 0, comment.created_by_user.nickname.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            userSpanText.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                comment.created_by_user.nickname.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            //由于只需要把整句话中的userString改变颜色，我们需要重写ClickableSpan的updateDrawState方法
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = context!!.resources.getColor(R.color.black80)
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    if (context is HomePageDynamicDetailActivity && mUid == comment.created_by_user.uid) {
                        //这里对同一用户不做跳转处理
                    } else {
                        val intent = Intent(context, HomepageActivity::class.java)
                        intent.putExtra("uid", comment.created_by_user.uid)
                        context!!.startActivity(intent)
                    }
                }
            }

            //这里是关键，点击哪部分文字，哪部分文字就会响应事件
            userSpanText.setSpan(
                clickableSpan,
                0,
                comment.created_by_user.nickname.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            textView.text = userSpanText
        }

        //给评论评论
        textView.setOnClickListener {
            // Tapping the line opens a reply dialog hinted with the author's nickname, and sends
            // that author's uid as to_uid.
            showInputDialog(
                position, item.id.toString(),
                String.format(
                    context!!.resources.getString(R.string.dynamic_reply_by),
                    comment.created_by_user.nickname
                ),
                comment.created_by_user.uid.toString()
            )
        }

        //长按删除评论
        textView.setOnLongClickListener {
            // The long press offers deletion only to the post's author or the comment's author,
            // and then consumes the event; for anyone else, false lets the press pass on. After
            // deletion the callback removes the same Comment object, lowers comment_count by one
            // and redraws. This only runs while comment_list is non-null and non-empty.
            if (item.created_by_user.uid == MMKVUtils.uid || comment.created_by_user.uid == MMKVUtils.uid) {
                DynamicDeletePopupWindow().showPopUp(
                    context!!,
                    item.id,
                    comment.id,
                    textView
                ) {
                    //移除已删除的评论
                    if (mDatas[position].comment_list != null && mDatas[position].comment_list.size != 0) {
                        mDatas[position].comment_list.remove(comment)
                        mDatas[position].comment_count = (mDatas[position].comment_count - 1)
                        notifyDataSetChanged()
                    }
                }
                true
            } else {
                false
            }
        }
    }

    //点击输入评论文字----------------------------------------------------------------------------------------------------------------------------
    private fun showInputDialog(
        position: Int,
        dynamic_id: String,
        hint: String,
        dynamic_reply_id: String?
    ) {
        // The dialog shows the given hint. Empty text is dropped, and any other text goes to
        // sendComment with the same position and reply id.
        val cd: CustomInputTextDialog = CustomInputTextDialog(context!!)
        cd.setHint(hint)
        cd.setOnSendListener { _, text ->
            val comment_content = text.toString()
            if (comment_content.isEmpty()) {
                return@setOnSendListener
            }
            sendComment(position, dynamic_id, comment_content, dynamic_reply_id)
        }
        cd.show()
    }

    //发送评论
    private fun sendComment(
        position: Int,
        dynamic_id: String,
        comment_content: String,
        dynamic_reply_id: String?
    ) {
        // The content is URL-encoded before it is added to the query string.
        var params = "&created_in=dynamic&created_in_id=" + dynamic_id + "&content=" +
                android.net.Uri.encode(comment_content)
        // to_uid is added only for a non-null, non-empty reply id, which makes the comment a reply
        // to that user.
        if (dynamic_reply_id != null && dynamic_reply_id.isNotEmpty()) {
            params += "&to_uid=$dynamic_reply_id"
        }
        // Builds the create URL from the post id, the encoded content and the optional to_uid.
        val url = ApiUtils.getApiCommentCreate(params)
        val jsonObjectRequest = JsonObjectRequest(url, null, { response ->
            try {
                val jsonObject = MySingleton.decodeJson(context!!, response)
                if ((jsonObject != null)) {
                    context!!.toast(context!!.resources.getString(R.string.toast_send_success))

                    //将最新的评论添加到最上面
                    val comment = JSON.parseObject(jsonObject.toString(), Comment::class.java)
                    // The reply is parsed as the new Comment and inserted at index 0, so it fills
                    // the first comment row. comment_count grows by one, which can reveal the more
                    // link once it passes three.
                    val comment_list: MutableList<Comment> = mDatas[position].comment_list
                    comment_list.add(0, comment)
                    mDatas[position].comment_count = (mDatas[position].comment_count + 1)
                    notifyDataSetChanged()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }) { error -> context!!.toast(context!!.resources.getString(R.string.toast_send_fail)) }
        // Same retry settings as the like and delete requests. A failure only shows the
        // send-failed toast and leaves the post unchanged.
        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        MySingleton.requestQueue?.add(jsonObjectRequest)
    }



    /**
     * Holds the row binding and the default video height, videoSize: the display width minus
     * dip2px(40f).
     */
    class ViewHolder : RecyclerView.ViewHolder {
       val binding: DynamicListItemBinding
       var videoSize: Int = 0
       constructor(itemBinding: DynamicListItemBinding): super(itemBinding.root){
           binding = itemBinding
           videoSize = ScreenUtil.getDisplayWidth() - ScreenUtil.dip2px(40f)
           // The video box starts at videoSize, and onBindViewHolder changes the height per post.
           binding.jzVideoLayout.layoutParams.height = videoSize
           // Sets Jzvd's static fullscreen orientation to sensor portrait every time a holder is
           // created, which affects every player.
           Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
       }

    }
}
