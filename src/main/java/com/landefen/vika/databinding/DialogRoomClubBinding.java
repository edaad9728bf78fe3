/*
 * Holds typed references to the views of the dialog_room_club layout, so callers reach them
 * through fields instead of their own id searches. A caller gets an instance from either inflate
 * method, which inflates the layout and hands its root to bind, or by calling bind directly on a
 * root that was already inflated. bind looks up forty-six views beneath the root by id, in a fixed
 * order. It throws a NullPointerException naming the first id it cannot find; otherwise it passes
 * every view to the private constructor, which stores them in public final fields. The root
 * ConstraintLayout itself is kept twice: privately for getRoot and publicly as viewRoot.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.StrokeTextView;

/**
 * Every field is final and set once by the private constructor, so a binding stays tied to the one
 * view tree it was built from; inflating again yields a new, separate binding.
 */
public final class DialogRoomClubBinding implements ViewBinding {
    /**
     * The layout root returned by getRoot; bind obtains it by casting the view it receives, so
     * that view must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView age;

    @NonNull
    public final View buttonLine;

    @NonNull
    public final ImageView clubBg;

    @NonNull
    public final ImageView clubChangeName;

    @NonNull
    public final TextView clubFail;

    @NonNull
    public final TextView clubLevel;

    @NonNull
    public final RadioButton clubListBtn;

    @NonNull
    public final TextView clubName;

    @NonNull
    public final TextView clubNumber;

    @NonNull
    public final RadioButton clubTaskBtn;

    @NonNull
    public final TextView createProtect;

    @NonNull
    public final TextView joinClub;

    @NonNull
    public final StrokeTextView level;

    @NonNull
    public final View line;

    @NonNull
    public final View line1;

    @NonNull
    public final StrokeTextView liveLevel;

    @NonNull
    public final TextView meAge;

    @NonNull
    public final ImageView meAvatar;

    @NonNull
    public final View meAvatarBg;

    @NonNull
    public final TextView meCancelWear;

    @NonNull
    public final View meCancelWearBg;

    @NonNull
    public final ImageView meClubBg;

    @NonNull
    public final TextView meClubLevel;

    @NonNull
    public final TextView meClubName;

    @NonNull
    public final TextView meEndAt;

    @NonNull
    public final TextView meExpText;

    /**
     * A ConstraintLayout nested beneath the root and found by id like the other children; it is a
     * different object from rootView and viewRoot.
     */
    @NonNull
    public final ConstraintLayout meLayout;

    @NonNull
    public final TextView meNickname;

    @NonNull
    public final ProgressBar meProgressBar;

    @NonNull
    public final TextView meProgressBarText;

    @NonNull
    public final ImageView meProtect;

    @NonNull
    public final TextView meProtectText;

    @NonNull
    public final TextView meRenew;

    @NonNull
    public final ImageView meSex;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView progressBarText;

    @NonNull
    public final RadioGroup radiogroupLayout;

    @NonNull
    public final ImageView remindButton;

    @NonNull
    public final TextView remindTitle;

    @NonNull
    public final TextView rule;

    @NonNull
    public final ImageView sex;

    @NonNull
    public final TextView sign;

    @NonNull
    public final ImageView topAvatar;

    @NonNull
    public final View topAvatarBg;

    /**
     * The same object as rootView, exposed as a public field; bind takes it from a cast of its
     * argument rather than from an id lookup.
     */
    @NonNull
    public final ConstraintLayout viewRoot;

    @NonNull
    public final ViewPager viewpager;

