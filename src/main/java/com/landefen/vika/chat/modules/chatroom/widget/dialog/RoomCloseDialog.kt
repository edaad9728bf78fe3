/*
 * A Dialog in R.style.dialog pinned to the bottom edge, full width and as tall as its content. All
 * three of its buttons close it.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.landefen.vika.R
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper

/**
 * 观众离开直播间: a bottom sheet that minimises the room to the floating window, leaves it, or
 * stays.
 */
class RoomCloseDialog(context: Context?) : Dialog(context!!, R.style.dialog), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_room_close)
        // Assigning the attributes back is what makes the window apply the changed gravity and
        // size.
        window?.let { window ->
            val wlp = window.attributes
            wlp.gravity = Gravity.BOTTOM
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = wlp
        }
        // A button missing from the layout is skipped instead of failing.
        findViewById<View>(R.id.room_close_float)?.setOnClickListener(this)
        findViewById<View>(R.id.room_close_quit)?.setOnClickListener(this)
        findViewById<View>(R.id.room_close_cancel)?.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Dismisses first for every button; the cancel button does nothing else.
        dismiss()
        when (v.id) {
            R.id.room_close_float -> RoomHelper.floatRoom()
            R.id.room_close_quit -> RoomHelper.quiteRoom()
        }
    }
}
