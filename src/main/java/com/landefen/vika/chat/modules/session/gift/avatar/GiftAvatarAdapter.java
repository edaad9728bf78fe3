/*
 * Binds one page of the avatar grid: the page's cells are the items from mStartIndex up to eight
 * past it in the list shared with AvatarFragment. Each cell shows the picture, the name and one
 * option text from the item's bean-need list, chosen by mDefaultSelectedBean. The cell whose
 * absolute index equals the fragment's selected index is highlighted and animated.
 */
package com.landefen.vika.chat.modules.session.gift.avatar;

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

import com.landefen.utils.model.BeanNeedListBean;
import com.landefen.utils.model.DressUpStoreData;
import com.landefen.vika.R;
import com.landefen.vika.chat.utils.ImageUtil;

import java.util.List;

/**
 * 在礼物区域展示每个礼物的信息
 * +----------------+
 * -
 * |   +++++        |
 * |   ++++++       --礼物图片
 * |   +++++        |
 * +----------------+
 * -     文字        --礼物文字
 * ..................
 */

public class GiftAvatarAdapter extends RecyclerView.Adapter<GiftAvatarAdapter.ViewHolder> {
    private Context mContext;
    private AvatarFragment mFragment;
    private Animation mGiftAnimation;
    /**
     * Absolute index of this page's first item in the shared list.
     */
    private int mStartIndex;
    private List<DressUpStoreData> mDatas;
    /**
     * Index into each item's bean-need list that picks which option text is shown under every cell
     * on this page.
     */
    private int mDefaultSelectedBean = 0;

    /**
     * Redraws the whole page because every cell's text depends on this index.
     */
    public void setmDefaultSelectedBean(int mDefaultSelectedBean) {
        this.mDefaultSelectedBean = mDefaultSelectedBean;
        notifyDataSetChanged();
    }

    public GiftAvatarAdapter(AvatarFragment fragment, Context context, List<DressUpStoreData> itemList, int index) {
        mContext = context;
        mFragment = fragment;
        mStartIndex = index;
        mDatas = itemList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.room_gift_avatar_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int size = mDatas.size();
        int indexRelative = mStartIndex + position;
        // Skips binding when the computed index falls past the end of the list.
        if (indexRelative < size) {
            ImageUtil.INSTANCE.loadImage(holder.mImage, mDatas.get(indexRelative).getPic(),
                    true,
                    false,
                    0f);

            holder.mName.setText(mDatas.get(indexRelative).getName());

            List<BeanNeedListBean.ListBean> list =  mDatas.get(indexRelative).getBean_need_list().getList();
            // An out-of-range option index leaves the cell's existing text unchanged instead of
            // throwing.
            if (list != null && list.size() > 0 && mDefaultSelectedBean < list.size()) {
                holder.mBeanNeed.setText(mDatas.get(indexRelative).getBean_need_list().getList().get(mDefaultSelectedBean).getText());
            }

            // Compares absolute indexes, so only the page whose range contains the selection
            // highlights a cell.
            if (mFragment.getDefaultSelected() == indexRelative && mFragment.getDefaultSelected() - mStartIndex < 8) {
                holder.mSelected.setVisibility(View.VISIBLE);
                holder.mBeanNeed.setTextColor(mContext.getResources().getColor(R.color.colorF0D388));
                // One animation instance is loaded on first use and shared by every cell of this
                // adapter.
                if (mGiftAnimation == null) {
                    mGiftAnimation = AnimationUtils.loadAnimation(mContext, R.anim.anim_gift_show);
                }
                holder.mImage.startAnimation(mGiftAnimation);
            } else {

                // Recycled holders can still carry the highlight animation, so it is cancelled and
                // removed from cells that are not selected.
                if (holder.mImage.getAnimation() != null) {
                    holder.mImage.getAnimation().cancel();
                    holder.mImage.clearAnimation();
                    holder.mImage.setAnimation(null);
                }

                holder.mSelected.setVisibility(View.GONE);
                holder.mBeanNeed.setTextColor(mContext.getResources().getColor(R.color.white60));
            }


            // The tip icon shows only for items with a non-empty webp value.
            holder.mTips.setVisibility(TextUtils.isEmpty(mDatas.get(indexRelative).getWebp()) ? View.GONE : View.VISIBLE);


        }
    }

    @Override
    public int getItemCount() {
        // Cells left after the offset, capped at eight; for example, 17 items with offset 16 give
        // min(1, 8) = 1 cell.
        int point = mDatas.size() - mStartIndex;
        return Math.min(point, AvatarFragment.GIFT_PER_PAGE);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView mTips;
        private ImageView mImage;
        private TextView mName;
        private TextView mBeanNeed;
        private View mSelected;

        public ViewHolder(final View itemView) {
            super(itemView);
            mTips = itemView.findViewById(R.id.item_gift_tips_image_1);
            mImage = itemView.findViewById(R.id.item_imge);
            mName = itemView.findViewById(R.id.item_name);
            mBeanNeed = itemView.findViewById(R.id.item_bean_need);
            mSelected = itemView.findViewById(R.id.item_selected);
            // The cast needs the item to be inflated into a RecyclerView with a GridLayoutManager,
            // as each page built in AvatarFragment is; the cell is then sized to the fragment's
            // cell constants.
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) itemView.getLayoutParams();
            params.width = AvatarFragment.GIFT_SIZE;
            params.height = AvatarFragment.GIFT_SIZE_HEIGHT;
        }
    }

}
