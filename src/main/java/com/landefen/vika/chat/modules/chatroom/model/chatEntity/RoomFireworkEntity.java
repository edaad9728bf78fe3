/*
 * Turns a firework reward room message into the text telling the current user how many beans they
 * won. The constructor reads the message JSON into a list of per-user special awards, a list of
 * uids that share one common amount, and the sender from "user". getSpannableString builds a
 * system-message sentence around getAward. getAward looks up the locally stored uid first in the
 * special list and then in the common list. Parse errors are caught and printed, so any fields not
 * reached before the failure keep their defaults.
 */
package com.landefen.vika.chat.modules.chatroom.model.chatEntity;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import com.landefen.utils.MMKVUtils;
import com.landefen.vika.R;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RoomFireworkEntity extends CommonChatEntity {
    /**
     * Stays null until the first special entry is parsed, so a missing or empty "special" array
     * both leave it null; getAward checks for that.
     */
    private List<SpecailAward> special;
    private List<Integer> common_uid;
    private long common_bean;

    /**
     * One entry of the "special" array: a uid paired with the bean amount awarded to that uid
     * alone.
     */
    class SpecailAward implements Serializable {
        long bean;
        long uid;

        public long getBean() {
            return bean;
        }

        public void setBean(long bean) {
            this.bean = bean;
        }

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }
    }

    public RoomFireworkEntity(String room_id,String json) {
        super(json);
        this.room_id = room_id;
        setType("firework_data");
        // Everything below shares one try block, so a failure part-way stops the remaining fields
        // from being read. For example, a bad special entry leaves common_uid null and common_bean
        // 0.
        try {
            JSONObject barrage = JSONObject.parseObject(json);
            if(barrage.containsKey("content")){
                setContent(barrage.getString("content"));
            }

            if(barrage.get("special") != null){
                JSONArray special = barrage.getJSONArray("special");
                for (int i = 0; i < special.size(); i++) {
                    JSONObject speciaObj = special.getJSONObject(i);
                    SpecailAward specailAward = new SpecailAward();
                    // getLong returns a boxed Long, so a missing "uid" or "bean" throws when
                    // unboxed into the setter and ends parsing through the catch.
                    specailAward.setUid(speciaObj.getLong("uid"));
                    specailAward.setBean(speciaObj.getLong("bean"));
                    if(this.special == null){
                        this.special = new ArrayList<>();
                    }
                    this.special.add(specailAward);
                }
            }

            common_uid = JSONArray.parseArray(barrage.getString("common_uid"),Integer.class);
            common_bean = barrage.getLong("common_bean");

            if(barrage.get("user")!=null) {
                JSONObject speciaObj = barrage.getJSONObject("user");
                if(speciaObj.get("nickname")!=null){
                    setSenderName(speciaObj.getString("nickname"));
                }
                if(speciaObj.get("uid")!=null){
                    setUid(speciaObj.getLong("uid"));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public SpannableStringBuilder getSpannableString(Context context) {
        // Plain text with no spans, in the order: system label, full-width colon, sender name,
        // content, comma, "you have obtained", award, bean reward, "！". With getAward() returning
        // 100, the number 100 sits between the two reward strings.
        String senderInfoStr = context.getString(R.string.system_msg)+"："+getSenderName()+getContent()+"，"+context.getResources().getString(R.string.you_have_obtained)+getAward()+context.getResources().getString(R.string.bean_reward)+"！";
        SpannableString spannableString = new SpannableString(senderInfoStr);
        return new SpannableStringBuilder(spannableString);
    }

    @Override
    public int getTextColor() {
        return R.color.mainColor;
    }

    /**
     * A special award takes precedence over common membership, and the first matching special
     * entry wins. Example: special=[{uid 7, bean 100}], common_uid=[7, 9], common_bean=10. Local
     * uid 7 gives 100, uid 9 gives 10, and uid 3 gives 0.
     */
    public long getAward(){
        if(special != null){
            for (int s = 0; s < special.size(); s++) {
                SpecailAward specailAward = special.get(s);
                if(specailAward.getUid() == MMKVUtils.INSTANCE.getUid()){
                    return specailAward.getBean();
                }
            }
        }
        if(common_uid != null){
            for (int c = 0; c < common_uid.size(); c++) {
                int uid = common_uid.get(c);
                if(uid == MMKVUtils.INSTANCE.getUid()){
                    return common_bean;
                }
            }
        }
        // 0 means the local user is in neither list, and getSpannableString still prints it as the
        // amount.
        return 0;
    }
}
