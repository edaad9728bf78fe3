/*
 * Shows one page of a user's bag gifts in a grid. The adapter reads the shared list from
 * mStartIndex onward, shows at most BagFragment.GIFT_PER_PAGE cells, and maps cell position i to
 * list index mStartIndex + i. Each cell shows the gift picture, name, owned count, price with an
 * optional tips suffix, and up to four badge images. The selected gift is not stored here: binding
 * asks the fragment for getDefaultSelected(), so the page must be rebound after the fragment
 * changes it to move the highlight and the show animation.
 */
package com.landefen.vika.chat.modules.session.gift.bag;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landefen.utils.OtherUtils;
import com.landefen.utils.ext.ApiExtKt;
import com.landefen.vika.R;
import com.landefen.vika.chat.model.BagItemList;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户的背包礼物页面
 */

public class BagGiftAdapter extends RecyclerView.Adapter<BagGiftAdapter.ViewHolder> {
    private Context mContext;
    private BagFragment mFragment;
    /**
     * The same list object the caller passed in, so every page built over one list sees the
     * caller's changes.
     */
    private List<BagItemList.BagItem> mDatas;
    /**
     * Loaded on the first selected bind and reused for every selected cell this adapter binds
     * afterwards.
     */
    private Animation mGiftAnimation;
    /**
     * Absolute list index of this page's first cell; both getItemCount and onBindViewHolder offset
     * by it.
     */
    private int mStartIndex;

