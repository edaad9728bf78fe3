/*
 * Connects an inflated dialog_room_mix_gift tree to one typed, final field per view the code
 * needs, so callers reach those views without doing their own id lookups. Control runs from
 * inflate to bind to the private constructor. inflate builds the view tree; bind finds each child
 * by id and checks that it is present; only then does the constructor store the references. A
 * missing view stops binding with a NullPointerException that names its id, so no partly filled
 * binding is ever returned. The root is itself a ConstraintLayout and is held twice: as the
 * private root behind getRoot and as the public mixRoot field.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.BlodTextView;
import com.landefen.vika.chat.modules.chatroom.widget.GameChatView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Instances only hold view references and keep no other state or listeners, so each binding is
 * tied to exactly one inflated tree.
 */
public final class DialogRoomMixGiftBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is the same object as mixRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under id constraintLayout. bind assigns it to a MotionLayout variable, so a view of
   * another class under that id fails with ClassCastException rather than with the missing-view
   * message.
   */
  @NonNull
  public final MotionLayout constraintLayout;

  @NonNull
  public final TextView flower;

  @NonNull
  public final GameChatView gameChatView;

  @NonNull
  public final ImageView gift1;

  @NonNull
  public final ImageView gift2;

  /**
   * giftName1 and giftName2 are held as BlodTextView, so the views with ids gift_name_1 and
   * gift_name_2 must be that class or a subclass of it.
   */
  @NonNull
  public final BlodTextView giftName1;

  @NonNull
  public final BlodTextView giftName2;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView mix;

  @NonNull
  public final TextView mixBean;

  /**
   * mixDefault, mixGift and mixGiftBg are three numbered sets of five ImageViews, with ids ending
   * _1 to _5. Each index is looked up on its own, so bind can report exactly which one is absent.
   */
  @NonNull
  public final ImageView mixDefault1;

  @NonNull
  public final ImageView mixDefault2;

  @NonNull
  public final ImageView mixDefault3;

  @NonNull
  public final ImageView mixDefault4;

  @NonNull
  public final ImageView mixDefault5;

  /**
   * Typed as Fresco's SimpleDraweeView; it is the only field of that class in this binding.
   */
  @NonNull
  public final SimpleDraweeView mixEffect;

  @NonNull
  public final ImageView mixEffectBg;

  @NonNull
  public final ImageView mixGift1;

  @NonNull
  public final ImageView mixGift2;

  @NonNull
  public final ImageView mixGift3;

  @NonNull
  public final ImageView mixGift4;

  @NonNull
  public final ImageView mixGift5;

  @NonNull
  public final ImageView mixGiftBg1;

  @NonNull
  public final ImageView mixGiftBg2;

  @NonNull
  public final ImageView mixGiftBg3;

  @NonNull
  public final ImageView mixGiftBg4;

  @NonNull
  public final ImageView mixGiftBg5;

  @NonNull
  public final RecyclerView mixMaterialRecyclerView;

  /**
   * This field is not looked up by id. bind casts the root itself into it, so mixRoot and
   * getRoot() return the same instance.
   */
  @NonNull
  public final ConstraintLayout mixRoot;

  @NonNull
  public final TextView mixTotal;

  @NonNull
  public final ImageView protect;

  @NonNull
  public final TextView recharge;

  @NonNull
  public final TextView record;

  @NonNull
  public final ImageView repeat;

  @NonNull
  public final TextView rule;

  @NonNull
  public final ImageView title;

  /**
   * Declared as a plain View, so any view class under id title_bottom_bg satisfies bind.
   */
  @NonNull
  public final View titleBottomBg;

  /**
   * Private and called only from bind after every lookup has succeeded, so each final field is set
   * exactly once and is never null. The arguments come in the same order as the fields.
   */
  private DialogRoomMixGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull MotionLayout constraintLayout, @NonNull TextView flower,
      @NonNull GameChatView gameChatView, @NonNull ImageView gift1, @NonNull ImageView gift2,
      @NonNull BlodTextView giftName1, @NonNull BlodTextView giftName2,
      @NonNull ConstraintLayout layout, @NonNull ImageView mix, @NonNull TextView mixBean,
      @NonNull ImageView mixDefault1, @NonNull ImageView mixDefault2, @NonNull ImageView mixDefault3,
      @NonNull ImageView mixDefault4, @NonNull ImageView mixDefault5,
      @NonNull SimpleDraweeView mixEffect, @NonNull ImageView mixEffectBg,
      @NonNull ImageView mixGift1, @NonNull ImageView mixGift2, @NonNull ImageView mixGift3,
      @NonNull ImageView mixGift4, @NonNull ImageView mixGift5, @NonNull ImageView mixGiftBg1,
      @NonNull ImageView mixGiftBg2, @NonNull ImageView mixGiftBg3, @NonNull ImageView mixGiftBg4,
      @NonNull ImageView mixGiftBg5, @NonNull RecyclerView mixMaterialRecyclerView,
      @NonNull ConstraintLayout mixRoot, @NonNull TextView mixTotal, @NonNull ImageView protect,
      @NonNull TextView recharge, @NonNull TextView record, @NonNull ImageView repeat,
      @NonNull TextView rule, @NonNull ImageView title, @NonNull View titleBottomBg) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.flower = flower;
    this.gameChatView = gameChatView;
    this.gift1 = gift1;
    this.gift2 = gift2;
    this.giftName1 = giftName1;
    this.giftName2 = giftName2;
    this.layout = layout;
    this.mix = mix;
    this.mixBean = mixBean;
    this.mixDefault1 = mixDefault1;
    this.mixDefault2 = mixDefault2;
    this.mixDefault3 = mixDefault3;
    this.mixDefault4 = mixDefault4;
    this.mixDefault5 = mixDefault5;
    this.mixEffect = mixEffect;
    this.mixEffectBg = mixEffectBg;
    this.mixGift1 = mixGift1;
    this.mixGift2 = mixGift2;
    this.mixGift3 = mixGift3;
    this.mixGift4 = mixGift4;
    this.mixGift5 = mixGift5;
    this.mixGiftBg1 = mixGiftBg1;
    this.mixGiftBg2 = mixGiftBg2;
    this.mixGiftBg3 = mixGiftBg3;
    this.mixGiftBg4 = mixGiftBg4;
    this.mixGiftBg5 = mixGiftBg5;
    this.mixMaterialRecyclerView = mixMaterialRecyclerView;
    this.mixRoot = mixRoot;
    this.mixTotal = mixTotal;
    this.protect = protect;
    this.recharge = recharge;
    this.record = record;
    this.repeat = repeat;
    this.rule = rule;
    this.title = title;
    this.titleBottomBg = titleBottomBg;
  }

  /**
   * Required by ViewBinding. Returns the root passed to bind, whether or not inflate attached it
   * to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent, the inflater has nothing to
   * build LayoutParams from for the root element.
   */
  @NonNull
  public static DialogRoomMixGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so the parent only supplies
   * LayoutParams, and then adds the root by hand before binding. For example, inflate(inflater,
   * container, true) leaves the root as the last child of container. Passing attachToParent true
   * with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static DialogRoomMixGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_room_mix_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a ConstraintLayout. The lookups search the
   * descendants of rootView, while the root itself is cast rather than searched.
   */
  @NonNull
  public static DialogRoomMixGiftBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // The labelled block acts as a forward jump. Each failed lookup breaks out with id still
    // holding the view just tried, which skips the return, so the code after the block runs only
    // on failure.
    missingId: {
      // id is assigned before each lookup, never after it. That is what lets the error path know
      // which view was missing.
      id = R.id.constraintLayout;
      MotionLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.flower;
      TextView flower = ViewBindings.findChildViewById(rootView, id);
      if (flower == null) {
        break missingId;
      }

      id = R.id.game_chat_view;
      GameChatView gameChatView = ViewBindings.findChildViewById(rootView, id);
      if (gameChatView == null) {
        break missingId;
      }

      id = R.id.gift_1;
      ImageView gift1 = ViewBindings.findChildViewById(rootView, id);
      if (gift1 == null) {
        break missingId;
      }

      id = R.id.gift_2;
      ImageView gift2 = ViewBindings.findChildViewById(rootView, id);
      if (gift2 == null) {
        break missingId;
      }

      id = R.id.gift_name_1;
      BlodTextView giftName1 = ViewBindings.findChildViewById(rootView, id);
      if (giftName1 == null) {
        break missingId;
      }

      id = R.id.gift_name_2;
      BlodTextView giftName2 = ViewBindings.findChildViewById(rootView, id);
      if (giftName2 == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.mix;
      ImageView mix = ViewBindings.findChildViewById(rootView, id);
      if (mix == null) {
        break missingId;
      }

      id = R.id.mix_bean;
      TextView mixBean = ViewBindings.findChildViewById(rootView, id);
      if (mixBean == null) {
        break missingId;
      }

      id = R.id.mix_default_1;
      ImageView mixDefault1 = ViewBindings.findChildViewById(rootView, id);
      if (mixDefault1 == null) {
        break missingId;
      }

      id = R.id.mix_default_2;
      ImageView mixDefault2 = ViewBindings.findChildViewById(rootView, id);
      if (mixDefault2 == null) {
        break missingId;
      }

      id = R.id.mix_default_3;
      ImageView mixDefault3 = ViewBindings.findChildViewById(rootView, id);
      if (mixDefault3 == null) {
        break missingId;
      }

      id = R.id.mix_default_4;
      ImageView mixDefault4 = ViewBindings.findChildViewById(rootView, id);
      if (mixDefault4 == null) {
        break missingId;
      }

      id = R.id.mix_default_5;
      ImageView mixDefault5 = ViewBindings.findChildViewById(rootView, id);
      if (mixDefault5 == null) {
        break missingId;
      }

      id = R.id.mix_effect;
      SimpleDraweeView mixEffect = ViewBindings.findChildViewById(rootView, id);
      if (mixEffect == null) {
        break missingId;
      }

      id = R.id.mix_effect_bg;
      ImageView mixEffectBg = ViewBindings.findChildViewById(rootView, id);
      if (mixEffectBg == null) {
        break missingId;
      }

      id = R.id.mix_gift_1;
      ImageView mixGift1 = ViewBindings.findChildViewById(rootView, id);
      if (mixGift1 == null) {
        break missingId;
      }

      id = R.id.mix_gift_2;
      ImageView mixGift2 = ViewBindings.findChildViewById(rootView, id);
      if (mixGift2 == null) {
        break missingId;
      }

      id = R.id.mix_gift_3;
      ImageView mixGift3 = ViewBindings.findChildViewById(rootView, id);
      if (mixGift3 == null) {
        break missingId;
      }

      id = R.id.mix_gift_4;
      ImageView mixGift4 = ViewBindings.findChildViewById(rootView, id);
      if (mixGift4 == null) {
        break missingId;
      }

      id = R.id.mix_gift_5;
      ImageView mixGift5 = ViewBindings.findChildViewById(rootView, id);
      if (mixGift5 == null) {
        break missingId;
      }

      id = R.id.mix_gift_bg_1;
      ImageView mixGiftBg1 = ViewBindings.findChildViewById(rootView, id);
      if (mixGiftBg1 == null) {
        break missingId;
      }

      id = R.id.mix_gift_bg_2;
      ImageView mixGiftBg2 = ViewBindings.findChildViewById(rootView, id);
      if (mixGiftBg2 == null) {
        break missingId;
      }

      id = R.id.mix_gift_bg_3;
      ImageView mixGiftBg3 = ViewBindings.findChildViewById(rootView, id);
      if (mixGiftBg3 == null) {
        break missingId;
      }

      id = R.id.mix_gift_bg_4;
      ImageView mixGiftBg4 = ViewBindings.findChildViewById(rootView, id);
      if (mixGiftBg4 == null) {
        break missingId;
      }

      id = R.id.mix_gift_bg_5;
      ImageView mixGiftBg5 = ViewBindings.findChildViewById(rootView, id);
      if (mixGiftBg5 == null) {
        break missingId;
      }

      id = R.id.mix_material_recycler_view;
      RecyclerView mixMaterialRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mixMaterialRecyclerView == null) {
        break missingId;
      }

      // The root is cast rather than found. If rootView is not a ConstraintLayout, this throws
      // ClassCastException here instead of the missing-view exception, but any missing view among
      // the lookups above is still reported first.
      ConstraintLayout mixRoot = (ConstraintLayout) rootView;

      id = R.id.mix_total;
      TextView mixTotal = ViewBindings.findChildViewById(rootView, id);
      if (mixTotal == null) {
        break missingId;
      }

      id = R.id.protect;
      ImageView protect = ViewBindings.findChildViewById(rootView, id);
      if (protect == null) {
        break missingId;
      }

      id = R.id.recharge;
      TextView recharge = ViewBindings.findChildViewById(rootView, id);
      if (recharge == null) {
        break missingId;
      }

      id = R.id.record;
      TextView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.repeat;
      ImageView repeat = ViewBindings.findChildViewById(rootView, id);
      if (repeat == null) {
        break missingId;
      }

      id = R.id.rule;
      TextView rule = ViewBindings.findChildViewById(rootView, id);
      if (rule == null) {
        break missingId;
      }

      id = R.id.title;
      ImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bottom_bg;
      View titleBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBottomBg == null) {
        break missingId;
      }

      // Reached only when all 36 child lookups returned non-null. rootView is cast again for the
      // private root field, which is the same object as mixRoot.
      return new DialogRoomMixGiftBinding((ConstraintLayout) rootView, constraintLayout, flower,
          gameChatView, gift1, gift2, giftName1, giftName2, layout, mix, mixBean, mixDefault1,
          mixDefault2, mixDefault3, mixDefault4, mixDefault5, mixEffect, mixEffectBg, mixGift1,
          mixGift2, mixGift3, mixGift4, mixGift5, mixGiftBg1, mixGiftBg2, mixGiftBg3, mixGiftBg4,
          mixGiftBg5, mixMaterialRecyclerView, mixRoot, mixTotal, protect, recharge, record, repeat,
          rule, title, titleBottomBg);
    }
    // Turns the numeric id into a readable name of the form package:id/entry. For example, if
    // gift_2 were absent, id would still be R.id.gift_2 and the message would end with :id/gift_2.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never hold a binding with a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