    private DialogRoomClubBinding(@NonNull ConstraintLayout rootView, @NonNull TextView age,
            @NonNull View buttonLine, @NonNull ImageView clubBg, @NonNull ImageView clubChangeName,
            @NonNull TextView clubFail, @NonNull TextView clubLevel, @NonNull RadioButton clubListBtn,
            @NonNull TextView clubName, @NonNull TextView clubNumber, @NonNull RadioButton clubTaskBtn,
            @NonNull TextView createProtect, @NonNull TextView joinClub, @NonNull StrokeTextView level,
            @NonNull View line, @NonNull View line1, @NonNull StrokeTextView liveLevel, @NonNull TextView meAge,
            @NonNull ImageView meAvatar, @NonNull View meAvatarBg, @NonNull TextView meCancelWear,
            @NonNull View meCancelWearBg, @NonNull ImageView meClubBg, @NonNull TextView meClubLevel,
            @NonNull TextView meClubName, @NonNull TextView meEndAt, @NonNull TextView meExpText,
            @NonNull ConstraintLayout meLayout, @NonNull TextView meNickname, @NonNull ProgressBar meProgressBar,
            @NonNull TextView meProgressBarText, @NonNull ImageView meProtect, @NonNull TextView meProtectText,
            @NonNull TextView meRenew, @NonNull ImageView meSex, @NonNull TextView nickname,
            @NonNull ProgressBar progressBar, @NonNull TextView progressBarText,
            @NonNull RadioGroup radiogroupLayout, @NonNull ImageView remindButton, @NonNull TextView remindTitle,
            @NonNull TextView rule, @NonNull ImageView sex, @NonNull TextView sign, @NonNull ImageView topAvatar,
            @NonNull View topAvatarBg, @NonNull ConstraintLayout viewRoot, @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.age = age;
        this.buttonLine = buttonLine;
        this.clubBg = clubBg;
        this.clubChangeName = clubChangeName;
        this.clubFail = clubFail;
        this.clubLevel = clubLevel;
        this.clubListBtn = clubListBtn;
        this.clubName = clubName;
        this.clubNumber = clubNumber;
        this.clubTaskBtn = clubTaskBtn;
        this.createProtect = createProtect;
        this.joinClub = joinClub;
        this.level = level;
        this.line = line;
        this.line1 = line1;
        this.liveLevel = liveLevel;
        this.meAge = meAge;
        this.meAvatar = meAvatar;
        this.meAvatarBg = meAvatarBg;
        this.meCancelWear = meCancelWear;
        this.meCancelWearBg = meCancelWearBg;
        this.meClubBg = meClubBg;
        this.meClubLevel = meClubLevel;
        this.meClubName = meClubName;
        this.meEndAt = meEndAt;
        this.meExpText = meExpText;
        this.meLayout = meLayout;
        this.meNickname = meNickname;
        this.meProgressBar = meProgressBar;
        this.meProgressBarText = meProgressBarText;
        this.meProtect = meProtect;
        this.meProtectText = meProtectText;
        this.meRenew = meRenew;
        this.meSex = meSex;
        this.nickname = nickname;
        this.progressBar = progressBar;
        this.progressBarText = progressBarText;
        this.radiogroupLayout = radiogroupLayout;
        this.remindButton = remindButton;
        this.remindTitle = remindTitle;
        this.rule = rule;
        this.sex = sex;
        this.sign = sign;
        this.topAvatar = topAvatar;
        this.topAvatarBg = topAvatarBg;
        this.viewRoot = viewRoot;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns exactly the view that bind was given, typed as ConstraintLayout; this is the
        // view to install as content when the layout is shown.
        return rootView;
    }

