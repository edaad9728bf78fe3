/*
 * Composable pieces that show a user's profile details: a level badge, several image badges,
 * gender and love icons, an avatar with a border or frame, and a room status chip with an action
 * button. UserNoble, UserWard, UserExpStage and UserIncomeStage draw nothing when the level is
 * zero or below. Otherwise they take a drawable from an ImageRes array at index level - 1. Club
 * and room values arrive as strings and are parsed to numbers inside the composables, so a
 * non-empty value must be numeric. The action button calls RoomHelper.enterRoom or
 * NIMManger.startActivity, depending on inRoom.
 */
package com.landefen.vika.compose.custom

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.landefen.utils.ImageRes
import com.landefen.vika.R
import com.landefen.vika.chat.im.NIMManger
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.compose.extra.dp2sp

/**
 * Draws the level number over a level background image. The number gets a hard outline in the
 * stroke colour that ImageRes.getUserLevelStroke returns for this level.
 */
@Composable
fun UserLevel(level: Int, size: Int, modifier: Modifier = Modifier) {
    // Only sizes 20, 24 and 28 have their own font size. Any other size, such as 30, falls back to
    // dp2sp(8f), the same as 24.
    val fontSize = when (size) {
        20 -> dp2sp(7f)
        24 -> dp2sp(8f)
        28 -> dp2sp(10f)
        else -> dp2sp(8f)
    }
    // A TextStyle holds only one shadow, so four styles are built, each shifted 2px toward a
    // different diagonal corner. blurRadius 0 makes each shadow a sharp copy of the glyphs, and
    // the four copies together form the outline.
    val sc = Shadow(color = Color(ImageRes.getUserLevelStroke(level)), offset = Offset(-2f, -2f), blurRadius = 0f)
    val tsl = TextStyle(fontSize = fontSize, fontWeight = FontWeight.Bold, shadow = sc)
    val sr = Shadow(color = Color(ImageRes.getUserLevelStroke(level)), offset = Offset(2f, 2f), blurRadius = 0f)
    val tsr = TextStyle(fontSize = fontSize, fontWeight = FontWeight.Bold, shadow = sr)
    val sbl = Shadow(color = Color(ImageRes.getUserLevelStroke(level)), offset = Offset(-2f, 2f), blurRadius = 0f)
    val tsbl = TextStyle(fontSize = fontSize, fontWeight = FontWeight.Bold, shadow = sbl)
    val sbr = Shadow(color = Color(ImageRes.getUserLevelStroke(level)), offset = Offset(2f, -2f), blurRadius = 0f)
    val tsbr = TextStyle(fontSize = fontSize, fontWeight = FontWeight.Bold, shadow = sbr)

    // Box stacks its children in order, so the image sits at the bottom and the four texts are
    // drawn over it, all centred.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // 用户等级 背景
        Image(
            painter = painterResource(id = ImageRes.getUserLevel(level)),
            contentDescription = "用户等级",
            modifier = Modifier
                .size(size.dp)
        )
        // The explicit color and fontSize arguments override the same fields of the style. The
        // style's only added effect is its shadow. The four Texts differ only in style, and their
        // white glyphs overlap exactly while the shadows spread out.
        Text(text = level.toString(), color = colorResource(id = R.color.white), fontSize = fontSize, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, style = tsl)
        Text(text = level.toString(), color = colorResource(id = R.color.white), fontSize = fontSize, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, style = tsr)
        Text(text = level.toString(), color = colorResource(id = R.color.white), fontSize = fontSize, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, style = tsbl)
        Text(text = level.toString(), color = colorResource(id = R.color.white), fontSize = fontSize, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, style = tsbr)
    }
}

// 用户贵族
@Composable
fun UserNoble(level: Int, modifier: Modifier = Modifier) {
    // Level 3 shows imageNoble[2]. Level 0 or below shows nothing. A level larger than the array
    // size throws an index error.
    if (level > 0) {
        Image(
            painter = painterResource(id = ImageRes.imageNoble[level - 1]),
            contentDescription = "贵族等级",
            modifier = modifier
        )
    }
}

// 用户爱心
@Composable
fun UserAiXin(isJoinClub: Int, modifier: Modifier = Modifier) {
    // Only the exact value 1 shows the icon. Any other value, including 2, draws nothing.
    if (isJoinClub == 1) {
        Image(
            painter = painterResource(id = R.drawable.icon_xinai),
            contentDescription = "爱心",
            modifier = modifier
                .width(14.dp)
                .height(17.dp)
        )
    }
}

