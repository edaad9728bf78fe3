/*
 * Shows a bottom dialog for one target user (the "uid" argument) in the current room, loads that
 * user's ward level data from the server, and lets the viewer pick one of four levels before
 * opening or renewing through a server action. onCreateView reads the arguments, wires the clicks
 * and starts initData. The response fills the views and calls setSelected with the server's level.
 * setSelected refetches through initData whenever the chosen level changes. Clicks do nothing
 * until wardLevelData has been loaded. The confirm popup then calls openOrRenew with the level
 * held in selectLevel.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.landefen.utils.BaseFragmentDialog
import com.landefen.utils.ImageRes
import com.landefen.utils.OtherUtils
import com.landefen.utils.config.AssetUrl
import com.landefen.vika.R
import com.landefen.vika.chat.customview.PopConfirmView
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.WardLevelData
import com.landefen.vika.chat.modules.live.widget.RankRuleDialog
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.DialogRoomProtectBinding
import com.alibaba.fastjson.JSON
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

class RoomProtectDialog(): BaseFragmentDialog() {
    /**
     * Stays null until the first successful response; onClick returns early while it or its
     * ward_level_data is null, so even the back button is inert until then.
     */
    private var wardLevelData: WardLevelData? = null
    private lateinit var binding: DialogRoomProtectBinding
    /**
     * A value of 0 means no target user was passed, and the dialog dismisses itself.
     */
    private var uid = 0L
    /**
     * Initial level for the first fetch; 0 sends no level parameter.
     */
    private var inClubWard = 0
    /**
     * 0 means nothing is chosen yet, and openOrRenew refuses to send. It is only written in
     * setSelected, after the refetch has been queued.
     */
    private var selectLevel = 0
    /**
     * Stays -1 only when there are no arguments; with arguments the read default is 0, so
     * "&first=0" is still sent.
     */
    private var first = -1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogRoomProtectBinding.inflate(inflater, container, false)
        arguments?.let {
            uid = it.getLong("uid", 0L)
            inClubWard = it.getInt("in_club_ward", 0)
            first = it.getInt("first", 0)
        }

        if (uid == 0L) {
            dismiss()
        }

        binding.itemBack.setOnClickListener(this)
        binding.rule.setOnClickListener(this)
        binding.levelImage1.setOnClickListener(this)
        binding.levelImage2.setOnClickListener(this)
        binding.levelImage3.setOnClickListener(this)
        binding.levelImage4.setOnClickListener(this)
        binding.levelBg1.background = ImageUtil.createBackground("1450BD5D", "50BD5D", 1f, 10f)
        binding.levelBg2.background = ImageUtil.createBackground("143284FF", "3284FF", 1f, 10f)
        binding.levelBg3.background = ImageUtil.createBackground("14FF6E00", "FF6E00", 1f, 10f)
        binding.levelBg4.background = ImageUtil.createBackground("14CC3DD6", "CC3DD6", 1f, 10f)
        binding.createBtn.setOnClickListener(this)
        // Sizes the tiles to a quarter of the screen minus 8dp, with a 94:88 height ratio. With a
        // 1080px screen and 8dp = 24px: (1080-24)/4 = 264, and 264*94/88 = 282px high. Only
        // levelBg1's params are set here.
        var width = (OtherUtils.getScreenWidth(activity as Context) - OtherUtils.dpToPx(8)) / 4
        var layoutParams = binding.levelBg1.layoutParams
        layoutParams.height = width * 94 / 88
        binding.levelBg1.layoutParams = layoutParams
        initData(inClubWard)
        return binding.root
    }

    override fun onStart() {
        dimAmount = 0.3f // 修改透明度
        super.onStart()
    }

    override fun onClick(v: View) {
        if (wardLevelData == null || wardLevelData!!.ward_level_data == null) {
            return
        }
        when (v.id) {
            // Each level tap goes through setSelected, which refetches only if the level differs
            // from selectLevel.
            R.id.level_image_1 -> {
                setSelected(1)
            }
            R.id.level_image_2 -> {
                setSelected(2)
            }
            R.id.level_image_3 -> {
                setSelected(3)
            }
            R.id.level_image_4 -> {
                setSelected(4)
            }
            R.id.rule -> {
                RankRuleDialog(activity as Context, wardLevelData?.ward_level_data?.rule_detail).show()
            }
            R.id.item_back -> {
                // Replaces this dialog with RoomClubDialog for the same uid, then dismisses this
                // one.
                val dialog = RoomClubDialog()
                val bundle = Bundle()
                bundle.putLong("uid", uid)
                dialog.arguments = bundle
                dialog.show((activity as AppCompatActivity).supportFragmentManager, "RoomClubDialog")
                dismiss()
            }
            R.id.create_btn -> {
                // `is` == 0 picks the "open" title and text; any other value picks the renew
                // strings. Confirming calls openOrRenew.
                PopConfirmView.getInstance()
                    .setTitle(if (wardLevelData?.ward_level_data?.`is` == 0) resources.getString(R.string.open) else resources.getString(R.string.noble_renew))
                    .setText(if (wardLevelData?.ward_level_data?.`is` == 0) resources.getString(R.string.noble_creat_intro) else resources.getString(R.string.noble_renew_intro))
                    .setNoText(resources.getString(R.string.cancel))
                    .setYesText(resources.getString(R.string.dialog_confirm))
                    .setYesClickListener(object : PopConfirmView.OnClickYesListener {
                        override fun onClick(v: View?) {
                            openOrRenew()
                        }
                    })
                    .show(activity as Context)
            }
        }

    }

    /**
     * Builds the query from uid and the current room id, adding level only when it is non-zero and
     * first only when it is non-negative. For example, uid 42, room 7, level 2 and first 0 give
     * "ward_level_data&uid=42&created_in=room&created_in_id=7&room_id=7&level=2&first=0". Returns
     * without a request when there is no room state.
     */
    private fun initData(level: Int) {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return

        var apiUrl = "ward_level_data&uid=${uid}&created_in=room&created_in_id=${roomStateInfo.id}&room_id=${roomStateInfo.id}"
        if (level != 0) {
            apiUrl += "&level=${level}"
        }
        if (first >= 0) {
            apiUrl += "&first=${first}"
        }
        val request = JsonObjectRequest(
            ApiUtils.getApiUserInfo(apiUrl),
            null,
            { response ->
                try {
                    // A null decode leaves the previous data and views unchanged.
                    val json : JSONObject? = MySingleton.decodeJson(activity as Context, response)
                    if (json != null) {
                        // Replaces any earlier data, so the button action and rule text always
                        // come from the latest fetch.
                        wardLevelData = JSON.parseObject(json.toString(),WardLevelData::class.java)
                        wardLevelData?.let {
                            it.ward_level_data?.let { data ->
                                ImageUtil.loadImage(binding.avatar, data.user.avatar, isCircle = true)
                                binding.nickname.text = data.user.nickname
                                binding.rule.visibility = if (TextUtils.isEmpty(data.rule_detail)) View.GONE else  View.VISIBLE
                                binding.protectTime.text = data.start_text
                                binding.endTime.text = data.end_text
                                binding.sign.text = data.user.sign

                                // The club badge has three states: a protect badge when
                                // to_user_club_ward > 0, a plain club badge for a named club
                                // without a ward, or nothing when there is no club name.
                                if (!TextUtils.isEmpty(data.user.to_user_club_name)) {
                                    if (data.user.to_user_club_ward > 0) {
                                        binding.clubBg.visibility = View.GONE
                                        binding.clubLevel.visibility = View.GONE
                                        binding.clubName.visibility = View.GONE
                                        binding.protect.visibility = View.VISIBLE
                                        binding.protectText.visibility = View.VISIBLE
                                        // Ward 1 maps to protectBg[0]; the value is used directly
                                        // as an array index.
                                        binding.protect.setImageResource(ImageRes.protectBg[data.user.to_user_club_ward - 1])
                                        binding.protectText.text = "${data.user.to_user_club_level} ${data.user.to_user_club_name}"
                                    } else {
                                        binding.protect.visibility = View.GONE
                                        binding.protectText.visibility = View.GONE
                                        binding.clubBg.visibility = View.VISIBLE
                                        binding.clubLevel.visibility = View.VISIBLE
                                        binding.clubName.visibility = View.VISIBLE
                                        // to_user_club_level must parse as an integer. A
                                        // non-numeric value throws, the catch below takes it, and
                                        // the views after this line are left unfilled.
                                        binding.clubBg.setImageResource(ImageRes.getClubBg(Integer.parseInt(data.user.to_user_club_level)))
                                        binding.clubLevel.text = data.user.to_user_club_level
                                        binding.clubLevel.setTextColor(ImageRes.getClubTextColor(Integer.parseInt(data.user.to_user_club_level)))
                                        binding.clubName.text = data.user.to_user_club_name
                                    }
                                } else {
                                    binding.clubBg.visibility = View.GONE
                                    binding.clubLevel.visibility = View.GONE
                                    binding.clubName.visibility = View.GONE
                                    binding.protect.visibility = View.GONE
                                    binding.protectText.visibility = View.GONE
                                }

                                // With empty text the button is hidden. Otherwise it stays
                                // clickable only when button_click is exactly "1".
                                if (TextUtils.isEmpty(data.button_text)) {
                                    binding.createBtn.visibility = View.GONE
                                } else {
                                    binding.createBtn.text = data.button_text
                                    binding.createBtn.isClickable = TextUtils.equals(data.button_click, "1")
                                }
                                binding.intro.text = data.intro

                                // The four level and label images load only when the list holds at
                                // least four entries; the entries themselves are not read here.
                                if (data.list.size >= 4) {
                                    ImageUtil.loadImage(binding.levelImage1, AssetUrl.protectLevel(1), false)
                                    ImageUtil.loadImage(binding.levelImage2, AssetUrl.protectLevel(2), false)
                                    ImageUtil.loadImage(binding.levelImage3, AssetUrl.protectLevel(3), false)
                                    ImageUtil.loadImage(binding.levelImage4, AssetUrl.protectLevel(4), false)

                                    ImageUtil.loadImage(binding.levelText1, AssetUrl.protectTextLevel(1), false)
                                    ImageUtil.loadImage(binding.levelText2, AssetUrl.protectTextLevel(2), false)
                                    ImageUtil.loadImage(binding.levelText3, AssetUrl.protectTextLevel(3), false)
                                    ImageUtil.loadImage(binding.levelText4, AssetUrl.protectTextLevel(4), false)
                                }

                                if (data.user.noble_level > 0) {
                                    // Noble level 1 maps to imageNoble[0]; 0 or less hides the
                                    // icon.
                                    binding.noble.setImageResource(ImageRes.imageNoble[data.user.noble_level - 1])
                                    binding.noble.visibility = View.VISIBLE
                                } else {
                                    binding.noble.visibility = View.GONE
                                }

                                // Applies the server's level. When it equals selectLevel (set
                                // before this async callback runs), setSelected does nothing, so
                                // there is no fetch loop. A different level starts one more fetch.
                                if (data.level != 0) {
                                    setSelected(data.level)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            {
            })
        // If requestQueue is null the request is silently not sent.
        request.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        MySingleton.requestQueue?.add(request)
    }

    /**
     * Sends the open or renew action named by button_action for the selected level. Nothing is
     * sent without room state, loaded data, or a chosen level.
     */
    private fun openOrRenew() {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        if (wardLevelData == null || wardLevelData?.ward_level_data == null || selectLevel == 0) {
            return
        }

        // Unlike initData's query, this one starts with "&" and is passed along with button_action
        // to build the URL.
        val apiUrl = "&to_uid=${uid}&level=$selectLevel&created_in=room&created_in_id=${roomStateInfo.id}&room_id=${roomStateInfo.id}"
        val request = JsonObjectRequest(
            ApiUtils.getApiCommonAction(wardLevelData?.ward_level_data?.button_action, apiUrl),
            null,
            { response ->
                try {
                    val json : JSONObject? = MySingleton.decodeJson(activity as Context, response)
                    if (json != null) {
                        // The dialog closes only on a non-null decoded response; otherwise it
                        // stays open without feedback.
                        dismiss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            {
            })
        request.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        MySingleton.requestQueue?.add(request)
    }

    /**
     * Only the chosen level shows its marker and tile background. Unchosen tiles use INVISIBLE
     * rather than GONE, so they keep their layout space.
     */
    private fun setSelected(level: Int) {
        binding.levelSelect1.visibility = if (level == 1) View.VISIBLE else View.GONE
        binding.levelSelect2.visibility = if (level == 2) View.VISIBLE else View.GONE
        binding.levelSelect3.visibility = if (level == 3) View.VISIBLE else View.GONE
        binding.levelSelect4.visibility = if (level == 4) View.VISIBLE else View.GONE
        binding.levelBg1.visibility = if (level == 1) View.VISIBLE else View.INVISIBLE
        binding.levelBg2.visibility = if (level == 2) View.VISIBLE else View.INVISIBLE
        binding.levelBg3.visibility = if (level == 3) View.VISIBLE else View.INVISIBLE
        binding.levelBg4.visibility = if (level == 4) View.VISIBLE else View.INVISIBLE

        // Repainting, refetching and recording happen only on a change. For example, tapping level
        // 3 with selectLevel 1 paints the orange gradient, fetches with "&level=3", and sets
        // selectLevel to 3 before the response arrives.
        if (selectLevel != level) {
            binding.createBtn.background = when (level) {
                1 -> ImageUtil.createGradient("73E781", "50BD5D", orientation = GradientDrawable.Orientation.TOP_BOTTOM)
                2 -> ImageUtil.createGradient("50C7FF", "3284FF", orientation = GradientDrawable.Orientation.TOP_BOTTOM)
                3 -> ImageUtil.createGradient("FFD141", "FF6E00", orientation = GradientDrawable.Orientation.TOP_BOTTOM)
                4 -> ImageUtil.createGradient("FB6DED", "B128CC", orientation = GradientDrawable.Orientation.TOP_BOTTOM)
                else -> ImageUtil.createGradient("73E781", "50BD5D", orientation = GradientDrawable.Orientation.TOP_BOTTOM)
            }
            initData(level)
            selectLevel = level
        }
    }
}
