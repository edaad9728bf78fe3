/*
 * Shows one page of gifts as a grid of square cells, starting at a fixed offset into a copied gift
 * list, and marks the gift that the owner reports as selected. The owner is either a dialog or a
 * fragment, and the constructor used decides which one is set. That owner sets the page size: 8
 * for the dialog, or getmGiftPage() for the fragment. It is also where the selected index is read.
 * getItemCount and onBindViewHolder both map adapter position p to gift index mStartIndex + p.
 */
package com.landefen.vika.chat.modules.chatroom.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landefen.utils.OtherUtils;
import com.landefen.utils.ScreenUtil;
import com.landefen.utils.ext.ApiExtKt;
import com.landefen.vika.R;
import com.landefen.vika.chat.model.GiftListBean;
import com.landefen.vika.chat.modules.chatroom.widget.dialog.SettingPerformanceDialog;
import com.landefen.vika.chat.modules.me.fragment.SettingPerformanceFragment;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class SettingPerformanceAdapter extends RecyclerView.Adapter<SettingPerformanceAdapter.ViewHolder> {

    private Context mContext;
    private SettingPerformanceDialog mPerformance;
    private SettingPerformanceFragment mFragment;

    /**
     * Holds references copied from the caller's list by addAll, so later changes to the caller's
     * list are not seen here, and clear() empties only this copy.
     */
    private List<GiftListBean> mDatas = new ArrayList<>();
    /**
     * Absolute index of this page's first gift. For example, with a start of 8, adapter position 3
     * binds gift 11.
     */
    private int mStartIndex = 0;

    /**
     * Only one of mPerformance and mFragment is set, depending on which constructor runs; the
     * other stays null and selects the other branch in binding and counting.
     */
    public SettingPerformanceAdapter(SettingPerformanceDialog mPerformance, Context context, List<GiftListBean> data, int startIndex) {
        mContext = context;
        this.mPerformance = mPerformance;
        mStartIndex = startIndex;
        mDatas.addAll(data);
    }

    public SettingPerformanceAdapter(SettingPerformanceFragment mPerformance, Context context, List<GiftListBean> data, int startIndex) {
        mContext = context;
        this.mFragment = mPerformance;
        mStartIndex = startIndex;
        mDatas.addAll(data);
    }


    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(mContext)
                .inflate(R.layout.item_setting_performance, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int realCount = mDatas.size();
        int targetPositon = mStartIndex + position;

        // Positions past the end of the list return without binding, so the holder keeps whatever
        // it showed before.
        if (targetPositon >= realCount) {
            return;
        }
        holder.mImage.setImageURI(OtherUtils.getFileUrl(mDatas.get(targetPositon).getPic()));
        holder.mName.setText(mDatas.get(targetPositon).getName());
        holder.mBeanNeed.setText(String.format(mContext.getResources().getString(R.string.bean_need), ApiExtKt.format3number(mDatas.get(targetPositon).getBean_need())));

        if (null != mPerformance) {
            // The selected index is compared with the absolute gift index, not the adapter
            // position. For example, with a start of 8 and a default selection of 11, 11 - 8 = 3 <
            // 8, so position 3 shows the marker and the main-colour price.
            if (mPerformance.getDefaultSelected() == targetPositon && (mPerformance.getDefaultSelected() - mStartIndex) < 8) {
                holder.mSelected.setVisibility(View.VISIBLE);
                holder.mBeanNeed.setTextColor(mContext.getResources().getColor(R.color.mainColor));
            } else {
                holder.mSelected.setVisibility(View.GONE);
                holder.mBeanNeed.setTextColor(mContext.getResources().getColor(R.color.black30));

            }

        } else if (null != mFragment) {
            if (mFragment.getDefaultSelected() == targetPositon && (mFragment.getDefaultSelected() - mStartIndex) < mFragment.getmGiftPage()) {
                holder.mSelected.setVisibility(View.VISIBLE);
                holder.mBeanNeed.setTextColor(mContext.getResources().getColor(R.color.mainColor));
            } else {
                holder.mSelected.setVisibility(View.GONE);
                holder.mBeanNeed.setTextColor(mContext.getResources().getColor(R.color.black30));

            }
        }

    }

    @Override
    public int getItemCount() {
        // Gives the number of gifts left after the offset, capped at the page size. For example,
        // 20 gifts with a start of 16 under the dialog give min(4, 8) = 4; with neither owner set,
        // the remainder is returned uncapped.
        int realCount = mDatas.size() - mStartIndex;
        if (null != mPerformance) {
            realCount = Math.min(realCount, 8);
        } else if (null != mFragment) {
            realCount = Math.min(realCount, mFragment.getmGiftPage());
        }
        return realCount;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView mImage;
        private TextView mName;
        private TextView mBeanNeed;
        private View mSelected;
        /**
         * Makes each cell a quarter of the display width after 24dp is taken off. For example,
         * 1080px wide at 3x density gives (1080 - 72) / 4 = 252px.
         */
        private int avatarSize = (ScreenUtil.getDisplayWidth() - OtherUtils.dpToPx(24)) / 4;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            mImage = itemView.findViewById(R.id.item_imge);
            mName = itemView.findViewById(R.id.item_name);
            mBeanNeed = itemView.findViewById(R.id.item_bean_need);
            mSelected = itemView.findViewById(R.id.item_selected);
            // The cast requires the RecyclerView to use a GridLayoutManager, whose params the item
            // view gets when inflated against the parent; width and height are then set equal to
            // make the cell square.
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) itemView.getLayoutParams();
            params.height = avatarSize;
            params.width = avatarSize;
        }
    }
}
