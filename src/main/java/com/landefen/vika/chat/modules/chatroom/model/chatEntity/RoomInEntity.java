/*
 * Turns a room-entry notice into a chat entity whose white text announces the entrant. The
 * constructor reads like_count and copies each present "user" field into the inherited profile
 * setters. It keeps room_show_in, pet_anime and invite_mic locally and chooses one of two entry
 * texts from exp_stage and wealth level. getSpannableString can replace that text when the
 * entrant's uid equals the current room's id. The replacement is stored with setContent, so it
 * stays on the entity after rendering.
 */
package com.landefen.vika.chat.modules.chatroom.model.chatEntity;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import com.landefen.vika.R;
import com.landefen.vika.chat.init.AppHelper;
import com.landefen.vika.chat.model.RoomStateInfo;
import com.landefen.vika.chat.modules.room.manager.RoomManager;
import com.alibaba.fastjson.JSONObject;

/**
 * Description: 房间弹幕
 */
public class RoomInEntity extends CommonChatEntity {
    private String invite_mic;
    /**
     * Stays 0 when the payload has no "room_show_in".
     */
    private int room_show_in = 0;
    /**
     * Stays null when the payload has no "pet_anime".
     */
    private String pet_anime = null;

    public RoomInEntity(String room_id, String json) {
        super(json);
        this.room_id = room_id;
        setType("room_in");
        try {
            JSONObject barrage = JSONObject.parseObject(json);
            // The like count is kept as a string, not parsed into a number.
            if(barrage.getString("like_count")!=null){
                setLike_Count(barrage.getString("like_count"));
            }
            if(barrage.getJSONObject("user")!=null) {
                if(barrage.getJSONObject("user").get("nickname")!=null){
                    setSenderName(barrage.getJSONObject("user").getString("nickname"));
                }
                if(barrage.getJSONObject("user").get("uid")!=null){
                    setUid(barrage.getJSONObject("user").getLong("uid"));
                }
                if(barrage.getJSONObject("user").get("role") !=null) {
                    setRole(barrage.getJSONObject("user").getJSONArray("role").toJavaList(String.class));
                }
                if(barrage.getJSONObject("user").get("avatar")!=null){
                    setAvatar(barrage.getJSONObject("user").getString("avatar"));
                }
                if(barrage.getJSONObject("user").get("wealth_level")!=null){
                    setWealth_level(barrage.getJSONObject("user").getInteger("wealth_level"));
                }
                if(barrage.getJSONObject("user").get("noble_level")!=null){
                    setNoble_level(barrage.getJSONObject("user").getInteger("noble_level"));
                }
                if(barrage.getJSONObject("user").get("rich_level")!=null){
                    setRich_level(barrage.getJSONObject("user").getInteger("rich_level"));
                }
                if(barrage.getJSONObject("user").get("gender")!=null){
                    setGender(barrage.getJSONObject("user").getIntValue("gender"));
                }
                if(barrage.getJSONObject("user").get("in_club_name")!=null){
                    setIn_club_name(barrage.getJSONObject("user").getString("in_club_name"));
                }
                if(barrage.getJSONObject("user").get("in_club_level")!=null){
                    setIn_club_level(barrage.getJSONObject("user").getString("in_club_level"));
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
                if(barrage.getJSONObject("user").get("in_room_exp_rank")!=null){
                    setIn_room_exp_rank(barrage.getJSONObject("user").getInteger("in_room_exp_rank"));
                }
                if(barrage.getJSONObject("user").get("room_show_in")!=null){
                    // getIntValue gives a primitive int, so a null value would become 0, matching
                    // the default.
                    room_show_in = barrage.getJSONObject("user").getIntValue("room_show_in");
                }
                if(barrage.getJSONObject("user").get("exp_stage")!=null){
                    setExpStage(barrage.getJSONObject("user").getIntValue("exp_stage"));
                }
                if(barrage.getJSONObject("user").get("income_stage")!=null){
                    setIncomeStage(barrage.getJSONObject("user").getIntValue("income_stage"));
                }
                if(barrage.getJSONObject("user").get("pet_anime")!=null){
                    pet_anime = barrage.getJSONObject("user").getString("pet_anime");
                }
                if(barrage.getJSONObject("user").get("is_new_join")!=null){
                    setIs_new_join(barrage.getJSONObject("user").getInteger("is_new_join"));
                }

                // exp_stage is read again here as a local so that a missing value counts as 0 in
                // the text choice below.
                int intLevel = 0;
                if (barrage.getJSONObject("user").get("exp_stage") != null) {
                    intLevel = barrage.getJSONObject("user").getInteger("exp_stage");
                }

                // Relies on wealth_level having been set above. Example: exp_stage 0 and wealth 11
                // give the "peng" text; exp_stage 0 and wealth 12, or exp_stage 2 and wealth 0,
                // give the "bright" text. Without "user" neither text is set.
                if (intLevel <= 0 && getWealth_level() < 12) {
                    setContent(AppHelper.INSTANCE.getMContext().getString(R.string.room_in_peng_text));
                } else {
                    setContent(AppHelper.INSTANCE.getMContext().getString(R.string.room_in_bright_text));
                }

                if(barrage.getJSONObject("user").get("invite_mic")!=null){
                    setInvite_mic(barrage.getJSONObject("user").getString("invite_mic"));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public SpannableStringBuilder getSpannableString(Context context) {
        // Compares the entrant against the id of the room currently held by RoomManager. parseLong
        // throws NumberFormatException if that id is not numeric, and this call has no catch.
        RoomStateInfo mInfo = RoomManager.INSTANCE.getRoomStateInfo();
        if (mInfo !=null && getUid() == Long.parseLong(mInfo.getId())){
            // Overwrites the content chosen in the constructor, so later renders and other readers
            // of getContent see this text even if the room changes.
            setContent(AppHelper.INSTANCE.getMContext().getString(R.string.room_in_xun_text));
        }
        SpannableString spannableString = new SpannableString(getContent());
        return new SpannableStringBuilder(spannableString);
    }

    @Override
    public int getTextColor() {
        return R.color.white;
    }

    /**
     * 0 when the payload did not carry "room_show_in".
     */
    public int getRoom_show_in() {
        return room_show_in;
    }

    public String getInvite_mic() {
        return invite_mic;
    }

    public void setInvite_mic(String invite_mic) {
        this.invite_mic = invite_mic;
    }

    public String getPet_anime() {
        return pet_anime;
    }

    public void setPet_anime(String pet_anime) {
        this.pet_anime = pet_anime;
    }
}
