/*
 * Concrete binding for fragment_broken_member. The public constructor maps the inflated tree into
 * a four-slot array, using the slot numbers in sViewsWithIds, and the private constructor hands
 * those slots to the parent. A single dirty flag, read and written under the object's lock, tracks
 * pending work: invalidateAll sets it and schedules a rebind, and executeBindings clears it. The
 * rebind then only runs the nested binding of the error/empty layout, and only once its stub has
 * been inflated, since onFieldChange never reports a change.
 */
package com.landefen.vika.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.landefen.vika.R;

public class FragmentBrokenMemberBindingImpl extends FragmentBrokenMemberBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root ConstraintLayout, and the entries here fill slots 1 (loading), 2
    // (recycler_view) and 3 (error_empty), which is why mapBindings below is asked for 4 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loading, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
    sViewsWithIds.put(R.id.error_empty, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentBrokenMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentBrokenMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The loading binding is created only when slot 1 was found. The stub is wrapped in a proxy
      // because a ViewStub is replaced by its layout when it inflates.
      super(bindingComponent, root, 0
      , new ViewStubProxy((ViewStub) bindings[3])
      , (bindings[1] != null) ? LayoutLoadingBinding.bind((View) bindings[1]) : null
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      );
    // Registering this binding as the stub's container lets the layout inflated from it later be
    // bound as part of this binding.
    this.errorEmpty.setContainingBinding(this);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag stores this binding on the root view, so the binding can later be looked up from
    // that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag used; any non-zero value counts as pending in hasPendingBindings.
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
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // getBinding stays null until the stub has been inflated, so the nested pass is skipped before
    // then.
    if (errorEmpty.getBinding() != null) {
      executeBindingsOn(errorEmpty.getBinding());
    }
  }
  //dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
