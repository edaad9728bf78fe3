/*
 * Lists skill entries for the user whose id arrives in the "uid" argument, and sends a gift tied
 * to one skill. onCreateView first shows any list passed in as "list", then initData reloads it
 * from the server and reports the "day_user_skill" value to a parent AnchorPerformanceDialog.
 * sendGift picks video chat or room as the gift's origin, posts a gift-log request and, on a
 * decoded reply, updates the stored bean balance, the PK scores and a local gift animation before
 * closing the parent dialog. Both requests use the uid read in onCreateView, and sendGift does
 * nothing while it is still 0.
 */
package com.landefen.vika.chat.modules.me.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.landefen.utils.EventBusUtils
import com.landefen.utils.MMKVUtils
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.GiftData
import com.landefen.vika.chat.model.SkillListData
import com.landefen.vika.chat.modules.avchat.manager.AvChatViewController
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.GiftChatEntity
import com.landefen.vika.chat.modules.chatroom.widget.adapter.AnchorPerformanceAdapter
import com.landefen.vika.chat.modules.chatroom.widget.dialog.AnchorPerformanceDialog
import com.landefen.vika.chat.modules.room.Helper.RoomPkHelper
import com.landefen.vika.chat.modules.room.Helper.RoomRankPkHelper
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.FragmentCommon2KtBinding
import com.alibaba.fastjson.JSON
import com.android.volley.toolbox.JsonObjectRequest

// AnchorPerformanceFragment 绩效
@SuppressLint("NonConstantResourceId, SetTextI18n")
class AnchorPerformanceFragment : BaseKtFragment() {

    /**
     * Set in onCreateView; because it is lateinit, reading it before the view is inflated throws.
     */
    private lateinit var binding: FragmentCommon2KtBinding
    /**
     * Target user id, read from the "uid" argument; 0 means unset, and sendGift refuses to run
     * while it is 0.
     */
    private var uid = 0L

    /**
     * Lazy, so requireContext() only runs on first use inside onCreateView, when the fragment is
     * attached; the adapter is also handed this fragment.
     */
    private val mAdapter by lazy {
        AnchorPerformanceAdapter(
            requireContext(),
            this
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCommon2KtBinding.inflate(inflater, container, false)
        addView(binding.root)
        binding.recyclerview.layoutManager = LinearLayoutManager(activity)
        binding.recyclerview.adapter = mAdapter
        binding.recyclerview.setHasFixedSize(true)

        // Without arguments nothing is shown, uid stays 0 and initData is never called.
        val arguments = arguments
        arguments?.let {
            uid = it.getLong("uid", 0)
            // The passed-in list shows at once; a non-empty server reply in initData replaces it
            // later.
            val list: ArrayList<SkillListData>? = it.getParcelableArrayList("list")
            if (!list.isNullOrEmpty()) {
                mAdapter.addAll(list)
            }
            initData(uid)
        }
        return binding.root
    }

    fun initData(uid: Long) {
        // Asks for two fields, joined by "|", for this uid; the reply is read under the keys
        // "skill_list" and "day_user_skill".
        val api = ApiUtils.getApiUserInfo("skill_list|day_user_skill&uid=$uid")
        val stringRequest = JsonObjectRequest(api, null, { response ->
            kotlin.runCatching {
                // A null decode skips all parsing, but showErrorView below still runs.
                val jsonObject = MySingleton.decodeJson(activity, response)
                if (jsonObject != null) {
                    val jsonArray =
                        JSON.parseArray(jsonObject.getString("skill_list"), SkillListData::class.java)
                    // A null or empty array leaves the current items in place, such as the
                    // preloaded list, rather than clearing them.
                    if (!(jsonArray == null || jsonArray.size == 0)) {
                        mAdapter.clear()
                        mAdapter.addAll(jsonArray)
                    }

                    val count = jsonObject.getString("day_user_skill")
                    // The count only reaches the host when it is an AnchorPerformanceDialog;
                    // otherwise it is dropped.
                    if (parentFragment is AnchorPerformanceDialog) {
                        (parentFragment as AnchorPerformanceDialog).updateCount(count)
                    }
                }

                // Passes true when the adapter holds items, plus a retry that reloads the same
                // uid; an exception thrown earlier in this block is swallowed by runCatching, and
                // then this call is skipped.
                showErrorView(
                    mAdapter.itemCount > 0, resources.getString(R.string.toast_no_performance)
                ) {
                    initData(uid)
                }
            }
        }, {
            // On a network error, passes false with the same reload retry.
            showErrorView(false) {
                initData(uid)
            }
        })
        stringRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)
        // The !! throws if the shared queue is null.
        MySingleton.getRequestQueue()!!.add(stringRequest)
    }

