/*
 * Binds the nine views of the fragment_diamond layout to final fields under a ConstraintLayout
 * root: five text views, an avatar image, a plain background View and two RecyclerViews. Both
 * inflate overloads build the tree and delegate to bind, which also works on a tree inflated
 * elsewhere. bind resolves each view by ID exactly once. It either returns a fully populated
 * instance or throws with the resource name of the first view it could not find.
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

/**
 * View binding for fragment_diamond.
 */
public final class FragmentDiamondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ann;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView diamond;

  /**
   * Typed as plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View exchangeBg;

  @NonNull
  public final TextView exchangeTips;

  /**
   * One of two RecyclerViews in this layout; this class sets no adapter on either.
   */
  @NonNull
  public final RecyclerView exchargeRecyclerview;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView prestore;

  @NonNull
  public final RecyclerView typeRecyclerview;

  private FragmentDiamondBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ann, @NonNull ImageView avatar, @NonNull TextView diamond, @NonNull View exchangeBg, @NonNull TextView exchangeTips, @NonNull RecyclerView exchargeRecyclerview, @NonNull TextView nickname, @NonNull TextView prestore, @NonNull RecyclerView typeRecyclerview) {
    this.rootView = rootView;
    this.ann = ann;
    this.avatar = avatar;
    this.diamond = diamond;
    this.exchangeBg = exchangeBg;
    this.exchangeTips = exchangeTips;
    this.exchargeRecyclerview = exchargeRecyclerview;
    this.nickname = nickname;
    this.prestore = prestore;
    this.typeRecyclerview = typeRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. addView below attaches instead and throws if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_diamond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiamondBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the ID being searched, so a break reports the first absent view. Example:
    // with ann, avatar and diamond present but exchange_bg missing, the block exits with id equal
    // to R.id.exchange_bg, and the remaining five lookups never run.
    missingId: {
      id = R.id.ann;
      TextView ann = ViewBindings.findChildViewById(rootView, id);
      if (ann == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.diamond;
      TextView diamond = ViewBindings.findChildViewById(rootView, id);
      if (diamond == null) {
        break missingId;
      }

      id = R.id.exchange_bg;
      View exchangeBg = ViewBindings.findChildViewById(rootView, id);
      if (exchangeBg == null) {
        break missingId;
      }

      id = R.id.exchange_tips;
      TextView exchangeTips = ViewBindings.findChildViewById(rootView, id);
      if (exchangeTips == null) {
        break missingId;
      }

      id = R.id.excharge_recyclerview;
      RecyclerView exchargeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (exchargeRecyclerview == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.prestore;
      TextView prestore = ViewBindings.findChildViewById(rootView, id);
      if (prestore == null) {
        break missingId;
      }

      id = R.id.type_recyclerview;
      RecyclerView typeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (typeRecyclerview == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; a root that is not a ConstraintLayout makes
      // the cast throw ClassCastException.
      return new FragmentDiamondBinding((ConstraintLayout) rootView, ann, avatar, diamond, exchangeBg, exchangeTips, exchargeRecyclerview, nickname, prestore, typeRecyclerview);
    }
    // Turns the remaining ID into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
