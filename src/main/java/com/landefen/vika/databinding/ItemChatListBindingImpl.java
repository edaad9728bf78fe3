/*
 * Fills a chat-list row from two variables. setData and setOnlineData store a value, set its dirty
 * bit and request a rebind; executeBindings later snapshots and clears the bits and pushes each
 * variable's fields into the views through static helper methods. mData drives the avatar,
 * nickname, time and unread count, while mOnlineData drives the avatar frame and background, club,
 * live-status, noble, protect and gender views. Each group is refreshed only when its own bit or
 * the initial all-views bit is set, and a null variable hands nulls and zeros to its helpers.
 */
package com.landefen.vika.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landefen.vika.R;

public class ItemChatListBindingImpl extends ItemChatListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only these three views are found by id; slots 0 to 17 are filled from the binding tags
        // on the inflated views, which the constructor then clears.
        sViewsWithIds.put(R.id.item_living_layout, 18);
        sViewsWithIds.put(R.id.item_last_message, 19);
        sViewsWithIds.put(R.id.line, 20);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemChatListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 21 slots: slot 0 for the root, 1 to 17 for tagged views and 18 to 20 for the ids
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemChatListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order, so the slot numbers jump around;
        // itemLastMessage, for example, comes from slot 19.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[20]
            );
        // Clears the tags that mapBindings used to find these views, so each view's tag is free
        // for other use.
        this.itemAvatar.setTag(null);
        this.itemAvatarBg.setTag(null);
        this.itemAvatarFrame.setTag(null);
        this.itemClubBg.setTag(null);
        this.itemClubLevel.setTag(null);
        this.itemClubName.setTag(null);
        this.itemLivingAni.setTag(null);
        this.itemLivingBg.setTag(null);
        this.itemLivingImage.setTag(null);
        this.itemLivingText.setTag(null);
        this.itemNickname.setTag(null);
        this.itemNoble.setTag(null);
        this.itemProtect.setTag(null);
        this.itemProtectText.setTag(null);
        this.itemSex.setTag(null);
        this.itemTime.setTag(null);
        this.itemUnreadNum.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be fetched back from the view.
        setRootTag(root);
        // Sets bit 0x4 and schedules the first pass, which refreshes both groups even while both
        // variables are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x4 on its own matches both the 0x5 and the 0x6 masks in
                // executeBindings, so every bound view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 3 are the same ids the setters pass to notifyPropertyChanged; a value of the
        // wrong type fails the cast with ClassCastException.
        if (2 == variableId) {
            setData((com.landefen.utils.model.ChatListData) variable);
        }
        else if (3 == variableId) {
            setOnlineData((com.landefen.vika.chat.db.model.ChatListUserData) variable);
        }
        else {
            // Any other id leaves both fields untouched and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.landefen.utils.model.ChatListData Data) {
        // Stores the value, then ORs in bit 0x1 so the next pass refreshes only the data group;
        // repeated calls before that pass leave just the last value.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports property id 2 as changed to listeners; requestRebind then schedules
        // executeBindings instead of running it at once.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setOnlineData(@Nullable com.landefen.vika.chat.db.model.ChatListUserData OnlineData) {
        this.mOnlineData = OnlineData;
        synchronized(this) {
            // Bit 0x2 selects only the online group; setting both variables before a pass gives
            // 0x3, so both groups update together.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter called during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the helpers receive for a null variable: null for strings and
        // Integers, and 0 for uid, update time, unread count and gender.
        java.lang.String dataAvatar = null;
        java.lang.String dataNickname = null;
        java.lang.Integer onlineDataNoble_level = null;
        java.lang.String onlineDataAvatar_frame = null;
        java.lang.String onlineDataIn_club_level = null;
        java.lang.String onlineDataIs_live2 = null;
        long dataUid = 0;
        java.lang.String onlineDataAvatar_frame_pro = null;
        // Each variable is read once into a local, so both groups in this pass work from the same
        // objects.
        com.landefen.vika.chat.db.model.ChatListUserData onlineData = mOnlineData;
        java.lang.Integer onlineDataIn_club_ward = null;
        java.lang.String onlineDataIs_live = null;
        long onlineDataUid = 0;
        com.landefen.utils.model.ChatListData data = mData;
        int onlineDataGender = 0;
        long dataUpdateTime = 0;
        int dataUnRead = 0;
        java.lang.String onlineDataIn_room = null;
        java.lang.String onlineDataIn_club_name = null;

        // 0x5 combines data's bit 0x1 with the initial bit 0x4. After only setOnlineData the flags
        // are 0x2, and 0x2 & 0x5 is 0, so this block and the data view updates below are skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                if (data != null) {
                    // read data.avatar
                    dataAvatar = data.getAvatar();
                    // read data.uid
                    dataUid = data.getUid();
                    // read data.updateTime
                    dataUpdateTime = data.getUpdateTime();
                    // read data.unRead
                    dataUnRead = data.getUnRead();
                    // read data.nickname
                    dataNickname = data.getNickname();
                }
        }
        // 0x6 combines onlineData's bit 0x2 with the initial bit 0x4, so a data-only change skips
        // these reads.
        if ((dirtyFlags & 0x6L) != 0) {



                // is_live() is read twice into two locals that hold the same result; the living
                // animation and living image take one, and the living text takes the other.
                if (onlineData != null) {
                    // read onlineData.noble_level
                    onlineDataNoble_level = onlineData.getNoble_level();
                    // read onlineData.avatar_frame
                    onlineDataAvatar_frame = onlineData.getAvatar_frame();
                    // read onlineData.in_club_level
                    onlineDataIn_club_level = onlineData.getIn_club_level();
                    // read onlineData.is_live
                    onlineDataIs_live2 = onlineData.is_live();
                    // read onlineData.in_club_ward
                    onlineDataIn_club_ward = onlineData.getIn_club_ward();
                    // read onlineData.uid
                    onlineDataUid = onlineData.getUid();
                    // read onlineData.avatar_frame_pro
                    onlineDataAvatar_frame_pro = onlineData.getAvatar_frame_pro();
                    // read onlineData.is_live
                    onlineDataIs_live = onlineData.is_live();
                    // read onlineData.in_room
                    onlineDataIn_room = onlineData.getIn_room();
                    // read onlineData.in_club_name
                    onlineDataIn_club_name = onlineData.getIn_club_name();
                    // read onlineData.gender
                    onlineDataGender = onlineData.getGender();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Each helper takes the target view first; with data null, the avatar helper receives
            // a null avatar and uid 0.
            com.landefen.vika.chat.binding.ViewBindingKt.bindingChatAvatar(this.itemAvatar, dataAvatar, dataUid);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemNickname, dataNickname);
            com.landefen.vika.chat.binding.ViewBindingKt.bindingTime(this.itemTime, dataUpdateTime);
            com.landefen.vika.chat.binding.ViewBindingKt.bindingUnread(this.itemUnreadNum, dataUnRead);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The background and the frame both receive avatar_frame and avatar_frame_pro, so a
            // change to either string affects both views.
            com.landefen.vika.chat.binding.ViewBindingKt.bindingAvatarBg(this.itemAvatarBg, onlineDataAvatar_frame, onlineDataAvatar_frame_pro);
            com.landefen.vika.chat.binding.ViewBindingKt.bindingAvatarFrame(this.itemAvatarFrame, onlineDataAvatar_frame, onlineDataAvatar_frame_pro);
            com.landefen.vika.chat.binding.ViewBindingKt.bindingClubBg(this.itemClubBg, onlineDataIn_club_name, onlineDataIn_club_level, onlineDataIn_club_ward);
            com.landefen.vika.chat.binding.ViewBindingKt.bindingClubLevel(this.itemClubLevel, onlineDataIn_club_name, onlineDataIn_club_level, onlineDataIn_club_ward);
            com.landefen.vika.chat.binding.ViewBindingKt.bindingClubName(this.itemClubName, onlineDataIn_club_name, onlineDataIn_club_ward);
            com.landefen.vika.chat.binding.ViewBindingKt.bindingLivingWebp(this.itemLivingAni, onlineDataIn_room, onlineDataIs_live2);
            com.landefen.vika.chat.binding.ViewBindingKt.bindingLivingBg(this.itemLivingBg, onlineDataIn_room);
            com.landefen.vika.chat.binding.ViewBindingKt.bindingLivingImage(this.itemLivingImage, onlineDataIn_room, onlineDataIs_live2, onlineDataUid);
            com.landefen.vika.chat.binding.ViewBindingKt.bindingLivingText(this.itemLivingText, onlineDataIn_room, onlineDataIs_live);
            com.landefen.vika.chat.binding.ViewBindingKt.bindingNoble(this.itemNoble, onlineDataNoble_level);
            // itemProtect is passed to two helpers in turn, bindingNoble and then
            // bindingClubProtect; where both set the same property of the view, the second call's
            // value is the one that stays.
            com.landefen.vika.chat.binding.ViewBindingKt.bindingNoble(this.itemProtect, onlineDataNoble_level);
            com.landefen.vika.chat.binding.ViewBindingKt.bindingClubProtect(this.itemProtect, onlineDataIn_club_name, onlineDataIn_club_ward);
            com.landefen.vika.chat.binding.ViewBindingKt.bindingClubProtectText(this.itemProtectText, onlineDataIn_club_name, onlineDataIn_club_level, onlineDataIn_club_ward);
            com.landefen.vika.chat.binding.ViewBindingKt.bindingGender(this.itemSex, onlineDataGender);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4 before any pass
     * runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): onlineData
        flag 2 (0x4L): null
    flag mapping end*/
}
