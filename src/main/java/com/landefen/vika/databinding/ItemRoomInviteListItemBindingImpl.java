/*
 * Finds the views of item_room_invite_list_item once and hands them to the base class; it keeps no
 * binding variables. sViewsWithIds tells mapBindings which slot of the bindings array each id's
 * view goes into, and slot 0 is the root. A single dirty bit tracks pending work: invalidateAll
 * sets it and asks for a rebind, executeBindings clears it, and hasPendingBindings reports whether
 * it is still set.
 */
package com.landefen.vika.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landefen.vika.R;

/**
 * Binding for item_room_invite_list_item with no variables; the views are only captured, nothing is bound.
 */
public class ItemRoomInviteListItemBindingImpl extends ItemRoomInviteListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 1 to 13 follow the base constructor's argument order. Changing a number here without
    // changing the matching cast below would hand a field the wrong view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_avatar, 1);
    sViewsWithIds.put(R.id.item_avatar_bg, 2);
    sViewsWithIds.put(R.id.item_avatar_frame, 3);
    sViewsWithIds.put(R.id.item_btn, 4);
    sViewsWithIds.put(R.id.item_club_bg, 5);
    sViewsWithIds.put(R.id.item_club_level, 6);
    sViewsWithIds.put(R.id.item_club_name, 7);
    sViewsWithIds.put(R.id.item_nickname, 8);
    sViewsWithIds.put(R.id.item_noble, 9);
    sViewsWithIds.put(R.id.item_protect, 10);
    sViewsWithIds.put(R.id.item_protect_text, 11);
    sViewsWithIds.put(R.id.item_sex, 12);
    sViewsWithIds.put(R.id.item_sign, 13);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemRoomInviteListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the array size: the root in slot 0 plus the 13 views that have ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ItemRoomInviteListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.view.View) bindings[2]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.TextView) bindings[13]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag records this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last, so the first rebind is scheduled only after every field is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
      // No variables exist, so nothing is stored, and every id, known or unknown, gets true.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing under the lock means a concurrent invalidateAll either lands before
      // the read or stays pending for the next pass. No view is updated, because no expression is
      // bound.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
  //end
}
