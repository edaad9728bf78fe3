/*
 * A bottom dialog that loads the web game payment options from the server, shows up to two of them
 * as a flower row and a bean row, and starts the game with the chosen option. The view is built in
 * onCreateView, which also fires the config request. Its response fills gamePayConfigData and
 * plusType, and until that arrives every tap is ignored. Confirm sends the game start request. Its
 * response writes the game URL and data into RoomManager.roomStateInfo, posts an update event and
 * closes the dialog.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.landefen.utils.BaseFragmentDialog
import com.landefen.utils.EventBusUtils
import com.landefen.utils.MMKVUtils
import com.landefen.vika.R
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.GamePayConfigData
import com.landefen.vika.chat.model.RoomGameData
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.DialogRoomWebGamePayBinding
import com.alibaba.fastjson.JSON
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson
import org.json.JSONObject

class RoomWebGamePayDialog : BaseFragmentDialog(), View.OnClickListener {

    /**
     * Inflated in onCreateView before initData runs, so the config response callback can always
     * write to it.
     */
    private lateinit var binding: DialogRoomWebGamePayBinding

    /**
     * Stays null until a config response parses; onClick uses it as a gate for every tap.
     */
    private var gamePayConfigData: GamePayConfigData? = null
    /**
     * The plus_type of the selected option, sent on confirm. Loading sets it to the first entry's
     * value, and later taps replace it.
     */
    private var plusType: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogRoomWebGamePayBinding.inflate(inflater, container, false)

        // One listener serves all three views; onClick tells them apart by view id.
        binding.flowerPayLayout.root.setOnClickListener(this)
        binding.beanPayLayout.root.setOnClickListener(this)
        binding.confirm.setOnClickListener(this)

        // The options fill in asynchronously once the request returns, so the rows show layout
        // defaults until then.
        initData()

        return binding.root
    }

    override fun onStart() {
        dimAmount = 0.3f
        super.onStart()
    }

    /**
     * Position 0 highlights the flower row and any other value highlights the bean row. Both rows
     * are restyled on every call, so exactly one looks selected.
     */
    private fun updateSelect(position: Int) {
        if (position == 0) {
            binding.flowerPayLayout.itemBg.setBackgroundResource(R.drawable.shape_radius_6_stroke_maincolor)
            binding.flowerPayLayout.first.setTextColor(resources.getColor(R.color.mainColor))
            binding.flowerPayLayout.selectedImage.visibility = View.VISIBLE
            binding.beanPayLayout.itemBg.setBackgroundResource(R.drawable.shape_radius_6_stroke_black06)
            binding.beanPayLayout.first.setTextColor(resources.getColor(R.color.black80))
            binding.beanPayLayout.selectedImage.visibility = View.GONE
        } else {
            binding.flowerPayLayout.itemBg.setBackgroundResource(R.drawable.shape_radius_6_stroke_black06)
            binding.flowerPayLayout.first.setTextColor(resources.getColor(R.color.black80))
            binding.flowerPayLayout.selectedImage.visibility = View.GONE
            binding.beanPayLayout.itemBg.setBackgroundResource(R.drawable.shape_radius_6_stroke_maincolor)
            binding.beanPayLayout.first.setTextColor(resources.getColor(R.color.mainColor))
            binding.beanPayLayout.selectedImage.visibility = View.VISIBLE
        }
    }

    override fun onClick(view: View) {
        // Before the config arrives, or if its parse failed, every tap returns here, including
        // confirm.
        val gamePayConfigData = gamePayConfigData ?: return

        when (view.id) {
            R.id.flower_pay_layout -> {

                // getOrNull(0) and getOrNull(1) give null if the list is shorter; a tap on an
                // option the config lacks is then ignored and the current choice stays.
                plusType = gamePayConfigData.game_plus_config?.plus_config?.getOrNull(0)?.plus_type ?: return
                updateSelect(0)
            }

            R.id.bean_pay_layout -> {
                plusType = gamePayConfigData.game_plus_config?.plus_config?.getOrNull(1)?.plus_type ?: return
                updateSelect(1)
            }

            R.id.confirm -> {
                setGame()
            }
        }
    }

    /**
     * Fetches the payment config and fills the two rows. runCatching swallows parse or JSON
     * errors, so a bad response leaves the dialog unfilled and gamePayConfigData possibly still
     * null.
     */
    private fun initData() {
        val url = ApiUtils.getApiUserInfo("game_plus_config")
        val jsonObjectRequest = JsonObjectRequest(
            url,
            null,
            {

                kotlin.runCatching {
                    val response = MySingleton.decodeJson(activity, it) ?: return@runCatching
                    val gamePayConfigData =
                        Gson().fromJson(response.toString(), GamePayConfigData::class.java)

                    this.gamePayConfigData = gamePayConfigData

                    // A response without game_plus_config is still stored, so taps pass the gate
                    // while labels and selection keep their defaults.
                    val gamePayConfig = gamePayConfigData?.game_plus_config
                    if (gamePayConfig != null) {
                        binding.title.text = gamePayConfig.title
                        binding.subTitle.text = gamePayConfig.intro


                        val plusConfigList = gamePayConfig.plus_config
                        if (plusConfigList != null) {
                            // first entry fills the flower option, second the bean option
                            plusConfigList.forEachIndexed { index, plusConfig ->
                                when (index) {
                                    // Only index 0 sets plusType, which matches the
                                    // updateSelect(0) default below; entries past index 1 are
                                    // ignored.
                                    0 -> {
                                        plusType = plusConfig.plus_type
                                        binding.flowerPayLayout.first.text =
                                            plusConfig.title
                                        binding.flowerPayLayout.second.text =
                                            plusConfig.number_text
                                    }

                                    1 -> {
                                        binding.beanPayLayout.first.text =
                                            plusConfig.title
                                        binding.beanPayLayout.second.text =
                                            plusConfig.number_text
                                    }
                                }
                            }
                        }


                        updateSelect(0)
                    }


                }

            }) {
            // On a network error gamePayConfigData stays null, so the dialog stays inert.
            MySingleton.showVolleyError(activity, it)
        }
        jsonObjectRequest.retryPolicy =
            DefaultRetryPolicy(
                5000,
                3,
                1.0f
            )
        MySingleton.requestQueue?.add(jsonObjectRequest)
    }

    /**
     * Needs dialog arguments carrying game_id; without arguments nothing is sent.
     */
    private fun setGame() {
        val arguments = arguments ?: return
        // Built as a query fragment with a leading &, which is handed to getApiGameStart.
        val params = "&game_id=${arguments.getString("game_id")}&room_id=${MMKVUtils.getUid()}&plus_type=${plusType}"
        val url = ApiUtils.getApiGameStart(params)
        val jsonObjectRequest = JsonObjectRequest(
            url,
            null,
            {
                kotlin.runCatching {
                    val data: JSONObject =
                        MySingleton.decodeJson(activity, it) ?: return@runCatching

                    // Without current room state the response is dropped and the dialog stays
                    // open.
                    val roomStateInfo = RoomManager.roomStateInfo ?: return@runCatching
                    // A missing game_url or game_data makes these calls throw inside runCatching.
                    // That can leave game_url updated while showWebGame stays unset, and the
                    // dialog then stays open.
                    roomStateInfo.game_url = data.getString("game_url")
                    roomStateInfo.game_data = JSON.parseObject(
                        data.getJSONObject("game_data").toString(),
                        RoomGameData::class.java
                    )
                    // Set only after the URL and data are stored, so whatever handles the event
                    // posted next sees complete game data.
                    roomStateInfo.showWebGame = true
                    EventBusUtils.updateWebGame()
                    dismiss()
                }
            }) {
        }
        jsonObjectRequest.retryPolicy =
            DefaultRetryPolicy(
                5000,
                3,
                1.0f
            )
        MySingleton.requestQueue?.add(jsonObjectRequest)
    }
}
