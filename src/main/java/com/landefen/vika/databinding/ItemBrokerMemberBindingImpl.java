/*
 * Concrete binding for item_broker_member that resolves all twenty child views once and has no
 * expressions to evaluate. The static sViewsWithIds table gives each view id a slot from 1 to 20.
 * mapBindings walks the root into a 21-slot array, with slot 0 for the root, and the constructor
 * feeds those slots to the parent class. invalidateAll, hasPendingBindings and executeBindings
 * share mDirtyFlags under the instance lock: marking dirty schedules a rebind, and executing only
 * clears the flag.
 */
package com.landefen.vika.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landefen.vika.R;

public class ItemBrokerMemberBindingImpl extends ItemBrokerMemberBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // The slot numbers here are the array indices read in the constructor below; changing one
        // means changing the matching bindings index there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_avatar, 1);
        sViewsWithIds.put(R.id.item_avatar_bg, 2);
        sViewsWithIds.put(R.id.item_avatar_frame, 3);
        sViewsWithIds.put(R.id.item_living_bg, 4);
        sViewsWithIds.put(R.id.item_living_text, 5);
        sViewsWithIds.put(R.id.item_living_layout, 6);
        sViewsWithIds.put(R.id.item_living_image, 7);
        sViewsWithIds.put(R.id.item_living_ani, 8);
        sViewsWithIds.put(R.id.item_nickname, 9);
        sViewsWithIds.put(R.id.item_sex, 10);
        sViewsWithIds.put(R.id.item_noble, 11);
        sViewsWithIds.put(R.id.item_club_bg, 12);
        sViewsWithIds.put(R.id.item_club_level, 13);
        sViewsWithIds.put(R.id.item_club_name, 14);
        sViewsWithIds.put(R.id.item_sign, 15);
        sViewsWithIds.put(R.id.item_distance, 16);
        sViewsWithIds.put(R.id.item_btn, 17);
        sViewsWithIds.put(R.id.identity_tv, 18);
        sViewsWithIds.put(R.id.opeartor_tv, 19);
        sViewsWithIds.put(R.id.line, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemBrokerMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemBrokerMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: identityTv comes first
        // but reads slot 18 (identity_tv). The 0 tells the parent there are no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag removes the marker used while mapping views. setRootTag then
        // stores this binding on the root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the first pass; until this call, mDirtyFlags keeps its all-ones initial value,
        // and invalidateAll replaces it with 1.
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

    /**
     * Stores nothing and returns true whatever variableId is passed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With nothing to bind, the pass only clears the dirty flags, so hasPendingBindings returns
     * false afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
