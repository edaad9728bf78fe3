/*
 * Concrete binding for fragment_broken_room. Construction maps the tree into four slots, with the
 * root in slot 0 and the ids in sViewsWithIds in slots 1 to 3, and passes them to the abstract
 * parent. The parent then sets up the stub proxy and the loading binding. One dirty flag, guarded
 * by this object's lock, drives rebinding: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it. The rebind then only runs the nested binding of the error/empty
 * layout, and only if its stub has been inflated.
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

public class FragmentBrokenRoomBindingImpl extends FragmentBrokenRoomBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers match the bindings array: 1 is loading, 2 is recycler_view and 3 is
    // error_empty, plus the root in slot 0, for a size of 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loading, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
    sViewsWithIds.put(R.id.error_empty, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentBrokenRoomBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentBrokenRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // No fields are observed, hence the count of 0. The loading binding is left out when slot 1
      // is empty, and the ViewStub is wrapped so its later replacement can be tracked.
      super(bindingComponent, root, 0
      , new ViewStubProxy((ViewStub) bindings[3])
      , (bindings[1] != null) ? LayoutLoadingBinding.bind((View) bindings[1]) : null
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      );
    // Lets the layout inflated from the error/empty stub be bound under this binding.
    this.errorEmpty.setContainingBinding(this);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag saves this binding on the root view so it can be found from the view afterwards.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value makes hasPendingBindings return true, and executeBindings resets it
        // to 0.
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
    // Until the stub inflates, getBinding is null, so there is no nested binding to run.
    if (errorEmpty.getBinding() != null) {
      executeBindingsOn(errorEmpty.getBinding());
    }
  }
  //dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
