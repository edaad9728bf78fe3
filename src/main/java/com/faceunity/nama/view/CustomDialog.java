/*
 * Shows a centered confirm/cancel dialog whose title and content come from the fragment arguments
 * under the keys "title" and "content". onCreate sets the dialog style, onCreateView inflates the
 * layout and routes both buttons to this fragment's onClick, and onStart sizes and centers the
 * window. Confirm calls the optional listener and then dismisses; cancel only dismisses. show adds
 * the fragment with a commit that tolerates state loss, and skips the add when a fragment with the
 * same non-empty tag already exists.
 */
package com.faceunity.nama.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.faceunity.nama.R;

public class CustomDialog extends DialogFragment implements View.OnClickListener {

    private OnYesClickListener mListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.xx_dialog_custom, container, false);
        // Without arguments, the title and content keep whatever text the layout gives them; with
        // arguments, a missing key shows an empty string.
        if (getArguments() != null) {
            TextView title = view.findViewById(R.id.title);
            title.setText(getArguments().getString("title", ""));
            TextView content = view.findViewById(R.id.content);
            content.setText(getArguments().getString("content", ""));
        }
        view.findViewById(R.id.cancel).setOnClickListener(this);
        view.findViewById(R.id.confirm).setOnClickListener(this);
        return view;
    }

    public void setOnYesClickListener(OnYesClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onStart() {
        Window window = getDialog().getWindow();
        if (window!=null) window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (window != null) {
            WindowManager.LayoutParams windowParams = window.getAttributes();
            // These attributes are set before super.onStart(), which shows the dialog, so it
            // appears already centered and sized to its content.
            windowParams.gravity = Gravity.CENTER;
            windowParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(windowParams);
        }
        super.onStart();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel) {
            dismiss();
        } else if (id == R.id.confirm) {
            // The listener is optional; with none set, confirm behaves like cancel.
            if (mListener != null) {
                mListener.onYesClick();
            }
            dismiss();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A null manager makes show do nothing.
        if (manager != null) {
            if (!TextUtils.isEmpty(tag)) {
                Fragment findFragment = manager.findFragmentByTag(tag);
                if (findFragment == null) {
                    // commitAllowingStateLoss lets the add go through even after the host has
                    // saved its state, but the dialog is not kept if that saved state is later
                    // restored.
                    manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
                }
            } else {
                // With a null or empty tag there is no lookup, so repeated calls can add more than
                // one dialog.
                manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
            }
        }
    }

    public interface OnYesClickListener {
        void onYesClick();
    }
}
