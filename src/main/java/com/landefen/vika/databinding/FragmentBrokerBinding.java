/*
 * Binds the fragment_broker layout without data binding. bind looks up 37 required children of a
 * root ConstraintLayout (text views, one progress bar, one nested scroll view and eleven plain
 * views) and stores them in final fields for direct access. The two inflate methods create the
 * view tree and then delegate to bind, which is the only way an instance is built. If any child id
 * is missing, bind throws instead of returning a partial binding. The object keeps no state beyond
 * the views it holds.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class FragmentBrokerBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which satisfies ViewBinding while narrowing the
   * type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView averageMonthIncome;

  @NonNull
  public final TextView averageMonthIncomeText;

  @NonNull
  public final TextView brokerLevel;

  @NonNull
  public final TextView brokerLevelText;

  @NonNull
  public final TextView brokerLevelTitle;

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
  public final TextView invite;

  /**
   * Assigned from the generic lookup in bind, so a view of another class under item_scroll_view
   * fails there with a ClassCastException instead of producing a wrongly typed field.
   */
  @NonNull
  public final NestedScrollView itemScrollView;

  /**
   * As with every typed field, bind's implicit cast requires the level_progress view to be a
   * ProgressBar or a subclass of it.
   */
  @NonNull
  public final ProgressBar levelProgress;

  @NonNull
  public final TextView levelProgressText;

  /**
   * Declared as plain View, so bind only checks that these views exist and accepts any view class
   * for them.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line10;

  @NonNull
  public final View line11;

  @NonNull
  public final View line12;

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
  public final TextView myAnchorCountText;

  @NonNull
  public final TextView myAnchorCountTitle;

  @NonNull
  public final TextView myAnchorSignMemberText;

  @NonNull
  public final TextView myAnchorSignMemberTitle;

  @NonNull
  public final TextView ruleTitle;

  @NonNull
  public final TextView thisMonthIncome;

  @NonNull
  public final TextView thisMonthIncomeText;

  @NonNull
  public final TextView todayIncomeText;

  @NonNull
  public final TextView todayIncomeTitle;

  @NonNull
  public final TextView workMonth;

  @NonNull
  public final TextView workMonthText;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded, which is what
   * keeps each field non-null.
   */
  private FragmentBrokerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView averageMonthIncome, @NonNull TextView averageMonthIncomeText,
      @NonNull TextView brokerLevel, @NonNull TextView brokerLevelText,
      @NonNull TextView brokerLevelTitle, @NonNull TextView cumulativeIncomeText,
      @NonNull TextView cumulativeIncomeTitle, @NonNull TextView flowerBtn,
      @NonNull TextView flowerText, @NonNull TextView flowerTitle, @NonNull TextView introText,
      @NonNull TextView invite, @NonNull NestedScrollView itemScrollView,
      @NonNull ProgressBar levelProgress, @NonNull TextView levelProgressText, @NonNull View line,
      @NonNull View line10, @NonNull View line11, @NonNull View line12, @NonNull View line3,
      @NonNull View line4, @NonNull View line5, @NonNull View line6, @NonNull View line7,
      @NonNull View line8, @NonNull View line9, @NonNull TextView myAnchorCountText,
      @NonNull TextView myAnchorCountTitle, @NonNull TextView myAnchorSignMemberText,
      @NonNull TextView myAnchorSignMemberTitle, @NonNull TextView ruleTitle,
      @NonNull TextView thisMonthIncome, @NonNull TextView thisMonthIncomeText,
      @NonNull TextView todayIncomeText, @NonNull TextView todayIncomeTitle,
      @NonNull TextView workMonth, @NonNull TextView workMonthText) {
    this.rootView = rootView;
    this.averageMonthIncome = averageMonthIncome;
    this.averageMonthIncomeText = averageMonthIncomeText;
    this.brokerLevel = brokerLevel;
    this.brokerLevelText = brokerLevelText;
    this.brokerLevelTitle = brokerLevelTitle;
    this.cumulativeIncomeText = cumulativeIncomeText;
    this.cumulativeIncomeTitle = cumulativeIncomeTitle;
    this.flowerBtn = flowerBtn;
    this.flowerText = flowerText;
    this.flowerTitle = flowerTitle;
    this.introText = introText;
    this.invite = invite;
    this.itemScrollView = itemScrollView;
    this.levelProgress = levelProgress;
    this.levelProgressText = levelProgressText;
    this.line = line;
    this.line10 = line10;
    this.line11 = line11;
    this.line12 = line12;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
    this.line9 = line9;
    this.myAnchorCountText = myAnchorCountText;
    this.myAnchorCountTitle = myAnchorCountTitle;
    this.myAnchorSignMemberText = myAnchorSignMemberText;
    this.myAnchorSignMemberTitle = myAnchorSignMemberTitle;
    this.ruleTitle = ruleTitle;
    this.thisMonthIncome = thisMonthIncome;
    this.thisMonthIncomeText = thisMonthIncomeText;
    this.todayIncomeText = todayIncomeText;
    this.todayIncomeTitle = todayIncomeTitle;
    this.workMonth = workMonth;
    this.workMonthText = workMonthText;
  }

  /**
   * Returns the same view that was passed to bind, so it is the root of the inflated layout rather
   * than any parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrokerBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree, so the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrokerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout's own root, which bind needs,
    // rather than the parent. The parent, when given, still supplies the layout params. Attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.fragment_broker, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required children one by one in a fixed order and stops at the first that is
   * absent. That order decides which id is reported when several are missing, for example line10
   * before line3.
   */
  @NonNull
  public static FragmentBrokerBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out so its ID can be reported.
    int id;
    // id is updated before every lookup, so when a break leaves the block it still holds the id
    // that failed. All 37 checks therefore share the single throw at the end.
    missingId: {
      id = R.id.average_month_income;
      // findChildViewById returns null when no view under rootView has this id, which the null
      // check relies on. A view of the wrong class would instead fail in the assignment's implicit
      // cast.
      TextView averageMonthIncome = ViewBindings.findChildViewById(rootView, id);
      if (averageMonthIncome == null) {
        break missingId;
      }

      id = R.id.average_month_income_text;
      TextView averageMonthIncomeText = ViewBindings.findChildViewById(rootView, id);
      if (averageMonthIncomeText == null) {
        break missingId;
      }

      id = R.id.broker_level;
      TextView brokerLevel = ViewBindings.findChildViewById(rootView, id);
      if (brokerLevel == null) {
        break missingId;
      }

      id = R.id.broker_level_text;
      TextView brokerLevelText = ViewBindings.findChildViewById(rootView, id);
      if (brokerLevelText == null) {
        break missingId;
      }

      id = R.id.broker_level_title;
      TextView brokerLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (brokerLevelTitle == null) {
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

      id = R.id.invite;
      TextView invite = ViewBindings.findChildViewById(rootView, id);
      if (invite == null) {
        break missingId;
      }

      id = R.id.item_scroll_view;
      // Example: if item_scroll_view exists but is a plain ScrollView, the cast here throws a
      // ClassCastException and the missing-id message below is never reached.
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

      id = R.id.line;
      // Plain View lookups like this one and line3 to line12 only test for presence.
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

      id = R.id.line12;
      View line12 = ViewBindings.findChildViewById(rootView, id);
      if (line12 == null) {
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

      // The text/title pairs are separate lookups, so a layout that has one view of a pair but not
      // the other still fails on the missing one.
      id = R.id.my_anchor_count_text;
      TextView myAnchorCountText = ViewBindings.findChildViewById(rootView, id);
      if (myAnchorCountText == null) {
        break missingId;
      }

      id = R.id.my_anchor_count_title;
      TextView myAnchorCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (myAnchorCountTitle == null) {
        break missingId;
      }

      id = R.id.my_anchor_sign_member_text;
      TextView myAnchorSignMemberText = ViewBindings.findChildViewById(rootView, id);
      if (myAnchorSignMemberText == null) {
        break missingId;
      }

      id = R.id.my_anchor_sign_member_title;
      TextView myAnchorSignMemberTitle = ViewBindings.findChildViewById(rootView, id);
      if (myAnchorSignMemberTitle == null) {
        break missingId;
      }

      id = R.id.rule_title;
      TextView ruleTitle = ViewBindings.findChildViewById(rootView, id);
      if (ruleTitle == null) {
        break missingId;
      }

      id = R.id.this_month_income;
      TextView thisMonthIncome = ViewBindings.findChildViewById(rootView, id);
      if (thisMonthIncome == null) {
        break missingId;
      }

      id = R.id.this_month_income_text;
      TextView thisMonthIncomeText = ViewBindings.findChildViewById(rootView, id);
      if (thisMonthIncomeText == null) {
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

      id = R.id.work_month;
      TextView workMonth = ViewBindings.findChildViewById(rootView, id);
      if (workMonth == null) {
        break missingId;
      }

      id = R.id.work_month_text;
      TextView workMonthText = ViewBindings.findChildViewById(rootView, id);
      if (workMonthText == null) {
        break missingId;
      }

      // Reached only when all 37 lookups succeeded. The root is cast only at this point, so a root
      // that is not a ConstraintLayout is detected only after every child has been found.
      return new FragmentBrokerBinding((ConstraintLayout) rootView, averageMonthIncome,
          averageMonthIncomeText, brokerLevel, brokerLevelText, brokerLevelTitle,
          cumulativeIncomeText, cumulativeIncomeTitle, flowerBtn, flowerText, flowerTitle,
          introText, invite, itemScrollView, levelProgress, levelProgressText, line, line10, line11,
          line12, line3, line4, line5, line6, line7, line8, line9, myAnchorCountText,
          myAnchorCountTitle, myAnchorSignMemberText, myAnchorSignMemberTitle, ruleTitle,
          thisMonthIncome, thisMonthIncomeText, todayIncomeText, todayIncomeTitle, workMonth,
          workMonthText);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. It throws a Resources.NotFoundException itself if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message names the id, and no
    // binding object is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
