/*
 * Composable image helpers. NetWebpView and LocalWebpView build Fresco requests resized to the
 * given Dp size, one from a network URL and one from an asset file. ImageCircleView and
 * ImageRoundView load a network URL through Coil's AsyncImage with crossfade and default
 * drawables, cropped to fill and clipped to a circle or rounded corners. Network URLs in both
 * pairs pass through OtherUtils.getFileDomainUrl first.
 */
package com.landefen.vika.compose.custom

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.compose.extra.dp2px
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder

/**
 * Width and height go through dp2px because ResizeOptions takes pixels, and progressive rendering
 * is turned off for the request.
 */
@Composable
fun NetWebpView(width: Dp, height: Dp, url: String?, modifier: Modifier = Modifier) {
    // A null url returns at once, so no request is built and nothing is emitted.
    if (url == null) return

    //网络图片
    val request = ImageRequestBuilder
        .newBuilderWithSource(android.net.Uri.parse(OtherUtils.getFileDomainUrl(url)))
        .setProgressiveRenderingEnabled(false)
        .setResizeOptions(
            ResizeOptions(
                dp2px(width),
                dp2px(height)
            )
        )
        .build()
}

@Composable
fun LocalWebpView(width: Dp, height: Dp, webpName: String?, modifier: Modifier = Modifier) {
    // A null name returns at once; otherwise the name becomes the path of an asset-scheme Uri.
    if (webpName == null) return

    //asset 中的图片
    val request = ImageRequestBuilder.newBuilderWithSource(
        android.net.Uri.Builder()
            .scheme("asset")
            .path(webpName)
            .build()
    )
        .setProgressiveRenderingEnabled(false)
        .setResizeOptions(
            ResizeOptions(
                dp2px(width),
                dp2px(height)
            )
        )
        .build()
}

@Composable
fun ImageCircleView(url: String, placeholder: Boolean = true, modifier: Modifier = Modifier) {
    //圆形网络图片
    val context = LocalContext.current
    val request = ImageRequest.Builder(context)
        .apply {
            data(OtherUtils.getFileDomainUrl(url))
            crossfade(true)
            // The placeholder is shown during loading only when the flag is true, but the error
            // drawable is set either way.
            if (placeholder) placeholder(R.drawable.coil_default_circle)
            error(R.drawable.coil_default_circle)
        }.build()
    AsyncImage(
        model = request,
        contentDescription = "图片",
        modifier = modifier.clip(CircleShape),
        contentScale = ContentScale.Crop,
    )
}

@Composable
fun ImageRoundView(
    url: String,
    placeholder: Boolean = true,
    radius: Dp = 0.dp,
    modifier: Modifier = Modifier
) {
    //圆角网络图片
    val context = LocalContext.current
    val request = ImageRequest.Builder(context)
        .data(OtherUtils.getFileDomainUrl(url))
        .crossfade(true).apply {
            if (placeholder) placeholder(R.drawable.coil_default)
            error(R.drawable.coil_default)
        }
        .build()
    // The default radius of 0.dp skips clipping; any other value clips the caller's modifier to
    // rounded corners of that radius.
    val roundModifier = if (radius != 0.dp) modifier.clip(RoundedCornerShape(radius)) else modifier
    AsyncImage(
        model = request,
        contentDescription = "图片",
        modifier = roundModifier,
        contentScale = ContentScale.Crop,
    )
}
