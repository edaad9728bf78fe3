/*
 * Shows up to four gift-wall entries as rows, each with the gift picture, its name and an
 * "x"-prefixed count. gift_wall stays null until setData runs, so setData must come before the
 * RecyclerView asks for the item count. setData trims the list and triggers a full redraw, and
 * onBindViewHolder then fills each ViewMolder from the held list by position.
 */
package com.landefen.vika.chat.modules.homepage.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landefen.utils.OtherUtils;
import com.landefen.vika.R;
import com.landefen.vika.chat.model.HomepageData;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class GiftWallAdapter extends RecyclerView.Adapter<GiftWallAdapter.ViewMolder> {

    /**
     * Holds either the caller's list itself or a subList view of its first four entries.
     */
    private List<HomepageData.GiftWallBean> gift_wall;

    @NonNull
    @Override
    public ViewMolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_wall, parent, false);

        return new ViewMolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewMolder holder, int position) {


        // The last row hides its divider. The else branch restores the divider because holders are
        // recycled, and a former last row can reappear in the middle.
        if (position == gift_wall.size() - 1) {
            holder.line.setVisibility(View.GONE);
        } else
            holder.line.setVisibility(View.VISIBLE);

        holder.textGiftName.setText(gift_wall.get(position).getGift_name());
        holder.textGiftNum.setText("x" + gift_wall.get(position).getNum());
        // The picture is only set when a path exists, and OtherUtils.getFileDomainUrl turns that
        // path into the URL that is loaded.
        if (!TextUtils.isEmpty(gift_wall.get(position).getGift_pic()))
            holder.imageGift.setImageURI(OtherUtils.getFileDomainUrl(gift_wall.get(position).getGift_pic()));

    }


    @Override
    public int getItemCount() {
        return gift_wall.size();
    }

    public void setData(List<HomepageData.GiftWallBean> gift_wall) {

        // For example, six gifts are cut to indexes 0 to 3, while three gifts are kept whole.
        if (gift_wall.size() > 4) {
            this.gift_wall = gift_wall.subList(0, 4);
        } else this.gift_wall = gift_wall;
        notifyDataSetChanged();
    }

    class ViewMolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView imageGift;
        private TextView textGiftName;
        private TextView textGiftNum;
        private View line;

        public ViewMolder(@NonNull View itemView) {
            super(itemView);
            imageGift = (SimpleDraweeView) itemView.findViewById(R.id.image_gift);
            textGiftName = itemView.findViewById(R.id.text_gift_name);
            textGiftNum = itemView.findViewById(R.id.text_num);
            // This is the divider that onBindViewHolder hides on the last row.
            line = itemView.findViewById(R.id.view);

        }
    }
}
