/*
 * Binds the item_order_music layout: a ConstraintLayout root and fifteen child views. These are
 * nine TextViews, three ImageViews, a plain View named line and two SimpleDraweeViews. Both
 * inflate overloads create the tree and pass it to bind, which checks the fifteen IDs one after
 * another in declaration order and calls the private constructor only if all are found. A layout
 * lacking any of these IDs cannot be bound, and the failure surfaces in bind rather than later
 * when a field is read.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemOrderMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView auth;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView collect;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView downLoadText;

  /**
   * Declared as SimpleDraweeView, so the view with ID down_load_webp must be that type or a
   * subclass. The generic result of findChildViewById is cast on assignment, and a mismatch throws
   * ClassCastException in bind.
   */
  @NonNull
  public final SimpleDraweeView downLoadWebp;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView intro;

  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView sendName;

  @NonNull
  public final TextView sendTitle;

  @NonNull
  public final TextView time;

  @NonNull
  public final SimpleDraweeView webp;

  /**
   * The fifteen parameters are in the same order as the fields, and bind passes them in that
   * order. Adding a view therefore means updating the fields, this signature, the assignments and
   * the call in bind together.
   */
  private ItemOrderMusicBinding(@NonNull ConstraintLayout rootView, @NonNull TextView auth,
      @NonNull ImageView avatar, @NonNull ImageView collect, @NonNull ImageView delete,
      @NonNull TextView downLoadText, @NonNull SimpleDraweeView downLoadWebp,
      @NonNull TextView duration, @NonNull TextView intro, @NonNull View line,
      @NonNull TextView name, @NonNull TextView number, @NonNull TextView sendName,
      @NonNull TextView sendTitle, @NonNull TextView time, @NonNull SimpleDraweeView webp) {
    this.rootView = rootView;
    this.auth = auth;
    this.avatar = avatar;
    this.collect = collect;
    this.delete = delete;
    this.downLoadText = downLoadText;
    this.downLoadWebp = downLoadWebp;
    this.duration = duration;
    this.intro = intro;
    this.line = line;
    this.name = name;
    this.number = number;
    this.sendName = sendName;
    this.sendTitle = sendTitle;
    this.time = time;
    this.webp = webp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent supplies layout parameters, so the root's layout_ attributes
    // in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever attachToParent says. Attaching is a separate addView
    // below, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderMusicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break at any of the fifteen checks leaves id
    // naming exactly the view that was missing.
    missingId: {
      id = R.id.auth;
      TextView auth = ViewBindings.findChildViewById(rootView, id);
      if (auth == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.collect;
      ImageView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.down_load_text;
      TextView downLoadText = ViewBindings.findChildViewById(rootView, id);
      if (downLoadText == null) {
        break missingId;
      }

      id = R.id.down_load_webp;
      SimpleDraweeView downLoadWebp = ViewBindings.findChildViewById(rootView, id);
      if (downLoadWebp == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.intro;
      TextView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.send_name;
      TextView sendName = ViewBindings.findChildViewById(rootView, id);
      if (sendName == null) {
        break missingId;
      }

      id = R.id.send_title;
      TextView sendTitle = ViewBindings.findChildViewById(rootView, id);
      if (sendTitle == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.webp;
      SimpleDraweeView webp = ViewBindings.findChildViewById(rootView, id);
      if (webp == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null; the cast requires the root to be
      // a ConstraintLayout.
      return new ItemOrderMusicBinding((ConstraintLayout) rootView, auth, avatar, collect, delete,
          downLoadText, downLoadWebp, duration, intro, line, name, number, sendName, sendTitle,
          time, webp);
    }
    // For example, if every view up to intro exists but line does not, id is R.id.line and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
