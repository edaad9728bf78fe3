/*
 * Gives typed references to the views of the fragment_base_beauty layout: a LinearLayout root, a
 * RelativeLayout, a SeekBar, three TextViews, two RecyclerViews and the levelAdd and levelReduce
 * images. Both inflate overloads build the view tree and pass it to bind. bind looks up every
 * child by id and only then calls the private constructor, so a binding that exists always holds
 * all nine views. A layout lacking any of them makes bind throw instead of returning a partial
 * binding.
 */
package com.faceunity.nama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.faceunity.nama.R;

/**
 * Binding for fragment_base_beauty, the page that every tab of the beauty panel shows.
 */
public final class FragmentBaseBeautyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout beautyRlSeekBar;

  @NonNull
  public final SeekBar beautySeekBarThird;

  @NonNull
  public final TextView beautyTextName;

  @NonNull
  public final TextView beautyTvSeekBarValue;

  @NonNull
  public final RecyclerView itemMakeUpRecyclerview;

  @NonNull
  public final TextView itemMakeUpType;

  @NonNull
  public final RecyclerView itemRecyclerview;

  @NonNull
  public final ImageView levelAdd;

  @NonNull
  public final ImageView levelReduce;

  private FragmentBaseBeautyBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout beautyRlSeekBar, @NonNull SeekBar beautySeekBarThird, @NonNull TextView beautyTextName, @NonNull TextView beautyTvSeekBarValue, @NonNull RecyclerView itemMakeUpRecyclerview, @NonNull TextView itemMakeUpType, @NonNull RecyclerView itemRecyclerview, @NonNull ImageView levelAdd, @NonNull ImageView levelReduce) {
    this.rootView = rootView;
    this.beautyRlSeekBar = beautyRlSeekBar;
    this.beautySeekBarThird = beautySeekBarThird;
    this.beautyTextName = beautyTextName;
    this.beautyTvSeekBarValue = beautyTvSeekBarValue;
    this.itemMakeUpRecyclerview = itemMakeUpRecyclerview;
    this.itemMakeUpType = itemMakeUpType;
    this.itemRecyclerview = itemRecyclerview;
    this.levelAdd = levelAdd;
    this.levelReduce = levelReduce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater drops the layout_ attributes of the XML root, and the
    // container the caller later adds it to gives it default LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true. The parent still lets the inflater build
    // LayoutParams from the root's layout_ attributes, and inflate returns the layout's own root
    // rather than the parent, which bind needs. The view is added by hand just below.
    View root = inflater.inflate(R.layout.fragment_base_beauty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseBeautyBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labelled block, skipping the return and reaching the
    // throw. The lookups run in this order, so when several views are missing only the first one
    // here is reported.
    missingId: {
      id = R.id.beauty_rl_seek_bar;
      RelativeLayout beautyRlSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (beautyRlSeekBar == null) {
        break missingId;
      }

      id = R.id.beauty_seek_bar_third;
      SeekBar beautySeekBarThird = ViewBindings.findChildViewById(rootView, id);
      if (beautySeekBarThird == null) {
        break missingId;
      }

      id = R.id.beauty_text_name;
      TextView beautyTextName = ViewBindings.findChildViewById(rootView, id);
      if (beautyTextName == null) {
        break missingId;
      }

      id = R.id.beauty_tv_seek_bar_value;
      TextView beautyTvSeekBarValue = ViewBindings.findChildViewById(rootView, id);
      if (beautyTvSeekBarValue == null) {
        break missingId;
      }

      id = R.id.item_make_up_recyclerview;
      RecyclerView itemMakeUpRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (itemMakeUpRecyclerview == null) {
        break missingId;
      }

      id = R.id.item_make_up_type;
      TextView itemMakeUpType = ViewBindings.findChildViewById(rootView, id);
      if (itemMakeUpType == null) {
        break missingId;
      }

      id = R.id.item_recyclerview;
      RecyclerView itemRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (itemRecyclerview == null) {
        break missingId;
      }

      id = R.id.level_add;
      ImageView levelAdd = ViewBindings.findChildViewById(rootView, id);
      if (levelAdd == null) {
        break missingId;
      }

      id = R.id.level_reduce;
      ImageView levelReduce = ViewBindings.findChildViewById(rootView, id);
      if (levelReduce == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root throws
      // ClassCastException even when every child was found.
      return new FragmentBaseBeautyBinding((LinearLayout) rootView, beautyRlSeekBar, beautySeekBarThird, beautyTextName, beautyTvSeekBarValue, itemMakeUpRecyclerview, itemMakeUpType, itemRecyclerview, levelAdd, levelReduce);
    }
    // id still holds the lookup that failed. For example, a layout without beauty_text_name fails
    // after the first two lookups succeed, and the message ends in id/beauty_text_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