// 用户守护
@Composable
fun UserWard(level: Int, modifier: Modifier = Modifier, width: Dp = 28.dp, height: Dp = 24.dp) {
    // Indexes roomWard at level - 1, with the same guard and range rule as UserNoble. The size
    // defaults to 28 by 24 dp.
    if (level > 0) {
        Image(
            painter = painterResource(id = ImageRes.roomWard[level - 1]),
            contentDescription = "守护等级",
            modifier = modifier
                .width(width)
                .height(height)
        )
    }
}

// 用户等级转生
@Composable
fun UserExpStage(level: Int, modifier: Modifier = Modifier, size: Dp = 30.dp) {
    // Uses the transferNumberUserLevel array, with a square image of side size.
    if (level > 0) {
        Image(
            painter = painterResource(id = ImageRes.transferNumberUserLevel[level - 1]),
            contentDescription = "勇士转生等级",
            modifier = modifier
                .width(size)
                .height(size)
        )
    }
}

// 用户收入转生
@Composable
fun UserIncomeStage(level: Int, modifier: Modifier = Modifier, size: Dp = 30.dp) {
    // Uses the transferNumberUserLiveLevel array, with the same guard and sizing as UserExpStage.
    if (level > 0) {
        Image(
            painter = painterResource(id = ImageRes.transferNumberUserLiveLevel[level - 1]),
            contentDescription = "公主王子转生等级",
            modifier = modifier
                .width(size)
                .height(size)
        )
    }
}

// 用户性别
@Composable
fun UserGender(gender: Int, modifier: Modifier = Modifier) {
    // Gender 1 selects icon_grzy_nan. Every other value, including 0, selects icon_grzy_nv.
    Image(
        painter = painterResource(id = if (gender == 1) R.drawable.icon_grzy_nan else R.drawable.icon_grzy_nv),
        contentDescription = "性别",
        modifier = modifier
    )
}

// 公会头条
@Composable
fun UserClubWard(wardLevel: Int, clubLevel: String, clubName: String, modifier: Modifier = Modifier) {
    // There is no level guard here, so wardLevel must be at least 1. A wardLevel of 0 indexes
    // protectBg at -1 and throws.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Image(
            painter = painterResource(id = ImageRes.protectBg[wardLevel - 1]),
            contentDescription = "守护",
            modifier = Modifier
                .width(74.dp)
                .height(43.dp)
        )
        // 公会等级和名称
        Text(
            text = "$clubLevel $clubName",
            color = colorResource(id = R.color.white),
            fontSize = dp2sp(9f),
            fontWeight = FontWeight.Bold
        )
    }
}

// 公会
@Composable
fun UserClubLevel(clubLevel: String, clubName: String, modifier: Modifier = Modifier) {
    // Both strings must be non-empty. clubLevel is parsed with toInt twice, once for the
    // background and once for the text colour, so a non-numeric level throws.
    if (clubLevel.isNotEmpty() && clubName.isNotEmpty()) {
        Box(modifier = modifier, contentAlignment = Alignment.CenterStart) {
            // The 49 by 16 dp background lies under both texts. CenterStart pins the text boxes to
            // its left edge.
            Image(
                painter = painterResource(id = ImageRes.getClubBg(clubLevel.toInt())),
                contentDescription = "粉丝团",
                modifier = Modifier
                    .width(49.dp)
                    .height(16.dp)
            )
            // 等级
            Box(modifier = Modifier.width(26.dp), contentAlignment = Alignment.Center) {
                // The level is centred in the first 26 dp of the badge, in a colour that
                // ImageRes.getClubTextColor picks per level.
                Text(
                    text = clubLevel,
                    color = Color(ImageRes.getClubTextColor(clubLevel.toInt())),
                    fontSize = dp2sp(8f),
                    fontWeight = FontWeight.Bold
                )
            }
            // 名称
            Box(modifier = Modifier
                .padding(start = 26.dp)
                .width(22.dp), contentAlignment = Alignment.Center) {
                // The name is centred in the area from 26 to 48 dp. It lies inside the 49 dp
                // background, and a name wider than 22 dp is squeezed into that width.
                Text(text = clubName, color = colorResource(id = R.color.white), fontSize = dp2sp(8f), fontWeight = FontWeight.Bold)
            }
        }
    }
}

// 用户头像
@Composable
fun UserAvatar(url: String, modifier: Modifier = Modifier) {
    // This is a direct pass-through to ImageCircleView with the given url and modifier.
    ImageCircleView(url = url, modifier = modifier)
}

