/*
 * Shows a game's level options as single-choice chips and reports the chosen level's id. addAll
 * fills the list, a tap stores the tapped position as the selected index, and getId maps that
 * index back to an id. Each bind picks the highlighted or plain style by comparing its position
 * with that index.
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

public class GameLevelAdapter extends RecyclerView.Adapter<GameLevelAdapter.ViewHolder> {

    private List<GameViewData.LevelListBean> mDatas = new ArrayList<>();
    private Context context;
    /**
     * Index of the highlighted level; -1 means none, the value clear restores.
     */
    private int mSelected = -1;

    public GameLevelAdapter(Context context) {
        this.context = context;
    }

    public void clear(){
        if(mDatas != null){mDatas.clear();}
        mSelected = -1;
        notifyDataSetChanged();
    }

    /**
     * Appends to whatever is already held, so clear must run before a reload.
     */
    public void addAll(List<GameViewData.LevelListBean> datas){
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Returns null when nothing is picked or the index is past the end, e.g. index 4 with 2
     * levels.
     */
    public String getId(){
        if(mDatas != null && mSelected != -1 && mDatas.size() > mSelected){
            return mDatas.get(mSelected).getId();
        }
        return null;
    }

    /**
     * Stores the index without refreshing; the chip style updates only on the next bind.
     */
    public void setmSelected(int mSelected) {
        this.mSelected = mSelected;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_game, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if(mSelected == position){
            holder.mText.setBackgroundResource(R.drawable.shape_radius_100_solid_maincolor);
            holder.mText.setTextColor(context.getResources().getColor(R.color.white));
        }else{
            holder.mText.setBackgroundResource(R.drawable.shape_radius_100_solid_f7f7f7);
            holder.mText.setTextColor(context.getResources().getColor(R.color.black40));
        }
        holder.mText.setText(mDatas.get(position).getName());
        holder.itemView.setOnClickListener(view->{
            // Refreshing every row is what turns the old selection back to the plain style.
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
