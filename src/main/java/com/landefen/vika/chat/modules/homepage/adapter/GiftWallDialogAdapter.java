/*
 * Lists gift-wall entries for a dialog, showing owned gifts with their count and unowned ones
 * faded with a label and an overlay icon. Callers fill mData through addAll, which appends to what
 * is already there, and empty it through clear. Each change triggers a full redraw, and
 * onBindViewHolder reads the row from mData by position. mContext is only used to look up the
 * label string.
 */
package com.landefen.vika.chat.modules.homepage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landefen.utils.OtherUtils;
import com.landefen.vika.R;
import com.landefen.vika.chat.model.GiftCollectData;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class GiftWallDialogAdapter extends RecyclerView.Adapter<GiftWallDialogAdapter.ViewMolder> {


    /**
     * Starts empty rather than null, so getItemCount works before any data arrives.
     */
    private List<GiftCollectData.GiftCollect> mData = new ArrayList<>();
    private Context mContext;

    public GiftWallDialogAdapter(Context mContext) {
        this.mContext = mContext;

    }

    /**
     * Only notifies when something was removed, so clearing an empty list triggers no redraw.
     */
    public void clear() {
        if (!mData.isEmpty()) {
            mData.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Appends to the current rows; to replace them, call clear first.
     */
    public void addAll(List<GiftCollectData.GiftCollect> list) {

        mData.addAll(list);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewMolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_wall_dialog, parent, false);
        return new ViewMolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewMolder holder, int position) {
        GiftCollectData.GiftCollect giftCollect = mData.get(position);
        holder.textGiftName.setText(giftCollect.getGift_name());

        // Everything below, including the alpha, the label and the overlay, is only updated when
        // the gift has a picture path.
        if (!TextUtils.isEmpty(giftCollect.getGift_pic())) {
            holder.imageGift.setImageURI(OtherUtils.getFileDomainUrl(giftCollect.getGift_pic()));
            // A count of zero means the gift is not owned: the picture is drawn at 35% opacity,
            // the gift_wall_no_get string replaces the count, and the overlay icon is shown. Both
            // branches set all three views, so a recycled holder carries nothing over.
            if (giftCollect.getNum() == 0) {
                holder.imageGift.setAlpha(0.35f);
                holder.textGiftNum.setText(mContext.getResources().getString(R.string.gift_wall_no_get));
                holder.imageNoGet.setVisibility(View.VISIBLE);
            } else {
                holder.imageNoGet.setVisibility(View.GONE);
                holder.imageGift.setAlpha(1.0f);
                holder.textGiftNum.setText("x" + giftCollect.getNum());

            }
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    class ViewMolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView imageGift;
        private ImageView imageNoGet;
        private TextView textGiftName;
        private TextView textGiftNum;


        public ViewMolder(@NonNull View itemView) {
            super(itemView);
            imageGift = (SimpleDraweeView) itemView.findViewById(R.id.image_gift);
            imageNoGet = itemView.findViewById(R.id.image_gift_no_get);
            textGiftName = itemView.findViewById(R.id.text_gift_name);
            textGiftNum = itemView.findViewById(R.id.text_num);

        }
    }
}
