/*
 * Uploads lists of images, single bitmaps, single local paths, lists of paths and zip files to
 * Alibaba OSS in two stages. Each public entry point rejects null or empty input by calling its
 * listener with null, then asks the server for upload tokens for a type string. A per-input
 * listener receives those tokens and pairs local file i with token entry i, which supplies the OSS
 * host, bucket, destination path and temporary credentials. List and path uploads run one after
 * another on an IO coroutine and report the whole list or null. The bitmap path first writes the
 * bitmap to a cache file named after the token path.
 */
package com.landefen.utils

import android.graphics.Bitmap

import com.landefen.utils.imagepicker.bean.ImageItem
import com.landefen.utils.middleware.ApiUtilsFacade
import com.landefen.utils.middleware.MySingletonFacade
import com.landefen.utils.model.UploadTaskData
import com.alibaba.fastjson.JSON
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest

import java.io.File
import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * 图片文件上传
 *
 * 结合阿里OSS，先从服务器获取上传Token，再上传至阿里OSS
 */
object UploadManager {
    /**
     * These type strings are passed as the type parameter of the token request in
     * getTokenFromServer, so the token list that comes back belongs to that type.
     */
    const val TYPE_DYNAMIC_PIC = "dynamic_pic"           //用户动态图片
    const val TYPE_REPORT_PIC = "report_pic"            //投诉图片
    const val TYPE_DYNAMIC_VIDEO = "dynamic_video"         //用户动态视频
    const val TYPE_MSG_PIC = "msg_pic"                 //私信图片
    const val TYPE_MSG_AUDIO = "msg_audio"               //私信语音
    const val TYPE_MSG_VIDEO = "msg_video"               //私信视频
    const val TYPE_AVATAR = "avatar"                    //用户头像
    const val TYPE_BACKGROUND = "background"              //用户封面
    const val TYPE_CARD_PIC = "card_pic"                 //用户卡片图片
    const val TYPE_TICKET_VIDEO = "ticket_video"           //通订视频
    const val TYPE_TICKET_VIDEO_COVER = "ticket_video_cover"     //通订视频封面图
    const val TYPE_TICKET_PIC = "ticket_pic"             //通订图片
    const val TYPE_SIGN_AUDIO = "sign_audio"              //个人签名语音
    const val TYPE_BROKER_AVATAR = "broker_avatar"      //经纪人-头像
    const val TYPE_BROKER_BIND_PIC = "broker_bind_pic"    //发起邀请-上传图片
    const val TYPE_FACE_PHOTO = "face_photo"        //人脸识别-上传请求签名
    const val TYPE_MUSIC = "music"                  //聊天音乐文件
    const val TYPE_ROOM_COVER = "room_cover"             //房间的封面图
    const val TYPE_ROOM_BACKGROUND = "room_background"       //房间的背景图
    const val TYPE_CHAT_BACKGROUND = "chat_background"       //聊天室的背景图
    const val TYPE_TX_STATE_PIC = "tx_state_pic"           //腾信状况截图
    const val TYPE_ZIP = "zip"                      //zip压缩包
    const val DEFAULT_PREFIX = "user"             //默认文件夹名称

    /**
     * 图片和视频 --> 上传
     * @param type
     * @param imageList
     */
    fun startUploadImageList(type: String, imageList:List<ImageItem>, listener: (List<ImageItem>?) -> Unit){
        // An empty list returns before any network request is made, with the same null result that
        // a failure gives.
        if(imageList.isEmpty()){
            listener.invoke(null)
            return
        }

        getTokenFromServer(type, imageListTokenListener(listener, imageList))
    }

    /**
     * Bitmap --> 上传
     * @param type
     * @param bitmap
     */
    fun startUploadBitmap(type: String, bitmap: Bitmap?, listener: (List<ImageItem>?) -> Unit){
        if(bitmap == null){
            listener.invoke(null)
            return
        }

        // The bitmap is written to disk only after a token arrives, because the temporary file
        // name comes from the token path.
        getTokenFromServer(type, bitmapTokenListener(listener, bitmap))
    }

