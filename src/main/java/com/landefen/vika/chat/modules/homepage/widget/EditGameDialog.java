/*
 * Shows a dialog whose body is an EditGameFragment placed in the dialog layout's fragment
 * container. The "item" argument given to the dialog is copied into the fragment's own arguments,
 * and the window dim amount is set to 0.3 when the dialog starts. A finish listener can be stored
 * and read back through the accessors.
 */
package com.landefen.vika.chat.modules.homepage.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.landefen.utils.BaseFragmentDialog;
import com.landefen.vika.R;
import com.landefen.vika.chat.modules.me.fragment.EditGameFragment;

/**
 * Description：编辑游戏信息弹窗
 */
public class EditGameDialog extends BaseFragmentDialog {
    public interface onFinishListener {
        void onFinish();
    }

    public onFinishListener getListener() {
        return mListener;
    }

    public void setOnFinishListener(onFinishListener listener) {
        this.mListener = listener;
    }

    private onFinishListener mListener;
    private EditGameFragment mEditGameFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_edit_game, container, false);
        initFragment();
        return view;
    }

    @Override
    public void onStart() {
        dimAmount = 0.3f;
        super.onStart();
    }

    /**
     * Without dialog arguments no fragment is added and the container stays empty. The child
     * fragment manager ties the fragment to this dialog's lifecycle, and commitAllowingStateLoss
     * does not throw if the host's state was already saved.
     */
    private void initFragment() {
        if (getArguments() == null) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        mEditGameFragment = new EditGameFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("item", getArguments().getSerializable("item"));
        mEditGameFragment.setArguments(bundle);


        transaction.add(R.id.fragment_container, mEditGameFragment);
        transaction.commitAllowingStateLoss();
    }
}
