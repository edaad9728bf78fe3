/*
 * Fills the base class fields from the views that mapBindings collects, and tracks whether a
 * rebind is pending. The constructor reads a four-slot array: slot 0 is the root ConstraintLayout
 * and slots 1 to 3 are the views listed in sViewsWithIds. It wraps slot 3 in a ViewStubProxy,
 * binds slot 1 as the loading layout and casts slot 2 to RecyclerView. invalidateAll sets a single
 * dirty flag and requests a rebind; executeBindings clears the flag and passes the work on to the
 * stub's binding once that binding exists.
 */
package com.landefen.vika.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.landefen.vika.R;

public class FragmentBrokerMemberBindingImpl extends FragmentBrokerMemberBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The values are array slots, and they must match the indices that the private constructor
        // reads.
        sViewsWithIds.put(R.id.loading, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.error_empty, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentBrokerMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array length: the root in slot 0 plus the three views that have IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentBrokerMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , new ViewStubProxy((ViewStub) bindings[3])
            , (bindings[1] != null) ? LayoutLoadingBinding.bind((View) bindings[1]) : null
            , (RecyclerView) bindings[2]
            );
        // Ties the stub's binding, once the stub is inflated, to this binding as its container.
        this.errorEmpty.setContainingBinding(this);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so that bind can later return it for that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only bit this class ever sets; any nonzero value means a rebind is
                // pending.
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
        // No fields are observed, so no field change ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared before the work starts, so an invalidateAll that arrives during
            // the work schedules another pass.
            mDirtyFlags = 0;
        }
        // The stub's binding exists only once the stub has been inflated
        if (errorEmpty.getBinding() != null) {
            executeBindingsOn(errorEmpty.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
