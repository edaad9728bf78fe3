/*
 * Gathers image helpers for Android views: video thumbnails and JPEG saving, GradientDrawable
 * builders driven by hex color strings, Fresco loaders for animated WebP in SimpleDraweeView, and
 * Coil loaders that fill ImageViews or hand back bitmaps and drawables. Every drawable builder
 * prefixes "#" to the color strings it receives and passes sizes through getDp before applying
 * them. The Fresco helpers share getImageRequest to bound the decode size, and setLocalWebp and
 * setWebp remember the last source in the view's tag so the same source is not loaded twice. The
 * Coil helpers that take a url first pass it through OtherUtils.getFileDomainUrl. The object keeps
 * no state of its own.
 */
package com.landefen.vika.chat.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.core.graphics.drawable.toBitmap

import coil.Coil
import coil.ImageLoader
import coil.executeBlocking
import coil.decode.SvgDecoder
import coil.decode.VideoFrameDecoder
import coil.request.videoFrameMillis
import coil.size.Scale
import coil.target.Target
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation

import com.landefen.utils.OtherUtils
import com.landefen.utils.ext.getDp
import com.landefen.utils.http.DomainHelper
import com.landefen.vika.R
import com.landefen.vika.chat.init.MyApplication
import com.facebook.common.util.UriUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ImageUtil {

    /**
     * Returns null when the path is null or names no existing file; otherwise returns the frame
     * that MediaMetadataRetriever extracts.
     */
    fun getVideoThumb(path: String?): Bitmap? {
        if (path == null) {
            return null
        }
        val file = File(path)
        if (file.exists()) {
            val media = MediaMetadataRetriever()
            try {
                // setDataSource can throw for unreadable media, and the exception propagates. The
                // finally block still releases the retriever.
                media.setDataSource(path)
                // getFrameAtTime takes microseconds, so 1000 asks for the frame at 1 ms.
                // OPTION_CLOSEST picks the frame nearest that time rather than the nearest sync
                // frame. The result can still be null when no frame can be decoded.
                return media.getFrameAtTime(1000, MediaMetadataRetriever.OPTION_CLOSEST)
            } finally {
                media.release()
            }
        }
        return null
    }
    /**
     * Writes the bitmap as a JPEG at quality 100 and returns the same bitmap instance. A null
     * bitmap writes no file and returns null.
     */
    fun saveImageToJpg(bitmap: Bitmap?, outPath: String?): Bitmap? {
        if (bitmap != null) {
            val fileOutputStream = FileOutputStream(outPath)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
            fileOutputStream.close()
        }
        return bitmap
    }

    /**
     * Builds a rounded rectangle. Colors are hex digits without the leading "#": "FF0000" becomes
     * "#FF0000" (red) and "80FF0000" is the same red with alpha. Any other form makes
     * Color.parseColor throw IllegalArgumentException. A null or empty color skips that fill or
     * stroke.
     */
    fun createBackground(
        colorSolid: String? = null,
        colorStroke: String? = null,
        widthStroke: Float = 0f,
        radius: Float = 0f
    ): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            if (!TextUtils.isEmpty(colorSolid)) {
                setColor(Color.parseColor("#${colorSolid}"))
            }
            if (!TextUtils.isEmpty(colorStroke)) {

                // The stroke width passes through getDp and is then truncated to Int, so a
                // fractional result loses its remainder.
                setStroke(
                    widthStroke.getDp().toInt(),
                    Color.parseColor("#${colorStroke}")
                )
            }

            cornerRadius = radius.getDp()
        }
    }

    fun createTopCornerBackground(
        colorSolid: String? = null,
        colorStroke: String? = null,
        widthStroke: Float = 0f,
        radius: Float = 0f
    ): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            if (!TextUtils.isEmpty(colorSolid)) {
                setColor(Color.parseColor("#${colorSolid}"))
            }
            if (!TextUtils.isEmpty(colorStroke)) {
                setStroke(widthStroke.getDp().toInt(), Color.parseColor("#${colorStroke}"))
            }
            // GradientDrawable reads cornerRadii as four (x, y) pairs in the order top-left,
            // top-right, bottom-right, bottom-left. Only the first two pairs get the radius, so
            // the bottom corners stay square.
            cornerRadii =
                floatArrayOf(
                    radius.getDp(),
                    radius.getDp(),
                    radius.getDp(),
                    radius.getDp(),
                    0f, 0f,
                    0f, 0f
                )
        }
    }

    fun createCircleBackground(
        colorSolid: String? = null,
        colorStroke: String? = null,
        widthStroke: Float = 0f
    ): GradientDrawable {

        return GradientDrawable().apply {

            // OVAL fills the bounds the view gives it, so it draws a circle only when the view is
            // square. No corner radius applies to this shape.
            shape = GradientDrawable.OVAL
            if (!TextUtils.isEmpty(colorSolid)) {
                setColor(Color.parseColor("#${colorSolid}"))
            }
            if (!TextUtils.isEmpty(colorStroke)) {
                setStroke(widthStroke.getDp().toInt(), Color.parseColor("#${colorStroke}"))
            }

        }
    }

    /**
     * colorSolid is required and parsed as "#" + colorSolid, so an empty or null-like value
     * throws. Each corner takes its own radius, copied into both the x and y slot of its pair.
     */
    fun createRadiusBackground(
        colorSolid: String,
        radiusLeftTop: Float = 0f,
        radiusRightTop: Float = 0f,
        radiusRightBottom: Float = 0f,
        radiusLeftBottom: Float = 0f
    ): GradientDrawable {
        return GradientDrawable().apply {
            setShape(GradientDrawable.RECTANGLE)
            gradientType = GradientDrawable.LINEAR_GRADIENT
            setColor(Color.parseColor("#${colorSolid}"))
            cornerRadii = floatArrayOf(
                radiusLeftTop.getDp(),
                radiusLeftTop.getDp(),
                radiusRightTop.getDp(),
                radiusRightTop.getDp(),
                radiusRightBottom.getDp(),
                radiusRightBottom.getDp(),
                radiusLeftBottom.getDp(),
                radiusLeftBottom.getDp()
            )
        }
    }

    /**
     * Draws a two-color linear gradient from colorSolid_1 to colorSolid_2 along the given
     * orientation. The default radius of 100 passes through getDp, which for most view sizes
     * rounds the short sides fully.
     */
    fun createGradient(
        colorSolid_1: String,
        colorSolid_2: String,
        radius: Float = 100f,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
    ): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            gradientType = GradientDrawable.LINEAR_GRADIENT
            setOrientation(orientation)
            setColors(
                intArrayOf(
                    Color.parseColor("#${colorSolid_1}"),
                    Color.parseColor("#${colorSolid_2}")
                )
            )
            cornerRadius = radius.getDp()
        }
    }

    /**
     * Same gradient as the overload above, plus an optional stroke. The stroke is drawn only when
     * colorStroke is non-empty and uses widthStroke after getDp.
     */
    fun createGradient(
        colorSolid_1: String,
        colorSolid_2: String,
        radius: Float = 100f,
        colorStroke: String? = null,
        widthStroke: Float = 0f,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
    ): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            gradientType = GradientDrawable.LINEAR_GRADIENT
            setOrientation(orientation)
            setColors(
                intArrayOf(
                    Color.parseColor("#${colorSolid_1}"),
                    Color.parseColor("#${colorSolid_2}")
                )
            )
            if (!TextUtils.isEmpty(colorStroke)) {
                setStroke(widthStroke.getDp().toInt(), Color.parseColor("#${colorStroke}"))
            }
            cornerRadius = radius.getDp()
        }
    }

    /**
     * Gradient with a separate radius per corner, filled into cornerRadii in the same top-left,
     * top-right, bottom-right, bottom-left pair order as createRadiusBackground.
     */
    fun createGradient(
        colorSolid_1: String,
        colorSolid_2: String,
        radiusLeftTop: Float = 0f,
        radiusRightTop: Float = 0f,
        radiusRightBottom: Float = 0f,
        radiusLeftBottom: Float = 0f,
        colorStroke: String? = null,
        widthStroke: Float = 0f,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
    ): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            gradientType = GradientDrawable.LINEAR_GRADIENT
            setOrientation(orientation)
            setColors(
                intArrayOf(
                    Color.parseColor("#${colorSolid_1}"),
                    Color.parseColor("#${colorSolid_2}")
                )
            )
            cornerRadii = floatArrayOf(
                radiusLeftTop.getDp(),
                radiusLeftTop.getDp(),
                radiusRightTop.getDp(),
                radiusRightTop.getDp(),
                radiusRightBottom.getDp(),
                radiusRightBottom.getDp(),
                radiusLeftBottom.getDp(),
                radiusLeftBottom.getDp()
            )
            if (!TextUtils.isEmpty(colorStroke)) {
                setStroke(widthStroke.getDp().toInt(), Color.parseColor("#${colorStroke}"))
            }

        }
    }

    /**
     * Loads a WebP from the app's assets by relative path. The view's tag holds the last path
     * loaded, so calling again with the same path does nothing. This relies on the tag holding
     * null or a CharSequence, because the cast would fail otherwise.
     */
    fun setLocalWebp(view: SimpleDraweeView?, drawable: String?) {
        view?.run draweeView@{
            if (!TextUtils.equals(tag as CharSequence?, drawable)) {
                // Builds an asset-scheme uri whose path is the given string. A null path still
                // produces a uri, and the load then fails inside Fresco rather than here.
                val uri = Uri.Builder().scheme(UriUtil.LOCAL_ASSET_SCHEME).path(drawable).build()
                val controller = Fresco.newDraweeControllerBuilder().run {
                    setUri(uri)
                    autoPlayAnimations = true
                    // This assignment replaces the request that setUri built from the same uri, so
                    // the resize limits from getImageRequest apply.
                    imageRequest = getImageRequest(uri, this@draweeView)
                    build()
                }
                this.controller = controller

                tag = drawable
            }
        }
    }

    /**
     * Loads an animated WebP from DomainHelper.assetHost + url. A null or empty url clears the
     * image, resets the tag to "" and hides the view. Because the tag is reset, a later non-empty
     * url never matches it and always reloads.
     */
    fun setWebp(view: SimpleDraweeView?, url: String?,
                showListener: (() -> Unit)? = null) {
        view?.run draweeView@{
            if (url.isNullOrEmpty()) {
                tag = ""
                setImageDrawable(null)
                visibility = View.GONE
            } else {
                if (!TextUtils.equals(tag as CharSequence?, url)) {
                    val controllerBuilder = Fresco.newDraweeControllerBuilder().run {
                        autoPlayAnimations = true
                        // Passing the current controller lets Fresco reuse it instead of creating
                        // a new one for each load.
                        oldController = controller
                        controllerListener = object : BaseControllerListener<ImageInfo>() {
                            override fun onFinalImageSet(
                                id: String?,
                                imageInfo: ImageInfo?,
                                animatable: Animatable?
                            ) {
                                super.onFinalImageSet(id, imageInfo, animatable)
                                // Runs only after Fresco has set the final image, not on failure,
                                // so callers can reveal surrounding UI once the animation is
                                // really there.
                                showListener?.invoke()
                            }
                        }
                        imageRequest = getImageRequest(Uri.parse(DomainHelper.assetHost + url), this@draweeView)
                        build()
                    }
                    controller = controllerBuilder
                    tag = url
                }
                // The view is made visible even when the url matches the tag and nothing reloads.
                visibility = View.VISIBLE
            }
        }

    }

    /**
     * Plays an animated WebP and stops it after time milliseconds. Unlike setWebp, there is no tag
     * check, so every call rebuilds the controller. A null or empty url only hides the view and
     * leaves the old image in place.
     */
    fun setSingleWebpUrl(url: String?,
                         view: SimpleDraweeView?,
                         time: Long?,
                         handler: Handler?,
                         showListener: (() -> Unit)? = null
    ) {
        view?.run draweeView@{
            run {
                if (url.isNullOrEmpty()) {
                    visibility = View.GONE
                } else {
                    controller = Fresco.newDraweeControllerBuilder().run {
                        autoPlayAnimations = true
                        oldController = controller
                        controllerListener = object : BaseControllerListener<ImageInfo>() {
                            override fun onFinalImageSet(
                                id: String?,
                                imageInfo: ImageInfo?,
                                animatable: Animatable?
                            ) {
                                super.onFinalImageSet(id, imageInfo, animatable)
                                showListener?.invoke()
                                // Started explicitly here so that the delayed stop below is timed
                                // from when the image first shows. For example, time = 3000 lets
                                // it run about three seconds.
                                animatable?.start()
                                // Stop the animation once the given time has passed
                                val runnable = Runnable {
                                    if (animatable != null && animatable.isRunning) {
                                        animatable.stop()
                                    }
                                }
                                // The time argument is evaluated only when handler is non-null.
                                // Passing a handler with a null time throws NullPointerException.
                                handler?.postDelayed(runnable, time!!)
                            }

                            // On a failed load the view is hidden, so a broken url leaves no empty
                            // frame on screen.
                            override fun onFailure(id: String, throwable: Throwable) {
                                if (visibility != View.GONE) {
                                    visibility = View.GONE
                                }
                            }
                        }
                        imageRequest = getImageRequest(Uri.parse(DomainHelper.assetHost + url), this@draweeView)
                        build()
                    }
                    visibility = View.VISIBLE
                }
            }
        }

    }

    /**
     * Sets ResizeOptions from the view's maxWidth and maxHeight only when both are positive.
     * Fresco then decodes large images at a reduced size instead of their full pixel count.
     */
    private fun getImageRequest(uri: Uri, view: SimpleDraweeView): ImageRequest? {
        val widthPx: Int = view.maxWidth
        val heightPx: Int = view.maxHeight
        val builder = ImageRequestBuilder
            .newBuilderWithSource(uri)
        if (widthPx > 0 && heightPx > 0) {
            builder.resizeOptions = ResizeOptions(widthPx, heightPx)
        }
        return builder.build()
    }


    /**
     * The drawable must report a positive intrinsic width and height. Drawables such as
     * ColorDrawable report -1, and Bitmap.createBitmap then throws IllegalArgumentException.
     */
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        val w = drawable.intrinsicWidth
        val h = drawable.intrinsicHeight
        // RGB_565 has no alpha channel, so transparent areas of the drawable are not kept in the
        // result.
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, w, h)
        drawable.draw(canvas)
        return bitmap
    }

    @JvmOverloads
    fun loadImage(view: ImageView?, url: String?,placeholder: Boolean = true, isCircle: Boolean = false, roundCorner: Float = 0f, isFitCenter: Boolean = false) {
        view?.let {
            OtherUtils.getFileDomainUrl(url)?.let { domain ->
                val loader = Coil.imageLoader(it.context)
                val request = coil.request.ImageRequest.Builder(it.context).data(domain).target(it).apply {
                    crossfade(true)
                    // A circle crop wins over roundCorner. The circular placeholder and error
                    // drawables keep the fallback images the same shape as the result.
                    if (isCircle){
                        if (placeholder)placeholder(R.drawable.coil_default_circle)
                        transformations(CircleCropTransformation())
                        error(R.drawable.coil_default_circle)
                    }else{
                        if (placeholder)placeholder(R.drawable.coil_default)
                        // A zero roundCorner still applies RoundedCornersTransformation with its
                        // default radii instead of none, so both branches go through a
                        // transformation.
                        if (roundCorner!=0f){
                            transformations(RoundedCornersTransformation(roundCorner.getDp()))
                        }else{
                            transformations(RoundedCornersTransformation())
                        }
                        error(R.drawable.coil_default)
                    }

                    // FIT scales the image to fit inside the view; FILL scales it to cover the
                    // view.
                    scale(if (isFitCenter) Scale.FIT else Scale.FILL)
                }.build()
                loader.enqueue(request)
            }
        }
    }

    /**
     * Gives each corner its own radius, with each value passed through getDp. Coil's constructor
     * order is topLeft, topRight, bottomLeft, bottomRight, which matches the parameter order here.
     */
    fun loadImage(view: ImageView?, url: String?,topLeft: Float = 0f,topRight: Float = 0f,bottomLeft: Float = 0f,bottomRight: Float = 0f,placeholder: Boolean = true) {
        view?.let {
            OtherUtils.getFileDomainUrl(url)?.let { domain ->
                val loader = Coil.imageLoader(it.context)
                val request = coil.request.ImageRequest.Builder(it.context).data(domain).target(it).apply {
                    crossfade(true)
                    if (placeholder)placeholder(R.drawable.coil_default)
                    transformations(RoundedCornersTransformation(topLeft.getDp(),topRight.getDp(),bottomLeft.getDp(),bottomRight.getDp()))
                    error(R.drawable.coil_default)
                    scale(Scale.FILL)
                }.build()
                loader.enqueue(request)
            }
        }
    }

    /**
     * Loads a drawable resource with the shared loader, with no placeholder, transformation or
     * crossfade.
     */
    fun loadImage(view: ImageView?, resId: Int) {
        view?.let {
            val loader = Coil.imageLoader(it.context)
            val request = coil.request.ImageRequest.Builder(it.context).data(resId).target(it).build()
            loader.enqueue(request)
        }
    }

    /**
     * Delivers the result as a Bitmap through the callback instead of into a view. On error, the
     * callback receives the decoded coil_default resource instead, so it runs on success and on
     * failure. A null context returns at once without calling back.
     */
    fun loadImageBitmap(context: Context?,
                        url: String?,
                        l: ((Bitmap) -> Unit)?
    ) {
        if(context==null){
            return
        }
        Coil.imageLoader(context).apply {
            // allowHardware(false) keeps the decoded bitmap in software memory, so toBitmap can
            // read its pixels. allowRgb565(true) allows the smaller 16-bit format when the image
            // has no alpha.
            val request = coil.request.ImageRequest.Builder(context).data(OtherUtils.getFileDomainUrl(url))
                .allowHardware(false)
                .allowRgb565(true)
                .target(object : Target {
                    override fun onError(error: Drawable?) {
                        super.onError(error)
                        l?.run {
                            invoke(BitmapFactory.decodeResource(context.resources,R.drawable.coil_default))
                        }

                    }

                    override fun onStart(placeholder: Drawable?) {}
                    override fun onSuccess(result: Drawable) {
                        l?.invoke((result).toBitmap())
                    }
                }).build()
            enqueue(request)
        }
    }

    /**
     * Loads the bitmap through a dedicated image loader with video frame and SVG decoders.
     */
    fun loadImageBitmapTrueResolution(
            context: Context?,
            url: String?,
            l: ((Bitmap) -> Unit)?
    ) {
        // Unlike loadImageBitmap, this builds a new ImageLoader on every call, using
        // MyApplication.instance.client for HTTP. The shared Coil loader's memory cache is
        // therefore not used here.
        if(context==null){
            return
        }
        // The second crossfade call sets the duration to 50 ms. The first only turns crossfade on.
        ImageLoader.Builder(context)
                .crossfade(true)
                .crossfade(50)
                .allowHardware(false)
                .components {
                    add(VideoFrameDecoder.Factory())
                    add(SvgDecoder.Factory())
                }
                .okHttpClient(MyApplication.instance.client)
                .build().apply {

                    val request = coil.request.ImageRequest.Builder(context).data(OtherUtils.getFileDomainUrl(url))
                            .allowHardware(false)
                            .allowRgb565(true)
                            .target(object : Target {
                                override fun onError(error: Drawable?) {
                                    super.onError(error)
                                    l?.run {
                                        invoke(BitmapFactory.decodeResource(context.resources,R.drawable.coil_default))
                                    }
                                }

                                override fun onStart(placeholder: Drawable?) {}
                                override fun onSuccess(result: Drawable) {
                                    l?.invoke((result).toBitmap())
                                }
                            }).build()
                    enqueue(request)
                }
    }

    /**
     * Runs on Dispatchers.IO because executeBlocking blocks the calling thread until the request
     * finishes. Returns null for a null context, and also when the result carries no drawable,
     * which is the case for a failed load here since no error drawable is set.
     */
    suspend fun suspendLoadImageBitmap(context: Context?, url: String?): Bitmap? = withContext(Dispatchers.IO){

        Coil.imageLoader(context?:return@withContext null).let { it ->
            it.executeBlocking(coil.request.ImageRequest.Builder(context).data(OtherUtils.getFileDomainUrl(url)).build()).drawable?.also {
                return@withContext it.toBitmap()
            }
        }

        return@withContext null
    }

    /**
     * Suspends on execute instead of blocking a thread. A failed load returns the result's
     * drawable, which is null because no error drawable is configured.
     */
    suspend fun suspendLoadImageDrawable(context: Context?, url: String?): Drawable? {
        context?: return null
        val loader = Coil.imageLoader(context) ?: return null
        val request = coil.request.ImageRequest.Builder(context)
                .data(OtherUtils.getFileDomainUrl(url))
                .build()
        val result = loader.execute(request)

        return result.drawable
    }

    /**
     * Loads a local file path into the view. A null path returns at once and leaves the view as it
     * is; a missing file shows the coil_default error image.
     */
    fun loadLocalFilePathImage(view: ImageView, url: String?) {
        url ?: return
        val file = File(url)
        val loader = view.let { Coil.imageLoader(it.context) }
        val request = coil.request.ImageRequest.Builder(view.context)
            .data(file)
            .target(view).apply {
                placeholder(R.drawable.coil_default)
                error(R.drawable.coil_default)
            }.build()
        loader.enqueue(request)
    }

    fun loadLocalVideoPathImage(view: ImageView, url: String?) {
        url ?: return
        val file = File(url)
        val loader = view.let { Coil.imageLoader(it.context) }
        val request = coil.request.ImageRequest.Builder(view.context)
            .data(file)
            .target(view).apply {
                // Asks for the frame at 1000 ms, that is one second into the video. This parameter
                // only takes effect when the loader can decode video frames.
                videoFrameMillis(1000)
            }.build()
        loader.enqueue(request)
    }

    /**
     * Measures the size of a quality-100 JPEG encoding, not the bitmap's in-memory size. For
     * example, 3,145,728 encoded bytes give 3.0 MB, which is greater than a size of 2.5, so the
     * result is true. A result exactly equal to size gives false.
     */
    fun isBitmapSizeGreaterThanMB(bitmap: Bitmap, size: Float): Boolean {
        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
        val bytes = byteArrayOutputStream.toByteArray()
        return (bytes.size / (1024 * 1024.0)) > size
    }
}
