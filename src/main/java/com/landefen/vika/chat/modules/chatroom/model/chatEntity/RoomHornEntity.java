/*
 * Turns a room speaker (horn) broadcast into a chat entity shown with a horn label image. The
 * constructor takes the text from msg.content and copies each present "user" field into the
 * inherited profile setters. It reads the room id from the nested "room" object.
 * getSpannableString puts the inherited labelTag before the content, turns emoji codes into images
 * through MoonUtil, and then covers the tag text with the horn drawable from getLabelTag. end_in
 * is never read from the JSON; it changes only through its setter.
 */
package com.landefen.vika.chat.modules.chatroom.model.chatEntity;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import com.landefen.vika.R;
import com.landefen.vika.chat.common.emoji.MoonUtil;
import com.landefen.vika.chat.customview.CenterImageSpan;
import com.landefen.vika.chat.init.AppHelper;
import com.alibaba.fastjson.JSONObject;

/**
 * Description: 房间弹幕
 */
public class RoomHornEntity extends CommonChatEntity {

    /**
     * Left at 0 by the constructor; only setEnd_in changes it.
     */
    private int end_in;

    public RoomHornEntity(String room_id, String json) {
        super(json);
        this.room_id = room_id;
        setType("room_speaker");
        // A malformed payload throws inside this block and is only printed, so fields set before
        // the failure stay set and later ones keep their previous values.
        try {
            JSONObject barrage = JSONObject.parseObject(json);
            // The text comes only from the nested "msg" object, not from a top-level "content"
            // key.
            if(barrage.getJSONObject("msg")!= null){
                setContent(barrage.getJSONObject("msg").getString("content"));
            }
            // Each profile field below is copied only when its key holds a non-null value, so
            // absent keys leave the inherited value untouched instead of overwriting it with null
            // or 0.
            if(barrage.getJSONObject("user")!=null) {
                if(barrage.getJSONObject("user").get("nickname")!=null){
                    setSenderName(barrage.getJSONObject("user").getString("nickname"));
                }
                if(barrage.getJSONObject("user").get("uid")!=null){
                    setUid(barrage.getJSONObject("user").getLong("uid"));
                }
                if(barrage.getJSONObject("user").get("avatar")!=null){
                    setAvatar(barrage.getJSONObject("user").getString("avatar"));
                }
                if(barrage.getJSONObject("user").get("in_club_name")!=null){
                    setIn_club_name(barrage.getJSONObject("user").getString("in_club_name"));
                }
                if(barrage.getJSONObject("user").get("in_club_level")!=null){
                    setIn_club_level(barrage.getJSONObject("user").getString("in_club_level"));
                }
                if(barrage.getJSONObject("user").get("wealth_level")!=null){
                    setWealth_level(barrage.getJSONObject("user").getInteger("wealth_level"));
                }
                if(barrage.getJSONObject("user").get("noble_level")!=null){
                    setNoble_level(barrage.getJSONObject("user").getInteger("noble_level"));
                }
                if(barrage.getJSONObject("user").get("gender")!=null){
                    // getIntValue yields a primitive int, unlike the boxed getInteger used for the
                    // other numeric fields.
                    setGender(barrage.getJSONObject("user").getIntValue("gender"));
                }
                if(barrage.getJSONObject("user").get("is_join_club") !=null){
                    setIs_join_club(barrage.getJSONObject("user").getInteger("is_join_club"));
                }
                if(barrage.getJSONObject("user").get("ward_level")!=null){
                    setWard_level(barrage.getJSONObject("user").getInteger("ward_level"));
                }
                if(barrage.getJSONObject("user").get("in_club_ward")!=null){
                    setIn_club_ward(barrage.getJSONObject("user").getInteger("in_club_ward"));
                }
                if(barrage.getJSONObject("user").get("is_stealth")!=null){
                    setIs_stealth(barrage.getJSONObject("user").getInteger("is_stealth"));
                }
                if(barrage.getJSONObject("user").get("in_room")!=null){
                    setIn_room(barrage.getJSONObject("user").getString("in_room"));
                }
                if(barrage.getJSONObject("user").get("role") !=null) {
                    // "role" is read as a JSON array and converted to a list of strings.
                    setRole(barrage.getJSONObject("user").getJSONArray("role").toJavaList(String.class));
                }
                // This check sits inside the "user" branch, so a message without "user" never sets
                // room_room_id, even when "room" carries a room_id.
                if(barrage.getJSONObject("room") != null && barrage.getJSONObject("room").get("room_id") != null) {
                    setRoom_room_id(barrage.getJSONObject("room").getString("room_id"));
                }
                if(barrage.getJSONObject("user").get("rich_level")!=null){
                    setRich_level(barrage.getJSONObject("user").getInteger("rich_level"));
                }
                if(barrage.getJSONObject("user").get("avatar_frame")!=null){
                    setAvatar_frame(barrage.getJSONObject("user").getString("avatar_frame"));
                }
                if(barrage.getJSONObject("user").get("avatar_frame_pro")!=null){
                    setAvatar_frame_pro(barrage.getJSONObject("user").getString("avatar_frame_pro"));
                }
                if(barrage.getJSONObject("user").get("in_room_exp_rank")!=null){
                    setIn_room_exp_rank(barrage.getJSONObject("user").getInteger("in_room_exp_rank"));
                }
                if(barrage.getJSONObject("user").get("live_level")!=null){
                    setLive_level(barrage.getJSONObject("user").getInteger("live_level"));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public SpannableStringBuilder getSpannableString(Context context) {
        // labelTag is the placeholder text that the label image replaces, so it must come first
        // for the span range below to line up.
        String senderInfoStr = labelTag + getContent();
        // Emoji codes are resolved with the application context from AppHelper rather than the
        // context argument, at a 0.35 scale with baseline alignment.
        SpannableString spannableString = MoonUtil.identifyFaceExpression(AppHelper.INSTANCE.getMContext(), senderInfoStr,
                ImageSpan.ALIGN_BASELINE, 0.35f);
        int spanEndIndex = 0;
        // The span ends at labelTag.length() - 1. For a 4-character tag it covers indices 0–2, so
        // the tag's last character stays visible as text between the image and the content.
        spanEndIndex += labelTag.length() - 1;
        // Applied after emoji recognition so the label image sits over the tag text. The
        // exclusive/exclusive flags keep text inserted at either edge outside the image.
        spannableString.setSpan(getLabelTag(context), 0, spanEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return new SpannableStringBuilder(spannableString);
    }

    /**
     * Builds a new span on each render from the horn label drawable, sized by the inherited
     * getSizeDrawable and centered by CenterImageSpan.
     */
    private CenterImageSpan getLabelTag(Context context){
        return new CenterImageSpan(getSizeDrawable(context.getResources().getDrawable(R.drawable.laba_biaoqian)), ImageSpan.ALIGN_BASELINE);
    }

    public int getEnd_in() {
        return end_in;
    }

    public void setEnd_in(int end_in) {
        this.end_in = end_in;
    }


}
