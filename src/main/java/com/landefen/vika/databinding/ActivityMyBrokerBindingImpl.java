/*
 * Collects the broker profile layout's views and binds no data to them. The public constructor
 * asks mapBindings for a seventeen-entry array: entry 0 is the root ConstraintLayout and entries 1
 * to 16 are the ids registered in sViewsWithIds. The private constructor casts each entry to the
 * type the base class expects. invalidateAll, hasPendingBindings and executeBindings coordinate
 * only through mDirtyFlags under synchronized(this).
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
 * Binding for activity_my_broker with no variables; the views are only captured, nothing is bound.
 */
public class ActivityMyBrokerBindingImpl extends ActivityMyBrokerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots run 1 to 16 in the same order as the base constructor's parameters: admin_tv in slot 1
    // becomes adminTv, and viewpager in slot 16 becomes viewpager. Moving an id to another slot
    // without reordering the casts below gives a view to the wrong field or fails the cast.
    sViewsWithIds.put(R.id.admin_tv, 1);
    sViewsWithIds.put(R.id.avatar_iv, 2);
    sViewsWithIds.put(R.id.broken_anno_tv, 3);
    sViewsWithIds.put(R.id.broken_intro_tv, 4);
    sViewsWithIds.put(R.id.broker_bg, 5);
    sViewsWithIds.put(R.id.change_name_tv, 6);
    sViewsWithIds.put(R.id.edit_anno_iv, 7);
    sViewsWithIds.put(R.id.edit_intro_iv, 8);
    sViewsWithIds.put(R.id.fragement_tab, 9);
    sViewsWithIds.put(R.id.id_iv, 10);
    sViewsWithIds.put(R.id.item_back, 11);
    sViewsWithIds.put(R.id.item_title, 12);
    sViewsWithIds.put(R.id.line_tab, 13);
    sViewsWithIds.put(R.id.nickname_tv, 14);
    sViewsWithIds.put(R.id.number_tv, 15);
    sViewsWithIds.put(R.id.viewpager, 16);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityMyBrokerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 is one slot for the root plus the sixteen mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private ActivityMyBrokerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.view.View) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (androidx.viewpager.widget.ViewPager) bindings[16]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after every field is assigned, so the rebind it requests sees a fully built binding. It
    // also replaces the all-ones initial value of mDirtyFlags with 0x1.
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields registered nothing is observed, so every change notice is reported as
    // unhandled by returning false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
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
