/*
 * Lists cities by name in a RecyclerView, reusing the location row layout with its arrow hidden.
 * setData swaps the list without notifying, so the caller must refresh the view afterwards, and
 * getItem hands a click handler the city at a row.
 */
package com.landefen.vika.chat.modules.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landefen.vika.R;
import com.landefen.vika.chat.model.City;

import java.util.ArrayList;
import java.util.List;

public class EditInfomationCityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<City> data = new ArrayList<>();
    private Context activity;

    public void setData(List<City> data) {
        // No notify call is made; the caller refreshes the view.
        this.data = data;
    }

    public EditInfomationCityListAdapter(Context activity) {
        this.activity = activity;
    }
    /**
     * Returns the city or null for a null entry; an index outside the list throws.
     */
    public City getItem(int position) {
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
        ViewHolder holder1= (ViewHolder) holder;
        // Set on every bind, so a recycled row never shows the arrow.
        holder1.arrow.setVisibility(View.GONE);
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
        private ImageView arrow;

        public ViewHolder(View itemView) {
            super(itemView);
            province_city = (TextView) itemView.findViewById(R.id.province_city);
            arrow = (ImageView) itemView.findViewById(R.id.arrow);
        }
    }
}
