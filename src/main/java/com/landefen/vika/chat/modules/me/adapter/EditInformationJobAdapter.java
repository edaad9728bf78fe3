/*
 * Keeps the chosen job as a name in mJob and shows a row as checked when its job's name equals it.
 * A tap stores the tapped name and rebinds every row, which unchecks the row checked before.
 */
package com.landefen.vika.chat.modules.me.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.landefen.middleware.bean.Job;
import com.landefen.vika.databinding.ItemJobBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The job list of the profile's job dialog: one checkbox per job, at most one checked. The job
 * given at start is checked; getJob() returns the checked one.
 */
public class EditInformationJobAdapter extends RecyclerView.Adapter<EditInformationJobAdapter.ViewHolder> {

    private final Context mContext;
    private final List<Job> mDatas = new ArrayList<>();
    private String mJob;

    public EditInformationJobAdapter(Context context, String job) {
        mContext = context;
        mJob = job;
    }

    /**
     * Returns the starting job until a row is tapped, even when no row carries that name.
     */
    public String getJob() {
        return mJob;
    }

    public void addAll(List<Job> list) {
        if (list == null) return;
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemJobBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String name = mDatas.get(position).getName();
        holder.binding.itemCheckbox.setText(name);
        // TextUtils.equals is null-safe: with a null starting job, only a job whose name is also
        // null would show as checked.
        holder.binding.itemCheckbox.setChecked(TextUtils.equals(name, mJob));
        // A CheckBox toggles itself before this listener runs, so tapping the checked row unchecks
        // it for a moment; the rebind checks it again, so a choice can be changed but not cleared.
        holder.binding.itemCheckbox.setOnClickListener(v -> {
            mJob = name;
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemJobBinding binding;

        ViewHolder(ItemJobBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
