/*
 * Concrete binding for item_room_monster_record1 with no variables and no expressions. Its
 * constructor maps the layout's tagged views into an array once and passes them to the abstract
 * parent. The rebind cycle then only clears a dirty flag. mDirtyFlags, guarded by
 * synchronized(this), is the only mutable state: invalidateAll sets it to 1 and requests a rebind,
 * hasPendingBindings reports whether it is nonzero, and executeBindings resets it to 0.
 */
package com.landefen.vika.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landefen.vika.R;

public class ItemRoomMonsterRecord1BindingImpl extends ItemRoomMonsterRecord1Binding {

    /**
     * Stays null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, numbered 1 to 20; slot 0 holds the
        // root layout.
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.item_protect, 15);
        sViewsWithIds.put(R.id.item_protect_text, 16);
        sViewsWithIds.put(R.id.item_sign, 17);
        sViewsWithIds.put(R.id.item_gift, 18);
        sViewsWithIds.put(R.id.item_gift_name, 19);
        sViewsWithIds.put(R.id.item_gift_bean, 20);
    }

    public ItemRoomMonsterRecord1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 21 is the root plus twenty mapped ids; mapBindings walks root and fills each
        // slot from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemRoomMonsterRecord1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched to parameters by field, not by index order. For example,
        // item_gift_bean sits at 20 and item_gift_name at 19, so bindings[20] fills the
        // itemGiftBean parameter ahead of bindings[19]. The 0 declares no observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[17]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // After mapping, the root layout's tag is reset to null. setRootTag then records this
        // binding on root so it can be found from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Ends construction with one pending rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only flag bit in use, since no variable contributes a bit of its own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writers, so a flag set on another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no layout variables, nothing is stored; the result is true for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no observable is registered, so no field change can request a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing bindings only marks the binding
            // clean.
            mDirtyFlags = 0;
        }
    }
    /**
     * The initializer runs after the superclass constructor returns and before the constructor
     * body, so all bits are set until invalidateAll replaces them with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
