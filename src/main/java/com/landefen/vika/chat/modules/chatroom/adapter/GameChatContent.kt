/*
 * Builds one Compose row of the room chat for a game message: a wealth level badge, the sender's
 * bold nickname, which opens the user card when tapped, and the message text. The text goes into a
 * classic TextView hosted through AndroidView because it is a spannable with clickable spans, and
 * those spans only receive taps through LinkMovementMethod.
 */
package com.landefen.vika.chat.modules.chatroom.adapter

import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.RecyclerView
import com.landefen.vika.R
import com.landefen.vika.chat.model.MonsterMsgHistory
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.RoomGameMsgEntity
import com.landefen.vika.compose.custom.UserLevel

/**
 * 游戏消息: the sender's level and nickname (a tap opens the user card) followed by the message,
 * whose "[##]" links RoomGameMsgEntity turns into clickable spans.
 */
@Composable
fun gameChatContent(msg: MonsterMsgHistory, adapter: RecyclerView.Adapter<*>) {
    val user = msg.data.user
    Row(verticalAlignment = Alignment.CenterVertically) {
        UserLevel(user.wealth_level, 20)
        Text(
            text = user.nickname + ":",
            modifier = Modifier
                .padding(start = 2.dp)
                .clickable { RoomHelper.showRoomUserCardDialog(user.uid) },
            color = colorResource(R.color.colorFFEB3A),
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold
        )
        AndroidView(
            factory = { context ->
                TextView(context).apply {
                    textSize = 13f
                    setTextColor(context.resources.getColor(R.color.white))
                    movementMethod = LinkMovementMethod.getInstance()
                }
            },
            modifier = Modifier.padding(start = 2.dp),
            update = { textView ->
                textView.text = runCatching { RoomGameMsgEntity(msg).getSpannableString(textView.context) }
                    .getOrDefault(msg.data.content)
            }
        )
    }
}
