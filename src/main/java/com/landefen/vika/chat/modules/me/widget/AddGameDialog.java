/*
 * Hosts an AddGameFragment inside a fragment dialog. onCreate applies the dialog_edit style.
 * onCreateView inflates dialog_add_game and checks whether the child fragment manager already
 * holds a fragment in fragment_container; if not, it builds one through initFragment and adds it
 * there. An optional "id" string from the dialog's own arguments is passed on to that fragment. A
 * finish callback can be stored and read back through the setter and getter.
 */
package com.landefen.vika.chat.modules.me.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.landefen.utils.BaseFragmentDialog;
import com.landefen.vika.R;
import com.landefen.vika.chat.modules.me.fragment.AddGameFragment;

//添加游戏弹框
public class AddGameDialog extends BaseFragmentDialog {
    /**
     * Looked up in the child fragment manager first, so a fragment restored along with the dialog
     * is reused rather than added a second time.
     */
    private AddGameFragment mAddGameFragment;
    private onFinishListener mListener;

    public onFinishListener getListener() {
        return mListener;
    }

    public void setOnFinishListener(onFinishListener callback) {
        this.mListener = callback;
    }


    /**
     * 监听回调
     */
    public interface onFinishListener {
        void onFinish();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_edit);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_add_game, container, false);
        mAddGameFragment = (AddGameFragment) getChildFragmentManager().findFragmentById(R.id.fragment_container);
        if (mAddGameFragment == null) {
            initFragment();
        }
        return view;
    }

    @Override
    public void onStart() {
        // Assigned before super.onStart() so the value is already in place when the base class's
        // onStart runs.
        dimAmount = 0.3F;
        super.onStart();
    }

    /**
     * Runs from onCreateView when no AddGameFragment is already in the container. The
     * "id" argument is forwarded only when it is non-empty; otherwise the fragment gets no
     * arguments at all.
     */
    private void initFragment() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        mAddGameFragment = new AddGameFragment();
        if (getArguments() != null) {
            String id = getArguments().getString("id");
            if (!TextUtils.isEmpty(id)) {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                mAddGameFragment.setArguments(bundle);
            }
        }
        fragmentTransaction.add(R.id.fragment_container, mAddGameFragment);
        // commitAllowingStateLoss does not throw if the host state was already saved; in that case
        // the add can be lost instead.
        fragmentTransaction.commitAllowingStateLoss();
    }

}
