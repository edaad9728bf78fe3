/*
 * Lists day-count options as radio buttons, each labelled with its day value plus a day suffix,
 * and keeps one selected row index in mSelected. setData replaces the rows and takes the starting
 * selection from the bean's getFirst(). A tap stores the tapped position, rebinds every row so
 * only that row shows checked, and passes the position to the owning fragment's updateSelectBean.
 * getDay then reads the selected row's day back for the caller.
 */
package com.landefen.vika.chat.modules.session.gift.avatar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.landefen.utils.OtherUtils;
import com.landefen.utils.model.BeanNeedListBean;
import com.landefen.vika.R;

import java.util.ArrayList;
import java.util.List;

/*
 * 天数列表
 * */
public class GiftDayNumberAdapter extends RecyclerView.Adapter<GiftDayNumberAdapter.ViewHolder> {

    private Context mContext;
    private AvatarFragment mFragment;
    private List<BeanNeedListBean.ListBean> mNumberList = new ArrayList<>();
    /**
     * Index into mNumberList of the checked row; it can point past the end when getFirst() is out
     * of range, and both the first-row check in onBindViewHolder and getDay allow for that.
     */
    private int mSelected = 0;

    public GiftDayNumberAdapter(Context context, AvatarFragment fragment) {
        this.mContext = context;
        this.mFragment = fragment;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.room_gift_number_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        BeanNeedListBean.ListBean dataBean = mNumberList.get(position);
        holder.git_number_text.setText(dataBean.getDay() + "天");
        if (position == mSelected) {
            holder.git_number_text.setChecked(true);
        }else{
            holder.git_number_text.setChecked(false);
        }
        // When the stored selection is out of range, row 0 is also shown checked, e.g. three rows
        // with mSelected 5 check row 0.
        if (position == 0 && mSelected >= mNumberList.size()){
            holder.git_number_text.setChecked(true);
        }
        //控制陪伴天数宽度的变化
        ViewGroup.LayoutParams para = holder.git_number_text.getLayoutParams();
        // Width follows the label length including the suffix: a day of 7 gives a two-character
        // label and 36dp, a day of 30 gives three characters and 42dp, and any length outside 1 to
        // 4 falls back to 34dp.
        if (holder.git_number_text.getText().length() == 1) {
            para.width = OtherUtils.dpToPx(34);
        }else if (holder.git_number_text.getText().length() == 2){
            para.width = OtherUtils.dpToPx(36);
        }else if (holder.git_number_text.getText().length() == 3){
            para.width = OtherUtils.dpToPx(42);
        }else if (holder.git_number_text.getText().length() == 4){
            para.width = OtherUtils.dpToPx(44);
        } else {
            para.width = OtherUtils.dpToPx(34);
        }
        // The listener keeps the bind-time position, which stays current because every selection
        // change rebinds all rows.
        holder.git_number_text.setOnClickListener(view -> {
            mSelected = position;
            // The full rebind is what unchecks the previous row, since a row's checked state is
            // only set while binding.
            notifyDataSetChanged();
            if (mFragment != null) {
                mFragment.updateSelectBean(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mNumberList.size();
    }

    //数据对接
    public void setData(BeanNeedListBean data) {
        if (data != null && mNumberList != null) {
            // A bean with a null list leaves the current rows and selection unchanged.
            if(data.getList() == null){
                return;
            }
            mNumberList.clear();
            mSelected = data.getFirst();
            mNumberList.addAll(data.getList());
        }
    }

    @Nullable
    public String getDay(){
        if (mNumberList == null || mNumberList.size() == 0){
            return null;
        }
        // Returns null when the selection index is past the end, e.g. getFirst() of 5 with three
        // rows.
        if (mSelected >= mNumberList.size()){
            return null;
        }
        return mNumberList.get(mSelected).getDay();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private RadioButton git_number_text;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            git_number_text = itemView.findViewById(R.id.git_number_text);
        }


    }
}