    fun sendGift(id: String?, skill_id: String?, isBag: Boolean = false) {
        // An empty gift id or skill id, or an unset uid, sends nothing.
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(skill_id) || uid == 0L) return

        // Only the room branch below needs room state; a video-chat gift is sent without it.
        val state = RoomManager.getRoomStateInfo()

        val from_id: Long
        val from: String

        // An established video chat takes priority over any room, and the gift origin id is the
        // receiving user's uid.
        if (AvChatViewController.get().isEstablish) {
            from = "video_chat"
            from_id = uid
        } else {
            // Outside a video chat, a missing room state sends nothing.
            if (state == null) return
            // In PK mode, a gift to the PK opponent anchor uses that anchor's uid as origin: uid
            // 123 with pkAnchorId "123" gives room_id=123 instead of the current room's id.
            if (RoomPkHelper.isPKMode() && TextUtils.equals(
                    uid.toString(),
                    RoomManager.pkAnchorId
                )
            ) {
                from_id = uid.toString().toLong()
            } else {
                from_id = state.id.toLong()
            }
            from = "room"
        }

        // The same from_id fills both room_id and created_in_id, and number is fixed at 1. For
        // example, id "5", skill "9", uid 42 in room 7 gives
        // "&gift_id=5&created_from=skill&skill_id=9&to_uid=42&room_id=7&number=1&created_in=room&created_in_id=7".
        var api =
            "&gift_id=$id&created_from=skill&skill_id=$skill_id&to_uid=$uid&room_id=$from_id&number=1&created_in=$from&created_in_id=$from_id"

        if (RoomPkHelper.isPKMode()) {
            api += "&created_in_event=pk"
        }

        // Appends created_from=bag after the earlier created_from=skill, so both appear in the
        // query.
        if (isBag) {
            //from bag
            api += "&created_from=bag"
        }
        val apiGiftLogCreate = ApiUtils.getApiGiftLogCreate(api)
        // The error listener is empty, so a failed request leaves the dialog open with no message.
        val request = JsonObjectRequest(apiGiftLogCreate,
            null,
            { response ->
                kotlin.runCatching {
                    // A null decode ends the handler, and the dialog is not dismissed.
                    val jsonObject = MySingleton.decodeJson(activity, response) ?: return@runCatching
                    val gift = JSON.parseObject(jsonObject.getString("msg"), GiftData::class.java)
                    // Nothing from the reply is applied unless the parsed gift carries data.
                    gift?.takeIf { it.data != null }?.let {
                        if (it.data.user != null) {
                            MMKVUtils.saveUserBean(it.data.user.bean)
                        }
                        // Ranked PK is checked first, so only one of the two PK paths receives the
                        // score.
                        if (it.data.pk_score_data != null) {
                            if (RoomRankPkHelper.isPkMode()) {
                                RoomRankPkHelper.updatePkScoreData(it.data.pk_score_data)
                            } else if (RoomPkHelper.isPKMode()) {
                                EventBusUtils.updatePkScoreInfo(it.data.pk_score_data)
                            }
                        }
                        // 显示本地礼物动画
                        val chatEntity = GiftChatEntity(it.room_id, jsonObject.get("msg").toString())
                        // The animation entity is built from the parsed gift's room_id and the raw
                        // "msg" JSON, and is only shown when it yields a gift model.
                        chatEntity.giftModel?.takeIf { model -> model != null }?.let {
                            RoomHelper.showLocalGiftEffect(chatEntity)
                        }
                    }
                    // Dismisses after any successful decode, even when the gift carried no data.
                    if (parentFragment is AnchorPerformanceDialog) {
                        (parentFragment as AnchorPerformanceDialog).dismiss()
                    }
                }
            },
            {})

        val mRequest = request.apply {
            retryPolicy = DefaultRetryPolicy(5000, 0, 1.0f)
        }
        MySingleton.getRequestQueue()!!.add(mRequest)
    }

    /**
     * Left empty; all loading happens in onCreateView.
     */
    override fun lazyLoad() {

    }
}
