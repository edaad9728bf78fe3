/*
 * Compose pieces for list screens: a full-page loading view, a load-more footer, an error or empty
 * placeholder, and the parts of a user row laid out inside a ConstraintLayout. The row parts are
 * extensions on ConstraintLayoutScope and place themselves using ConstrainedLayoutReference
 * handles that the caller creates and passes in. The same avatar reference must go to the
 * background, frame and room functions so they center on the avatar, and the nickname reference
 * anchors both the sign text and the divider line. Nullable fields either become empty strings
 * through orEmpty or cause the element to be skipped.
 */
package com.landefen.vika.compose.custom

import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.landefen.utils.ext.isConnectedNetwork
import com.landefen.vika.R
import com.landefen.vika.compose.extra.dp2sp

/******************************************/
//                列表Loading               //
/******************************************/
@Composable
fun LoadingView(
    modifier: Modifier = Modifier
) {
    // Centers the animation and label in both directions within whatever size the caller's
    // modifier gives; the default Modifier just wraps the content.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // The animated webp is looked up by file name and drawn in a fixed 80dp square.
        LocalWebpView(
            width = 80.dp, height = 80.dp, webpName = "loading_animation.webp",
        )
        Text(
            text = stringResource(R.string.list_loading),
            color = colorResource(R.color.mainColor),
            fontSize = dp2sp(12f),
            fontWeight = FontWeight.Bold,
        )
    }
}

/******************************************/
//               列表加载更多                //
/******************************************/
@Composable
fun LoadingMoreView(
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .height(30.dp)
) {
    // The default modifier supplies the full width and the 30dp height, so a caller passing its
    // own modifier replaces both and must set the size again.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CircularProgressIndicator(modifier = Modifier.size(10.dp))
        Text(
            text = stringResource(R.string.list_loading),
            modifier = Modifier.padding(start = 3.dp),
            color = colorResource(R.color.mainColor),
            fontSize = dp2sp(12f),
            fontWeight = FontWeight.Bold,
        )
    }
}

