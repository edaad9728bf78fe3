/*
 * Shows a full-width list at the bottom of the screen. The serialized region list from the
 * arguments fills SelectPayAreaCountryAdapter, which also receives the current code and this
 * dialog. The adapter reports taps back through clickItem, so the listener has to be set before a
 * tap for the code to reach anyone.
 */
package com.landefen.vika.chat.modules.me.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.landefen.utils.BaseFragmentDialog;
import com.landefen.utils.model.NationData;
import com.landefen.vika.chat.modules.me.adapter.SelectPayAreaCountryAdapter;
import com.landefen.vika.databinding.DialogSelectPayAreaCountryBinding;

import java.util.List;

/**
 * Pay region picker. Arguments: "short" (the current region code) and "list" (the regions of the
 * last panel answer). Tapping a region hands its code to the listener and closes the dialog.
 */
public class SelectPayAreaCountryDialog extends BaseFragmentDialog {

    private DialogSelectPayAreaCountryBinding binding;
    /**
     * The listener is not kept in the arguments. After the dialog is recreated it stays null until
     * set again, and a tap then only dismisses.
     */
    private OnConfirmClickListener listener;

    public interface OnConfirmClickListener {
        void onConfirm(String short_);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogSelectPayAreaCountryBinding.inflate(inflater, container, false);
        SelectPayAreaCountryAdapter adapter = new SelectPayAreaCountryAdapter(requireContext(), this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Whatever was stored under "list" is cast without a check, so it must be a List of
            // CountryRegionData.
            @SuppressWarnings("unchecked")
            List<NationData.CountryRegionData> list = (List<NationData.CountryRegionData>) bundle.getSerializable("list");
            // With no arguments or no list, the dialog opens empty.
            if (list != null) {
                adapter.addAll(list, bundle.getString("short"));
            }
        }
        return binding.getRoot();
    }

    /**
     * Called by the adapter with the tapped region's code.
     */
    public void clickItem(String short_) {
        if (listener != null) {
            listener.onConfirm(short_);
        }
        // The dialog closes even when no listener is set.
        dismiss();
    }

    @Override
    public void onStart() {
        dimAmount = 0.3f;
        gravity = Gravity.BOTTOM;
        isWidthMatchParent = true;
        super.onStart();
    }
}
