/*
 * Shows a dimmed dialog whose layout hosts a GameFragment, placed into R.id.fragment_container
 * through the child fragment manager while the view is being created. The dim level is set in
 * onStart, before the base class runs its own onStart. A finish listener can be stored and read
 * back by callers.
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
import com.landefen.vika.chat.modules.me.fragment.GameFragment;

public class MyGameDialog extends BaseFragmentDialog {

    private GameFragment fragment;
    private onFinishListener mListener;

    public onFinishListener getListener() {
        return mListener;
    }

    public void setOnFinishListener(onFinishListener listener) {
        mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached here (attachToRoot is false), because the fragment framework
        // attaches the returned view itself.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_my_game, container, false);
        // Called before the view is returned; this works because the child transaction is
        // committed asynchronously, so the container is looked up only after the layout is
        // attached.
        initFragment();
        return view;
    }

    @Override
    public void onStart() {
        // Assigned before super.onStart(), so any use of dimAmount inside the base onStart sees
        // 0.3.
        dimAmount = 0.3f;
        super.onStart();
    }

    /**
     * Called during onCreateView; adds a GameFragment to R.id.fragment_container unless one was
     * already restored there.
     */
    private void initFragment() {
        fragment = (GameFragment) getChildFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment != null) return;
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragment = new GameFragment();
        fragmentTransaction.add(R.id.fragment_container, fragment);
        // commitAllowingStateLoss lets the add go ahead even after state was saved, at the cost
        // that the added fragment may be missing from that saved state.
        fragmentTransaction.commitAllowingStateLoss();
    }

    public interface onFinishListener {
        void onFinish();
    }
}
