/*
 * Shows zone menu names as selectable rows and reports taps to an IndexZoneClick listener. The
 * index mFirst decides which row is drawn highlighted; setIndex and taps change it. clear and
 * addAll change the rows and refresh the whole list.
 */
package com.landefen.vika.chat.modules.index.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landefen.utils.model.UserStartData;
import com.landefen.vika.R;
import com.landefen.vika.chat.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class IndexZoneAdapter extends RecyclerView.Adapter<IndexZoneAdapter.ViewHolder> {

    private Context context;
    private List<UserStartData.RoomMenuTypeData> mDatas = new ArrayList<>();
    private IndexZoneClick mIndexZoneClick;
    /**
     * Position of the highlighted row; it starts at the first row and is not checked against the
     * list size.
     */
    private int mFirst = 0;

    public void setOnIndexZoneClickListener(IndexZoneClick indexZoneClick) {
        mIndexZoneClick = indexZoneClick;
    }

    public IndexZoneAdapter(Context context) {
        this.context = context;
    }


    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    public void setIndex(int index) {
        mFirst = index;
    }

    public void addAll(List<UserStartData.RoomMenuTypeData> list) {
        // Appends rather than replaces; call clear first to swap in a new list.
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_index_zone_view, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final UserStartData.RoomMenuTypeData data = mDatas.get(position);
        // The selected row gets white text on the "FF3758" background; every other row gets
        // black60 text on the "08000000" background.
        if (position == mFirst) {
            holder.mContent.setTextColor(context.getResources().getColor(R.color.white));
            holder.mBg.setBackground(ImageUtil.INSTANCE.createBackground("FF3758", null,
                    0.0f, 5.0f));
        } else {
            holder.mContent.setTextColor(context.getResources().getColor(R.color.black60));
            holder.mBg.setBackground(ImageUtil.INSTANCE.createBackground("08000000", null,
                    0.0f, 5.0f));
        }
        holder.mContent.setText(data.getName());

        // position is captured at bind time, so the listener receives the index this row had when
        // it was last bound.
        holder.itemView.setOnClickListener(view -> {
            // Only records the choice; nothing here calls notify, so the highlight moves on the
            // next rebind.
            mFirst = position;
            if (mIndexZoneClick != null) mIndexZoneClick.onZoneClick(position);
        });
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    /**
     * Receives the adapter position of a tapped row.
     */
    public interface IndexZoneClick {
        void onZoneClick(int position);
    }

    /**
     * Looks up the background view and label once per holder, so binding reuses them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private View mBg;
        private TextView mContent;

        public ViewHolder(View itemView) {
            super(itemView);
            mBg = itemView.findViewById(R.id.item_bg);
            mContent = itemView.findViewById(R.id.item_content);
        }
    }
}