// 头像背景
@Composable
fun UserAvatarBg(avatarFrame: String? = null, avatarFramePro: String? = null, modifier: Modifier = Modifier) {
    // The ring appears only when neither frame string has content, so any frame replaces the plain
    // border. The Box has no content, so its size comes entirely from the passed modifier.
    if (avatarFrame.isNullOrEmpty() && avatarFramePro.isNullOrEmpty()) {
        Box(modifier = modifier
            .border(BorderStroke(1.dp, colorResource(R.color.mainColor)), CircleShape))
    }
}

// 头像框
@Composable
fun UserAvatarFrame(avatarFrame: String, avatarFramePro: String, width: Dp, height: Dp, modifier: Modifier = Modifier) {
    // Nothing is drawn when both frames are empty.
    if (avatarFrame.isEmpty() && avatarFramePro.isEmpty()) return
    // The animated webp frame takes precedence. When both strings are set, only avatarFramePro is
    // shown.
    if (avatarFramePro.isNotEmpty()) {
        // 头像框 webp
        NetWebpView(width, height, avatarFramePro, modifier)
    } else {
        // 头像框
        ImageCircleView(avatarFrame, false, modifier)
    }
}

/**
 * Shows a 42 by 18 dp pill only while the user is in a room. It shows either a live label with an
 * animation or an in-room label with an icon.
 */
@Composable
fun UserAvatarRoom(inRoom: String, isLive: String, uid: Long, modifier: Modifier = Modifier) {
    // inRoom is a numeric string in which "0" or an empty string means the user is not in a room.
    // Text that is not numeric throws on toLong.
    if (inRoom.isNotEmpty() && inRoom.toLong() != 0L) {
        Row(
            modifier = modifier
                .background(color = colorResource(R.color.mainColor), RoundedCornerShape(9.dp))
                .width(42.dp)
                .height(18.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // isLive is parsed with toInt. An empty string or "0" leads to the in-room branch, and
            // non-numeric text throws.
            if (isLive.isNotEmpty() && isLive.toInt() != 0) {
                Text(
                    text = stringResource(id = R.string.rank_item_living),
                    color = colorResource(id = R.color.white),
                    fontSize = dp2sp(10f),
                    fontWeight = FontWeight.Bold
                )
                // 播放动画
                LocalWebpView(13.dp, 11.dp, "living_white_ani.webp")
            } else {
                Text(
                    text = stringResource(id = R.string.rank_item_rooming),
                    color = colorResource(id = R.color.white),
                    fontSize = dp2sp(10f),
                    fontWeight = FontWeight.Bold
                )
                // The icon depends on whether the room id equals this user's uid. A match means
                // the user is in their own room; otherwise another icon is shown.
                Image(
                    painter = painterResource(id = if (inRoom.toLong() == uid) R.drawable.fangjian else R.drawable.gensui),
                    contentDescription = null,
                    modifier = Modifier.size(11.dp)
                )
            }
        }
    }
}

// 发消息 或 进房
@Composable
fun UserChatOrRoomBtn(inRoom: String, uid: Long, nickname: String, avatar: String, modifier: Modifier = Modifier) {
    // The context is read during composition so the click lambdas can use it later. Those lambdas
    // run outside composition, where LocalContext cannot be read.
    val context = LocalContext.current
    // This uses the same rule as UserAvatarRoom: an empty or "0" inRoom counts as not in a room,
    // and non-numeric text throws on toLong.
    if (inRoom.isNotEmpty() && inRoom.toLong() != 0L) {
        Row(
            modifier = modifier
                .background(color = colorResource(R.color.mainColor), RoundedCornerShape(11.dp))
                .width(55.dp)
                .height(22.dp)
                .clickable(onClick = { RoomHelper.enterRoom(context, inRoom, uid) }),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A filled pill labelled room_enter_in. Tapping it passes the room id string and the
            // uid to RoomHelper.enterRoom.
            Text(
                text = stringResource(id = R.string.room_enter_in),
                color = colorResource(id = R.color.white),
                fontSize = dp2sp(10f),
                fontWeight = FontWeight.Bold
            )
        }
    } else {
        // This branch covers an empty inRoom and "0". It draws an outlined pill of the same 55 by
        // 22 dp size. Tapping it opens NIMManger.startActivity with the uid, nickname and avatar.
        Row(
            modifier = modifier
                .border(1.dp, color = colorResource(R.color.mainColor), RoundedCornerShape(11.dp))
                .width(55.dp)
                .height(22.dp)
                .clickable(onClick = { NIMManger.startActivity(context, uid, nickname, avatar) }),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label here is room_msg_chat_list instead of room_enter_in. The text styling
            // matches the other branch.
            Text(
                text = stringResource(id = R.string.room_msg_chat_list),
                color = colorResource(id = R.color.white),
                fontSize = dp2sp(10f),
                fontWeight = FontWeight.Bold
            )
        }
    }
}
