/*
 * Sends broker-management requests and returns their parsed results. Every method builds a query
 * string that starts with '&', hands it to an ApiUtils URL builder, and passes the URL to the
 * inherited requestRepository together with the class to parse into. The suspend versions return
 * that result, which may be null. The callback overloads launch the same request in viewModelScope
 * and pass whatever comes back to the handler. The request is then cancelled with the ViewModel.
 * Free-text values pass through encodeValue, but uid, brokerId and keys are inserted without
 * encoding.
 */
package com.landefen.vika.chat.broken

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.landefen.middleware.StatusData
import com.landefen.vika.chat.broken.model.BrokerInfoBean
import com.landefen.vika.chat.broken.model.BrokerRoomBean
import com.landefen.vika.chat.model.BrokerMemberData
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.viewmodel.RepositoryViewModel

import kotlinx.coroutines.launch

import java.net.URLEncoder

class MyBrokerViewModel(app : Application):RepositoryViewModel(app) {

    /**
     * Member actions all send the same pair. For example, uid "5" and brokerId "9" give
     * "&uid=5&broker_id=9"; only the ApiUtils endpoint differs.
     */
    suspend fun setAdmin(uid : String , brokerId : String):StatusData?{
        val params = "&uid=$uid&broker_id=$brokerId"
        return requestRepository(ApiUtils.getApiBrokerSetAdmin(params),StatusData::class.java)
    }
    suspend fun removeAdmin(uid : String , brokerId : String):StatusData?{
        val params = "&uid=$uid&broker_id=$brokerId"
        return requestRepository(ApiUtils.getApiBrokerRemoveAdmin(params),StatusData::class.java)
    }
    suspend fun removeSign(uid : String , brokerId : String):StatusData?{
        val params = "&uid=$uid&broker_id=$brokerId"
        return requestRepository(ApiUtils.getApiBrokerRemoveSign(params),StatusData::class.java)
    }
    suspend fun removeMember(uid : String , brokerId : String):StatusData?{
        val params = "&uid=$uid&broker_id=$brokerId"
        return requestRepository(ApiUtils.getApiBrokerRemoveMember(params),StatusData::class.java)
    }


    suspend fun requestBrokerPanelData(brokerId : String):BrokerInfoBean?{
        // The broker id is sent as uid, with a fixed name selecting the panel page.
        val params = "&name=my_broker_panel&uid=$brokerId"
        return requestRepository(ApiUtils.getApiUserPage(params), BrokerInfoBean::class.java)
    }
    suspend fun requestBrokerRoom(keys : String,brokerId : String,page : Int):BrokerRoomBean?{
        // keys is prepended raw, so it must carry its own leading '&' if needed. For example, keys
        // "&name=x", brokerId "7" and page 2 give "&name=x&uid=7&page=2".
        val params = "$keys&uid=$brokerId&page=$page"
        return requestRepository(ApiUtils.getApiUserInfo(params), BrokerRoomBean::class.java)
    }
    suspend fun requestBrokerMember(keys : String,brokerId : String,page : Int):BrokerMemberData?{
        val params = "$keys&uid=$brokerId&page=$page"
        return requestRepository(ApiUtils.getApiUserInfo(params), BrokerMemberData::class.java)
    }



    /**
     * Form-encodes with UTF-8, so spaces become '+' and reserved characters are escaped. For
     * example, "a b&c" becomes "a+b%26c", which keeps a value from splitting the query.
     */
    private fun encodeValue(value: String): String = URLEncoder.encode(value, "UTF-8")

    suspend fun setBackground(brokerId : String ,value : String):StatusData?{
        // Setters use id rather than broker_id as the key for the broker.
        val params = "&id=$brokerId&value=${encodeValue(value)}"
        return requestRepository(ApiUtils.getApiBrokerSetBackground(params), StatusData::class.java)
    }
    suspend fun setNotice(brokerId : String ,value : String):StatusData?{
        val params = "&id=$brokerId&value=${encodeValue(value)}"
        return requestRepository(ApiUtils.getApiBrokerSetNotice(params), StatusData::class.java)
    }

    suspend fun setIntro(brokerId : String ,value : String):StatusData?{
        val params = "&id=$brokerId&value=${encodeValue(value)}"
        return requestRepository(ApiUtils.getApiBrokerSetIntro(params), StatusData::class.java)
    }

    suspend fun setName(brokerId : String ,value : String):StatusData?{
        val params = "&id=$brokerId&value=${encodeValue(value)}"
        return requestRepository(ApiUtils.getApiBrokerSetName(params), StatusData::class.java)
    }

    suspend fun setAvatar(brokerId : String ,value : String):StatusData?{
        val params = "&id=$brokerId&value=${encodeValue(value)}"
        return requestRepository(ApiUtils.getApiBrokerSetAvatar(params), StatusData::class.java)
    }


    /**
     * This overload differs from the suspend setNotice only by the trailing handler. The URL is
     * built synchronously on the caller's thread, and the request runs in viewModelScope. The
     * handler is called with the result even when it is null, so it must check for failure itself.
     */
    fun setNotice(brokerId : String ,value : String,successHandle: (StatusData?) -> Unit) {
        val params = "&id=$brokerId&value=${encodeValue(value)}"
        val url = ApiUtils.getApiBrokerSetNotice(params)
        viewModelScope.launch {
            successHandle(requestRepository(url, StatusData::class.java))
        }
    }

    fun setIntro(brokerId : String ,value : String, successHandle: (StatusData?) -> Unit) {
        val params = "&id=$brokerId&value=${encodeValue(value)}"
        val url = ApiUtils.getApiBrokerSetIntro(params)
        viewModelScope.launch {
            successHandle(requestRepository(url, StatusData::class.java))
        }
    }

    fun setName(brokerId : String ,value : String, successHandle: (StatusData?) -> Unit) {
        val params = "&id=$brokerId&value=${encodeValue(value)}"
        val url = ApiUtils.getApiBrokerSetName(params)
        viewModelScope.launch {
            successHandle(requestRepository(url, StatusData::class.java))
        }
    }
}
