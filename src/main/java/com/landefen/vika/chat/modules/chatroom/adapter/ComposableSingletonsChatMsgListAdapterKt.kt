/*
 * Provides a composable lambda that draws the mengxin drawable, ignoring its String argument and
 * giving an empty content description.
 */
package com.landefen.vika.chat.modules.chatroom.adapter

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.landefen.vika.R

val mengxinImageLambda: @Composable (String) -> Unit = {
    Image(painterResource(R.drawable.mengxin), "")
}
