/*
 * Turns a sticker (motion) message into an entity that carries the sticker's metadata and an
 * optional caption. The constructor stores created_by, id, cover, pic and length as strings. It
 * keeps the "point" integers and the "text" caption only when "point" has exactly one or three
 * entries. getSpannableString copies the caption into content and renders it as plain text in the
 * main color.
 */
package com.landefen.vika.chat.modules.chatroom.model.chatEntity;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import com.landefen.vika.R;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

/**
 * Description: 表情贴纸
 */
public class RoomMotionEntity extends CommonChatEntity {

    private String created_by;
    /**
     * Stays "" unless "point" has one or three entries, so other sizes render an empty caption.
     */
    private String text = "";
    /**
     * Filled only from the "point" array; getArrayList hands out this same list, so callers'
     * changes show up here.
     */
    private ArrayList<Integer> arrayList = new ArrayList<>();
    private String id;
    private String cover;
    private String pic;
    private String length;

    public RoomMotionEntity(String room_id,String json) {
        super(json);
        this.room_id = room_id;
        setType("motion");
        try {
            JSONObject motion = JSONObject.parseObject(json);
            created_by = motion.getString("created_by");
            id = motion.getString("id");
            cover = motion.getString("cover");
            pic = motion.getString("pic");
            length = motion.getString("length");
            JSONArray emoji = motion.getJSONArray("point");
            // A two-element or four-element array leaves arrayList empty and text "". Each element
            // is cast to Integer, so a value fastjson parses as another type throws, and the catch
            // handles it.
            if (emoji!=null&&!emoji.isEmpty()) {
                if(emoji.size() == 1){
                    arrayList.add((Integer) emoji.get(0));
                    text = motion.getString("text");
                }
                if(emoji.size() == 3){
                    for (int i = 0; i < emoji.size(); i++) {
                        arrayList.add((Integer) emoji.get(i));
                    }
                    text = motion.getString("text");
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public SpannableStringBuilder getSpannableString(Context context) {
        // The caption is copied into content on every render rather than in the constructor, so
        // getContent reflects the caption only after the first render.
        setContent(text);
        String senderInfoStr = getContent();
        SpannableString spannableString = new SpannableString(senderInfoStr);
        return new SpannableStringBuilder(spannableString);
    }

    @Override
    public int getTextColor() {
        return R.color.mainColor;
    }

    public String getCreated_by() {
        return created_by;
    }

    public String getText() {
        return text;
    }

    public ArrayList<Integer> getArrayList() {
        return arrayList;
    }

    public String getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public String getCover() {
        return cover;
    }

    public String getLength() {
        return length;
    }
}