    /**
     * 本地文件路径 --> 上传
     * @param type
     * @param filepath
     */
    fun startUploadFilePath(type: String, filepath: String?, listener: (List<ImageItem>?) -> Unit){
        if(filepath == null){
            listener.invoke(null)
            return
        }

        // The extension is the text after the last dot, so "a/b.jpeg" gives "jpeg"; a path with no
        // dot falls back to "jpg".
        getTokenFromServer(type, filePathTokenListener(listener, filepath))
    }

    /**
     * 本地文件路径 --> 上传， HashMap 对应，一对一的返回
     * @param type
     * @param fileList
     */
    fun startUploadFileList(type: String, fileList:List<String>, listener: (HashMap<String,String>?) -> Unit){
        if(fileList.isEmpty()){
            listener.invoke(null)
            return
        }

        // On success, the listener receives a map from each local path to the OSS path it was
        // uploaded to.
        getTokenFromServer(type, fileListTokenListener(listener, fileList))
    }

    /**
     * 上传zip --> 上传， 目前仅支持zip
     * @param filepath
     */
    fun startUploadZip(filepath: String?, listener: (List<ImageItem>?) -> Unit) {
        if(filepath == null){
            listener.invoke(null)
            return
        }

        // TYPE_ZIP is used both as the token type and, in zipTokenListener, as the fileType for
        // the MIME lookup.
        getTokenFromServer(TYPE_ZIP, zipTokenListener(listener, filepath))
    }

    /**
     * 直接上传文件到阿里OSS
     * @param type
     * @param path
     * @param fileType
     */
    fun startUploadToAliOss(type: String, path: String?, fileType: String="jpg", listener: (List<ImageItem>?)->Unit){
        if(path == null){
            listener.invoke(null)
            return
        }

        // fileType is used only to choose the contentType metadata in aliOssAsync; it does not
        // change the destination path.
        getTokenFromServer(type, aliOssTokenListener(listener, path, fileType))
    }


    /**
     * 从服务器中获取OSS Token
     */
    private fun getTokenFromServer(type: String, listener: (List<UploadTaskData.DataBean>?) -> Unit) {
        // The type is appended to the token URL as an extra "&type=" query parameter.
        val uri = ApiUtilsFacade.getApiFileGetToken("&type=$type")
        val request = JsonObjectRequest(
            uri,
            null,
            Response.Listener { response: JSONObject? ->
                runCatching {
                    // When the response cannot be decoded, or the parsed data is null, the
                    // listener is called with null.
                    val jsonObject = MySingletonFacade.decodeRealJson(GlobalContext.mContext, response) ?: return@Listener listener.invoke(null)
                    val taskData = JSON.parseObject(jsonObject.toString(), UploadTaskData::class.java)
                    // A reply that parses but has no data field is reported as null, just like a
                    // network error.
                    if(taskData == null || taskData.data == null) return@Listener listener.invoke(null)
                    listener.invoke(taskData.data)
                }.onFailure {
                    // Any exception from decoding or parsing the reply also ends in a null result,
                    // so the caller gets a single failure signal.
                    listener.invoke(null)
                }
            },
            Response.ErrorListener { error: VolleyError? ->
                listener.invoke(null)
            }
        )

        // The first attempt times out after 5000 ms and up to 3 retries follow; with multiplier
        // 1.0, Volley doubles the timeout on each retry (5s, 10s, 20s, 40s).
        request.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        MySingletonFacade.getSingletonRequestQueue().add(request)
    }

    /**
     * Each ImageItem supplies its own path and fileType, and these are matched by index to the
     * token entries.
     */
    private fun imageListTokenListener(listener: (List<ImageItem>?) -> Unit, imageList: List<ImageItem>): (List<UploadTaskData.DataBean>?) -> Unit =
        { tokenList -> uploadLocalFiles(tokenList, imageList.map { it.path to it.fileType }, listener) }

