/*
 * Holds direct references to the four child views of R.layout.item_rank_list, a ConstraintLayout
 * containing a RecyclerView and three TextViews. inflate creates the tree and passes it to bind,
 * which looks each id up in order and either returns the populated object through the private
 * constructor or throws, naming the first id it could not find.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class ItemRankListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemRankAllView;

  @NonNull
  public final RecyclerView itemRankRecyclerview;

  @NonNull
  public final TextView itemRankRule;

  @NonNull
  public final TextView itemRankTitle;

  private ItemRankListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemRankAllView, @NonNull RecyclerView itemRankRecyclerview,
      @NonNull TextView itemRankRule, @NonNull TextView itemRankTitle) {
    this.rootView = rootView;
    this.itemRankAllView = itemRankAllView;
    this.itemRankRecyclerview = itemRankRecyclerview;
    this.itemRankRule = itemRankRule;
    this.itemRankTitle = itemRankTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned root is the new view rather than the parent;
    // attaching, when requested, happens separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // If item_rank_all_view and item_rank_recyclerview are found but item_rank_rule is not, the
      // block exits with id equal to R.id.item_rank_rule, and item_rank_title is never looked up.
      id = R.id.item_rank_all_view;
      TextView itemRankAllView = ViewBindings.findChildViewById(rootView, id);
      if (itemRankAllView == null) {
        break missingId;
      }

      id = R.id.item_rank_recyclerview;
      RecyclerView itemRankRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (itemRankRecyclerview == null) {
        break missingId;
      }

      id = R.id.item_rank_rule;
      TextView itemRankRule = ViewBindings.findChildViewById(rootView, id);
      if (itemRankRule == null) {
        break missingId;
      }

      id = R.id.item_rank_title;
      TextView itemRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemRankTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed.
      return new ItemRankListBinding((ConstraintLayout) rootView, itemRankAllView,
          itemRankRecyclerview, itemRankRule, itemRankTitle);
    }
    // Converts the id left by the break into its resource name, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
