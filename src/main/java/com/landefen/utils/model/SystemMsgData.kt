/*
 * Holds a system message as a tree of nullable values: text content, a type string, and a list of
 * custom entries, each with an action, a title and optional parameters. Every class in the tree
 * implements java.io.Serializable, so the whole message can be serialized as one object.
 */
package com.landefen.utils.model

import java.io.Serializable

/**
 * Every property is nullable, so readers must handle null for any field, including the custom list
 * itself.
 */
data class SystemMsgData(val content:String?,val custom:List<Custom>?, val data_type:String?):Serializable{
    /**
     * title is the only var in the tree. It can be changed after construction, while action and
     * params stay fixed.
     */
    data class Custom(val action:String?, val params: Params?, var title:String?):Serializable{
        /**
         * Every parameter is optional. chat_topics is declared as ArrayList, a concrete type that
         * is itself Serializable.
         */
        data class Params(val id:String?,
                          val room_id: Long?,
                          val type:String?,
                          val url:String?,
                          val style:String?,
                          val bean:String?,
                          val uid:Long?,
                          val u:String?,
                          val to_uid:Long?,
                          val link:String?,
                          val width:Int?,
                          val chat_send:String?,
                          val chat_topics:ArrayList<String>?,
                          val chat_background:String?,
                          val margin_bottom:Int?,
                          val chat_height:Int?,
                          val close_button:Int?,
                          val height:Int?,
                          val loading_height:Int?,
                          val full:Int?,
                          val timeout:Long?,
                          val intro:String?,
                          val day:String?,
                          val to_user: CustomUser?,
                          val apply_time:Long?): Serializable{
            /**
             * CustomUser is Serializable because serializing Params also writes its to_user
             * object. Its uid is a String, unlike the Long uid and to_uid fields of Params.
             */
            data class CustomUser(val uid:String?):Serializable
        }
    }

}
