/*
 * Shows one category's tags as checkable chips and toggles them in the selected-tags adapter owned
 * by the label dialog. On bind, a chip's checked state comes from the selected list given to
 * setData, matched by name. A tap goes through the selected adapter's addTag, which adds or
 * removes. A delete in the selected adapter refreshes this grid through the registered listener.
 */
package com.landefen.vika.chat.modules.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.landefen.utils.ImageRes;
import com.landefen.utils.ext.ApiExtKt;
import com.landefen.vika.R;
import com.landefen.vika.chat.model.Tag;
import com.landefen.vika.chat.modules.me.widget.EditInformationLabelDialog;

import java.util.ArrayList;

public class EditInfomationLabelAdapter extends RecyclerView.Adapter<EditInfomationLabelAdapter.ViewHolder> {
    private final EditInfomationLabelSelectedAdapter selectedAdapter;
    private final Context mContext;
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final CheckBox label;

        public ViewHolder(View itemView) {
            super(itemView);
            label = (CheckBox) itemView.findViewById(R.id.label);
        }
    }

    private ArrayList<Tag> mUserSeleted = new ArrayList<>();
    private ArrayList<Tag> mAllTagList = new ArrayList<>();

    public EditInfomationLabelAdapter(Context context, EditInformationLabelDialog dialog) {
        mContext = context;
        // The dialog's selected-tag RecyclerView must already hold an
        // EditInfomationLabelSelectedAdapter, or this cast fails.
        selectedAdapter = (EditInfomationLabelSelectedAdapter) dialog.getSelectedTagView().getAdapter();
        // Rebinds every chip after a selected tag is deleted, so the checks follow the selection.
        selectedAdapter.addDelListener(new EditInfomationLabelSelectedAdapter.DelListener() {
            @Override
            public void delTag() {
               notifyDataSetChanged();
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.me_edit_information_label_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return mAllTagList.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.label.setText(mAllTagList.get(position).getName());
        holder.label.setBackgroundResource(ImageRes.INSTANCE.getTagEditBgColor(mAllTagList.get(position).getCategory()));
        holder.label.setChecked(false);
        holder.label.setOnClickListener(v -> {
            // The CheckBox has already toggled when onClick runs, so isChecked means the tap tries
            // to select; with 9 or more selected the toggle is undone and a toast shows the count.
            if (selectedAdapter.getItemCount()>=9 && holder.label.isChecked()){
                holder.label.setChecked(false);
                ApiExtKt.toast( mContext.getString( R.string.me_edit_label_select, selectedAdapter.getItemCount()));
            }else {
                // addTag returns true when it added the tag and false when it removed a same-name
                // tag, so the chip mirrors the result.
                holder.label.setChecked(selectedAdapter.addTag(mAllTagList.get(position)));
            }
        });
        boolean isSeleted = false;
        // Tags are matched by name, not by object identity.
        for (Tag userTag : mUserSeleted) {
            if (userTag.getName().equals(mAllTagList.get(position).getName())) {
                isSeleted = true;
                break;
            }
        }
        holder.label.setChecked(isSeleted);
    }

    /**
     * Both lists are kept by reference and the whole grid rebinds.
     */
    public void setData(ArrayList<Tag> allTagList, ArrayList<Tag> userSeleted) {
       this.mAllTagList = allTagList;
       this.mUserSeleted = userSeleted;
       notifyDataSetChanged();
    }

}