/******************************************/
//                加载错误                   //
/******************************************/
@Composable
fun LoadErrorView(
    isDark: Boolean = true,
    id: Int = 0,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // The fixed 288x239dp box uses BottomCenter alignment, so the message is drawn over the
        // bottom of the image rather than below it.
        Box(
            modifier = Modifier
                .width(288.dp)
                .height(239.dp),
            contentAlignment = Alignment.BottomCenter,
        ) {
            // A non-zero id overrides the built-in art; otherwise isDark picks the variant, e.g.
            // id=0 and isDark=false gives kongbai_wushuju. A resource id of 0 therefore always
            // means no custom image.
            Image(
                modifier = Modifier.fillMaxSize(),
                painter = painterResource(if (id != 0) id else if (isDark) R.drawable.kongbai_wushuju_hei else R.drawable.kongbai_wushuju),
                contentDescription = null
            )
            // The connectivity check runs while this composable is being composed. If connected it
            // shows no_data_click, otherwise server_error_click.
            Text(
                text = stringResource(
                    if (LocalContext.current.isConnectedNetwork()) {
                        R.string.no_data_click
                    } else {
                        R.string.server_error_click
                    }
                ),
                modifier = Modifier.padding(bottom = 15.dp),
                color = colorResource(if (isDark) R.color.color586181 else R.color.black9),
                fontSize = dp2sp(12f),
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

/******************************************/
//                用户头像                   //
/******************************************/
@Composable
fun ConstraintLayoutScope.ListAvatar(
    url: String?,
    avatar: ConstrainedLayoutReference
) {
    // A null url becomes an empty string. The 38dp avatar sits 10dp from the parent's start, and
    // linking both top and bottom to the parent centers it vertically.
    UserAvatar(
        url = url.orEmpty(),
        modifier = Modifier
            .constrainAs(ref = avatar) {
                start.linkTo(anchor = parent.start, margin = 10.dp)
                top.linkTo(anchor = parent.top)
                bottom.linkTo(anchor = parent.bottom)
            }
            .size(size = 38.dp)
    )
}

/******************************************/
//                用户头像背景                //
/******************************************/
@Composable
fun ConstraintLayoutScope.ListAvatarBg(
    avatarFrame: String? = null,
    avatarFramePro: String? = null,
    avatarBg: ConstrainedLayoutReference,
    avatar: ConstrainedLayoutReference
) {
    // Linking all four sides to the avatar centers this 42dp background on the 38dp avatar,
    // leaving a (42-38)/2 = 2dp ring on each side.
    UserAvatarBg(
        avatarFrame = avatarFrame,
        avatarFramePro = avatarFramePro,
        modifier = Modifier.constrainAs(ref = avatarBg) {
            start.linkTo(anchor = avatar.start)
            end.linkTo(anchor = avatar.end)
            top.linkTo(anchor = avatar.top)
            bottom.linkTo(anchor = avatar.bottom)
        }.size(size = 42.dp)
    )
}

/******************************************/
//                用户头像框                 //
/******************************************/
@Composable
fun ConstraintLayoutScope.ListAvatarFrame(
    avatarFrame: String? = null,
    avatarFramePro: String? = null,
    avatarWebp: ConstrainedLayoutReference,
    avatar: ConstrainedLayoutReference
) {
    // The 63dp frame is centered on the 38dp avatar, so it extends 12.5dp past each edge. The size
    // is set both on the modifier and through width/height, so change both together.
    UserAvatarFrame(
        modifier = Modifier.constrainAs(
            ref = avatarWebp,
        ) {
            start.linkTo(anchor = avatar.start)
            end.linkTo(anchor = avatar.end)
            top.linkTo(anchor = avatar.top)
            bottom.linkTo(anchor = avatar.bottom)
        }.size(size = 63.dp),
        avatarFrame = avatarFrame.orEmpty(),
        avatarFramePro = avatarFramePro.orEmpty(),
        width = 63.dp,
        height = 63.dp,
    )
}

/******************************************/
//                用户性别                  //
/******************************************/
@Composable
fun ListGender(gender: Int?) {
    // A null gender draws nothing, so no 2dp gap is left behind.
    if (gender != null) {
        UserGender(
            gender = gender,
            modifier = Modifier
                .padding(start = 2.dp)
                .size(size = 14.dp)
        )
    }
}

/******************************************/
//                用户爵位                  //
/******************************************/
@Composable
fun ListNoble(nobleLevel: Int?) {
    // A null level draws nothing, so no space is reserved for the 26x21dp badge.
    if (nobleLevel != null) {
        UserNoble(
            level = nobleLevel,
            modifier = Modifier
                .padding(start = 2.dp)
                .width(width = 26.dp)
                .height(height = 21.dp)
        )
    }
}

/******************************************/
//                用户公会                  //
/******************************************/
@Composable
fun ListClub(inClubWard: Int?, inClubLevel: String?, inClubName: String?) {
    // Without a club name nothing is shown. A ward above 0 picks the ward badge, while a null, 0
    // or negative ward falls back to the level badge; e.g. ward=0 with a name gives UserClubLevel.
    // A null level is passed as "".
    if (!TextUtils.isEmpty(inClubName)) {
        if (inClubWard != null && inClubWard > 0) {
            UserClubWard(inClubWard, inClubLevel.orEmpty(), inClubName.orEmpty(), modifier = Modifier.padding(start = 2.dp))
        } else {
            val nameModifier = Modifier.padding(start = 2.dp)
            UserClubLevel(
                inClubLevel.orEmpty(), inClubName.orEmpty(), modifier = nameModifier
            )
        }
    }
}

/******************************************/
//                用户昵称                  //
/******************************************/
@Composable
fun ConstraintLayoutScope.ListNicknameContent(
    nicknameParams: String?,
    content: String?,
    nickname: ConstrainedLayoutReference,
    sign: ConstrainedLayoutReference,
    avatar: ConstrainedLayoutReference
) {
    // The packed chain stacks the nickname and sign with no space between them and centers the
    // pair vertically as one group. This keeps the two lines centered against the avatar.
    createVerticalChain(
        nickname,
        sign,
        chainStyle = ChainStyle.Packed
    )
    if (!nicknameParams.isNullOrEmpty()) {
        Text(
            text = nicknameParams,
            modifier = Modifier
                .constrainAs(
                    ref = nickname,
                ) {
                    // The nickname starts 10dp after the avatar's end, which is 10 + 38 + 10 =
                    // 58dp from the parent's start.
                    start.linkTo(anchor = avatar.end, margin = 10.dp)
                    bottom.linkTo(anchor = sign.top)
                    top.linkTo(anchor = parent.top)
                },
            color = colorResource(R.color.white),
            fontSize = dp2sp(13f),
            fontWeight = FontWeight.Bold,
        )
    }
    if (!content.isNullOrEmpty()) {
        Text(
            text = content,
            modifier = Modifier
                .constrainAs(
                    ref = sign,
                ) {
                    // The sign is left-aligned with the nickname. Its end is held 80dp from the
                    // parent's end, and fillToConstraints makes its width the gap between, so long
                    // text is cut to one ellipsized line.
                    start.linkTo(anchor = nickname.start)
                    bottom.linkTo(anchor = parent.bottom)
                    top.linkTo(anchor = nickname.bottom)
                    end.linkTo(anchor = parent.end, margin = 80.dp)
                    width = Dimension.fillToConstraints
                }
                .padding(top = 6.dp),
            color = colorResource(R.color.white50),
            fontSize = dp2sp(10f),
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/******************************************/
//                用户房间                  //
/******************************************/
@Composable
fun ConstraintLayoutScope.ListAvatarRoom(
    inRoom: String?,
    isLive: String?,
    uid: Long,
    avatarRoom: ConstrainedLayoutReference,
    avatar: ConstrainedLayoutReference
) {
    // The room badge is centered horizontally on the avatar, with its top 24dp below the avatar's
    // top, i.e. over the lower 14dp of a 38dp avatar.
    UserAvatarRoom(
        modifier = Modifier.constrainAs(
            ref = avatarRoom,
        ) {
            start.linkTo(anchor = avatar.start)
            end.linkTo(anchor = avatar.end)
            top.linkTo(anchor = avatar.top, margin = 24.dp)
        },
        inRoom = inRoom.orEmpty(),
        isLive = isLive.orEmpty(),
        uid = uid
    )
}

/******************************************/
//           用户聊天或房间按钮             //
/******************************************/
@Composable
fun ConstraintLayoutScope.ListBtnContent(
    inRoom: String?,
    uid: Long,
    nickname: String?,
    avatar: String?,
    btn: ConstrainedLayoutReference,
    contentParams: String? = null,
    content: ConstrainedLayoutReference?
) {
    // The stacked layout needs both non-empty text and a content reference; if either is missing,
    // the else branch centers the button alone.
    if (!contentParams.isNullOrEmpty() && content != null) {
        // The packed chain puts the text directly above the button and centers the pair vertically
        // in the row.
        createVerticalChain(
            content,
            btn,
            chainStyle = ChainStyle.Packed
        )
        // The text's end lines up with the button's, 10dp from the parent's end. The 9dp bottom
        // padding inside its box keeps it apart from the button below.
        Text(
            text = contentParams,
            modifier = Modifier
                .constrainAs(
                    ref = content,
                ) {
                    bottom.linkTo(anchor = btn.top)
                    top.linkTo(anchor = parent.top)
                    end.linkTo(anchor = parent.end, margin = 10.dp)
                }
                .padding(bottom = 9.dp),
            color = colorResource(R.color.white50),
            fontSize = dp2sp(10f)
        )
        UserChatOrRoomBtn(
            modifier = Modifier.constrainAs(
                ref = btn,
            ) {
                bottom.linkTo(anchor = parent.bottom)
                // The button's top is tied to the text's bottom, which with the chain keeps it
                // under the text rather than centered in the row.
                top.linkTo(anchor = content.bottom)
                end.linkTo(anchor = parent.end, margin = 10.dp)
            },
            inRoom = inRoom.orEmpty(),
            uid = uid,
            nickname = nickname.orEmpty(),
            avatar = avatar.orEmpty()
        )
    } else {
        // Here the button is linked to both the parent's top and bottom, so it sits vertically
        // centered at the row's end.
        UserChatOrRoomBtn(
            modifier = Modifier.constrainAs(
                ref = btn,
            ) {
                top.linkTo(anchor = parent.top)
                bottom.linkTo(anchor = parent.bottom)
                end.linkTo(anchor = parent.end, margin = 10.dp)
            },
            inRoom = inRoom.orEmpty(),
            uid = uid,
            nickname = nickname.orEmpty(),
            avatar = avatar.orEmpty()
        )
    }
}

/******************************************/
//                用户列表线                //
/******************************************/
@Composable
fun ConstraintLayoutScope.ListLine(
    line: ConstrainedLayoutReference,
    nickname: ConstrainedLayoutReference,
) {
    // The divider starts under the nickname rather than at the parent's start, so it stays clear
    // of the avatar column. It stops 10dp before the parent's end and lies along the row's bottom.
    Box(
        modifier = Modifier
            .constrainAs(ref = line) {
                start.linkTo(nickname.start)
                end.linkTo(parent.end, margin = 10.dp)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
            }
            .height(0.5f.dp)
            .background(color = colorResource(R.color.color212539))
    )
}
