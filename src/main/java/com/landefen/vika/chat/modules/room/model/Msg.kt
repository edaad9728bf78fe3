/*
 * msg and user start as empty objects, so msg.user can be read without null checks; only the
 * user's own fields start null.
 */
package com.landefen.vika.chat.modules.room.model

/**
 * 开播/关播消息: room/start-live 的返回与 start_live、room_end_live 房间消息里的主播信息
 */
class Msg {
    var msg: MsgBean = MsgBean()

    class MsgBean {
        var user: UserBean = UserBean()
    }

    class UserBean {
        var uid: String? = null
        var nickname: String? = null
        //主播房间要订阅的消息主题
        var room_chat_topic: List<String>? = null
    }
}