    @NonNull
    public static DialogRoomClubBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // attached to nothing; the caller must add it somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRoomClubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here: passing parent still lets the inflater build layout
        // parameters for the root from it, and attaching is done separately below because
        // LayoutInflater.inflate returns the parent rather than the layout root when it attaches,
        // and bind needs the layout root.
        View root = inflater.inflate(R.layout.dialog_room_club, parent, false);
        // When attachToParent is true, parent must be non-null; addView places the root after any
        // children the parent already has.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so the views are already in the parent's hierarchy when
        // the fields are filled.
        return bind(root);
    }

    @NonNull
    public static DialogRoomClubBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Labeled block: a failed lookup breaks to the code after the block, skipping the return,
        // while id still holds the id that failed, which the throw below turns into a name.
        // Lookups stop at the first miss, so only one missing view is reported even if several are
        // absent.
        missingId: {
            id = R.id.age;
            // ViewBindings.findChildViewById searches the descendants of rootView but not rootView
            // itself, and returns null when rootView is not a ViewGroup, so a root that is not a
            // container fails here with the id age.
            TextView age = ViewBindings.findChildViewById(rootView, id);
            if (age == null) {
                break missingId;
            }

            id = R.id.button_line;
            View buttonLine = ViewBindings.findChildViewById(rootView, id);
            if (buttonLine == null) {
                break missingId;
            }

            id = R.id.club_bg;
            ImageView clubBg = ViewBindings.findChildViewById(rootView, id);
            if (clubBg == null) {
                break missingId;
            }

            id = R.id.club_change_name;
            ImageView clubChangeName = ViewBindings.findChildViewById(rootView, id);
            if (clubChangeName == null) {
                break missingId;
            }

            id = R.id.club_fail;
            TextView clubFail = ViewBindings.findChildViewById(rootView, id);
            if (clubFail == null) {
                break missingId;
            }

            id = R.id.club_level;
            TextView clubLevel = ViewBindings.findChildViewById(rootView, id);
            if (clubLevel == null) {
                break missingId;
            }

            id = R.id.club_list_btn;
            RadioButton clubListBtn = ViewBindings.findChildViewById(rootView, id);
            if (clubListBtn == null) {
                break missingId;
            }

            id = R.id.club_name;
            TextView clubName = ViewBindings.findChildViewById(rootView, id);
            if (clubName == null) {
                break missingId;
            }

            id = R.id.club_number;
            TextView clubNumber = ViewBindings.findChildViewById(rootView, id);
            if (clubNumber == null) {
                break missingId;
            }

            id = R.id.club_task_btn;
            RadioButton clubTaskBtn = ViewBindings.findChildViewById(rootView, id);
            if (clubTaskBtn == null) {
                break missingId;
            }

            id = R.id.create_protect;
            TextView createProtect = ViewBindings.findChildViewById(rootView, id);
            if (createProtect == null) {
                break missingId;
            }

            id = R.id.join_club;
            TextView joinClub = ViewBindings.findChildViewById(rootView, id);
            if (joinClub == null) {
                break missingId;
            }

            id = R.id.level;
            // The generic result of findChildViewById is cast to the local's type on assignment,
            // so a view that has this id but is not a StrokeTextView raises a ClassCastException
            // instead of the missing-view error; the same holds for every typed lookup here.
            StrokeTextView level = ViewBindings.findChildViewById(rootView, id);
            if (level == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.live_level;
            StrokeTextView liveLevel = ViewBindings.findChildViewById(rootView, id);
            if (liveLevel == null) {
                break missingId;
            }

            id = R.id.me_age;
            TextView meAge = ViewBindings.findChildViewById(rootView, id);
            if (meAge == null) {
                break missingId;
            }

            id = R.id.me_avatar;
            ImageView meAvatar = ViewBindings.findChildViewById(rootView, id);
            if (meAvatar == null) {
                break missingId;
            }

            id = R.id.me_avatar_bg;
            View meAvatarBg = ViewBindings.findChildViewById(rootView, id);
            if (meAvatarBg == null) {
                break missingId;
            }

            id = R.id.me_cancel_wear;
            TextView meCancelWear = ViewBindings.findChildViewById(rootView, id);
            if (meCancelWear == null) {
                break missingId;
            }

            id = R.id.me_cancel_wear_bg;
            View meCancelWearBg = ViewBindings.findChildViewById(rootView, id);
            if (meCancelWearBg == null) {
                break missingId;
            }

            id = R.id.me_club_bg;
            ImageView meClubBg = ViewBindings.findChildViewById(rootView, id);
            if (meClubBg == null) {
                break missingId;
            }

            id = R.id.me_club_level;
            TextView meClubLevel = ViewBindings.findChildViewById(rootView, id);
            if (meClubLevel == null) {
                break missingId;
            }

            id = R.id.me_club_name;
            TextView meClubName = ViewBindings.findChildViewById(rootView, id);
            if (meClubName == null) {
                break missingId;
            }

            id = R.id.me_end_at;
            TextView meEndAt = ViewBindings.findChildViewById(rootView, id);
            if (meEndAt == null) {
                break missingId;
            }

            id = R.id.me_exp_text;
            TextView meExpText = ViewBindings.findChildViewById(rootView, id);
            if (meExpText == null) {
                break missingId;
            }

            // The found view must be a ConstraintLayout for the same reason; a view of another
            // class with id me_layout fails at this assignment.
            id = R.id.me_layout;
            ConstraintLayout meLayout = ViewBindings.findChildViewById(rootView, id);
            if (meLayout == null) {
                break missingId;
            }

            id = R.id.me_nickname;
            TextView meNickname = ViewBindings.findChildViewById(rootView, id);
            if (meNickname == null) {
                break missingId;
            }

            id = R.id.me_progressBar;
            ProgressBar meProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (meProgressBar == null) {
                break missingId;
            }

            id = R.id.me_progressBar_text;
            TextView meProgressBarText = ViewBindings.findChildViewById(rootView, id);
            if (meProgressBarText == null) {
                break missingId;
            }

            id = R.id.me_protect;
            ImageView meProtect = ViewBindings.findChildViewById(rootView, id);
            if (meProtect == null) {
                break missingId;
            }

            id = R.id.me_protect_text;
            TextView meProtectText = ViewBindings.findChildViewById(rootView, id);
            if (meProtectText == null) {
                break missingId;
            }

            id = R.id.me_renew;
            TextView meRenew = ViewBindings.findChildViewById(rootView, id);
            if (meRenew == null) {
                break missingId;
            }

            id = R.id.me_sex;
            ImageView meSex = ViewBindings.findChildViewById(rootView, id);
            if (meSex == null) {
                break missingId;
            }

            id = R.id.nickname;
            TextView nickname = ViewBindings.findChildViewById(rootView, id);
            if (nickname == null) {
                break missingId;
            }

            // Looked up separately from me_progressBar above; both ids must be present, and
            // finding one does not satisfy the other.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressBar_text;
            TextView progressBarText = ViewBindings.findChildViewById(rootView, id);
            if (progressBarText == null) {
                break missingId;
            }

            id = R.id.radiogroup_layout;
            RadioGroup radiogroupLayout = ViewBindings.findChildViewById(rootView, id);
            if (radiogroupLayout == null) {
                break missingId;
            }

            id = R.id.remind_button;
            ImageView remindButton = ViewBindings.findChildViewById(rootView, id);
            if (remindButton == null) {
                break missingId;
            }

            id = R.id.remind_title;
            TextView remindTitle = ViewBindings.findChildViewById(rootView, id);
            if (remindTitle == null) {
                break missingId;
            }

            id = R.id.rule;
            TextView rule = ViewBindings.findChildViewById(rootView, id);
            if (rule == null) {
                break missingId;
            }

            id = R.id.sex;
            ImageView sex = ViewBindings.findChildViewById(rootView, id);
            if (sex == null) {
                break missingId;
            }

            id = R.id.sign;
            TextView sign = ViewBindings.findChildViewById(rootView, id);
            if (sign == null) {
                break missingId;
            }

            id = R.id.top_avatar;
            ImageView topAvatar = ViewBindings.findChildViewById(rootView, id);
            if (topAvatar == null) {
                break missingId;
            }

            id = R.id.top_avatar_bg;
            View topAvatarBg = ViewBindings.findChildViewById(rootView, id);
            if (topAvatarBg == null) {
                break missingId;
            }

            // viewRoot is not looked up, since the search above only covers descendants; the root
            // is taken directly. The cast runs before the viewpager lookup, so a root that is not
            // a ConstraintLayout throws a ClassCastException here once the earlier lookups have
            // all succeeded.
            ConstraintLayout viewRoot = (ConstraintLayout) rootView;

            // The found view must be a androidx.viewpager ViewPager; a view of another class with
            // this id fails at the assignment with a ClassCastException.
            id = R.id.viewpager;
            ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; rootView is cast again and ends up stored
            // both as rootView and as viewRoot.
            return new DialogRoomClubBinding((ConstraintLayout) rootView, age, buttonLine, clubBg,
                    clubChangeName, clubFail, clubLevel, clubListBtn, clubName, clubNumber,
                    clubTaskBtn, createProtect, joinClub, level, line, line1, liveLevel, meAge,
                    meAvatar, meAvatarBg, meCancelWear, meCancelWearBg, meClubBg, meClubLevel,
                    meClubName, meEndAt, meExpText, meLayout, meNickname, meProgressBar,
                    meProgressBarText, meProtect, meProtectText, meRenew, meSex, nickname,
                    progressBar, progressBarText, radiogroupLayout, remindButton, remindTitle, rule,
                    sex, sign, topAvatar, topAvatarBg, viewRoot, viewpager);
        }
        // Converts the failed id into its full resource name. For example, if age through
        // club_level are found but club_list_btn is absent, id is R.id.club_list_btn and the
        // message ends with id/club_list_btn.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown whenever the inflated layout lacks a view this binding requires; no binding is
        // returned in that case, and the message carries only the first missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
