/*
 * Shows a list of PrizeBean items in a RecyclerView. Each row shows the prize name and its
 * picture, and the count is added after the name when it is not "1". The adapter keeps the list
 * reference it was given, so getItemCount reports that list's current size.
 */
package com.landefen.vika.chat.customview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landefen.vika.R;
import com.landefen.vika.chat.model.PrizeBean;
import com.landefen.vika.chat.utils.ImageUtil;

import java.util.List;

public class ReceiveRewardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<PrizeBean> mDatas;

    public ReceiveRewardAdapter(Context context, List<PrizeBean> inIconDatas) {
        this.context = context;
        this.mDatas = inIconDatas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row's layout params resolve, but attachToRoot is false
        // because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_receive_reward, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The count is compared as a string. "1" shows the bare name, and any other value, for
        // example "3", shows "Name" + "x3". A null number also takes the else branch.
        if ("1".equals(mDatas.get(position).getNumber())) {
            ((ViewHolder) holder).mBean.setText(mDatas.get(position).getName());
        } else {
            ((ViewHolder) holder).mBean.setText(mDatas.get(position).getName() + "x" + mDatas.get(position).getNumber());
        }
        ImageUtil.INSTANCE.loadImage(((ViewHolder) holder).mIcon, mDatas.get(position).getPic(),true,false,0f);
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Looks up the two row views once per inflated row, so binding only sets text and image.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mBean;
        private ImageView mIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            mBean = itemView.findViewById(R.id.item_receive_bean_text);
            mIcon = itemView.findViewById(R.id.item_receive_pic);
        }
    }
}
