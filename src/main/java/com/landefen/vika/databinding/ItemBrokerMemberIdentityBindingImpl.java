/*
 * Binds a row layout with a ConstraintLayout root to twenty typed view fields and no data. The
 * public constructor has mapBindings collect the root and the twenty id-mapped views into a
 * 21-slot array, and the private constructor hands slots 1 to 20 to the superclass. With no
 * variables or observables, the dirty flag only records whether a rebind is pending, and
 * executeBindings updates no view.
 */
package com.landefen.vika.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landefen.vika.R;

public class ItemBrokerMemberIdentityBindingImpl extends ItemBrokerMemberIdentityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 holds the root, so indices
        // run 1 to 20 and mapBindings needs 21 slots.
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
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemBrokerMemberIdentityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemBrokerMemberIdentityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order rather than slot order; the first one,
        // for example, is slot 18, which the map above gives to identity_tv. The 0 means there are
        // no observable local fields.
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
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 stands for no variable, so this simply marks the binding stale before
                // requestRebind.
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
        // No variable is declared for this layout, so the value is not stored; the result is true
        // for every id.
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
            // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
