/*
 * Wraps dialog_room_gift_record and hands out the LinearLayout under fragement_tab, the ViewPager
 * under fragment_viewpager and a plain View under select_view as non-null fields. inflate builds
 * the tree and delegates to bind. bind fails on the first id it cannot find.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.landefen.vika.R;

/**
 * View binding for dialog_room_gift_record.
 */
public final class DialogRoomGiftRecordBinding implements ViewBinding {
  /**
   * Set only from bind's cast of its argument; a root of any type other than ConstraintLayout
   * never reaches here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout fragementTab;

  @NonNull
  public final ViewPager fragmentViewpager;

  @NonNull
  public final View selectView;

  /**
   * Private; its only caller is bind, after all three lookups succeed.
   */
  private DialogRoomGiftRecordBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout fragementTab, @NonNull ViewPager fragmentViewpager, @NonNull View selectView) {
    this.rootView = rootView;
    this.fragementTab = fragementTab;
    this.fragmentViewpager = fragmentViewpager;
    this.selectView = selectView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomGiftRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, not attached, so the root gets no LayoutParams from the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomGiftRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout's own root; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_room_gift_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomGiftRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, and a null at any step skips the rest.
    missingId: {
      id = R.id.fragement_tab;
      LinearLayout fragementTab = ViewBindings.findChildViewById(rootView, id);
      if (fragementTab == null) {
        break missingId;
      }

      id = R.id.fragment_viewpager;
      ViewPager fragmentViewpager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentViewpager == null) {
        break missingId;
      }

      // Typed only as View, so any view class under select_view is accepted.
      id = R.id.select_view;
      View selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      return new DialogRoomGiftRecordBinding((ConstraintLayout) rootView, fragementTab, fragmentViewpager, selectView);
    }
    // Only the first missing id in lookup order appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
