/*
 * Implements the chat-list row binding. The constructor maps seven views from the layout, clears
 * their tags and schedules a first bind. setData stores the ChatListData, sets a dirty bit and
 * requests a rebind. executeBindings later takes and clears the dirty bits under a lock, reads
 * avatar, uid, update time, unread count and nickname from the data, and pushes them into the
 * avatar, time, nickname and unread views. The last-message view and the avatar background are
 * only looked up, never written here.
 */
package com.landefen.vika.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.landefen.utils.model.ChatListData;
import com.landefen.vika.R;
import com.landefen.vika.chat.binding.ViewBindingKt;

public class ItemRoomChatListBindingImpl extends ItemRoomChatListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Views that have ids but no binding expressions get slots 5 and 6; the root is slot 0 and the
    // bound views take slots 1 to 4.
    sViewsWithIds.put(R.id.item_avatar_bg, 5);
    sViewsWithIds.put(R.id.item_last_message, 6);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Bit 0x1 marks a data change and 0x2 a full invalidate; starting at -1 sets every bit, so
   * bindings count as pending from the start.
   */
  private long mDirtyFlags = -1;

  public ItemRoomChatListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is the size of the bindings array, matching slots 0 to 6 read below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ItemRoomChatListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields means nothing observable is tracked, which matches onFieldChange always
    // returning false.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (View) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        );
    // Clearing the tags removes the markers mapBindings used to locate these views.
    this.itemAvatar.setTag(null);
    this.itemMessageTime.setTag(null);
    this.itemNickname.setTag(null);
    this.itemUnreadNum.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning rather than OR-ing still passes the 0x3 mask in executeBindings, so every view
      // is rebound.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any dirty bit remains, for example after invalidateAll and before
      // executeBindings runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 2 is the variable id for data; any other id is rejected by returning false.
    if (2 == variableId) {
      setData((ChatListData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable ChatListData Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners on this binding hear that property 2 changed before the rebind is queued.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags in one locked step means a setData during the bind sets new
    // bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String dataAvatar = null;
    long dataUid = 0;
    long dataUpdateTime = 0;
    ChatListData data = mData;
    int dataUnRead = 0;
    String dataNickname = null;

    // 0x3 covers both bits; after setData the flags are 0x1, and 0x1 & 0x3 is nonzero, so all four
    // views update.
    if ((dirtyFlags & 0x3L) != 0) {
        // With null data the locals keep their null and 0 defaults, and those defaults are what
        // gets bound.
        if (data != null) {
          // read data.getAvatar()
          dataAvatar = data.getAvatar();
          // read data.getUid()
          dataUid = data.getUid();
          // read data.getUpdateTime()
          dataUpdateTime = data.getUpdateTime();
          // read data.getUnRead()
          dataUnRead = data.getUnRead();
          // read data.getNickname()
          dataNickname = data.getNickname();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        ViewBindingKt.bindingChatAvatar(this.itemAvatar, dataAvatar, dataUid);
        ViewBindingKt.bindingTime(this.itemMessageTime, dataUpdateTime);
        TextViewBindingAdapter.setText(this.itemNickname, dataNickname);
        ViewBindingKt.bindingUnread(this.itemUnreadNum, dataUnRead);
    }
  }
}
