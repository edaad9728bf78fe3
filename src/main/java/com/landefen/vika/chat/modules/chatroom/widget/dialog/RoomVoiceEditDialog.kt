/*
 * Edits the current room's password or name, with the mode taken from the "type" argument.
 * onCreateDialog builds a centred, dimmed window, fills the field from RoomManager.roomStateInfo,
 * and registers the dialog as the click listener for the three buttons. onClick sends one of three
 * Volley requests. When the response decodes, each request writes the new value back into that
 * shared roomStateInfo, posts an EventBus notice and dismisses the dialog. Network errors and
 * thrown exceptions are swallowed, so a failure leaves the dialog open with no message.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.method.DigitsKeyListener
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.landefen.utils.EditBaseFragmentDialog
import com.landefen.utils.EventBusUtils
import com.landefen.utils.NameInputFilter
import com.landefen.utils.OtherUtils
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.DialogVoiceRoomEditBinding
import com.android.volley.toolbox.JsonObjectRequest

class RoomVoiceEditDialog : EditBaseFragmentDialog() {

    private lateinit var binding: DialogVoiceRoomEditBinding

    companion object {
        const val DIALOG_TYPE_ROOM_PASSWORD = "room_password"
        const val DIALOG_TYPE_ROOM_NAME = "room_name"
    }

    /**
     * The inflated binding is shared with onClick, so the dialog must be created before any click
     * can read the edit text.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogVoiceRoomEditBinding.inflate(layoutInflater)
        val dialog = Dialog(requireActivity(), R.style.BottomDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(true)
        val window: Window? = dialog.window
        if (window != null) {
            val lp = window.attributes
            lp.gravity = Gravity.CENTER
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            lp.dimAmount = 0.3f
            window.attributes = lp
            window.setWindowAnimations(R.style.giftDialogAnim)
        }
        // With no room state, the bare window is returned. No fields are set, no listeners are
        // attached and the keyboard is not opened.
        val roomStateInfo = RoomManager.roomStateInfo ?: return dialog
        val nameInputFilter = NameInputFilter()
        nameInputFilter.bindEditText(binding.edittext, 14)

        val type = arguments?.getString("type")
        when (type) {
            DIALOG_TYPE_ROOM_PASSWORD -> {
                // A room_lock of "0" keeps the default title and the confirm button for entering a
                // new digits-only password. Any other value pre-fills the stored password and
                // hides confirm in favour of the change/remove buttons in lockedLayout.
                if(roomStateInfo.room_lock == "0") {
                    binding.edittext.keyListener = DigitsKeyListener.getInstance("0123456789")
                } else {
                    val roomPassword = roomStateInfo.roomPassword
                    binding.title.text = resources.getString(R.string.room_speek_dialog_set_room_key_change)
                    binding.edittext.keyListener = DigitsKeyListener.getInstance("0123456789")
                    roomPassword?.let {
                        binding.edittext.setText(it)
                        binding.edittext.setSelection(it.length)
                    }
                    binding.lockedLayout.visibility = View.VISIBLE
                    binding.confirm.visibility = View.GONE
                }
            }
            DIALOG_TYPE_ROOM_NAME -> {
                val roomTitle = roomStateInfo.room_title
                binding.title.text = resources.getString(R.string.room_speek_dialog_set_room_name)
                roomTitle?.let {
                    if (it.isNotEmpty()) {
                        binding.edittext.setText(it)
                        // Puts the cursor at the end of the title, capped at 28. For example, a
                        // 30-character title places it at 28.
                        binding.edittext.setSelection(it.length.coerceAtMost(28))
                    }
                }
                binding.edittext.setHint(R.string.room_speek_dialog_set_room_name_hint)
            }
        }
        binding.confirm.setOnClickListener(this)
        binding.changePassword.setOnClickListener(this)
        binding.removePassword.setOnClickListener(this)

        // Open the keyboard shortly after the dialog is shown
        Handler().postDelayed({
            // The delay gives the window time to appear, so the request to show the soft keyboard
            // is made against a visible field.
            OtherUtils.showSoftInputFromWindow(binding.edittext)
        }, 100)

        return dialog
    }

    override fun onStart() {
        super.onStart()

        initSoftInputListener()
    }

    /**
     * In locked mode confirm is hidden, so the password is changed through change_password, which
     * sends the same request as confirm.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.confirm -> {
                val type = arguments?.getString("type")
                when (type) {
                    DIALOG_TYPE_ROOM_PASSWORD -> updateRoomPassword(binding.edittext.text.toString().trim())
                    DIALOG_TYPE_ROOM_NAME -> updateRoomName(binding.edittext.text.toString().trim())
                }
            }
            R.id.change_password -> updateRoomPassword(binding.edittext.text.toString().trim())
            R.id.remove_password -> removeRoomPassword()
        }
    }

    private fun updateRoomPassword(password: String) {
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        // The body is a query fragment starting with "&", which ApiUtils builds into the request
        // URL. The request itself is sent with a null JSON body.
        val body = "&id=" + roomStateInfo.id + "&password=" + password

        val jsonObjectRequest =
            JsonObjectRequest(ApiUtils.getApiRoomSetPassword(body), null,
                { response ->
                    runCatching {
                        // A null result from decodeJson skips the update, so the dialog stays
                        // open. runCatching also drops any exception raised while handling the
                        // response.
                        val json = MySingleton.decodeJson(context, response)
                        // The password is stored locally only after the server response decodes,
                        // which keeps roomStateInfo in step with the server.
                        json?.let { jsonObject ->
                            roomStateInfo.roomPassword = password
                            EventBusUtils.updateRoomPassword()
                            if (jsonObject.has("msg")) {
                                context?.toast(jsonObject.getString("msg"))
                            }
                            dismiss()
                        }
                    }
                },
                {
                }
            )
        // All three requests use the same retry settings and are queued only if the shared queue
        // exists; otherwise nothing is sent.
        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)
        MySingleton.requestQueue?.add(jsonObjectRequest)
    }

    private fun removeRoomPassword() {
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        val body = "&id=" + roomStateInfo.id

        val jsonObjectRequest =
            JsonObjectRequest(ApiUtils.getApiRoomRemovePassword(body), null,
                { response ->
                    runCatching {
                        val json = MySingleton.decodeJson(context, response)
                        // Clearing the password to "" is the local counterpart of the server-side
                        // removal.
                        json?.let { jsonObject ->
                            roomStateInfo.roomPassword = ""
                            EventBusUtils.removeRoomPassword()
                            if (jsonObject.has("msg")) {
                                context?.toast(jsonObject.getString("msg"))
                            }
                            dismiss()
                        }
                    }
                },
                {
                }
            )
        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)
        MySingleton.requestQueue?.add(jsonObjectRequest)
    }

    private fun updateRoomName(roomName: String) {
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        // The name is percent-encoded so that spaces or "&" cannot break the query; for example
        // "A&B" is sent as "A%26B".
        val body = "&id=" + roomStateInfo.id + "&value=" + Uri.encode(roomName)

        val jsonObjectRequest =
            JsonObjectRequest(ApiUtils.getApiRoomSetTitle(body), null,
                { response ->
                    runCatching {
                        val json = MySingleton.decodeJson(context, response)
                        json?.let {
                            roomStateInfo.room_title = roomName
                            EventBusUtils.updateRoomName()
                        }
                        // Unlike the password calls, this dismiss sits outside the null check. The
                        // dialog closes even when the response fails to decode, and then the
                        // stored title stays unchanged.
                        dismiss()
                    }
                }, {

                }
            )
        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)
        MySingleton.requestQueue?.add(jsonObjectRequest)
    }

}
