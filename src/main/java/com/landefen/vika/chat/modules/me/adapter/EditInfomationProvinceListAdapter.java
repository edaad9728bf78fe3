/*
 * Lists provinces by name in a RecyclerView using the shared location row layout. setData swaps
 * the list without notifying, so callers refresh afterwards, and getItem returns the province at a
 * row for click handling.
 */
package com.landefen.vika.chat.modules.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landefen.vika.R;
import com.landefen.vika.chat.model.Province;

import java.util.ArrayList;
import java.util.List;

public class EditInfomationProvinceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<Province> data = new ArrayList<>();
    private Context activity;

    public void setData(List<Province> data) {
        this.data = data;
    }

    public EditInfomationProvinceListAdapter(Context activity) {
        this.activity = activity;
    }

    /**
     * Returns null for a null entry; an index outside the list throws.
     */
    public Province getItem(int position) {
        if (data.get(position)!=null) {
            return data.get(position);
        }
        return null;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent the row root's XML layout params are not applied.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.me_editinformation_locationlist_item, null);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder holder1 = (ViewHolder) holder;
        holder1.province_city.setText(getItem(position).getName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (data != null && data.size() > 0) {
            return data.size();
        }
        return 0;
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private TextView province_city;

        public ViewHolder(View itemView) {
            super(itemView);
            province_city = (TextView) itemView.findViewById(R.id.province_city);
        }
    }
}
