/*
 * Collects typed references to the child views of the dialog_room_protect layout: image and text
 * views, two plain Views, a Guideline, and four numbered groups of level views. The two inflate
 * methods build the tree and pass it to bind, and callers holding a tree can call bind themselves.
 * bind resolves each child by id in a fixed order and runs the private constructor only when all
 * are found, so every final field is non-null and belongs to the tree returned by getRoot. A
 * single missing view makes bind throw instead of returning a partial binding.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class DialogRoomProtectBinding implements ViewBinding {
  /**
   * Same object as the view given to bind, cast to ConstraintLayout in the return statement of
   * bind; a root of another class throws ClassCastException there, after all child lookups have
   * passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View avatarBg;

  @NonNull
  public final ImageView clubBg;

  @NonNull
  public final TextView clubLevel;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final TextView createBtn;

  @NonNull
  public final TextView endTime;

  /**
   * Even though a Guideline is a ConstraintLayout helper, bind requires it like any other child,
   * so a layout without this id makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView intro;

  @NonNull
  public final ImageView itemBack;

  @NonNull
  public final TextView itemTitle;

  /**
   * The levelBg, levelImage, levelSelect and levelText fields each run from 1 to 4 and are found
   * by ids ending in the same digit, such as level_bg_1, level_image_1, level_select_1 and
   * level_text_1, so each index has one view of every kind.
   */
  @NonNull
  public final View levelBg1;

  @NonNull
  public final View levelBg2;

  @NonNull
  public final View levelBg3;

  @NonNull
  public final View levelBg4;

  @NonNull
  public final ImageView levelImage1;

  @NonNull
  public final ImageView levelImage2;

  @NonNull
  public final ImageView levelImage3;

  @NonNull
  public final ImageView levelImage4;

  @NonNull
  public final ImageView levelSelect1;

  @NonNull
  public final ImageView levelSelect2;

  @NonNull
  public final ImageView levelSelect3;

  @NonNull
  public final ImageView levelSelect4;

  /**
   * Typed as ImageView, so the view under each level_text id must be an ImageView or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView levelText1;

  @NonNull
  public final ImageView levelText2;

  @NonNull
  public final ImageView levelText3;

  @NonNull
  public final ImageView levelText4;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView noble;

  @NonNull
  public final ImageView protect;

  @NonNull
  public final TextView protectText;

  @NonNull
  public final TextView protectTime;

  @NonNull
  public final TextView rule;

  @NonNull
  public final TextView sign;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, with references it has already checked for null. Many parameters share a
   * type, so a swapped argument still compiles but ties a field to the wrong view.
   */
  private DialogRoomProtectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull View avatarBg, @NonNull ImageView clubBg, @NonNull TextView clubLevel,
      @NonNull TextView clubName, @NonNull TextView createBtn, @NonNull TextView endTime,
      @NonNull Guideline guideline, @NonNull TextView intro, @NonNull ImageView itemBack,
      @NonNull TextView itemTitle, @NonNull View levelBg1, @NonNull View levelBg2,
      @NonNull View levelBg3, @NonNull View levelBg4, @NonNull ImageView levelImage1,
      @NonNull ImageView levelImage2, @NonNull ImageView levelImage3,
      @NonNull ImageView levelImage4, @NonNull ImageView levelSelect1,
      @NonNull ImageView levelSelect2, @NonNull ImageView levelSelect3,
      @NonNull ImageView levelSelect4, @NonNull ImageView levelText1, @NonNull ImageView levelText2,
      @NonNull ImageView levelText3, @NonNull ImageView levelText4, @NonNull View line2,
      @NonNull TextView nickname, @NonNull ImageView noble, @NonNull ImageView protect,
      @NonNull TextView protectText, @NonNull TextView protectTime, @NonNull TextView rule,
      @NonNull TextView sign, @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarBg = avatarBg;
    this.clubBg = clubBg;
    this.clubLevel = clubLevel;
    this.clubName = clubName;
    this.createBtn = createBtn;
    this.endTime = endTime;
    this.guideline = guideline;
    this.intro = intro;
    this.itemBack = itemBack;
    this.itemTitle = itemTitle;
    this.levelBg1 = levelBg1;
    this.levelBg2 = levelBg2;
    this.levelBg3 = levelBg3;
    this.levelBg4 = levelBg4;
    this.levelImage1 = levelImage1;
    this.levelImage2 = levelImage2;
    this.levelImage3 = levelImage3;
    this.levelImage4 = levelImage4;
    this.levelSelect1 = levelSelect1;
    this.levelSelect2 = levelSelect2;
    this.levelSelect3 = levelSelect3;
    this.levelSelect4 = levelSelect4;
    this.levelText1 = levelText1;
    this.levelText2 = levelText2;
    this.levelText3 = levelText3;
    this.levelText4 = levelText4;
    this.line2 = line2;
    this.nickname = nickname;
    this.noble = noble;
    this.protect = protect;
    this.protectText = protectText;
    this.protectTime = protectTime;
    this.rule = rule;
    this.sign = sign;
    this.title = title;
  }

  /**
   * Returns the ConstraintLayout that bind received; every public field refers to a view beneath
   * it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container, and nothing
   * is attached.
   */
  @NonNull
  public static DialogRoomProtectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only while attachToParent is false; with true, addView is called on
   * the parent.
   */
  @NonNull
  public static DialogRoomProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout parameters for the root, since attaching is always
    // left to the step below.
    View root = inflater.inflate(R.layout.dialog_room_protect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in order from avatar to title. For example, if club_bg is absent, avatar and
   * avatar_bg are found, the third lookup returns null, id stays R.id.club_bg, and none of the
   * later views is searched.
   */
  @NonNull
  public static DialogRoomProtectBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Every null check breaks out of this labelled block, skipping the constructor call and
    // reaching the exception code, which has no other entry.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_bg;
      View avatarBg = ViewBindings.findChildViewById(rootView, id);
      if (avatarBg == null) {
        break missingId;
      }

      id = R.id.club_bg;
      ImageView clubBg = ViewBindings.findChildViewById(rootView, id);
      if (clubBg == null) {
        break missingId;
      }

      id = R.id.club_level;
      TextView clubLevel = ViewBindings.findChildViewById(rootView, id);
      if (clubLevel == null) {
        break missingId;
      }

      id = R.id.club_name;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.create_btn;
      TextView createBtn = ViewBindings.findChildViewById(rootView, id);
      if (createBtn == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.intro;
      TextView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.item_back;
      ImageView itemBack = ViewBindings.findChildViewById(rootView, id);
      if (itemBack == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // All four level_bg ids are checked before any level_image id, so a layout lacking a whole
      // level three reports level_bg_3 first, after level_bg_1 and level_bg_2 are found.
      id = R.id.level_bg_1;
      View levelBg1 = ViewBindings.findChildViewById(rootView, id);
      if (levelBg1 == null) {
        break missingId;
      }

      id = R.id.level_bg_2;
      View levelBg2 = ViewBindings.findChildViewById(rootView, id);
      if (levelBg2 == null) {
        break missingId;
      }

      id = R.id.level_bg_3;
      View levelBg3 = ViewBindings.findChildViewById(rootView, id);
      if (levelBg3 == null) {
        break missingId;
      }

      id = R.id.level_bg_4;
      View levelBg4 = ViewBindings.findChildViewById(rootView, id);
      if (levelBg4 == null) {
        break missingId;
      }

      id = R.id.level_image_1;
      ImageView levelImage1 = ViewBindings.findChildViewById(rootView, id);
      if (levelImage1 == null) {
        break missingId;
      }

      id = R.id.level_image_2;
      ImageView levelImage2 = ViewBindings.findChildViewById(rootView, id);
      if (levelImage2 == null) {
        break missingId;
      }

      id = R.id.level_image_3;
      ImageView levelImage3 = ViewBindings.findChildViewById(rootView, id);
      if (levelImage3 == null) {
        break missingId;
      }

      id = R.id.level_image_4;
      ImageView levelImage4 = ViewBindings.findChildViewById(rootView, id);
      if (levelImage4 == null) {
        break missingId;
      }

      id = R.id.level_select_1;
      ImageView levelSelect1 = ViewBindings.findChildViewById(rootView, id);
      if (levelSelect1 == null) {
        break missingId;
      }

      id = R.id.level_select_2;
      ImageView levelSelect2 = ViewBindings.findChildViewById(rootView, id);
      if (levelSelect2 == null) {
        break missingId;
      }

      id = R.id.level_select_3;
      ImageView levelSelect3 = ViewBindings.findChildViewById(rootView, id);
      if (levelSelect3 == null) {
        break missingId;
      }

      id = R.id.level_select_4;
      ImageView levelSelect4 = ViewBindings.findChildViewById(rootView, id);
      if (levelSelect4 == null) {
        break missingId;
      }

      // Assigning to ImageView casts the found view, so a non-image view under this id fails here
      // rather than returning null.
      id = R.id.level_text_1;
      ImageView levelText1 = ViewBindings.findChildViewById(rootView, id);
      if (levelText1 == null) {
        break missingId;
      }

      id = R.id.level_text_2;
      ImageView levelText2 = ViewBindings.findChildViewById(rootView, id);
      if (levelText2 == null) {
        break missingId;
      }

      id = R.id.level_text_3;
      ImageView levelText3 = ViewBindings.findChildViewById(rootView, id);
      if (levelText3 == null) {
        break missingId;
      }

      id = R.id.level_text_4;
      ImageView levelText4 = ViewBindings.findChildViewById(rootView, id);
      if (levelText4 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.noble;
      ImageView noble = ViewBindings.findChildViewById(rootView, id);
      if (noble == null) {
        break missingId;
      }

      id = R.id.protect;
      ImageView protect = ViewBindings.findChildViewById(rootView, id);
      if (protect == null) {
        break missingId;
      }

      id = R.id.protect_text;
      TextView protectText = ViewBindings.findChildViewById(rootView, id);
      if (protectText == null) {
        break missingId;
      }

      id = R.id.protect_time;
      TextView protectTime = ViewBindings.findChildViewById(rootView, id);
      if (protectTime == null) {
        break missingId;
      }

      id = R.id.rule;
      TextView rule = ViewBindings.findChildViewById(rootView, id);
      if (rule == null) {
        break missingId;
      }

      id = R.id.sign;
      TextView sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The root cast in this call is
      // where a root other than ConstraintLayout is detected.
      return new DialogRoomProtectBinding((ConstraintLayout) rootView, avatar, avatarBg, clubBg,
          clubLevel, clubName, createBtn, endTime, guideline, intro, itemBack, itemTitle, levelBg1,
          levelBg2, levelBg3, levelBg4, levelImage1, levelImage2, levelImage3, levelImage4,
          levelSelect1, levelSelect2, levelSelect3, levelSelect4, levelText1, levelText2, levelText3,
          levelText4, line2, nickname, noble, protect, protectText, protectTime, rule, sign, title);
    }
    // Turns the numeric id left by the failed lookup into its full name, in a package:id/club_bg
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers of inflate or bind never receive a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
