/*
 * Lists a pet's purchase options as a single-choice list, each row showing the option name and its
 * bean-cost text. The checked row gets a red gradient and white text, every other row a plain
 * background with coloured text. A tap moves the checked index and refreshes all rows, and
 * getCheckedPosition returns the option at that index, or null when the index is not below the
 * item count.
 */
package com.landefen.vika.chat.modules.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landefen.vika.R;
import com.landefen.vika.chat.model.PetDetail;

import java.util.ArrayList;
import java.util.List;

public class ShopPetsDetailAdapter extends RecyclerView.Adapter<ShopPetsDetailAdapter.ViewHolder> {

    private List<PetDetail.OptionBean> mDatas = new ArrayList<>();
    private Context context;
    /**
     * Starts at 0 as an int field default, so the first option is checked as soon as data arrives,
     * with no tap needed.
     */
    private int mCheckedPosition;

    public ShopPetsDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ShopPetsDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShopPetsDetailAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_detail, parent, false));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Clears first, so each call replaces the options, but the checked index is kept: if it was 4
     * and only 3 options arrive, getCheckedPosition returns null until the next tap.
     */
    public void addAll(List<PetDetail.OptionBean> beanList){
        mDatas.clear();
        mDatas.addAll(beanList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,final int position) {
        PetDetail.OptionBean bean = mDatas.get(position);
        holder.mTime.setText(bean.getName());
        holder.mBean.setText(bean.getBean_need_text());
        // Both branches set the background and all three text colours, because a recycled holder
        // still carries the styling of the row it last showed.
        if(position==mCheckedPosition){
            holder.mBg.setBackgroundResource(R.drawable.shape_4_gradient_red);
            holder.mTime.setTextColor(context.getResources().getColor(R.color.white));
            holder.mBeanNeed.setTextColor(context.getResources().getColor(R.color.white));
            holder.mBean.setTextColor(context.getResources().getColor(R.color.white));
        }else{
            holder.mBg.setBackgroundResource(R.drawable.shape_radius_4_solid_wbg);
            holder.mTime.setTextColor(context.getResources().getColor(R.color.mainColor));
            holder.mBeanNeed.setTextColor(context.getResources().getColor(R.color.black80));
            holder.mBean.setTextColor(context.getResources().getColor(R.color.black80));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCheckedPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private View mBg;
        private TextView mBean, mBeanNeed, mTime;

        public ViewHolder(View view) {
            super(view);
            mBg = view.findViewById(R.id.item_bg);
            mTime = view.findViewById(R.id.item_time);
            mBeanNeed = view.findViewById(R.id.item_bean_need);
            mBean = view.findViewById(R.id.item_bean);
        }
    }

    /**
     * Despite the name, returns the checked option object; with an empty list the index 0 is not
     * below 0, so the result is null.
     */
    public PetDetail.OptionBean getCheckedPosition(){
        if(getItemCount() > mCheckedPosition) {
            return mDatas.get(mCheckedPosition);
        }else{
            return null;
        }
    }
}