    public BagGiftAdapter(BagFragment fragment, Context context, List<BagItemList.BagItem> dataList, int startIndex) {
        this.mDatas = new ArrayList<>();
        this.mContext = context;
        this.mFragment = fragment;
        this.mStartIndex = startIndex;
        this.mDatas = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.room_bag_gift_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        int sum = mDatas.size();
        int index = mStartIndex + i;
        // The guard leaves a cell past the end of the list unbound instead of throwing.
        if ( index < sum) {
            viewHolder.mImage.setImageURI(OtherUtils.getFileDomainUrl(mDatas.get(index).getItem().getPic()));
            viewHolder.mName.setText(mDatas.get(index).getItem().getName());
            // The size is reset to 10dp on every bind because a recycled holder may still carry a
            // size shrunk for another gift; only gifts with to_myself equal to 1 are then shrunk
            // to fit the cell.
            if (mDatas.get(index).getItem().getTo_myself() == 1){//赠送给自己
                viewHolder.mName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 10);
                adjustTvTextSize(viewHolder.mName,mDatas.get(index).getItem().getName());
            }else {
                viewHolder.mName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 10);
            }
            viewHolder.mNumber.setText("x" + mDatas.get(index).getNumber());
            String price = String.format(mContext.getResources().getString(R.string.bean_need), ApiExtKt.format3number(mDatas.get(index).getBean_need()));
            if (TextUtils.isEmpty(mDatas.get(index).getItem().getBean_need_tips())) {
                viewHolder.mBeanNeed.setText(price);
            } else {
                viewHolder.mBeanNeed.setText(price + mDatas.get(index).getItem().getBean_need_tips());
            }
            //监听select控制选中状态
            if (mFragment.getDefaultSelected() == index
                    && ((mFragment.getDefaultSelected() - mStartIndex) < BagFragment.GIFT_PER_PAGE)) {
                viewHolder.mSelected.setVisibility(View.VISIBLE);
                viewHolder.mNumber.setTextColor(mContext.getResources().getColor(R.color.white));
                viewHolder.mBeanNeed.setTextColor(mContext.getResources().getColor(R.color.colorF0D388));
                if (mGiftAnimation == null) {
                    mGiftAnimation = AnimationUtils.loadAnimation(mContext, R.anim.anim_gift_show);
                }
                viewHolder.mImage.startAnimation(mGiftAnimation);
            } else {
                // Cancelling and clearing the animation stops a recycled holder from still running
                // the show animation of an earlier selected gift.
                if (viewHolder.mImage.getAnimation() != null) {
                    viewHolder.mImage.getAnimation().cancel();
                    viewHolder.mImage.clearAnimation();
                    viewHolder.mImage.setAnimation(null);
                }
                viewHolder.mSelected.setVisibility(View.GONE);
                viewHolder.mBeanNeed.setTextColor(mContext.getResources().getColor(R.color.white60));
                viewHolder.mNumber.setTextColor(mContext.getResources().getColor(R.color.white60));
            }
            setTips(mDatas.get(index).getItem().getTips(), viewHolder);
        }
    }

    /**
     * Shrinks the text one pixel at a time until it fits the cell width minus horizontal padding
     * and a further 10px, then applies that size in pixels and returns it. A cloned TextPaint is
     * measured so the view's own paint does not change while sizes are tried. With no room or no
     * text the view is left as it is, and its current size is returned.
     */
    private float adjustTvTextSize(TextView textView,String text) {
        int availableWidth = BagFragment.GIFT_SIZE - textView.getPaddingLeft() - textView.getPaddingRight() - 10;
        if (availableWidth > 0 && !TextUtils.isEmpty(text)) {
            TextPaint textPaintClone = new TextPaint(textView.getPaint());
            float textSizeClone = textPaintClone.getTextSize();
            // For example, a name that measures 120px at 30px against 100px of room is re-measured
            // at 29, 28 and so on until its width is 100 or less.
            while (textPaintClone.measureText(text) > availableWidth) {
                textSizeClone--;
                textPaintClone.setTextSize(textSizeClone);
            }
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSizeClone);

            return textSizeClone;
        } else
        {
            return textView.getPaint().getTextSize();
        }

    }

    /**
     * Fills the four badge slots from the list in order and hides any slot without an entry, e.g.
     * two tips show slots 1 and 2 and hide 3 and 4; entries past the fourth are never shown. Every
     * slot's visibility is set on each bind, so recycled holders drop badges left from earlier
     * gifts.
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
            viewHolder.mTipsView1.setImageURI(OtherUtils.getFileDomainUrl(tipsList.get(0)));
            if (tipsList.size() > 1) {
                viewHolder.mTipsView2.setVisibility(View.VISIBLE);
                viewHolder.mTipsView2.setImageURI(OtherUtils.getFileDomainUrl(tipsList.get(1)));
            } else {
                viewHolder.mTipsView2.setVisibility(View.GONE);
            }
            if (tipsList.size() > 2) {
                viewHolder.mTipsView3.setVisibility(View.VISIBLE);
                viewHolder.mTipsView3.setImageURI(OtherUtils.getFileDomainUrl(tipsList.get(2)));
            } else {
                viewHolder.mTipsView3.setVisibility(View.GONE);
            }
            if (tipsList.size() > 3) {
                viewHolder.mTipsView4.setVisibility(View.VISIBLE);
                viewHolder.mTipsView4.setImageURI(OtherUtils.getFileDomainUrl(tipsList.get(3)));
            } else {
                viewHolder.mTipsView4.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public int getItemCount() {
        int sum = mDatas.size();
        // For example, 11 gifts and mStartIndex 8 give min(3, GIFT_PER_PAGE) cells, covering
        // indices 8 to 10.
        return Math.min(sum - mStartIndex, BagFragment.GIFT_PER_PAGE);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mBeanNeed;
        private TextView mName;
        private SimpleDraweeView mImage;
        private View mSelected;
        private TextView mNumber;
        private SimpleDraweeView mTipsView1;
        private SimpleDraweeView mTipsView2;
        private SimpleDraweeView mTipsView3;
        private SimpleDraweeView mTipsView4;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mImage = itemView.findViewById(R.id.item_imge);
            mBeanNeed = itemView.findViewById(R.id.item_bean_need);
            mName = itemView.findViewById(R.id.item_name);
            mNumber = itemView.findViewById(R.id.item_number);
            mSelected = itemView.findViewById(R.id.item_selected);
            mTipsView1 = itemView.findViewById(R.id.item_gift_tips_image_1);
            mTipsView2 = itemView.findViewById(R.id.item_gift_tips_image_2);
            mTipsView3 = itemView.findViewById(R.id.item_gift_tips_image_3);
            mTipsView4 = itemView.findViewById(R.id.item_gift_tips_image_4);
            // The cast works because inflating with the RecyclerView as parent lets its layout
            // manager build the params, so the list must use a GridLayoutManager; the cell is then
            // forced to a square of GIFT_SIZE pixels.
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) itemView.getLayoutParams();
            layoutParams.width = BagFragment.GIFT_SIZE;
            layoutParams.height = BagFragment.GIFT_SIZE;
        }


    }
}
