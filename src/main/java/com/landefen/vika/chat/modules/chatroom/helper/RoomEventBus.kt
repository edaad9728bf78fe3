/*
 * Posts chat room events on the default EventBus as HashMap payloads keyed by "type" and "data".
 * Subscribers receive a plain map and branch on the type string. Both message variants also carry
 * insertIndex and addIndex for the receiver to place the item.
 */
package com.landefen.vika.chat.modules.chatroom.helper

import com.landefen.vika.chat.modules.chatroom.model.chatEntity.CommonChatEntity
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.RoomBulletEntity
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.RoomInEntity
import org.greenrobot.eventbus.EventBus
import java.util.HashMap

object RoomEventBus {
    //广播类型 有用户进入
    fun addNewRoomUserIn(roomInEntity: RoomInEntity) {
        // The map takes only non-null values, so roomInEntity must be present, unlike the message
        // methods where data may be null.
        val map = HashMap<String, Any>()
        map["type"] = "add_new_room_user_in"
        map["data"] = roomInEntity
        EventBus.getDefault().post(map)
    }

    //广播类型 新信息到达
    fun addNewRoomMsg(insertIndex: Int, addIndex: Int, itemChatEntity: CommonChatEntity?) {
        // Nullable values let a null itemChatEntity be posted as a null "data" entry.
        val map = HashMap<String, Any?>()
        map["type"] = "add_room_msg"
        map["insertIndex"] = insertIndex
        map["addIndex"] = addIndex
        map["data"] = itemChatEntity
        EventBus.getDefault().post(map)
    }

    //广播类型 游戏信息到达
    fun addNewRoomGameMsg(insertIndex: Int, addIndex: Int, itemChatEntity: CommonChatEntity?) {
        val map = HashMap<String, Any?>()
        // Same keys as addNewRoomMsg; only the type string differs, which lets subscribers tell
        // game messages apart.
        map["type"] = "add_room_game_msg"
        map["insertIndex"] = insertIndex
        map["addIndex"] = addIndex
        map["data"] = itemChatEntity
        EventBus.getDefault().post(map)
    }

    //广播类型 全频飞屏到达
    fun addNewRoomFullFly(entity: RoomBulletEntity) {
        val map = HashMap<String, Any?>()
        // No index keys here; subscribers get only the type and the bullet entity.
        map["type"] = "add_new_room_full_fly"
        map["data"] = entity
        EventBus.getDefault().post(map)
    }
}
