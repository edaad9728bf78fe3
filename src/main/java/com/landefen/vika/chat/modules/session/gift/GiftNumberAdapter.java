/*
 * Lists gift quantity choices as radio buttons and keeps the chosen index in the owning fragment,
 * which may be a bag, gift, star or wish fragment. The adapter reads that index with getSelected
 * and writes it with setSelected. A tap stores the position and rebinds every row, so only one
 * button stays checked. getGiftNumber turns the stored index into the quantity, falling back to
 * the first entry when the index is out of range.
 */
package com.landefen.vika.chat.modules.session.gift;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landefen.utils.OtherUtils;
import com.landefen.vika.R;
import com.landefen.vika.chat.customview.BaseLazyFragment;
import com.landefen.vika.chat.modules.session.gift.bag.BagFragment;
import com.landefen.vika.chat.modules.session.gift.star.GiftStarFragment;
import com.landefen.vika.chat.modules.session.gift.wish.GiftWishFragment;

import java.util.List;

public class GiftNumberAdapter extends RecyclerView.Adapter<GiftNumberAdapter.ViewHolder> {

    private List<Integer> mNumberList;
    private Context mContext;
    private BaseLazyFragment mFragment;

    /**
     * The list is held by reference; clear and setData change it in place.
     */
    public GiftNumberAdapter(Context context, List<Integer> numberList, BaseLazyFragment fragment) {
        mNumberList = numberList;
        mContext = context;
        mFragment = fragment;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.room_gift_number_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // These two values show short labels from resources instead of their digits.
        if (mNumberList.get(position) == 100000) {
            holder.git_number_text.setText(mContext.getResources().getString(R.string.room_gift_number_10w));
        } else if (mNumberList.get(position) == 1000000) {
            holder.git_number_text.setText(mContext.getResources().getString(R.string.room_gift_number_100w));
        } else {
            holder.git_number_text.setText(String.valueOf(mNumberList.get(position)));
        }
        int selected = getSelected();
        if (position == selected)
            holder.git_number_text.setChecked(true);
        else
            holder.git_number_text.setChecked(false);

        // A stored selection past the end checks the first row, which matches the fallback in
        // getGiftNumber; -1 checks no row.
        if (position == 0 && selected >= mNumberList.size()) {
            holder.git_number_text.setChecked(true);
        }

        ViewGroup.LayoutParams layoutParams = holder.git_number_text.getLayoutParams();
        // Width follows label length: 1 character gives 34dp, 2 gives 36dp, 3 gives 42dp, 4 gives
        // 44dp, and longer labels go back to 34dp.
        if (holder.git_number_text.getText().length() == 1) {
            layoutParams.width = OtherUtils.dpToPx(34);
        } else if (holder.git_number_text.getText().length() == 2) {
            layoutParams.width = OtherUtils.dpToPx(36);
        } else if (holder.git_number_text.getText().length() == 3) {
            layoutParams.width = OtherUtils.dpToPx(42);
        } else if (holder.git_number_text.getText().length() == 4) {
            layoutParams.width = OtherUtils.dpToPx(44);
        } else {
            layoutParams.width = OtherUtils.dpToPx(34);
        }

        // The position is captured at bind time; notifyDataSetChanged rebinds all rows, so each
        // listener always holds its current position.
        holder.git_number_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelected(position);
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return mNumberList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private RadioButton git_number_text;

        public ViewHolder(@NonNull View inflate) {
            super(inflate);
            git_number_text = inflate.findViewById(R.id.git_number_text);
        }
    }

    /**
     * Returns -1 when the fragment is none of the four types, so no row appears checked.
     */
    private int getSelected() {
        if (mFragment instanceof BagFragment) {
            return ((BagFragment) mFragment).getSelectNumber();
        } else if (mFragment instanceof GiftFragment) {
            return ((GiftFragment) mFragment).getSelectNumber();
        } else if (mFragment instanceof GiftStarFragment) {
            return ((GiftStarFragment) mFragment).getSelectNumber();
        } else if (mFragment instanceof GiftWishFragment) {
            return ((GiftWishFragment) mFragment).getSelectNumber();
        }

        return -1;
    }

    /**
     * Fragments of other types ignore the selection.
     */
    private void setSelected(int index) {
        if (mFragment instanceof BagFragment) {
            ((BagFragment) mFragment).setSelectNumber(index);
        } else if (mFragment instanceof GiftFragment) {
            ((GiftFragment) mFragment).setSelectNumber(index);
        } else if (mFragment instanceof GiftStarFragment) {
            ((GiftStarFragment) mFragment).setSelectNumber(index);
        } else if (mFragment instanceof GiftWishFragment) {
            ((GiftWishFragment) mFragment).setSelectNumber(index);
        }
    }

    /**
     * Notifies only when something was actually removed.
     */
    public void clear() {
        if (mNumberList != null && mNumberList.size() != 0) {
            mNumberList.clear();
            this.notifyDataSetChanged();
        }
    }

    /**
     * Sends no notification, so the list redraws only after a separate notify call.
     */
    public void setData(List<Integer> data) {
        if (data != null && mNumberList != null) {
            mNumberList.clear();
            mNumberList.addAll(data);
        }
    }

    /**
     * Returns 0 for an empty list and the first value when the selection is out of range, matching
     * the first-item fallback shown in onBindViewHolder.
     */
    public int getGiftNumber() {
        int ret = 0;
        if (mNumberList.size() == 0) {
            ret = 0;
        } else {
            if (getSelected() >= mNumberList.size()) {
                ret = mNumberList.get(0);
            } else {
                ret = mNumberList.get(getSelected());
            }
        }
        return ret;
    }


}
