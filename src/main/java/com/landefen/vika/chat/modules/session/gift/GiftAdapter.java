/*
 * Renders one page of at most eight gifts from a shared gift list, starting at mStartIndex, as
 * square grid cells sized by GiftFragment.GIFT_SIZE. Each cell shows the picture, the name, the
 * cost formatted through format3number with an optional cost tip appended, and up to four tip
 * icons. The gift whose index equals the fragment's default selection gets the selected marker, a
 * highlight colour and the show animation. Selection lives in GiftFragment, so every bind reads it
 * fresh.
 */
package com.landefen.vika.chat.modules.session.gift;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landefen.utils.ext.ApiExtKt;
import com.landefen.vika.R;
import com.landefen.vika.chat.model.GiftListBean;
import com.landefen.vika.chat.utils.ImageUtil;

import java.util.List;

public class GiftAdapter extends RecyclerView.Adapter<GiftAdapter.ViewHolder> {

    private List<GiftListBean> mDatas;
    private Context mContext;
    /**
     * Loaded on the first selected bind and then shared by every selected cell.
     */
    private Animation mGiftAnimation;
    /**
     * Offset of this page into mDatas; adapter position i shows gift mStartIndex + i.
     */
    private int mStartIndex;
    private GiftFragment mFragment;

    public GiftAdapter( GiftFragment fragment, Context context,List<GiftListBean> beanList,int startIndex) {
        mContext = context;
        mFragment = fragment;
        mStartIndex = startIndex;
        mDatas = beanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.room_gift_item,viewGroup,false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        int size = mDatas.size();
        // With mStartIndex 8, position 3 shows gift 11.
        int index = mStartIndex + i;
        // Positions past the end of the list are left unbound.
        if (index < size) {
            ImageUtil.INSTANCE.loadImage(holder.mImage, mDatas.get(index).getPic(), true, false, 0);
            holder.mName.setText(mDatas.get(index).getName());
            String string = String.format(mContext.getResources().getString(R.string.bean_need), ApiExtKt.format3number(mDatas.get(index).getBean_need()));
            if (TextUtils.isEmpty(mDatas.get(index).getBean_need_tips())) {
                holder.mBeanNeed.setText(string);
            } else {
                holder.mBeanNeed.setText(string + mDatas.get(index).getBean_need_tips());
            }

            // The second check keeps the highlight within this page's eight slots; a default of 11
            // with start 8 gives 3, which passes.
            if (mFragment.getDefaultSelected() == index
                    && mFragment.getDefaultSelected() - mStartIndex < 8) {
                holder.mSelected.setVisibility(View.VISIBLE);
                holder.mBeanNeed.setTextColor(mContext.getResources().getColor(R.color.colorF0D388));
                if (mGiftAnimation == null) {
                    mGiftAnimation = AnimationUtils.loadAnimation(mContext, R.anim.anim_gift_show);
                }
                holder.mImage.startAnimation(mGiftAnimation);
            } else {
                // A recycled holder may still carry the animation from an earlier selected bind,
                // so it is cancelled and detached before the cell is shown unselected.
                if (holder.mImage.getAnimation() != null) {
                    holder.mImage.getAnimation().cancel();
                    holder.mImage.clearAnimation();
                    holder.mImage.setAnimation(null);
                }

                holder.mSelected.setVisibility(View.GONE);
                holder.mBeanNeed.setTextColor(mContext.getResources().getColor(R.color.white60));
            }

            setTips(mDatas.get(index).getTips(), holder);
        }
    }

    @Override
    public int getItemCount() {
        // Caps the page at eight cells; 19 gifts with start 16 give 3 cells.
        return Math.min(mDatas.size() - mStartIndex, 8);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImage;
        private TextView mName;
        private TextView mBeanNeed;

        private View mSelected;

        private ImageView mTipsView1;
        private ImageView mTipsView2;
        private ImageView mTipsView3;
        private ImageView mTipsView4;

        public ViewHolder(View itemView) {
            super(itemView);
            mImage = itemView.findViewById(R.id.item_imge);
            mName = itemView.findViewById(R.id.item_name);
            mBeanNeed = itemView.findViewById(R.id.item_bean_need);
            mSelected = itemView.findViewById(R.id.item_selected);

            mTipsView1 = itemView.findViewById(R.id.item_gift_tips_image_1);
            mTipsView2 = itemView.findViewById(R.id.item_gift_tips_image_2);
            mTipsView3 = itemView.findViewById(R.id.item_gift_tips_image_3);
            mTipsView4 = itemView.findViewById(R.id.item_gift_tips_image_4);

            // The cast relies on onCreateViewHolder inflating with the parent, which gives the
            // item grid layout params; each cell is then made GIFT_SIZE square.
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) itemView.getLayoutParams();
            layoutParams.width = GiftFragment.GIFT_SIZE;
            layoutParams.height = GiftFragment.GIFT_SIZE;
        }
    }

    /**
     * Fills the tip slots in order from the list and hides the unused ones; with two tips, slots 1
     * and 2 show and 3 and 4 are hidden. Every slot is set either way because holders are reused.
     * A null or empty list hides all four.
     */
    private void setTips(List<String> tips, ViewHolder holder) {
        if (holder == null) {
            return;
        }

        if (tips == null || tips.isEmpty()) {
            holder.mTipsView1.setVisibility(View.GONE);
            holder.mTipsView2.setVisibility(View.GONE);
            holder.mTipsView3.setVisibility(View.GONE);
            holder.mTipsView4.setVisibility(View.GONE);
            return;
        }

        holder.mTipsView1.setVisibility(View.VISIBLE);
        ImageUtil.INSTANCE.loadImage(holder.mTipsView1, tips.get(0), true, false, 0);

        if (tips.size() > 1) {
            holder.mTipsView2.setVisibility(View.VISIBLE);
            ImageUtil.INSTANCE.loadImage(holder.mTipsView2, tips.get(1), true, false, 0);
        } else {
            holder.mTipsView2.setVisibility(View.GONE);
        }

        if (tips.size() > 2) {
            holder.mTipsView3.setVisibility(View.VISIBLE);
            ImageUtil.INSTANCE.loadImage(holder.mTipsView3, tips.get(2), true, false, 0);
        } else {
            holder.mTipsView3.setVisibility(View.GONE);
        }

        if (tips.size() > 3) {
            holder.mTipsView4.setVisibility(View.VISIBLE);
            ImageUtil.INSTANCE.loadImage(holder.mTipsView4, tips.get(3), true, false, 0);
        } else {
            holder.mTipsView4.setVisibility(View.GONE);
        }
    }

}
