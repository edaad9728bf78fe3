/*
 * Wraps an inflated fragment_invite view tree in an object whose public final fields point to 43
 * of its descendant views, so callers read them directly instead of repeating id lookups. Callers
 * either call inflate, which inflates the layout and then hands the root to bind, or call bind on
 * a root they already have. bind finds every id in a fixed order and calls the private constructor
 * only when all 43 are found. Otherwise it throws, naming the first id it could not find. All
 * fields are final, so a binding never changes which views it points to.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.BannerView;

/**
 * Instances exist only through bind, so every field below was checked to be non-null before
 * construction.
 */
public final class FragmentInviteBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its concrete ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its declared type, BannerView, is enforced when the generic lookup result is assigned in bind,
   * so a view of another class under this id fails with a ClassCastException rather than being
   * stored.
   */
  @NonNull
  public final BannerView bannerLayout;

  @NonNull
  public final TextView contributionLevel;

  @NonNull
  public final TextView contributionLevelText;

  @NonNull
  public final TextView contributionLevelTitle;

  @NonNull
  public final TextView cumulativeIncomeText;

  @NonNull
  public final TextView cumulativeIncomeTitle;

  @NonNull
  public final TextView flowerBtn;

  @NonNull
  public final TextView flowerText;

  @NonNull
  public final TextView flowerTitle;

  @NonNull
  public final TextView introText;

  @NonNull
  public final TextView inviteCodeText;

  @NonNull
  public final TextView inviteCodeTitle;

  @NonNull
  public final TextView inviteCountText;

  @NonNull
  public final TextView inviteCountTitle;

  @NonNull
  public final TextView inviteDiscipleText;

  @NonNull
  public final TextView inviteDiscipleTitle;

  /**
   * The views after it are found by searching all descendants, so they resolve even when they are
   * nested inside this scroll view.
   */
  @NonNull
  public final NestedScrollView itemScrollView;

  @NonNull
  public final ProgressBar levelProgress;

  @NonNull
  public final TextView levelProgressText;

  @NonNull
  public final View line;

  @NonNull
  public final View line10;

  @NonNull
  public final View line11;

  @NonNull
  public final View line13;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View line7;

  @NonNull
  public final View line8;

  @NonNull
  public final View line9;

  @NonNull
  public final TextView ruleTitle;

  @NonNull
  public final TextView toInvite;

  @NonNull
  public final TextView toTeacher;

  @NonNull
  public final TextView todayIncomeText;

  @NonNull
  public final TextView todayIncomeTitle;

  @NonNull
  public final ImageView uplineAvatar;

  @NonNull
  public final TextView uplineId;

  @NonNull
  public final TextView uplineInviteTask;

  @NonNull
  public final ImageView uplineLock;

  @NonNull
  public final TextView uplineNickname;

  @NonNull
  public final TextView uplineTask;

  @NonNull
  public final TextView uplineTitle;

  /**
   * Arguments are matched to fields by position, and many share the type TextView, so swapping two
   * in bind's call would still compile but would wire each field to the wrong view.
   */
  private FragmentInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerView bannerLayout, @NonNull TextView contributionLevel,
      @NonNull TextView contributionLevelText, @NonNull TextView contributionLevelTitle,
      @NonNull TextView cumulativeIncomeText, @NonNull TextView cumulativeIncomeTitle,
      @NonNull TextView flowerBtn, @NonNull TextView flowerText, @NonNull TextView flowerTitle,
      @NonNull TextView introText, @NonNull TextView inviteCodeText,
      @NonNull TextView inviteCodeTitle, @NonNull TextView inviteCountText,
      @NonNull TextView inviteCountTitle, @NonNull TextView inviteDiscipleText,
      @NonNull TextView inviteDiscipleTitle, @NonNull NestedScrollView itemScrollView,
      @NonNull ProgressBar levelProgress, @NonNull TextView levelProgressText, @NonNull View line,
      @NonNull View line10, @NonNull View line11, @NonNull View line13, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull View line5, @NonNull View line6,
      @NonNull View line7, @NonNull View line8, @NonNull View line9, @NonNull TextView ruleTitle,
      @NonNull TextView toInvite, @NonNull TextView toTeacher, @NonNull TextView todayIncomeText,
      @NonNull TextView todayIncomeTitle, @NonNull ImageView uplineAvatar,
      @NonNull TextView uplineId, @NonNull TextView uplineInviteTask, @NonNull ImageView uplineLock,
      @NonNull TextView uplineNickname, @NonNull TextView uplineTask,
      @NonNull TextView uplineTitle) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.contributionLevel = contributionLevel;
    this.contributionLevelText = contributionLevelText;
    this.contributionLevelTitle = contributionLevelTitle;
    this.cumulativeIncomeText = cumulativeIncomeText;
    this.cumulativeIncomeTitle = cumulativeIncomeTitle;
    this.flowerBtn = flowerBtn;
    this.flowerText = flowerText;
    this.flowerTitle = flowerTitle;
    this.introText = introText;
    this.inviteCodeText = inviteCodeText;
    this.inviteCodeTitle = inviteCodeTitle;
    this.inviteCountText = inviteCountText;
    this.inviteCountTitle = inviteCountTitle;
    this.inviteDiscipleText = inviteDiscipleText;
    this.inviteDiscipleTitle = inviteDiscipleTitle;
    this.itemScrollView = itemScrollView;
    this.levelProgress = levelProgress;
    this.levelProgressText = levelProgressText;
    this.line = line;
    this.line10 = line10;
    this.line11 = line11;
    this.line13 = line13;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
    this.line9 = line9;
    this.ruleTitle = ruleTitle;
    this.toInvite = toInvite;
    this.toTeacher = toTeacher;
    this.todayIncomeText = todayIncomeText;
    this.todayIncomeTitle = todayIncomeTitle;
    this.uplineAvatar = uplineAvatar;
    this.uplineId = uplineId;
    this.uplineInviteTask = uplineInviteTask;
    this.uplineLock = uplineLock;
    this.uplineNickname = uplineNickname;
    this.uplineTask = uplineTask;
    this.uplineTitle = uplineTitle;
  }

  /**
   * Returns the same object that bind received, narrowed from ViewBinding's View to
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is built without a parent's layout params and is left
   * detached.
   */
  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params of the
    // parent's type for the root without adding it yet. The add happens explicitly below.
    View root = inflater.inflate(R.layout.fragment_invite, parent, false);
    // Passing attachToParent as true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a failed lookup throws with the root already
    // added to the parent.
    return bind(root);
  }

  /**
   * Every lookup is made through ViewBindings.findChildViewById, which searches the descendants of
   * rootView but not rootView itself. The order of the checks decides which id is reported when
   * several are absent. For example, if contribution_level and upline_title are both missing, the
   * message names contribution_level, because it is the second check and the block is left there.
   */
  @NonNull
  public static FragmentInviteBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The successful path returns from inside this labelled block, so the code after it runs only
    // after a break, when id still holds the id that failed.
    missingId: {
      id = R.id.banner_layout;
      // The result is cast to the type of the local variable, so a view that has the right id but
      // the wrong class throws ClassCastException instead of returning null.
      BannerView bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.contribution_level;
      TextView contributionLevel = ViewBindings.findChildViewById(rootView, id);
      if (contributionLevel == null) {
        break missingId;
      }

      id = R.id.contribution_level_text;
      TextView contributionLevelText = ViewBindings.findChildViewById(rootView, id);
      if (contributionLevelText == null) {
        break missingId;
      }

      id = R.id.contribution_level_title;
      TextView contributionLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (contributionLevelTitle == null) {
        break missingId;
      }

      id = R.id.cumulative_income_text;
      TextView cumulativeIncomeText = ViewBindings.findChildViewById(rootView, id);
      if (cumulativeIncomeText == null) {
        break missingId;
      }

      id = R.id.cumulative_income_title;
      TextView cumulativeIncomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (cumulativeIncomeTitle == null) {
        break missingId;
      }

      id = R.id.flower_btn;
      TextView flowerBtn = ViewBindings.findChildViewById(rootView, id);
      if (flowerBtn == null) {
        break missingId;
      }

      id = R.id.flower_text;
      TextView flowerText = ViewBindings.findChildViewById(rootView, id);
      if (flowerText == null) {
        break missingId;
      }

      id = R.id.flower_title;
      TextView flowerTitle = ViewBindings.findChildViewById(rootView, id);
      if (flowerTitle == null) {
        break missingId;
      }

      id = R.id.intro_text;
      TextView introText = ViewBindings.findChildViewById(rootView, id);
      if (introText == null) {
        break missingId;
      }

      id = R.id.invite_code_text;
      TextView inviteCodeText = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeText == null) {
        break missingId;
      }

      id = R.id.invite_code_title;
      TextView inviteCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeTitle == null) {
        break missingId;
      }

      id = R.id.invite_count_text;
      TextView inviteCountText = ViewBindings.findChildViewById(rootView, id);
      if (inviteCountText == null) {
        break missingId;
      }

      id = R.id.invite_count_title;
      TextView inviteCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteCountTitle == null) {
        break missingId;
      }

      id = R.id.invite_disciple_text;
      TextView inviteDiscipleText = ViewBindings.findChildViewById(rootView, id);
      if (inviteDiscipleText == null) {
        break missingId;
      }

      id = R.id.invite_disciple_title;
      TextView inviteDiscipleTitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteDiscipleTitle == null) {
        break missingId;
      }

      // A failure here leaves id set to item_scroll_view, and no later lookup is attempted.
      id = R.id.item_scroll_view;
      NestedScrollView itemScrollView = ViewBindings.findChildViewById(rootView, id);
      if (itemScrollView == null) {
        break missingId;
      }

      id = R.id.level_progress;
      ProgressBar levelProgress = ViewBindings.findChildViewById(rootView, id);
      if (levelProgress == null) {
        break missingId;
      }

      id = R.id.level_progress_text;
      TextView levelProgressText = ViewBindings.findChildViewById(rootView, id);
      if (levelProgressText == null) {
        break missingId;
      }

      // The divider views are checked in the order line, line10, line11, line13, line2 and onward
      // to line9. If line2 and line10 are both absent, line10 is reported first.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line10;
      View line10 = ViewBindings.findChildViewById(rootView, id);
      if (line10 == null) {
        break missingId;
      }

      id = R.id.line11;
      View line11 = ViewBindings.findChildViewById(rootView, id);
      if (line11 == null) {
        break missingId;
      }

      id = R.id.line13;
      View line13 = ViewBindings.findChildViewById(rootView, id);
      if (line13 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line7;
      View line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.line8;
      View line8 = ViewBindings.findChildViewById(rootView, id);
      if (line8 == null) {
        break missingId;
      }

      id = R.id.line9;
      View line9 = ViewBindings.findChildViewById(rootView, id);
      if (line9 == null) {
        break missingId;
      }

      id = R.id.rule_title;
      TextView ruleTitle = ViewBindings.findChildViewById(rootView, id);
      if (ruleTitle == null) {
        break missingId;
      }

      id = R.id.to_invite;
      TextView toInvite = ViewBindings.findChildViewById(rootView, id);
      if (toInvite == null) {
        break missingId;
      }

      id = R.id.to_teacher;
      TextView toTeacher = ViewBindings.findChildViewById(rootView, id);
      if (toTeacher == null) {
        break missingId;
      }

      id = R.id.today_income_text;
      TextView todayIncomeText = ViewBindings.findChildViewById(rootView, id);
      if (todayIncomeText == null) {
        break missingId;
      }

      id = R.id.today_income_title;
      TextView todayIncomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (todayIncomeTitle == null) {
        break missingId;
      }

      // ImageView lookups follow the same rule as the TextView ones: null means the id is absent,
      // and a view of another class throws on assignment.
      id = R.id.upline_avatar;
      ImageView uplineAvatar = ViewBindings.findChildViewById(rootView, id);
      if (uplineAvatar == null) {
        break missingId;
      }

      id = R.id.upline_id;
      TextView uplineId = ViewBindings.findChildViewById(rootView, id);
      if (uplineId == null) {
        break missingId;
      }

      id = R.id.upline_invite_task;
      TextView uplineInviteTask = ViewBindings.findChildViewById(rootView, id);
      if (uplineInviteTask == null) {
        break missingId;
      }

      id = R.id.upline_lock;
      ImageView uplineLock = ViewBindings.findChildViewById(rootView, id);
      if (uplineLock == null) {
        break missingId;
      }

      id = R.id.upline_nickname;
      TextView uplineNickname = ViewBindings.findChildViewById(rootView, id);
      if (uplineNickname == null) {
        break missingId;
      }

      id = R.id.upline_task;
      TextView uplineTask = ViewBindings.findChildViewById(rootView, id);
      if (uplineTask == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means all 43 views were found.
      id = R.id.upline_title;
      TextView uplineTitle = ViewBindings.findChildViewById(rootView, id);
      if (uplineTitle == null) {
        break missingId;
      }

      // rootView itself must be a ConstraintLayout, otherwise this cast throws ClassCastException
      // even though every child lookup succeeded.
      return new FragmentInviteBinding((ConstraintLayout) rootView, bannerLayout,
          contributionLevel, contributionLevelText, contributionLevelTitle, cumulativeIncomeText,
          cumulativeIncomeTitle, flowerBtn, flowerText, flowerTitle, introText, inviteCodeText,
          inviteCodeTitle, inviteCountText, inviteCountTitle, inviteDiscipleText,
          inviteDiscipleTitle, itemScrollView, levelProgress, levelProgressText, line, line10,
          line11, line13, line2, line3, line4, line5, line6, line7, line8, line9, ruleTitle,
          toInvite, toTeacher, todayIncomeText, todayIncomeTitle, uplineAvatar, uplineId,
          uplineInviteTask, uplineLock, uplineNickname, uplineTask, uplineTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with the resource name, not as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
