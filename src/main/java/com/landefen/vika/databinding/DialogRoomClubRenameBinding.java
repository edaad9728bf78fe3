/*
 * Holds typed references to the views of the dialog_room_club_rename layout. inflate inflates the
 * layout and hands its root to bind, which finds bg, confirm, edittext, tips and title beneath
 * that root and passes them, with the root, to the private constructor. If an id is missing, bind
 * throws a NullPointerException naming that id, so a binding exists only when all five views were
 * found. getRoot returns the same root view that bind received.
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

public final class DialogRoomClubRenameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bg;

    @NonNull
    public final View confirm;

    @NonNull
    public final EditText edittext;

    /**
     * Required like the other fields; this TextView is the only field this binding has that the
     * create dialog's binding lacks.
     */
    @NonNull
    public final TextView tips;

    @NonNull
    public final TextView title;

    private DialogRoomClubRenameBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
            @NonNull View confirm, @NonNull EditText edittext, @NonNull TextView tips,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.bg = bg;
        this.confirm = confirm;
        this.edittext = edittext;
        this.tips = tips;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRoomClubRenameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRoomClubRenameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so the layout root comes back rather than the
        // parent; parent only supplies layout parameters. When attachToParent is true, parent must
        // be non-null for addView.
        View root = inflater.inflate(R.layout.dialog_room_club_rename, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRoomClubRenameBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Lookups stop at the first null. With bg, confirm and edittext present but tips absent,
        // the title lookup never runs, id is R.id.tips, and the message ends in id/tips.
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

            id = R.id.tips;
            TextView tips = ViewBindings.findChildViewById(rootView, id);
            if (tips == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // rootView is cast only after all five lookups pass, so a root that is not a
            // ConstraintLayout fails here with a ClassCastException instead of the missing-view
            // error.
            return new DialogRoomClubRenameBinding((ConstraintLayout) rootView, bg, confirm,
                    edittext, tips, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
