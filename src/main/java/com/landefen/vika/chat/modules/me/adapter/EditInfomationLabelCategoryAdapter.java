/*
 * Shows the tag system grouped by category, each row a category title over a four-column grid of
 * that category's tags. Each grid is driven by a fresh EditInfomationLabelAdapter tied to the same
 * dialog. Every grid shares the one selected-tags list that addAll or setData stores here, and
 * receives it on bind.
 */
package com.landefen.vika.chat.modules.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landefen.vika.R;
import com.landefen.vika.chat.model.Tag;
import com.landefen.vika.chat.model.Tag_system_data;
import com.landefen.vika.chat.modules.me.widget.EditInformationLabelDialog;

import java.util.ArrayList;
import java.util.List;

public class EditInfomationLabelCategoryAdapter extends RecyclerView.Adapter<EditInfomationLabelCategoryAdapter.ViewHolder> {

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tag_category;
        private RecyclerView tag_list;

        public ViewHolder(View itemView) {
            super(itemView);
            tag_category = (TextView) itemView.findViewById(R.id.tag_category);
            tag_list = (RecyclerView) itemView.findViewById(R.id.tag_list);
        }
    }

    private List<Tag_system_data.TagSystemDataBean> allTagList = new ArrayList<>();
    private ArrayList<Tag> mSelectedDataList = new ArrayList<>();
    private final Context mContext;
    private EditInformationLabelDialog mDialog;

    public EditInfomationLabelCategoryAdapter(Context context, EditInformationLabelDialog dialog) {
        mContext = context;
        mDialog=dialog;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.me_edit_information_label_type_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tag_category.setText(allTagList.get(position).getCategory());

        // A new inner adapter is made on every bind, and each one registers its own delete
        // listener with the dialog's selected adapter.
        EditInfomationLabelAdapter recycleViewAdapter = new EditInfomationLabelAdapter(mContext, mDialog);
        recycleViewAdapter.setData(allTagList.get(position).getList(), mSelectedDataList);

        // Four tags per grid row.
        holder.tag_list.setLayoutManager(new GridLayoutManager(mContext, 4));
        holder.tag_list.setAdapter(recycleViewAdapter);
    }

    @Override
    public int getItemCount() {
        return allTagList.size();
    }

    /**
     * Replaces both the category list and the shared selected list, then rebinds all rows.
     */
    public void addAll(List<Tag_system_data.TagSystemDataBean> allTagList, ArrayList<Tag> selectedDataList) {
        this.mSelectedDataList = selectedDataList;
        this.allTagList = allTagList;
        notifyDataSetChanged();
    }

    /**
     * Only swaps the selected list; the rebind hands it to fresh inner adapters.
     */
    public void setData( ArrayList<Tag> userSeleted) {
        this.mSelectedDataList = userSeleted;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
