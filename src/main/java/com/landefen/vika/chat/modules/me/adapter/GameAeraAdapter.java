/*
 * Shows a game's area options as single-choice chips and reports the chosen area's id. addAll
 * fills the list, a tap stores the tapped position as the selected index, and getId maps that
 * index back to an id. Binding compares each position with the selected index to choose the
 * highlighted or plain chip style.
 */
package com.landefen.vika.chat.modules.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landefen.vika.R;
import com.landefen.vika.chat.model.GameViewData;

import java.util.ArrayList;
import java.util.List;

public class GameAeraAdapter extends RecyclerView.Adapter<GameAeraAdapter.ViewHolder> {

    private  List<GameViewData.AreaListBean> mDatas = new ArrayList<>();
    private Context context;
    /**
     * Index of the highlighted area; -1 means none, and clear restores it.
     */
    private int mSelected = -1;

    public GameAeraAdapter(Context context) {
        this.context = context;
    }

    public void clear(){
        if(mDatas != null){mDatas.clear();}
        mSelected = -1;
        notifyDataSetChanged();
    }

    /**
     * Appends rather than replaces, so a reload needs clear first to avoid duplicate chips.
     */
    public void addAll(List<GameViewData.AreaListBean> datas){
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Only stores the index; the highlight appears on the next bind, so callers wanting it at once
     * must refresh the adapter.
     */
    public void setmSelected(int mSelected) {
        this.mSelected = mSelected;
    }

    /**
     * Null covers both no selection and an index past the end, e.g. index 5 with 3 areas.
     */
    public String getId(){
        if(mDatas != null && mSelected != -1 && mDatas.size() > mSelected){
            return mDatas.get(mSelected).getId();
        }
        return null;
    }

    @Override
    public GameAeraAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GameAeraAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_game, parent, false));
    }

    @Override
    public void onBindViewHolder(GameAeraAdapter.ViewHolder holder, int position) {
        if(mSelected == position){
            holder.mText.setBackgroundResource(R.drawable.shape_radius_100_solid_maincolor);
            holder.mText.setTextColor(context.getResources().getColor(R.color.white));
        }else{
            holder.mText.setBackgroundResource(R.drawable.shape_radius_100_solid_f7f7f7);
            holder.mText.setTextColor(context.getResources().getColor(R.color.black40));
        }
        holder.mText.setText(mDatas.get(position).getName());
        // The full refresh rebinds the previously highlighted chip with the plain style, which is
        // what clears it.
        holder.itemView.setOnClickListener(view->{
            mSelected = position;
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mText;

        public ViewHolder(View view) {
            super(view);
            mText = view.findViewById(R.id.item_text);
       }
    }
}
