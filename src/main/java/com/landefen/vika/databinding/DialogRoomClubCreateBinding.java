/*
 * Holds typed references to the views of the dialog_room_club_create layout. inflate inflates the
 * layout and passes its root to bind, which finds the bg, confirm, edittext and title views
 * beneath that root and stores them with the root in a new binding whose fields are all final. If
 * an id is missing, bind throws a NullPointerException naming that id; a root that is not a
 * ConstraintLayout fails at the cast in the return.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class DialogRoomClubCreateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bg;

    /**
     * Only View is required of confirm and bg, so a view of any class that has these ids binds
     * without a ClassCastException.
     */
    @NonNull
    public final View confirm;

    @NonNull
    public final EditText edittext;

    @NonNull
    public final TextView title;

    private DialogRoomClubCreateBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
            @NonNull View confirm, @NonNull EditText edittext, @NonNull TextView title) {
        this.rootView = rootView;
        this.bg = bg;
        this.confirm = confirm;
        this.edittext = edittext;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRoomClubCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRoomClubCreateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so the layout root comes back rather than the
        // parent; parent only supplies layout parameters, and attaching, which then needs a
        // non-null parent, is done by addView.
        View root = inflater.inflate(R.layout.dialog_room_club_create, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRoomClubCreateBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Lookups stop at the first null. With bg and confirm present but no edittext, id remains
        // R.id.edittext and the exception message ends in id/edittext.
        missingId: {
            id = R.id.bg;
            View bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.confirm;
            View confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.edittext;
            EditText edittext = ViewBindings.findChildViewById(rootView, id);
            if (edittext == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new DialogRoomClubCreateBinding((ConstraintLayout) rootView, bg, confirm,
                    edittext, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
