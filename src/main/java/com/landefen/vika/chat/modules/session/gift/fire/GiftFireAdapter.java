/*
 * Shows one page of fire gifts in a grid: at most eight cells starting at mStartIndex in the
 * shared list, with cell i bound to list index mStartIndex + i. Each cell shows the picture, name,
 * price with an optional tips suffix and up to four badges, and all images load through ImageUtil.
 * Selection lives in the fragment as a list of absolute indices from getSelectList(). Binding
 * checks each cell's box and price colour against that list, so the page must be rebound after the
 * fragment changes it.
 */
package com.landefen.vika.chat.modules.session.gift.fire;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landefen.utils.ext.ApiExtKt;
import com.landefen.vika.R;
import com.landefen.vika.chat.model.GiftListBean;
import com.landefen.vika.chat.modules.session.gift.GiftFragment;
import com.landefen.vika.chat.utils.ImageUtil;

import java.util.List;

/**
 * 用户的火苗礼物页面
 *
 */

public class GiftFireAdapter extends RecyclerView.Adapter<GiftFireAdapter.ViewHolder> {
    private Context mContext;
    private GiftFireFragment mFragment;
    /**
     * The caller's list, held by reference and shared with any other page built on it.
     */
    private List<GiftListBean> mDatas;
    private int mStartIndex;
    private Boolean isCanMutableSelect;//是否允许多选

    public GiftFireAdapter(GiftFireFragment fragment, Context context, List<GiftListBean> dataList, int startIndex, boolean isCanMutableSelect) {
        this.mContext = context;
        this.mFragment = fragment;
        this.mStartIndex = startIndex;
        this.mDatas = dataList;
        this.isCanMutableSelect = isCanMutableSelect;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.room_gift_fire_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        int sum = mDatas.size();
        int index = mStartIndex + i;
        // The guard leaves a cell past the end of the list unbound.
        if (index < sum) {

            ImageUtil.INSTANCE.loadImage(viewHolder.mImage,mDatas.get(index).getPic(),true,false,0f);
            viewHolder.mName.setText(mDatas.get(index).getName());
            String price = String.format(mContext.getResources().getString(R.string.bean_need), ApiExtKt.format3number(mDatas.get(index).getBean_need()));

            if (TextUtils.isEmpty(mDatas.get(index).getBean_need_tips())) {
                viewHolder.mBeanNeed.setText(price);
            } else {
                viewHolder.mBeanNeed.setText(price + mDatas.get(index).getBean_need_tips());
            }
            // The list holds absolute indices, not page positions, so one list serves every page.
            List<Integer> selectList = mFragment.getSelectList();
            // An empty selection clears the box and dims the price, the same as any unselected
            // cell.
            if (selectList.size() == 0) {
                viewHolder.mSelected.setChecked(false);
                viewHolder.mBeanNeed.setTextColor(mContext.getResources().getColor(R.color.white60));
            } else {
                // index is boxed to Integer here, so contains compares values, e.g. a list holding
                // 9 checks the second cell of a page starting at 8.
                if (selectList.contains(index)) {
                    viewHolder.mSelected.setChecked(true);
                    viewHolder.mBeanNeed.setTextColor(mContext.getResources().getColor(R.color.colorF0D388));
                } else {
                    viewHolder.mSelected.setChecked(false);
                    viewHolder.mBeanNeed.setTextColor(mContext.getResources().getColor(R.color.white60));
                }
            }

            setTips(mDatas.get(index).getTips(), viewHolder);
        }
    }

    @Override
    public int getItemCount() {
        int sum = mDatas.size();
        // The page size is fixed at eight here, e.g. 19 gifts with mStartIndex 16 give min(3, 8) =
        // 3 cells.
        return Math.min(sum - mStartIndex, 8);
    }

    /**
     * Fills the badge slots in the same way: slot n shows only when the list has at least n
     * entries, the rest are hidden, and entries past the fourth are ignored. Every slot is set on
     * each bind, which clears badges left by a recycled holder.
     */
    private void setTips(List<String> tipsList, ViewHolder viewHolder) {
        if (viewHolder == null) return;
        if (tipsList == null || tipsList.isEmpty()) {
            viewHolder.mTipsView1.setVisibility(View.GONE);
            viewHolder.mTipsView2.setVisibility(View.GONE);
            viewHolder.mTipsView3.setVisibility(View.GONE);
            viewHolder.mTipsView4.setVisibility(View.GONE);
        } else {
            viewHolder.mTipsView1.setVisibility(View.VISIBLE);
            ImageUtil.INSTANCE.loadImage(viewHolder.mTipsView1,tipsList.get(0),true,false,0f);
            if (tipsList.size() > 1) {
                viewHolder.mTipsView2.setVisibility(View.VISIBLE);
                ImageUtil.INSTANCE.loadImage(viewHolder.mTipsView2,tipsList.get(1),true,false,0f);
            } else {
                viewHolder.mTipsView2.setVisibility(View.GONE);
            }
            if (tipsList.size() > 2) {
                viewHolder.mTipsView3.setVisibility(View.VISIBLE);
                ImageUtil.INSTANCE.loadImage(viewHolder.mTipsView3,tipsList.get(2),true,false,0f);
            } else {
                viewHolder.mTipsView3.setVisibility(View.GONE);
            }
            if (tipsList.size() > 3) {
                viewHolder.mTipsView4.setVisibility(View.VISIBLE);
                ImageUtil.INSTANCE.loadImage(viewHolder.mTipsView4,tipsList.get(3),true,false,0f);
            } else {
                viewHolder.mTipsView4.setVisibility(View.GONE);
            }
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImage;
        private TextView mBeanNeed;
        private TextView mName;
        private CheckBox mSelected;
        private ImageView mTipsView1;
        private ImageView mTipsView2;
        private ImageView mTipsView3;
        private ImageView mTipsView4;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mImage = itemView.findViewById(R.id.item_imge);
            mName = itemView.findViewById(R.id.item_name);
            mBeanNeed = itemView.findViewById(R.id.item_bean_need);
            mSelected = itemView.findViewById(R.id.item_selected);
            mTipsView1 = itemView.findViewById(R.id.item_gift_tips_image_1);
            mTipsView2 = itemView.findViewById(R.id.item_gift_tips_image_2);
            mTipsView3 = itemView.findViewById(R.id.item_gift_tips_image_3);
            mTipsView4 = itemView.findViewById(R.id.item_gift_tips_image_4);
            // The RecyclerView's layout manager builds these params during inflation with a
            // parent, so this cast needs a GridLayoutManager; the cell becomes a square of
            // GiftFragment.GIFT_SIZE pixels.
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) itemView.getLayoutParams();
            layoutParams.width = GiftFragment.GIFT_SIZE;
            layoutParams.height = GiftFragment.GIFT_SIZE;
        }

    }
}