    private fun bitmapTokenListener(listener: (List<ImageItem>?) -> Unit, bitmap: Bitmap): (List<UploadTaskData.DataBean>?) -> Unit =
        { tokenList ->
            if (tokenList.isNullOrEmpty()) {
                listener.invoke(null)
            } else {
                // The launch starts on Main, but fileJob moves the disk writes and the upload onto
                // IO.
                CoroutineScope(Dispatchers.Main).launch {
                    fileJob(ArrayList(), listener, tokenList, bitmap)
                }
            }
        }

    private fun filePathTokenListener(listener: (List<ImageItem>?) -> Unit, filepath: String): (List<UploadTaskData.DataBean>?) -> Unit =
        aliOssTokenListener(listener, filepath, filepath.substringAfterLast('.', "jpg"))

    /**
     * tokenList is non-null inside the inner callback because uploadLocalFiles passes a non-null
     * result only after checking it and finding at least fileList.size entries. A file with no
     * extension gets an empty fileType here.
     */
    private fun fileListTokenListener(listener: (HashMap<String, String>?) -> Unit, fileList: List<String>): (List<UploadTaskData.DataBean>?) -> Unit =
        { tokenList ->
            uploadLocalFiles(tokenList, fileList.map { it to it.substringAfterLast('.', "") }) { uploaded ->
                // 本地路径 -> OSS路径
                listener.invoke(uploaded?.let { fileList.indices.associateTo(HashMap()) { i -> fileList[i] to tokenList!![i].path } })
            }
        }

    private fun zipTokenListener(listener: (List<ImageItem>?) -> Unit, filepath: String): (List<UploadTaskData.DataBean>?) -> Unit =
        aliOssTokenListener(listener, filepath, TYPE_ZIP)

    /**
     * Single-file uploads are handled as a one-element list, so they follow the same ordering and
     * failure rules as list uploads.
     */
    private fun aliOssTokenListener(listener: (List<ImageItem>?) -> Unit, path: String, fileType: String): (List<UploadTaskData.DataBean>?) -> Unit =
        { tokenList -> uploadLocalFiles(tokenList, listOf(path to fileType), listener) }

    /**
     * 按顺序同步上传本地文件（路径 to 文件类型），全部成功后回调结果，任一失败回调 null
     */
    private fun uploadLocalFiles(
        tokenList: List<UploadTaskData.DataBean>?,
        localFiles: List<Pair<String, String>>,
        listener: (List<ImageItem>?) -> Unit
    ) {
        // Having fewer tokens than files fails without uploading anything; any extra tokens are
        // ignored.
        if (tokenList == null || tokenList.size < localFiles.size) {
            listener.invoke(null)
            return
        }
        // The result list is built before uploading, pairing local file i with tokenList[i].path,
        // so its order matches the input order.
        val destFileList = ArrayList<ImageItem>()
        localFiles.forEachIndexed { i, (path, fileType) ->
            destFileList.add(ImageItem(path, tokenList[i].path, System.currentTimeMillis(), fileType))
        }
        // The listener is invoked on an IO worker thread, not on Main, so callers that update UI
        // must switch threads themselves.
        CoroutineScope(Dispatchers.IO).launch {
            val uploaded = runCatching {
                // With a null callback, each putObject blocks until it finishes. An exception
                // stops the loop, so later files are skipped, and objects already uploaded are not
                // removed here.
                destFileList.forEachIndexed { i, item -> aliOssAsync(tokenList[i], item.path, item.fileType, null) }
            }
            listener.invoke(if (uploaded.isSuccess) destFileList else null)
        }
    }

