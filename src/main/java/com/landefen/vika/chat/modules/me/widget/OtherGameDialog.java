/*
 * Inflates dialog_other_game and, on first creation, adds an OtherGameFragment to its
 * fragment_container. The dialog's own arguments Bundle is passed to it as it is.
 */
package com.landefen.vika.chat.modules.me.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.landefen.utils.BaseFragmentDialog;
import com.landefen.vika.R;
import com.landefen.vika.chat.modules.me.fragment.OtherGameFragment;

/**
 * Shows another user's game list: hosts an OtherGameFragment in the dialog's layout container and
 * hands it the dialog's arguments, whose "uid" names the user.
 */
public class OtherGameDialog extends BaseFragmentDialog {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_other_game, container, false);
        // After a restore, the child fragment manager already holds a fragment for this container,
        // and this check stops a second one from being added.
        if (getChildFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            initFragment();
        }
        return view;
    }

    @Override
    public void onStart() {
        dimAmount = 0.3f;
        super.onStart();
    }

    private void initFragment() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        OtherGameFragment fragment = new OtherGameFragment();
        fragment.setArguments(getArguments());
        fragmentTransaction.add(R.id.fragment_container, fragment);
        // commitAllowingStateLoss lets the add go through even after the state has been saved,
        // where commit would throw.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
