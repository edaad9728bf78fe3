/*
 * Posts events on the default EventBus as HashMaps keyed by a type string, with a position or page
 * value added for the selection and list requests. EventBus delivers by the event's class, so
 * receivers must accept a map and branch on the type value.
 */
package com.faceunity.nama.utils

import org.greenrobot.eventbus.EventBus

object EventBusUtils {

    fun beautyMeiBaiSelect(position: Int) {
        val hashMap = HashMap<String, Any>()
        hashMap["type"] = "beauty_mei_bai_select"
        hashMap["position"] = position
        EventBus.getDefault().post(hashMap)
    }

    fun beautyUpdatePopSelectName() {
        val hashMap = HashMap<String, Any>()
        hashMap["type"] = "beauty_update_name_select"
        EventBus.getDefault().post(hashMap)
    }
    fun beautyRest() {
        val hashMap = HashMap<String, Any>()
        hashMap["type"] = "beauty_rest"
        EventBus.getDefault().post(hashMap)
    }

    /**
     * page is passed through unchanged; the subscriber handling beauty_sticker_request decides
     * what the number means.
     */
    fun beautyStickerRequest(page : Int){
        val hashMap = HashMap<String, Any>()
        hashMap["type"] = "beauty_sticker_request"
        hashMap["page"] = page
        EventBus.getDefault().post(hashMap)
    }
    fun beautyFilterRequest(page : Int){
        val hashMap = HashMap<String, Any>()
        hashMap["type"] = "beauty_filter_request"
        hashMap["page"] = page
        EventBus.getDefault().post(hashMap)
    }
    fun beautySystemMakeUpRequest(){
        val hashMap = HashMap<String, Any>()
        hashMap["type"] = "beauty_system_makeup_request"
        EventBus.getDefault().post(hashMap)
    }

    /**
     * Carries only the type key, like the reset and makeup request events.
     */
    fun downLoadConfig(){
        val hashMap = HashMap<String, Any>()
        hashMap["type"] = "down_load_beauty_config"
        EventBus.getDefault().post(hashMap)
    }
}
