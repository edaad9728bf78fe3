/*
 * Base class for PK messages. The base constructor reads msg_type with org.json, then the same
 * string is parsed again with fastjson and passed to parseObject, which fills from_user and
 * to_user as UserBean objects. Subclasses extend parseObject to pull more data from the same
 * object. The overridden getters only delegate to CommonChatEntity.
 */
package com.landefen.vika.chat.modules.chatroom.model.chatEntity;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.landefen.vika.chat.model.PKInfo;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class PKCommonChatEntity extends CommonChatEntity {

    private PKInfo.InfoBean.UserBean from_user;
    private PKInfo.InfoBean.UserBean to_user;

    /**
     * Unlike the base constructors, this one has no catch, so malformed text throws out of the
     * constructor. parseObject runs before any subclass field initialisers, so a subclass field
     * assigned there must not have an initialiser of its own, or it would be reset.
     */
    public PKCommonChatEntity(String str) {
        super(str);

        JSONObject jsonObject = JSONObject.parseObject(str);
        parseObject(jsonObject);
    }

    /**
     * Each user object is turned back into JSON with getString and parsed into a UserBean. An
     * absent key leaves the field null.
     */
    protected void parseObject(JSONObject jsonObject) {
        if (jsonObject.get("from_user") != null) {
            setFrom_user(JSON.parseObject(jsonObject.getString("from_user"), PKInfo.InfoBean.UserBean.class));
        }
        if (jsonObject.get("to_user") != null) {
            setTo_user(JSON.parseObject(jsonObject.getString("to_user"), PKInfo.InfoBean.UserBean.class));
        }
    }

    public PKInfo.InfoBean.UserBean getFrom_user() {
        return from_user;
    }

    public void setFrom_user(PKInfo.InfoBean.UserBean from_user) {
        this.from_user = from_user;
    }

    public PKInfo.InfoBean.UserBean getTo_user() {
        return to_user;
    }

    public void setTo_user(PKInfo.InfoBean.UserBean to_user) {
        this.to_user = to_user;
    }

    @Override
    public String getSenderName() {
        return super.getSenderName();
    }

    @Override
    public String getContent() {
        return super.getContent();
    }

    @Override
    public String getType() {
        return super.getType();
    }

    @Override
    public long getUid() {
        return super.getUid();
    }

    @Override
    public int getWealth_level() {
        return super.getWealth_level();
    }

    @Override
    public String getAvatar() {
        return super.getAvatar();
    }

    @Override
    public SpannableStringBuilder getSpannableString(Context mContext) {
        return super.getSpannableString(mContext);
    }

    @Override
    public int getTextColor() {
        return super.getTextColor();
    }

    @Override
    public int getGender() {
        return super.getGender();
    }

    @Override
    public String getRoom_id() {
        return super.getRoom_id();
    }

}
