/*
 * Holds typed references to the views of the fragment_agent layout so callers can use them without
 * their own lookups. A caller either inflates the layout through one of the two inflate methods or
 * passes an already inflated root to bind. Both paths end in bind, which looks up 25 child ids one
 * after another and hands every result to the private constructor. If any id is missing, bind
 * throws instead of returning a partly filled object, so every public field is non-null once an
 * instance exists. The object only stores references and changes nothing about the views it holds.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.google.android.material.chip.ChipGroup;

/**
 * Instances can only come from bind, because the constructor is private; each one ties a single
 * inflated layout root to the 25 child views found under it.
 */
public final class FragmentAgentBinding implements ViewBinding {
    /**
     * Each public field below is final and set once, to the view bind found for the id spelled the
     * same way in snake case, for example addContactWay for R.id.add_contact_way.
     */
    public final TextView addContactWay;
    public final TextView agentLevelText;
    public final TextView agentLevelTitle;
    /**
     * childAgentLine, line8, orderTextLine and settingWayLine are declared as plain View, so bind
     * accepts any widget class for those ids and does no cast for them.
     */
    public final View childAgentLine;
    public final TextView childAgentText;
    public final TextView childAgentTitle;
    /**
     * Declared as RecyclerView, so the layout element with this id must be a RecyclerView or a
     * subclass; bind casts to this type and a different class fails with ClassCastException.
     */
    public final RecyclerView contactRecyclerview;
    public final TextView contactWayArrow;
    public final TextView diamondText;
    public final TextView diamondTitle;
    public final TextView introText;
    public final TextView lastMonthText;
    public final TextView lastMonthTitle;
    public final View line8;
    public final TextView orderText;
    public final View orderTextLine;
    public final TextView orderTitle;
    public final ImageView receiveOrder;
    public final TextView receiveOrderTitle;
    public final TextView ruleTitle;
    /**
     * settingWay comes from the Material components ChipGroup; settingWayLayout below is a
     * ConstraintLayout found under the root and is a separate object from rootView.
     */
    public final ChipGroup settingWay;
    public final ImageView settingWayArrow;
    public final ConstraintLayout settingWayLayout;
    public final View settingWayLine;
    public final TextView settingWayTitle;
    /**
     * Private and reachable only through getRoot; it is the same object bind received, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * Takes the root first and then one argument per public field in declaration order. Most
     * parameters share the type TextView or View, so swapping two arguments at the call in bind
     * would still compile but would wire fields to the wrong views.
     */
    private FragmentAgentBinding(ConstraintLayout rootView, TextView addContactWay, TextView agentLevelText, TextView agentLevelTitle, View childAgentLine, TextView childAgentText, TextView childAgentTitle, RecyclerView contactRecyclerview, TextView contactWayArrow, TextView diamondText, TextView diamondTitle, TextView introText, TextView lastMonthText, TextView lastMonthTitle, View line8, TextView orderText, View orderTextLine, TextView orderTitle, ImageView receiveOrder, TextView receiveOrderTitle, TextView ruleTitle, ChipGroup settingWay, ImageView settingWayArrow, ConstraintLayout settingWayLayout, View settingWayLine, TextView settingWayTitle) {
        this.rootView = rootView;
        this.addContactWay = addContactWay;
        this.agentLevelText = agentLevelText;
        this.agentLevelTitle = agentLevelTitle;
        this.childAgentLine = childAgentLine;
        this.childAgentText = childAgentText;
        this.childAgentTitle = childAgentTitle;
        this.contactRecyclerview = contactRecyclerview;
        this.contactWayArrow = contactWayArrow;
        this.diamondText = diamondText;
        this.diamondTitle = diamondTitle;
        this.introText = introText;
        this.lastMonthText = lastMonthText;
        this.lastMonthTitle = lastMonthTitle;
        this.line8 = line8;
        this.orderText = orderText;
        this.orderTextLine = orderTextLine;
        this.orderTitle = orderTitle;
        this.receiveOrder = receiveOrder;
        this.receiveOrderTitle = receiveOrderTitle;
        this.ruleTitle = ruleTitle;
        this.settingWay = settingWay;
        this.settingWayArrow = settingWayArrow;
        this.settingWayLayout = settingWayLayout;
        this.settingWayLine = settingWayLine;
        this.settingWayTitle = settingWayTitle;
    }

