/*
 * Holds the tags picked in the label dialog and shows each one as a removable chip. addTag toggles
 * a tag by name, addAll replaces the list, and addNewEditLabel adds a typed tag under a limit of
 * 9. Each change reports the new count to the dialog through setSelectCount and refreshes the
 * list. Removing a chip also calls every registered DelListener so the category grids can update
 * their checks.
 */
package com.landefen.vika.chat.modules.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landefen.utils.ImageRes;
import com.landefen.utils.ext.ApiExtKt;
import com.landefen.vika.R;
import com.landefen.vika.chat.model.Tag;
import com.landefen.vika.chat.modules.me.widget.EditInformationLabelDialog;

import java.util.ArrayList;

public class EditInfomationLabelSelectedAdapter extends RecyclerView.Adapter<EditInfomationLabelSelectedAdapter.ViewHolder> {

    private final Context mContext;
    private EditInformationLabelDialog mDialog;

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mSelectedText;
        private ImageView mSelectedCancel;

        public ViewHolder(View itemView) {
            super(itemView);
            mSelectedText = (TextView) itemView.findViewById(R.id.me_edit_selected_tv);
            mSelectedCancel = (ImageView) itemView.findViewById(R.id.me_edit_selected_img);
        }
    }

    /**
     * addAll swaps in the caller's list, and getData returns this same list.
     */
    private ArrayList<Tag> mSelectedDataList = new ArrayList<>();

    public EditInfomationLabelSelectedAdapter(Context context, EditInformationLabelDialog dialog) {
        mContext = context;
        mDialog=dialog;
    }

    public  void  addDelListener( DelListener delListener){
        delListeners.add(delListener);
    }

        /**
         * Listeners are only added, never removed, so each registered grid stays notified.
         */
        private ArrayList<DelListener> delListeners = new ArrayList<>();

    /**
     * Called after a chip's cancel button has removed a tag.
     */
    public  interface DelListener {
         void delTag();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.me_edit_information_label_selected, parent, false));
    }

    @Override
    public int getItemCount() {
        return mSelectedDataList.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A null entry leaves the recycled chip's text and background as they were.
        if (mSelectedDataList.get(position) != null) {
            holder.mSelectedText.setText(mSelectedDataList.get(position).getName());
            holder.mSelectedText.setBackgroundResource(ImageRes.INSTANCE.getTagBgColor(mSelectedDataList.get(position).getCategory()));
        }
        // Removes the tag at the bound position and updates the dialog count. It then refreshes
        // all rows so positions are rebound, and tells each non-null listener.
        holder.mSelectedCancel.setOnClickListener(v -> {
            mSelectedDataList.remove(position);
            mDialog.setSelectCount(mSelectedDataList.size());

            notifyDataSetChanged();

            if (delListeners.size()>0){
                for (DelListener delListener : delListeners){
                    if (delListener!=null){
                        delListener.delTag();
                    }
                }
            }
        });
    }

    /**
     * Toggles by name: a selected tag with the same name is removed and false is returned,
     * otherwise the tag is appended and true is returned. E.g. with [A, B] selected, addTag(B)
     * leaves [A] and returns false. The 9-tag limit is left to callers.
     */
    public boolean addTag(Tag tag) {
        boolean isAdd = true;
        for (int i = 0; i < mSelectedDataList.size(); i++) {
            if (mSelectedDataList.get(i).getName().equals(tag.getName())) {
                isAdd = false;
                mSelectedDataList.remove(i);
                break;
            }
        }
        if (isAdd) {
            mSelectedDataList.add(tag);
        }
        mDialog.setSelectCount(mSelectedDataList.size());
        notifyDataSetChanged();
        return isAdd;
    }

    public void addAll(ArrayList<Tag> userSeleted) {
        mSelectedDataList = userSeleted;
        mDialog.setSelectCount(mSelectedDataList.size());
        notifyDataSetChanged();
    }

    public ArrayList<Tag> getData() {
        return mSelectedDataList;
    }

    /**
     * Refuses once 9 tags are selected and shows the count in a toast. Otherwise it wraps the name
     * in a new Tag under a fixed custom category and toggles it, so an already selected name is
     * removed instead. The dialog then gets the tag and whether it was added.
     */
    public void addNewEditLabel(EditInformationLabelDialog dialog ,String newLabelName) {
        if (getItemCount()>=9){
            ApiExtKt.toast(mContext.getString(R.string.me_edit_label_select, getItemCount()));
            return;
        }
        Tag tag = new Tag();
        tag.setCategory("自定义");
        tag.setName(newLabelName);
        boolean isAdd =  addTag(tag);
        notifyDataSetChanged();
        dialog.setNew(tag,isAdd);
    }
}
