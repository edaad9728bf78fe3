/*
 * Binds the search history layout: a ConstraintLayout root with an ImageView, a plain View named
 * line, a RecyclerView and a title TextView. The inflate overloads load the layout and call bind.
 * bind checks the four children one at a time. It either returns a binding that holds all of them
 * or throws, naming the first one that is missing.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class SearchHistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearSearchHistory;

  /**
   * This field is typed only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView lvSearchHistory;

  @NonNull
  public final TextView title;

  private SearchHistoryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearSearchHistory, @NonNull View line,
      @NonNull RecyclerView lvSearchHistory, @NonNull TextView title) {
    this.rootView = rootView;
    this.clearSearchHistory = clearSearchHistory;
    this.line = line;
    this.lvSearchHistory = lvSearchHistory;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching gives the root layout params from the parent. If attachToParent
    // is true and the parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.search_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHistoryFragmentBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // The lookups run in this order: clear_search_history, line, lv_search_history, title. Each
    // break leaves id at the view that failed. For example, a missing RecyclerView produces
    // "Missing required view with ID: " followed by the resource name of lv_search_history.
    missingId: {
      id = R.id.clear_search_history;
      ImageView clearSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchHistory == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lv_search_history;
      RecyclerView lvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (lvSearchHistory == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SearchHistoryFragmentBinding((ConstraintLayout) rootView, clearSearchHistory, line,
          lvSearchHistory, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
