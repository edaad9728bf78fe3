/*
 * Gathers the back and clean icons, the text field, the search label and the fragment container of
 * the activity_search_agent layout into one object. Instances come either from inflate, which
 * builds the tree and calls bind, or from bind on an existing tree. bind checks each id in order
 * and throws on the first missing one. Every field of a returned instance is therefore non-null,
 * and its root is a ConstraintLayout.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

/**
 * View binding for activity_search_agent.
 */
public final class ActivitySearchAgentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView clean;

  /**
   * An EditText field, so callers can read and change its text without casting.
   */
  @NonNull
  public final EditText edittext;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView search;

  private ActivitySearchAgentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back, @NonNull ImageView clean, @NonNull EditText edittext, @NonNull FrameLayout fragmentContainer, @NonNull TextView search) {
    this.rootView = rootView;
    this.back = back;
    this.clean = clean;
    this.edittext = edittext;
    this.fragmentContainer = fragmentContainer;
    this.search = search;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is this layout's root. When attachToParent is true
    // the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_search_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchAgentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // One labeled block serves all five checks, and a null result breaks out with id still naming
    // that view. For example, a tree without clean breaks right after back resolves, with id equal
    // to R.id.clean.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.clean;
      ImageView clean = ViewBindings.findChildViewById(rootView, id);
      if (clean == null) {
        break missingId;
      }

      id = R.id.edittext;
      EditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      return new ActivitySearchAgentBinding((ConstraintLayout) rootView, back, clean, edittext, fragmentContainer, search);
    }
    // The resource name is looked up only on failure, so the success path never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
