/*
 * Builds the chat line shown when a user follows. The base constructor reads msg_type, then
 * initData uses fastjson to copy a subset of the sender's user fields and sets a fixed content
 * text. The line renders as the content alone, with no name and no icons, in its own colour.
 */
package com.landefen.vika.chat.modules.chatroom.model.chatEntity;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.landefen.vika.R;
import com.alibaba.fastjson.JSONObject;

public class FavChatEntity extends CommonChatEntity {


    /**
     * room_id is assigned directly because the single-string base constructor ignores it; initData
     * runs after the type is set.
     */
    public FavChatEntity(String room_id, String msg) {
        super(msg);
        this.room_id = room_id;
        setType("user_fav");
        initData(msg);
    }

    /**
     * Uses the same presence-checked copying as the two-argument base constructor but over fewer
     * keys; for example, is_stealth, is_join_club and ward_level are not read. uid is read with
     * getInteger and widened to long. An exception is printed and leaves the fields set so far.
     */
    private void initData(String msg) {
        try {
            JSONObject jsonObject = JSONObject.parseObject(msg);
            if (jsonObject.get("user") != null) {
                if (jsonObject.getJSONObject("user").get("uid") != null) {
                    setUid(jsonObject.getJSONObject("user").getInteger("uid"));
                }

                if (jsonObject.getJSONObject("user").get("nickname") != null) {
                    setSenderName(jsonObject.getJSONObject("user").getString("nickname"));
                }

                if (jsonObject.getJSONObject("user").get("avatar") != null) {
                    setAvatar(jsonObject.getJSONObject("user").getString("avatar"));
                }
                if (jsonObject.getJSONObject("user").get("in_club_name") != null) {
                    setIn_club_name(jsonObject.getJSONObject("user").getString("in_club_name"));
                }

                if (jsonObject.getJSONObject("user").get("in_club_level") != null) {
                    setIn_club_level(jsonObject.getJSONObject("user").getString("in_club_level"));
                }
                if (jsonObject.getJSONObject("user").get("wealth_level") != null) {
                    setWealth_level(jsonObject.getJSONObject("user").getInteger("wealth_level"));
                }

                if (jsonObject.getJSONObject("user").get("noble_level") != null) {
                    setNoble_level(jsonObject.getJSONObject("user").getInteger("noble_level"));
                }

                if (jsonObject.getJSONObject("user").get("gender") != null) {
                    setGender(jsonObject.getJSONObject("user").getIntValue("gender"));
                }
                if (jsonObject.getJSONObject("user").get("role") != null) {
                    setRole(jsonObject.getJSONObject("user").getJSONArray("role").toJavaList(String.class));
                }
                if (jsonObject.getJSONObject("user").get("rich_level") != null) {
                    setRich_level(jsonObject.getJSONObject("user").getInteger("rich_level"));
                }
                if (jsonObject.getJSONObject("user").get("avatar_frame") != null) {
                    setAvatar_frame(jsonObject.getJSONObject("user").getString("avatar_frame"));
                }
                if (jsonObject.getJSONObject("user").get("avatar_frame_pro") != null) {
                    setAvatar_frame_pro(jsonObject.getJSONObject("user").getString("avatar_frame_pro"));
                }
                if (jsonObject.getJSONObject("user").get("in_room_exp_rank") != null) {
                    setIn_room_exp_rank(jsonObject.getJSONObject("user").getInteger("in_room_exp_rank"));
                }
                // Set only when a "user" object exists and only after every user field copies
                // without error; otherwise the content stays null.
                setContent("关注了主播");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows only the content; the sender name is not part of the text.
     */
    public SpannableStringBuilder getSpannableString(Context mContext) {
        android.text.SpannableString spannableString = new android.text.SpannableString(getContent());
        return new SpannableStringBuilder(spannableString);
    }

    /**
     * Returns a colour resource id that the caller applies to the whole line.
     */
    public int getTextColor() {
        return R.color.colorFF4784;
    }

}
