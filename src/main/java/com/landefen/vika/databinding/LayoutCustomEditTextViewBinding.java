/*
 * Binds the layout_custom_edit_text_view tree, a FrameLayout holding one EditText and six numbered
 * views of each of four kinds, to public final fields. inflate builds the tree and hands it to
 * bind. bind resolves all 25 IDs in a fixed order and calls the private constructor only after
 * every one is found. A missing ID ends the search and throws a NullPointerException naming that
 * ID, so a binding never exists with any field unset.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class LayoutCustomEditTextViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bottomLine1 to bottomLine6 come from bottom_line1 to bottom_line6 and are typed only as View,
   * so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View bottomLine1;

  @NonNull
  public final View bottomLine2;

  @NonNull
  public final View bottomLine3;

  @NonNull
  public final View bottomLine4;

  @NonNull
  public final View bottomLine5;

  @NonNull
  public final View bottomLine6;

  /**
   * bottomRedLine1 to bottomRedLine6 come from bottom_red_line1 to bottom_red_line6, a second set
   * of six plain Views separate from the bottomLine fields.
   */
  @NonNull
  public final View bottomRedLine1;

  @NonNull
  public final View bottomRedLine2;

  @NonNull
  public final View bottomRedLine3;

  @NonNull
  public final View bottomRedLine4;

  @NonNull
  public final View bottomRedLine5;

  @NonNull
  public final View bottomRedLine6;

  /**
   * Bound from et_input; it is the only EditText in this binding.
   */
  @NonNull
  public final EditText etInput;

  /**
   * ll1 to ll6 come from ll_1 to ll_6; these IDs carry an underscore before the digit, unlike the
   * bottom_line IDs.
   */
  @NonNull
  public final RelativeLayout ll1;

  @NonNull
  public final RelativeLayout ll2;

  @NonNull
  public final RelativeLayout ll3;

  @NonNull
  public final RelativeLayout ll4;

  @NonNull
  public final RelativeLayout ll5;

  @NonNull
  public final RelativeLayout ll6;

  /**
   * textView1 to textView6 come from IDs spelled in camel case, textView1 to textView6, matching
   * the field names exactly.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  /**
   * Private, so bind is the only way to build an instance, and it passes arguments in the same
   * order as the fields: root, lines, red lines, input, ll views, text views.
   */
  private LayoutCustomEditTextViewBinding(@NonNull FrameLayout rootView,
      @NonNull View bottomLine1, @NonNull View bottomLine2, @NonNull View bottomLine3,
      @NonNull View bottomLine4, @NonNull View bottomLine5, @NonNull View bottomLine6,
      @NonNull View bottomRedLine1, @NonNull View bottomRedLine2, @NonNull View bottomRedLine3,
      @NonNull View bottomRedLine4, @NonNull View bottomRedLine5, @NonNull View bottomRedLine6,
      @NonNull EditText etInput, @NonNull RelativeLayout ll1, @NonNull RelativeLayout ll2,
      @NonNull RelativeLayout ll3, @NonNull RelativeLayout ll4, @NonNull RelativeLayout ll5,
      @NonNull RelativeLayout ll6, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView6) {
    this.rootView = rootView;
    this.bottomLine1 = bottomLine1;
    this.bottomLine2 = bottomLine2;
    this.bottomLine3 = bottomLine3;
    this.bottomLine4 = bottomLine4;
    this.bottomLine5 = bottomLine5;
    this.bottomLine6 = bottomLine6;
    this.bottomRedLine1 = bottomRedLine1;
    this.bottomRedLine2 = bottomRedLine2;
    this.bottomRedLine3 = bottomRedLine3;
    this.bottomRedLine4 = bottomRedLine4;
    this.bottomRedLine5 = bottomRedLine5;
    this.bottomRedLine6 = bottomRedLine6;
    this.etInput = etInput;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.ll6 = ll6;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind received, which is also the view attached to parent when
    // inflate is asked to attach.
    return rootView;
  }

  @NonNull
  public static LayoutCustomEditTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomEditTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, comes back for bind; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_custom_edit_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomEditTextViewBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the code after a break can still read which
    // resource was being searched.
    int id;
    missingId: {
      // Lookups run in field order; if bottom_line1 is missing, none of the other 24 IDs are
      // searched and the exception names bottom_line1.
      id = R.id.bottom_line1;
      View bottomLine1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine1 == null) {
        break missingId;
      }

      id = R.id.bottom_line2;
      View bottomLine2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine2 == null) {
        break missingId;
      }

      id = R.id.bottom_line3;
      View bottomLine3 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine3 == null) {
        break missingId;
      }

      id = R.id.bottom_line4;
      View bottomLine4 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine4 == null) {
        break missingId;
      }

      id = R.id.bottom_line5;
      View bottomLine5 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine5 == null) {
        break missingId;
      }

      id = R.id.bottom_line6;
      View bottomLine6 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine6 == null) {
        break missingId;
      }

      // The red lines are searched only after all six bottom lines were found.
      id = R.id.bottom_red_line1;
      View bottomRedLine1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomRedLine1 == null) {
        break missingId;
      }

      id = R.id.bottom_red_line2;
      View bottomRedLine2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomRedLine2 == null) {
        break missingId;
      }

      id = R.id.bottom_red_line3;
      View bottomRedLine3 = ViewBindings.findChildViewById(rootView, id);
      if (bottomRedLine3 == null) {
        break missingId;
      }

      id = R.id.bottom_red_line4;
      View bottomRedLine4 = ViewBindings.findChildViewById(rootView, id);
      if (bottomRedLine4 == null) {
        break missingId;
      }

      id = R.id.bottom_red_line5;
      View bottomRedLine5 = ViewBindings.findChildViewById(rootView, id);
      if (bottomRedLine5 == null) {
        break missingId;
      }

      id = R.id.bottom_red_line6;
      View bottomRedLine6 = ViewBindings.findChildViewById(rootView, id);
      if (bottomRedLine6 == null) {
        break missingId;
      }

      // A view found under et_input that is not an EditText fails the implicit generic cast with
      // ClassCastException rather than reaching the null check.
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      // Each ll lookup expects a RelativeLayout; a view of another class under one of these IDs
      // throws ClassCastException at assignment.
      id = R.id.ll_1;
      RelativeLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      RelativeLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_3;
      RelativeLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_4;
      RelativeLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.ll_5;
      RelativeLayout ll5 = ViewBindings.findChildViewById(rootView, id);
      if (ll5 == null) {
        break missingId;
      }

      id = R.id.ll_6;
      RelativeLayout ll6 = ViewBindings.findChildViewById(rootView, id);
      if (ll6 == null) {
        break missingId;
      }

      // The six text views are the last group searched, so reaching this point means all 19
      // earlier IDs resolved.
      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded; the unchecked cast requires the layout's root
      // to be a FrameLayout.
      return new LayoutCustomEditTextViewBinding((FrameLayout) rootView, bottomLine1, bottomLine2,
          bottomLine3, bottomLine4, bottomLine5, bottomLine6, bottomRedLine1, bottomRedLine2,
          bottomRedLine3, bottomRedLine4, bottomRedLine5, bottomRedLine6, etInput, ll1, ll2, ll3,
          ll4, ll5, ll6, textView1, textView2, textView3, textView4, textView5, textView6);
    }
    // id holds the last ID assigned, which is the one whose lookup returned null, so the message
    // names the first missing view in search order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
