/*
 * Collects typed references to 25 identified children of the fragment_anchor_rate layout, together
 * with its ConstraintLayout root. Both inflate overloads inflate the layout and delegate to bind,
 * which can also be called directly on a root inflated elsewhere. bind checks the ids one after
 * another and builds the object only when all are present; otherwise it throws
 * NullPointerException naming the first absent id. After construction nothing in the class
 * changes, and its only state is these final references.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

/**
 * Exposes views only: it sets no text, listeners, progress or checked state on the radio buttons,
 * so callers must set these themselves after binding.
 */
public final class FragmentAnchorRateBinding implements ViewBinding {
    /**
     * Eight fields, buttonLine, line, line1 to line5 and lineTop, are declared as plain View, so
     * their ids may sit on any widget class without failing a cast in bind.
     */
    public final View buttonLine;
    public final TextView level;
    public final ProgressBar levelProgress;
    public final TextView levelProgressText;
    public final View line;
    public final View line1;
    public final View line2;
    public final View line3;
    public final View line4;
    public final View line5;
    public final View lineTop;
    /**
     * bind does not check that rateTaskToday and rateTaskTomorrow are children of this RadioGroup;
     * it only requires that each of them exists somewhere under the root.
     */
    public final RadioGroup radiogroupLayout;
    public final TextView rateIntroduce;
    public final TextView rateIntroduceText;
    public final TextView rateLevel;
    public final TextView rateLevelText;
    public final TextView rateLevelTips;
    public final TextView rateNow;
    public final TextView rateNowText;
    public final TextView rateTask;
    public final TextView rateTaskText;
    public final RadioButton rateTaskToday;
    public final RadioButton rateTaskTomorrow;
    public final RecyclerView recyclerView;
    /**
     * Declared among the public fields but private, so it can be read only through getRoot.
     */
    private final ConstraintLayout rootView;
    /**
     * A NestedScrollView that is a child of the root, not the root itself; getRoot still returns
     * the ConstraintLayout passed to bind.
     */
    public final NestedScrollView scrollView;

    /**
     * The root comes first, then the other fields in declaration order with rootView left out;
     * bind passes its locals in exactly this order. Many parameters share TextView or View, so the
     * compiler will not catch a swapped pair.
     */
    private FragmentAnchorRateBinding(ConstraintLayout rootView, View buttonLine, TextView level, ProgressBar levelProgress, TextView levelProgressText, View line, View line1, View line2, View line3, View line4, View line5, View lineTop, RadioGroup radiogroupLayout, TextView rateIntroduce, TextView rateIntroduceText, TextView rateLevel, TextView rateLevelText, TextView rateLevelTips, TextView rateNow, TextView rateNowText, TextView rateTask, TextView rateTaskText, RadioButton rateTaskToday, RadioButton rateTaskTomorrow, RecyclerView recyclerView, NestedScrollView scrollView) {
        this.rootView = rootView;
        this.buttonLine = buttonLine;
        this.level = level;
        this.levelProgress = levelProgress;
        this.levelProgressText = levelProgressText;
        this.line = line;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.line5 = line5;
        this.lineTop = lineTop;
        this.radiogroupLayout = radiogroupLayout;
        this.rateIntroduce = rateIntroduce;
        this.rateIntroduceText = rateIntroduceText;
        this.rateLevel = rateLevel;
        this.rateLevelText = rateLevelText;
        this.rateLevelTips = rateLevelTips;
        this.rateNow = rateNow;
        this.rateNowText = rateNowText;
        this.rateTask = rateTask;
        this.rateTaskText = rateTaskText;
        this.rateTaskToday = rateTaskToday;
        this.rateTaskTomorrow = rateTaskTomorrow;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
    }