    /**
     * 上传本地文件 到 阿里云OSS
     */
    fun aliOssAsync(dataBea: UploadTaskData.DataBean, uploadFilePath: String?, fileType: String?, callback: OSSCompletedCallback<PutObjectRequest, PutObjectResult>?) {
        // The provider returns the fixed credentials and expiry taken from the server token and
        // never fetches new ones.
        val mCredentialProviderList = object : OSSFederationCredentialProvider() {
            override fun getFederationToken(): OSSFederationToken {
                return OSSFederationToken(
                    dataBea.app_id, dataBea.app_key,
                    dataBea.token, dataBea.expire
                )
            }
        }
        // 创建OSSClient实例。
        val ossClient = OSSClient(GlobalContext.mContext, dataBea.host, mCredentialProviderList)
        // 构造上传请求。
        val request = PutObjectRequest(dataBea.bucket, dataBea.path, uploadFilePath)
        val metadata = ObjectMetadata()
        // The MIME type is stored as user metadata under the key contentType, chosen from the path
        // and the fileType.
        metadata.addUserMetadata("contentType", OtherUtils.getMimeType(uploadFilePath, fileType))
        request.setMetadata(metadata)
        // 异步上传时可以设置进度回调。
        request.setProgressCallback { request1, currentSize, totalSize -> }
        //没有回调时同步上传，否则异步上传
        if(callback == null){
            // This is a blocking call that throws on failure, so it must run off the main thread,
            // as uploadLocalFiles ensures by using Dispatchers.IO.
            ossClient.putObject(request)
        }else{
            // In async mode the SDK reports the result only through the callback; this method
            // returns before the upload finishes.
            ossClient.asyncPutObject(request, callback)
        }
    }


    /**
     * Only tokenList[0] is used, because a bitmap produces exactly one file.
     */
    private suspend fun CoroutineScope.fileJob(
        destFileList: ArrayList<ImageItem>,
        listener: (List<ImageItem>?) -> Unit,
        tokenList: List<UploadTaskData.DataBean>,
        bitmap: Bitmap
    ) {
        // 统一保存为png，超过1M时再压缩
        val canvasJob = async (Dispatchers.IO){
            val tokenPath = tokenList[0].path
            val imageFileNameList = tokenPath.split(File.separator.toRegex()).toTypedArray()
            // The last path segment becomes the cache file name, so a token path "x/y/abc.png"
            // gives "abc.png".
            val tag = imageFileNameList[imageFileNameList.size - 1]
            val sdcardFilePath = FileUtils.getImageCacheDir() + File.separator
            val externalFilesDirPath = File(sdcardFilePath)
            // The cache directory is created if it is missing, so that saveBitToLocal has a folder
            // to write into.
            if (!externalFilesDirPath.exists()) {
                externalFilesDirPath.mkdirs()
            }
            val tmpFilePath = FileUtils.getImageCacheDir() + File.separator + tag
            FileUtils.saveBitToLocal(bitmap,tmpFilePath) //将bitmap保存到本地临时文件
            val fileLength = File(tmpFilePath).length()
            // 1024 * 1024 is 1,048,576 bytes; a larger file is compressed in place, overwriting
            // the same path.
            if (fileLength > 1024 * 1024) {
                ImageUtils.compressAndGenImage(tmpFilePath, tmpFilePath, false)
            }
            // The fileType "png" is the value used later for the metadata MIME lookup.
            destFileList.add(
                ImageItem(
                    tmpFilePath,
                    tokenPath,
                    System.currentTimeMillis(),
                    "png"
                )
            )
        }
        // Awaiting here ensures destFileList holds its single entry before the upload loop reads
        // it.
        canvasJob.await()
        // 逐个上传到阿里OSS
        for (i in destFileList.indices) {
            val file = File(destFileList[i].path as String)
            // If saving the bitmap failed and the file is missing, the caller gets null and no
            // upload is attempted.
            if (!file.exists()) {
                listener.invoke(null)
                return
            }
            // A non-null callback makes aliOssAsync upload asynchronously, so the listener is
            // called later from the OSS SDK's callback thread.
            async (Dispatchers.IO) {
                aliOssAsync(tokenList[i], destFileList[i].path, destFileList[i].fileType, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                    override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                        // The result points to the local cache file, which is left on disk after
                        // the upload.
                        listener.invoke(destFileList)
                    }
                    override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                        listener.invoke(null)
                    }
                })
            }
        }
    }
}
