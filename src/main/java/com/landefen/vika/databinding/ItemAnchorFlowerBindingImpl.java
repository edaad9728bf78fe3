/*
 * Binds a nullable `BrokerFlowerBean` to a `LinearLayout` with three text views, keeping dirty
 * bits so the views are written only when something changed. Setting the bean marks bit 0x1 and
 * asks for a rebind. `invalidateAll` marks bit 0x2, and the constructor calls it once, so the
 * first pass always runs. `executeBindings` takes the flags under the object lock, clears them,
 * and copies the bean's text, price text and creation-time text into the three views.
 */
package com.landefen.vika.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemAnchorFlowerBindingImpl extends ItemAnchorFlowerBinding {

    /**
     * Both tables are null because this layout has no included layouts and no views that are
     * tracked only by id.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemAnchorFlowerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // `mapBindings` walks the tagged views under `root` into an array of four slots, indexes 0
        // to 3, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAnchorFlowerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed local fields, which matches `onFieldChange` always returning false.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared after it has been mapped into the array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks bit 0x2 and requests a rebind, so the views are filled even if no bean is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2 rather than OR-ing into them. That is enough because
                // `executeBindings` checks 0x3, and bit 0x2 alone passes that check.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means any dirty bit is still set, that is, `executeBindings` has not yet
            // consumed the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is recognised, and it goes through the typed setter. Any other id
        // leaves the binding unchanged and returns false.
        if (1 == variableId) {
            setBrokerFlowerBean((com.landefen.vika.chat.model.BrokerHostListData.BrokerFlowerBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBrokerFlowerBean(@Nullable com.landefen.vika.chat.model.BrokerHostListData.BrokerFlowerBean BrokerFlowerBean) {
        // The field is assigned before the dirty bit is set, so the rebind that is requested reads
        // the new bean.
        this.mBrokerFlowerBean = BrokerFlowerBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies any listeners for property id 1, then schedules the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset while holding the lock, so a change made during this
            // pass sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.landefen.vika.chat.model.BrokerHostListData.BrokerFlowerBean brokerFlowerBean = mBrokerFlowerBean;
        java.lang.String brokerFlowerBeanTxt = null;
        java.lang.String brokerFlowerBeanCreatedAtText = null;
        java.lang.String brokerFlowerBeanPriceTxt = null;

        // With flag 0x1 from the setter or 0x2 from `invalidateAll`, the check passes because `0x1
        // & 0x3` and `0x2 & 0x3` are both nonzero. If the bean is null, all three strings stay
        // null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (brokerFlowerBean != null) {
                    // read brokerFlowerBean.txt
                    brokerFlowerBeanTxt = brokerFlowerBean.getTxt();
                    // read brokerFlowerBean.created_at_text
                    brokerFlowerBeanCreatedAtText = brokerFlowerBean.getCreated_at_text();
                    // read brokerFlowerBean.price_txt
                    brokerFlowerBeanPriceTxt = brokerFlowerBean.getPrice_txt();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // View 1 shows `txt`, view 2 shows `price_txt`, and view 3 shows `created_at_text`.
            // Null strings are passed through unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, brokerFlowerBeanTxt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, brokerFlowerBeanPriceTxt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, brokerFlowerBeanCreatedAtText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): brokerFlowerBean
        flag 1 (0x2L): null
    flag mapping end*/
}