    /**
     * Returns the bound root as a ConstraintLayout instead of the interface's View type, a
     * covariant return that saves callers a cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no container: the root gets no parent layout params and stays detached until
     * the caller adds getRoot() to a view tree.
     */
    public static FragmentAnchorRateBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentAnchorRateBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is fixed at false, so the inflater returns the layout root and not
        // viewGroup; the root is what bind requires.
        View inflate = layoutInflater.inflate(R.layout.fragment_anchor_rate, viewGroup, false);
        // A true attachToParent with a null viewGroup throws NullPointerException at addView; a
        // false value lets viewGroup be null.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Any exception from bind comes after the optional addView, so the failed root may already
        // be attached to viewGroup.
        return bind(inflate);
    }

    /**
     * Looks up the 25 ids in alphabetical order, nesting each check inside the previous success,
     * and constructs the binding only in the innermost branch. Any null leaves every enclosing if
     * and falls to the single throw after them. The argument must be a fragment_anchor_rate root,
     * since it is cast to ConstraintLayout and each child is cast to its field type.
     */
    public static FragmentAnchorRateBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.button_line;
        // findChildViewById looks below view and skips view itself, so an id placed on the root
        // would count as missing.
        View buttonLine = ViewBindings.findChildViewById(view, R.id.button_line);
        if (buttonLine != null) {
            id = R.id.level;
            TextView level = (TextView) ViewBindings.findChildViewById(view, R.id.level);
            if (level != null) {
                id = R.id.level_progress;
                // An element with id level_progress that is not a ProgressBar fails here with
                // ClassCastException, not with the missing-view message.
                ProgressBar levelProgress = (ProgressBar) ViewBindings.findChildViewById(view, R.id.level_progress);
                if (levelProgress != null) {
                    // id always tracks the lookup in progress; for example, if level_progress_text
                    // is absent, the loop of checks stops with id equal to
                    // R.id.level_progress_text and the eight line lookups after it are skipped.
                    id = R.id.level_progress_text;
                    TextView levelProgressText = (TextView) ViewBindings.findChildViewById(view, R.id.level_progress_text);
                    if (levelProgressText != null) {
                        id = R.id.line;
                        // No cast for the line views, which are plain View, so any widget type
                        // carrying these ids passes.
                        View line = ViewBindings.findChildViewById(view, R.id.line);
                        if (line != null) {
                            id = R.id.line1;
                            View line1 = ViewBindings.findChildViewById(view, R.id.line1);
                            if (line1 != null) {
                                id = R.id.line2;
                                View line2 = ViewBindings.findChildViewById(view, R.id.line2);
                                if (line2 != null) {
                                    id = R.id.line3;
                                    View line3 = ViewBindings.findChildViewById(view, R.id.line3);
                                    if (line3 != null) {
                                        id = R.id.line4;
                                        View line4 = ViewBindings.findChildViewById(view, R.id.line4);
                                        if (line4 != null) {
                                            id = R.id.line5;
                                            View line5 = ViewBindings.findChildViewById(view, R.id.line5);
                                            if (line5 != null) {
                                                id = R.id.line_top;
                                                View lineTop = ViewBindings.findChildViewById(view, R.id.line_top);
                                                if (lineTop != null) {
                                                    id = R.id.radiogroup_layout;
                                                    // radiogroup_layout must be a RadioGroup or a
                                                    // subclass, or the cast throws before any rate_ id
                                                    // is searched.
                                                    RadioGroup radiogroupLayout = (RadioGroup) ViewBindings.findChildViewById(view, R.id.radiogroup_layout);
                                                    if (radiogroupLayout != null) {
                                                        id = R.id.rate_introduce;
                                                        TextView rateIntroduce = (TextView) ViewBindings.findChildViewById(view, R.id.rate_introduce);
                                                        if (rateIntroduce != null) {
                                                            id = R.id.rate_introduce_text;
                                                            TextView rateIntroduceText = (TextView) ViewBindings.findChildViewById(view, R.id.rate_introduce_text);
                                                            if (rateIntroduceText != null) {
                                                                id = R.id.rate_level;
                                                                TextView rateLevel = (TextView) ViewBindings.findChildViewById(view, R.id.rate_level);
                                                                if (rateLevel != null) {
                                                                    id = R.id.rate_level_text;
                                                                    TextView rateLevelText = (TextView) ViewBindings.findChildViewById(view, R.id.rate_level_text);
                                                                    if (rateLevelText != null) {
                                                                        id = R.id.rate_level_tips;
                                                                        TextView rateLevelTips = (TextView) ViewBindings.findChildViewById(view, R.id.rate_level_tips);
                                                                        if (rateLevelTips != null) {
                                                                            id = R.id.rate_now;
                                                                            TextView rateNow = (TextView) ViewBindings.findChildViewById(view, R.id.rate_now);
                                                                            if (rateNow != null) {
                                                                                id = R.id.rate_now_text;
                                                                                TextView rateNowText = (TextView) ViewBindings.findChildViewById(view, R.id.rate_now_text);
                                                                                if (rateNowText != null) {
                                                                                    id = R.id.rate_task;
                                                                                    TextView rateTask = (TextView) ViewBindings.findChildViewById(view, R.id.rate_task);
                                                                                    if (rateTask != null) {
                                                                                        id = R.id.rate_task_text;
                                                                                        TextView rateTaskText = (TextView) ViewBindings.findChildViewById(view, R.id.rate_task_text);
                                                                                        if (rateTaskText != null) {
                                                                                            id = R.id.rate_task_today;
                                                                                            // Both rate_task_today and rate_task_tomorrow must
                                                                                            // be RadioButton elements; the lookups do not
                                                                                            // require them to share a group.
                                                                                            RadioButton rateTaskToday = (RadioButton) ViewBindings.findChildViewById(view, R.id.rate_task_today);
                                                                                            if (rateTaskToday != null) {
                                                                                                id = R.id.rate_task_tomorrow;
                                                                                                RadioButton rateTaskTomorrow = (RadioButton) ViewBindings.findChildViewById(view, R.id.rate_task_tomorrow);
                                                                                                if (rateTaskTomorrow != null) {
                                                                                                    id = R.id.recyclerView;
                                                                                                    // recyclerView is the only id here written in camel
                                                                                                    // case in the layout, and the lookup uses it exactly
                                                                                                    // as R.id.recyclerView.
                                                                                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                                                                                                    if (recyclerView != null) {
                                                                                                        id = R.id.scroll_view;
                                                                                                        // scroll_view is looked up last, so its absence is
                                                                                                        // detected only after all 24 earlier ids have been
                                                                                                        // found.
                                                                                                        NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.scroll_view);
                                                                                                        if (scrollView != null) {
                                                                                                            // Reached only when every lookup returned non-null;
                                                                                                            // the root cast comes last, so a root of the wrong
                                                                                                            // class fails only after all children have been
                                                                                                            // found.
                                                                                                            return new FragmentAnchorRateBinding((ConstraintLayout) view, buttonLine, level, levelProgress, levelProgressText, line, line1, line2, line3, line4, line5, lineTop, radiogroupLayout, rateIntroduce, rateIntroduceText, rateLevel, rateLevelText, rateLevelTips, rateNow, rateNowText, rateTask, rateTaskText, rateTaskToday, rateTaskTomorrow, recyclerView, scrollView);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Builds the message from getResourceName, which gives a name of the form
        // package:id/entry; if only scroll_view is missing, the message ends in id/scroll_view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
