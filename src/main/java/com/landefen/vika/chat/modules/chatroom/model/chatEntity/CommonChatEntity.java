/*
 * Holds one chat-room message parsed from a JSON payload and turns it into styled text for the
 * chat list. The two constructors parse differently: the single-string one reads only msg_type
 * with org.json, while the type-plus-string one copies sender and user fields with fastjson, each
 * only when its key is present. getSpannableString builds a placeholder string, then lays a level
 * image span, an optional gender image span and a name colour span over it by character offset, so
 * the placeholder strings and the offset arithmetic must stay in step. Subclasses override
 * getSpannableString and getTextColor to change how a message looks.
 */
package com.landefen.vika.chat.modules.chatroom.model.chatEntity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import com.landefen.utils.ImageRes;
import com.landefen.utils.OtherUtils;
import com.landefen.vika.R;
import com.landefen.vika.chat.common.emoji.MoonUtil;
import com.landefen.vika.chat.customview.CenterImageSpan;
import com.landefen.vika.chat.init.AppHelper;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class CommonChatEntity implements Serializable  {

    /**
     * Protected so subclass constructors can assign it directly, since neither base constructor
     * reads a room id from the payload.
     */
    protected String room_id;
    //财富等级
    private int wealth_level;
    //主播等级
    private int live_level;
    /**
     * Sender display name, accessed through getSenderName and setSenderName and placed before the
     * content in getSpannableString.
     */
    private String grpSendName;
    /**
     * Placeholder text in getSpannableString; the level image span covers every character except
     * the trailing space, so changing its length moves every later offset.
     */
    String lv = "lv ";
    /**
     * Placeholder covered by the gender image span when isShowGender is true; its length decides
     * where the name colour span starts.
     */
    String genders = "gender ";
    String labelTag = "labelTag ";
    private String content;
    private String type;
    private String room_room_id;
    private String avatar;
    private String in_club_name;
    private int is_join_club;
    private String in_club_level;
    private int in_club_ward;
    private int ward_level;
    private String msg_type;
    private String data_type;
    private long uid;
    private long created_at_ms;
    private String in_room;

    private List<String> role;
    private String like_count;
    private int noble_level;
    private int is_stealth;
    private int exp_stage;
    private int is_agent;
    private int rich_level;
    private String avatar_frame;
    private String avatar_frame_pro;
    private int in_room_exp_rank;
    private int is_new_join;

    private int income_stage;

    /**
     * Target icon sizes in pixels, converted from dp once per instance: level icons are drawn 20dp
     * high and gender icons as a 12dp square.
     */
    int scale_height = OtherUtils.dpToPx(24 - 4);
    int gender_height = OtherUtils.dpToPx(12);
    int gender_width = OtherUtils.dpToPx(12);
    /**
     * Raw gender code from the payload; only the value 2 makes getSpannableString insert the
     * gender icon.
     */
    private int gender = 0;

    public String getAvatar_frame() {
        return avatar_frame;
    }

    public void setAvatar_frame(String avatar_frame) {
        this.avatar_frame = avatar_frame;
    }

    public String getAvatar_frame_pro() {
        return avatar_frame_pro;
    }

    public void setAvatar_frame_pro(String avatar_frame_pro) {
        this.avatar_frame_pro = avatar_frame_pro;
    }
    public int getIn_club_ward() {
        return in_club_ward;
    }

    public void setIn_club_ward(int in_club_ward) {
        this.in_club_ward = in_club_ward;
    }
    public int getWard_level() {
        return ward_level;
    }

    public void setWard_level(int ward_level) {
        this.ward_level = ward_level;
    }
    public List<String> getRole() {
        return role;
    }

    public void setRole(List<String> role) {
        this.role = role;
    }
    public String getLike_Count() {
        return like_count;
    }

    public void setLike_Count(String like_count) {
        this.like_count = like_count;
    }


    public CommonChatEntity() {
    }

    /**
     * Reads only msg_type with org.json, taking it from the top level when present and otherwise
     * from the nested "data" object. If "data" is absent the nested lookup throws, and the catch
     * leaves msg_type null, the same as for unparseable text.
     */
    public CommonChatEntity(String str) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(str);
            if (jsonObject.has("msg_type")) {
                setMsg_type(jsonObject.optString("msg_type"));
            } else {
                setMsg_type(jsonObject.optJSONObject("data").optString("msg_type"));
            }
        } catch (Exception e) {
            // malformed payload: msg_type stays unset
        }
    }

    /**
     * Parses with fastjson and copies each user field only when its key exists under "user", so
     * absent keys keep the Java defaults of 0 or null. like_count and msg_type are read from the
     * top level instead. Any exception is printed and ends parsing, and fields already set before
     * it keep their values.
     */
    public CommonChatEntity(String type, String str) {
        setType(type);
        try {
            com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(str);
            if (jsonObject.getJSONObject("user") != null) {
                if (jsonObject.getJSONObject("user").get("uid") != null) {
                    setUid(jsonObject.getJSONObject("user").getLong("uid"));
                }

                if (jsonObject.getJSONObject("user").get("nickname") != null) {
                    setSenderName(jsonObject.getJSONObject("user").getString("nickname"));
                }

                if (jsonObject.getJSONObject("user").get("avatar") != null) {
                    setAvatar(jsonObject.getJSONObject("user").getString("avatar"));
                }

                if (jsonObject.getJSONObject("user").get("wealth_level") != null) {
                    setWealth_level(jsonObject.getJSONObject("user").getInteger("wealth_level"));
                }

                if (jsonObject.getJSONObject("user").get("in_club_name") != null) {
                    setIn_club_name(jsonObject.getJSONObject("user").getString("in_club_name"));
                }

                if (jsonObject.getJSONObject("user").get("in_club_level") != null) {
                    setIn_club_level(jsonObject.getJSONObject("user").getString("in_club_level"));
                }

                if (jsonObject.getJSONObject("user").get("noble_level") != null) {
                    setNoble_level(jsonObject.getJSONObject("user").getInteger("noble_level"));
                }

                if (jsonObject.getJSONObject("user").get("is_stealth") != null) {
                    setIs_stealth(jsonObject.getJSONObject("user").getInteger("is_stealth"));
                }

                if (jsonObject.getJSONObject("user").get("is_join_club") != null) {
                    setIs_join_club(jsonObject.getJSONObject("user").getInteger("is_join_club"));
                }
                if (jsonObject.getJSONObject("user").get("gender") != null) {
                    setGender(jsonObject.getJSONObject("user").getIntValue("gender"));
                }
                if (jsonObject.getJSONObject("user").get("role") != null) {
                    setRole(jsonObject.getJSONObject("user").getJSONArray("role").toJavaList(String.class));
                }
                if (jsonObject.getJSONObject("user").get("ward_level") != null) {
                    setWard_level(jsonObject.getJSONObject("user").getInteger("ward_level"));
                }
                if (jsonObject.getJSONObject("user").get("in_club_ward") != null) {
                    setIn_club_ward(jsonObject.getJSONObject("user").getInteger("in_club_ward"));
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
                if (jsonObject.getJSONObject("user").get("is_new_join") != null) {
                    setIs_new_join(jsonObject.getJSONObject("user").getInteger("is_new_join"));
                }
                if (jsonObject.getJSONObject("user").get("live_level") != null) {
                    setLive_level(jsonObject.getJSONObject("user").getInteger("live_level"));
                }
            }


            if (jsonObject.getString("like_count") != null) {
                setLike_Count(jsonObject.getString("like_count"));
            }
            if (jsonObject.getString("msg_type") != null) {
                setMsg_type(jsonObject.getString("msg_type"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getSenderName() {
        return grpSendName;
    }

    public void setSenderName(String grpSendName) {
        this.grpSendName = grpSendName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRoom_room_id() {
        return room_room_id;
    }

    public void setRoom_room_id(String room_room_id) {
        this.room_room_id = room_room_id;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getWealth_level() {
        return wealth_level;
    }

    public void setWealth_level(int user_level) {
        this.wealth_level = user_level;
    }

    public int getLive_level() {
        return live_level;
    }

    public void setLive_level(int live_level) {
        this.live_level = live_level;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getIn_club_name() {
        return in_club_name;
    }

    public void setIn_club_name(String in_club_name) {
        this.in_club_name = in_club_name;
    }

    public String getIn_club_level() {
        return in_club_level;
    }

    public int getIs_join_club() {
        return is_join_club;
    }

    public void setIs_join_club(int is_join_club) {
        this.is_join_club = is_join_club;
    }

    public int getNoble_level() {
        return noble_level;
    }

    public int getIs_stealth() {
        return is_stealth;
    }

    public void setIs_stealth(int is_stealth) {
        this.is_stealth = is_stealth;
    }

    public void setNoble_level(int noble_level) {
        this.noble_level = noble_level;
    }

    public void setIn_club_level(String in_club_level) {
        this.in_club_level = in_club_level;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public long getCreated_at_ms() {
        return created_at_ms;
    }

    public void setCreated_at_ms(long created_at_ms) {
        this.created_at_ms = created_at_ms;
    }

    public String getIn_room() {
        return in_room;
    }

    public void setIn_room(String in_room) {
        this.in_room = in_room;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }
    public int getRich_level() {
        return rich_level;
    }

    public void setRich_level(int rich_level) {
        this.rich_level = rich_level;
    }
    public int getIn_room_exp_rank() {
        return in_room_exp_rank;
    }

    public void setIn_room_exp_rank(int in_room_exp_rank) {
        this.in_room_exp_rank = in_room_exp_rank;
    }
    public int getIs_new_join() {
        return is_new_join;
    }

    public void setIs_new_join(int is_new_join) {
        this.is_new_join = is_new_join;
    }

    public String getData_type() {
        return data_type;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }


    public int getExpStage() {
        return exp_stage;
    }

    public void setExpStage(int exp_stage) {
        this.exp_stage = exp_stage;
    }

    public int getIncomeStage() {
        return income_stage;
    }

    public void setIncomeStage(int income_stage) {
        this.income_stage = income_stage;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public int getIs_agent() {
        return is_agent;
    }

    public void setIs_agent(int is_agent) {
        this.is_agent = is_agent;
    }

    /**
     * Example with sender "Ann", content "hi" and gender 2: the text becomes "lv gender Ann: hi".
     * The level span covers [0,2) "lv", the gender span [3,9) "gender", and the name colour covers
     * [10,14) "Ann:". Each trailing space and the content stay unstyled, and the content keeps the
     * colour chosen from getTextColor by the caller.
     */
    public SpannableStringBuilder getSpannableString(Context mContext) {
        String gender = isShowGender() ? genders : "";
        // With no sender name, the name part is empty. In that case startName ends up one less
        // than startGender, so no name colour is applied.
        String name = getSenderName() == null ? "" : getSenderName() + ": ";
        String content = getContent();
        // placeholder text for the level and gender icons, followed by name and content
        String expressionStr = lv + gender + name + content;
        // Face expressions are recognised over the whole combined string before the icon and
        // colour spans are added. This call uses the application context from AppHelper rather
        // than mContext.
        android.text.SpannableString spannableString = MoonUtil.identifyFaceExpression(AppHelper.INSTANCE.getMContext(), expressionStr, ImageSpan.ALIGN_BASELINE, 0.35f);
        // Exclusive end of the level span: subtracting one keeps the placeholder's trailing space
        // outside the image.
        int length = 0 + lv.length() - 1;
        spannableString.setSpan(getLevelImgSpan(mContext), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // First index after the level placeholder and its space. It is moved past the gender
        // placeholder only when that placeholder was put into the text, which matches the choice
        // made at the top of the method.
        int startGender = length + 1;
        if (isShowGender()) {
            int endGender = startGender + genders.length() - 1;
            spannableString.setSpan(getGenderImgSpan(mContext), startGender, endGender, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            startGender = endGender + 1;
        }
        // Exclusive end of the name colour, one short of the name part, so the space after ": " is
        // not coloured.
        int startName = startGender + name.length() - 1;
        if (startName > startGender) {
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorF0D388)), startGender, startName, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return new SpannableStringBuilder(spannableString);
    }

    /**
     * Looks up the drawable for the wealth level through ImageRes, scales it to scale_height, and
     * wraps it in a CenterImageSpan tagged "wealthLevel".
     */
    protected CenterImageSpan getLevelImgSpan(Context mContext) {
        int wealth_level = getWealth_level();
        Drawable levelDrawable = mContext.getResources().getDrawable(ImageRes.INSTANCE.getUserLevel(wealth_level));
        levelDrawable = getLevelDrawable(levelDrawable);
        return new CenterImageSpan(levelDrawable, "wealthLevel", ImageSpan.ALIGN_BASELINE);
    }

    /**
     * Always uses the same drawable resource, sized by getGenderDrawable.
     */
    protected CenterImageSpan getGenderImgSpan(Context mContext) {
        Drawable genderDrawable = mContext.getResources().getDrawable(R.drawable.user_home_zhuye_woman_icon);
        genderDrawable = getGenderDrawable(genderDrawable);
        return new CenterImageSpan(genderDrawable, ImageSpan.ALIGN_BASELINE);
    }

    /**
     * Scales the drawable to scale_height and keeps its aspect ratio. Example: an intrinsic size
     * of 40x20 px with a scale_height of 60 px gives a rate of 3.0 and bounds of 120x60. A null
     * drawable is returned unchanged.
     */
    protected Drawable getLevelDrawable(Drawable drawable) {
        if (drawable != null) {
            int height = drawable.getIntrinsicHeight();
            float scaleRate = (float) scale_height / (float) height;
            drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * scaleRate), scale_height);
        }

        return drawable;
    }


    /**
     * Only gender code 2 shows the icon; every other value, including the default 0, hides both
     * the icon and its placeholder text.
     */
    protected boolean isShowGender() {
        return getGender() == 2;
    }

    /**
     * Sets a fixed 12dp square, whatever the drawable's own size is.
     */
    protected Drawable getGenderDrawable(Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, gender_height, gender_width);
        }
        return drawable;
    }

    /**
     * Sets the bounds to the drawable's intrinsic size, whereas the level and gender helpers
     * resize it.
     */
    public Drawable getSizeDrawable(Drawable drawable) {
        if (drawable != null) {
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            drawable.setBounds(0, 0, width, height);
        }
        return drawable;
    }


    /**
     * Returns a colour resource id, not a colour value. EndLiveEntity, FavChatEntity and
     * RoomAnnEntity override it.
     */
    public int getTextColor() {
        return R.color.white;
    }
}
