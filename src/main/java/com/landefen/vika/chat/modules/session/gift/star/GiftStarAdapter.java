/*
 * Binds a list of gift entries into square grid cells that show each gift's picture, name, bean
 * cost, a selection checkbox and up to four tip badges. The hosting fragment is asked for its
 * current selection on every bind, so checked state and cost colour always follow that list rather
 * than anything stored in the holder. Holders are reused by RecyclerView, which is why each bind
 * resets every view it touches.
 */
package com.landefen.vika.chat.modules.session.gift.star;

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
import com.landefen.vika.chat.utils.ImageUtil;

import java.util.List;

public class GiftStarAdapter extends RecyclerView.Adapter<GiftStarAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Holds the caller's list by reference, so later changes to it appear once the adapter is
     * notified.
     */
    private List<GiftListBean> mDatas;
    /**
     * Queried on every bind through getSelectList to decide which cells look selected.
     */
    private GiftStarFragment mFragment;

    public GiftStarAdapter(GiftStarFragment fragment, Context context, List<GiftListBean> giftItemList) {
        mContext = context;
        mFragment = fragment;
        mDatas = giftItemList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The parent is passed only so layout params are generated for it; attaching is left to
        // RecyclerView.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.room_gift_star_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        ImageUtil.INSTANCE.loadImage(viewHolder.mImage, mDatas.get(i).getPic(), true, false,0f);
        viewHolder.mName.setText(mDatas.get(i).getName());
        String beanNeedText = String.format(mContext.getResources().getString(R.string.bean_need), ApiExtKt.format3number(mDatas.get(i).getBean_need()));
        // A non-empty tips string is appended straight after the formatted cost with no separator.
        if(TextUtils.isEmpty(mDatas.get(i).getBean_need_tips())){
            viewHolder.mBeanNeed.setText(beanNeedText);
        }else {
            viewHolder.mBeanNeed.setText(beanNeedText+mDatas.get(i).getBean_need_tips());
        }
        List<GiftListBean> mGiftListBeans = mFragment.getSelectList();
        // An empty selection and a gift not in the selection give the same look; both branches
        // reset the row because a reused holder may still be checked.
        if(mGiftListBeans.size() == 0){
            viewHolder.mSelected.setChecked(false);
            viewHolder.mBeanNeed.setTextColor(mContext.getResources().getColor(R.color.white60));
        }else if(mGiftListBeans.contains(mDatas.get(i))){
            viewHolder.mSelected.setChecked(true);
            viewHolder.mBeanNeed.setTextColor(mContext.getResources().getColor(R.color.colorF0D388));
        }else{
            viewHolder.mSelected.setChecked(false);
            viewHolder.mBeanNeed.setTextColor(mContext.getResources().getColor(R.color.white60));
        }
        setTips(mDatas.get(i).getTips(), viewHolder);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImage;
        private TextView mName;
        private TextView mBeanNeed;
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
            mTipsView1=itemView.findViewById(R.id.item_gift_tips_image_1);
            mTipsView2=itemView.findViewById(R.id.item_gift_tips_image_2);
            mTipsView3=itemView.findViewById(R.id.item_gift_tips_image_3);
            mTipsView4=itemView.findViewById(R.id.item_gift_tips_image_4);

            /**
             * 强制修改子view的宽高
             */
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) itemView.getLayoutParams();
            // The cast holds only when the RecyclerView uses a GridLayoutManager; setting both
            // sides to GIFT_SIZE makes every cell a square of that size.
            layoutParams.width = GiftStarFragment.GIFT_SIZE;
            layoutParams.height = GiftStarFragment.GIFT_SIZE;
        }

    }
    /**
     * Fills the four tip slots in order from the list; entries past the fourth are ignored, and
     * every unused slot is set to GONE so a reused holder keeps no old badge. For example, two
     * tips show slots one and two and hide three and four.
     */
    private void setTips(List<String> tips, ViewHolder viewHolder) {
        if (viewHolder == null) {
            return;
        }
        // A null or empty list hides all four slots and loads no image.
        if (tips == null || tips.isEmpty()) {
            viewHolder.mTipsView1.setVisibility(View.GONE);
            viewHolder.mTipsView2.setVisibility(View.GONE);
            viewHolder.mTipsView3.setVisibility(View.GONE);
            viewHolder.mTipsView4.setVisibility(View.GONE);
            return;
        }
        viewHolder.mTipsView1.setVisibility(View.VISIBLE);
        ImageUtil.INSTANCE.loadImage(viewHolder.mTipsView1,tips.get(0),true,false,0f);
        if (tips.size() > 1) {
            viewHolder.mTipsView2.setVisibility(View.VISIBLE);
            ImageUtil.INSTANCE.loadImage(viewHolder.mTipsView2,tips.get(1),true,false,0f);
        } else {
            viewHolder.mTipsView2.setVisibility(View.GONE);
        }
        if (tips.size() > 2) {
            viewHolder.mTipsView3.setVisibility(View.VISIBLE);
            ImageUtil.INSTANCE.loadImage(viewHolder.mTipsView3,tips.get(2),true,false,0f);
        } else {
            viewHolder.mTipsView3.setVisibility(View.GONE);
        }
        if (tips.size() > 3) {
            viewHolder.mTipsView4.setVisibility(View.VISIBLE);
            ImageUtil.INSTANCE.loadImage(viewHolder.mTipsView4,tips.get(3),true,false,0f);
        } else {
            viewHolder.mTipsView4.setVisibility(View.GONE);
        }
    }

}
