/*
 * Gives typed access to the views of a data-binding item layout that declares no variables, so
 * binding only clears the dirty flag. The static table assigns each of 14 view ids a slot from 1
 * to 14 in the array that mapBindings fills, and slot 0 holds the root card view. The private
 * constructor casts each slot to its view type and passes them to the superclass, then tags the
 * root and calls invalidateAll. Dirty state lives in mDirtyFlags, which is guarded by
 * synchronizing on the instance. invalidateAll sets the flag and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports true only between those two calls.
 */
package com.landefen.vika.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landefen.vika.R;

public class ItemIndexVoiceBindingImpl extends ItemIndexVoiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each slot number here must match the index cast in the private constructor. For example,
        // item_ani maps to slot 11, which becomes the SimpleDraweeView passed first to the
        // superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tips_recycler_view, 1);
        sViewsWithIds.put(R.id.item_avatar, 2);
        sViewsWithIds.put(R.id.item_game, 3);
        sViewsWithIds.put(R.id.item_lock, 4);
        sViewsWithIds.put(R.id.item_room_title, 5);
        sViewsWithIds.put(R.id.item_sex, 6);
        sViewsWithIds.put(R.id.item_level, 7);
        sViewsWithIds.put(R.id.item_live_level, 8);
        sViewsWithIds.put(R.id.item_room_intro, 9);
        sViewsWithIds.put(R.id.talk_recycler_view, 10);
        sViewsWithIds.put(R.id.item_ani, 11);
        sViewsWithIds.put(R.id.item_count, 12);
        sViewsWithIds.put(R.id.mark_tv, 13);
        sViewsWithIds.put(R.id.room_game_icon, 14);
    }
    // views
    @NonNull
    private final com.zhk.shadowcardview.ShadowCardView mboundView0;

    public ItemIndexVoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 15 covers slot 0 for the root plus the 14 id slots from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemIndexVoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are tracked, which fits
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (com.landefen.vika.chat.customview.StrokeTextView) bindings[7]
            , (com.landefen.vika.chat.customview.StrokeTextView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (com.zhk.shadowcardview.ShadowCardView) bindings[0];
        // Clears the tag the inflated root carried, so a later lookup does not read it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that later lookups from that view return this
        // instance.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 1 and schedules the first
        // executeBindings.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty bit this layout uses, and any nonzero value counts as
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
        // No variable is stored, yet true is returned for any id or value passed in.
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
            // With no variables or expressions to evaluate, binding does nothing beyond marking
            // the state clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