    /**
     * Narrows the interface's View return type to ConstraintLayout, which Java allows as a
     * covariant return, so callers get layout methods without a cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent, so the root gets no layout params from a container and is not attached
     * anywhere; the caller must add getRoot() to a hierarchy itself.
     */
    public static FragmentAgentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentAgentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false here even when attachToParent is true: with true, LayoutInflater
        // would return the parent instead of the layout root, and bind needs the root itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_agent, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null or addView throws
        // NullPointerException; when false, viewGroup may be null and only supplies layout params
        // to the inflater.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView, so a missing id still throws even though the view has
        // already been added to viewGroup.
        return bind(inflate);
    }

    /**
     * Checks the ids in alphabetical order, each lookup nested inside the success branch of the
     * one before. A binding is returned only from the innermost branch, where all 25 are non-null.
     * The first missing id drops out of every enclosing if and falls to the throw at the end, so
     * later ids are never checked and only that one is reported. The argument must be the root of
     * a fragment_agent layout.
     */
    public static FragmentAgentBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.add_contact_way;
        // ViewBindings.findChildViewById searches below view and skips view itself, so the root's
        // own id never satisfies one of these lookups.
        TextView addContactWay = (TextView) ViewBindings.findChildViewById(view, R.id.add_contact_way);
        if (addContactWay != null) {
            // id is set before each lookup so that at the throw it names the lookup that returned
            // null; for example, if agent_level_text is absent, id stays R.id.agent_level_text and
            // no later id is read.
            id = R.id.agent_level_text;
            TextView agentLevelText = (TextView) ViewBindings.findChildViewById(view, R.id.agent_level_text);
            if (agentLevelText != null) {
                id = R.id.agent_level_title;
                TextView agentLevelTitle = (TextView) ViewBindings.findChildViewById(view, R.id.agent_level_title);
                if (agentLevelTitle != null) {
                    id = R.id.child_agent_line;
                    // No cast here, because the field is a plain View; any widget carrying this id
                    // passes the check.
                    View childAgentLine = ViewBindings.findChildViewById(view, R.id.child_agent_line);
                    if (childAgentLine != null) {
                        id = R.id.child_agent_text;
                        TextView childAgentText = (TextView) ViewBindings.findChildViewById(view, R.id.child_agent_text);
                        if (childAgentText != null) {
                            id = R.id.child_agent_title;
                            TextView childAgentTitle = (TextView) ViewBindings.findChildViewById(view, R.id.child_agent_title);
                            if (childAgentTitle != null) {
                                id = R.id.contact_recyclerview;
                                // A view with this id that is not a RecyclerView fails right here
                                // with ClassCastException, before the missing-view check and
                                // before any later lookup runs.
                                RecyclerView contactRecyclerview = (RecyclerView) ViewBindings.findChildViewById(view, R.id.contact_recyclerview);
                                if (contactRecyclerview != null) {
                                    id = R.id.contact_way_arrow;
                                    TextView contactWayArrow = (TextView) ViewBindings.findChildViewById(view, R.id.contact_way_arrow);
                                    if (contactWayArrow != null) {
                                        id = R.id.diamond_text;
                                        TextView diamondText = (TextView) ViewBindings.findChildViewById(view, R.id.diamond_text);
                                        if (diamondText != null) {
                                            id = R.id.diamond_title;
                                            TextView diamondTitle = (TextView) ViewBindings.findChildViewById(view, R.id.diamond_title);
                                            if (diamondTitle != null) {
                                                id = R.id.intro_text;
                                                TextView introText = (TextView) ViewBindings.findChildViewById(view, R.id.intro_text);
                                                if (introText != null) {
                                                    id = R.id.last_month_text;
                                                    TextView lastMonthText = (TextView) ViewBindings.findChildViewById(view, R.id.last_month_text);
                                                    if (lastMonthText != null) {
                                                        id = R.id.last_month_title;
                                                        TextView lastMonthTitle = (TextView) ViewBindings.findChildViewById(view, R.id.last_month_title);
                                                        if (lastMonthTitle != null) {
                                                            id = R.id.line8;
                                                            View line8 = ViewBindings.findChildViewById(view, R.id.line8);
                                                            if (line8 != null) {
                                                                id = R.id.order_text;
                                                                TextView orderText = (TextView) ViewBindings.findChildViewById(view, R.id.order_text);
                                                                if (orderText != null) {
                                                                    id = R.id.order_text_line;
                                                                    View orderTextLine = ViewBindings.findChildViewById(view, R.id.order_text_line);
                                                                    if (orderTextLine != null) {
                                                                        id = R.id.order_title;
                                                                        TextView orderTitle = (TextView) ViewBindings.findChildViewById(view, R.id.order_title);
                                                                        if (orderTitle != null) {
                                                                            id = R.id.receive_order;
                                                                            ImageView receiveOrder = (ImageView) ViewBindings.findChildViewById(view, R.id.receive_order);
                                                                            if (receiveOrder != null) {
                                                                                id = R.id.receive_order_title;
                                                                                TextView receiveOrderTitle = (TextView) ViewBindings.findChildViewById(view, R.id.receive_order_title);
                                                                                if (receiveOrderTitle != null) {
                                                                                    id = R.id.rule_title;
                                                                                    TextView ruleTitle = (TextView) ViewBindings.findChildViewById(view, R.id.rule_title);
                                                                                    if (ruleTitle != null) {
                                                                                        id = R.id.setting_way;
                                                                                        // Same cast rule with ChipGroup: the element with id
                                                                                        // setting_way must be a ChipGroup or a subclass of
                                                                                        // it.
                                                                                        ChipGroup settingWay = (ChipGroup) ViewBindings.findChildViewById(view, R.id.setting_way);
                                                                                        if (settingWay != null) {
                                                                                            id = R.id.setting_way_arrow;
                                                                                            ImageView settingWayArrow = (ImageView) ViewBindings.findChildViewById(view, R.id.setting_way_arrow);
                                                                                            if (settingWayArrow != null) {
                                                                                                id = R.id.setting_way_layout;
                                                                                                // The lookups for setting_way_arrow,
                                                                                                // setting_way_line and setting_way_title that follow
                                                                                                // still search from view, not from inside
                                                                                                // settingWayLayout, so those views need not be its
                                                                                                // children.
                                                                                                ConstraintLayout settingWayLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.setting_way_layout);
                                                                                                if (settingWayLayout != null) {
                                                                                                    id = R.id.setting_way_line;
                                                                                                    View settingWayLine = ViewBindings.findChildViewById(view, R.id.setting_way_line);
                                                                                                    if (settingWayLine != null) {
                                                                                                        id = R.id.setting_way_title;
                                                                                                        TextView settingWayTitle = (TextView) ViewBindings.findChildViewById(view, R.id.setting_way_title);
                                                                                                        if (settingWayTitle != null) {
                                                                                                            // Reached only when all 25 lookups succeeded. The
                                                                                                            // root is cast here, after its children, so a root
                                                                                                            // of another class gives ClassCastException only
                                                                                                            // once every child id has been found.
                                                                                                            return new FragmentAgentBinding((ConstraintLayout) view, addContactWay, agentLevelText, agentLevelTitle, childAgentLine, childAgentText, childAgentTitle, contactRecyclerview, contactWayArrow, diamondText, diamondTitle, introText, lastMonthText, lastMonthTitle, line8, orderText, orderTextLine, orderTitle, receiveOrder, receiveOrderTitle, ruleTitle, settingWay, settingWayArrow, settingWayLayout, settingWayLine, settingWayTitle);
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
        // Reached for any null lookup. getResourceName turns the int id into a readable name of
        // the form package:id/entry, so when the last lookup fails the message ends in
        // id/setting_way_title.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
