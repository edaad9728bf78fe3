/*
 * Shows a user's tags as colored labels, choosing each background by matching the tag's category,
 * in order, against the first four titles of the me_edit_lable_title string array. Only when built
 * with an EditInformationActivity does tapping a label open EditInformationLabelDialog. The
 * dialog's chosen list is then passed back to the activity's setLabel.
 */
package com.landefen.vika.chat.modules.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landefen.vika.R;
import com.landefen.vika.chat.model.Tag;
import com.landefen.vika.chat.modules.me.EditInformationActivity;
import com.landefen.vika.chat.modules.me.widget.EditInformationLabelDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EditInformationLabelAdapter extends RecyclerView.Adapter<EditInformationLabelAdapter.ViewHolder> {

    private List<String> titleList = new ArrayList<>();

    private List<Tag> labelList = null;
    /**
     * Indexed in the same order as the first four titles in me_edit_lable_title.
     */
    final private int[] mTextBackageSelected = {R.drawable.me_edit_information_label_orange_selected, R.drawable.me_edit_information_label_green_selected
            , R.drawable.me_edit_information_label_blue_selected, R.drawable.me_edit_information_label_red_selected,};

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView textView;
        View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            textView = itemView.findViewById(R.id.me_edit_item_label_text);
        }
    }

    private EditInformationActivity mLabelActivity;

    public EditInformationLabelAdapter(List<Tag> list, EditInformationActivity context) {
        mLabelActivity = context;
        this.labelList = list;
        titleList = Arrays.asList(context.getResources().getStringArray(R.array.me_edit_lable_title));
    }


    /**
     * With a plain Context, mLabelActivity stays null and taps do nothing.
     */
    public EditInformationLabelAdapter(List<Tag> list, Context context) {
        labelList = list;
        titleList = Arrays.asList(context.getResources().getStringArray(R.array.me_edit_lable_title));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.me_edit_information_label_adapter, null, false);
        ViewHolder holder = new ViewHolder(view);
        // Set once per created holder; any label tap opens the dialog for the whole tag set, not
        // for the tapped tag.
        holder.itemView.setOnClickListener(v -> {
            if (mLabelActivity != null) {
                new EditInformationLabelDialog(mLabelActivity, list -> mLabelActivity.setLabel(list)).show();
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int listPosition) {
        holder.textView.setText(labelList.get(listPosition).getName());
        // Titles 0 to 3 are tried in turn; a category matching none of them, such as a custom one,
        // gets the same blue background as title 2. The string array needs at least four entries,
        // or get throws when the earlier titles don't match.
        if (titleList.get(0).equals(labelList.get(listPosition).getCategory())) {
            holder.textView.setBackgroundResource(mTextBackageSelected[0]);
        } else if (titleList.get(1).equals(labelList.get(listPosition).getCategory())) {
            holder.textView.setBackgroundResource(mTextBackageSelected[1]);
        } else if (titleList.get(2).equals(labelList.get(listPosition).getCategory())) {
            holder.textView.setBackgroundResource(mTextBackageSelected[2]);
        } else if (titleList.get(3).equals(labelList.get(listPosition).getCategory())) {
            holder.textView.setBackgroundResource(mTextBackageSelected[3]);
        } else {
            holder.textView.setBackgroundResource(mTextBackageSelected[2]);
        }
    }

    @Override
    public int getItemCount() {
        // labelList must not be null; both constructors store whatever list is passed.
        return labelList.size();
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the item id.
        return position;
    }


}
