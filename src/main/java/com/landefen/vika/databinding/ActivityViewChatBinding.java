/*
 * Holds typed references to the views of the activity_view_chat layout, so callers can use them
 * without their own findViewById calls. A caller gets an instance from one of the inflate methods,
 * which inflate the layout first, or from bind, which takes a root that is already inflated. bind
 * looks up each required id under the root in a fixed order and stops at the first id that is
 * absent, reporting it by resource name in a NullPointerException. When every id is found, bind
 * passes the views to the private constructor, which stores them in final fields. Each call yields
 * a new binding over the views it was given, and getRoot returns the root those views were found
 * under.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.StrokeTextView;
import com.landefen.vika.chat.im.ui.ChatGiftEffectView;
import com.landefen.vika.chat.im.ui.ChatInputText;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.chip.ChipGroup;

/**
 * Implements ViewBinding, whose contract is getRoot. An instance cannot change after construction,
 * because every field is final and the constructor assigns each one once.
 */
public final class ActivityViewChatBinding implements ViewBinding {
  /**
   * The root this binding was built from. bind also stores the same object in viewRoot, and
   * getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds one view that bind found by id, typed by the local it was
   * assigned to there. Once construction completes none of them is null, because bind breaks out
   * before the constructor whenever a lookup returns null.
   */
  @NonNull
  public final ImageView agentAvatar;

  @NonNull
  public final View agentAvatarBg;

  @NonNull
  public final ImageView agentCloseAvatar;

  @NonNull
  public final View agentCloseAvatarBg;

  @NonNull
  public final ChipGroup agentCloseSettingWay;

  @NonNull
  public final TextView agentCloseWay;

  @NonNull
  public final TextView agentFold;

  @NonNull
  public final ConstraintLayout agentIntroCloseLayout;

  @NonNull
  public final ConstraintLayout agentIntroOpenLayout;

  @NonNull
  public final TextView agentNickname;

  @NonNull
  public final TextView agentOpen;

  @NonNull
  public final TextView agentOrderNumber;

  @NonNull
  public final TextView agentRecharge;

  @NonNull
  public final RecyclerView agentRecyclerview;

  @NonNull
  public final ChipGroup agentSettingWay;

  @NonNull
  public final TextView agentSign;

  @NonNull
  public final TextView agentUserId;

  @NonNull
  public final TextView agentWay;

  @NonNull
  public final TextView agentWithdrawal;

  @NonNull
  public final Chronometer audioChronometer;

  @NonNull
  public final SimpleDraweeView btnSign;

  /**
   * ChatInputText, ChatGiftEffectView and StrokeTextView are project view classes. bind requires
   * the view at each of these ids to be that class or a subclass, or the cast on lookup fails with
   * ClassCastException.
   */
  @NonNull
  public final ChatInputText chatInput;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ChatGiftEffectView giftEffectView;

  /**
   * guideline and guidelineStart are ConstraintLayout Guideline views, which only position other
   * views and draw nothing. They are still found and required like every other field, so the
   * layout must contain both under the root.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView itemAll;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final View itemAvatarBg;

  @NonNull
  public final ImageView itemBack;

  @NonNull
  public final TextView itemBtn;

  @NonNull
  public final ImageView itemClubBg;

  @NonNull
  public final TextView itemClubLevel;

  @NonNull
  public final TextView itemClubName;

  @NonNull
  public final RecyclerView itemDynamicRecyclerview;

  @NonNull
  public final TextView itemHeight;

  @NonNull
  public final LinearLayout itemInfo;

  @NonNull
  public final CardView itemIntroLayout;

  @NonNull
  public final ConstraintLayout itemIntroMainLayout;

  @NonNull
  public final ConstraintLayout itemIntroOpenLayout;

  @NonNull
  public final TextView itemIntroText;

  @NonNull
  public final TextView itemJob;

  @NonNull
  public final View itemLivingBg;

  @NonNull
  public final ImageView itemLivingImage;

  @NonNull
  public final TextView itemLivingText;

  @NonNull
  public final TextView itemNickname;

  @NonNull
  public final ImageView itemNoble;

  @NonNull
  public final ImageView itemProtect;

  @NonNull
  public final TextView itemProtectText;

  @NonNull
  public final ImageView itemSex;

  @NonNull
  public final TextView itemSign;

  @NonNull
  public final ImageView itemSmallAvatar;

  @NonNull
  public final View itemSmallAvatarBg;

  @NonNull
  public final TextView itemStarSign;

  @NonNull
  public final LinearLayout itemUserIntroLayout;

  @NonNull
  public final StrokeTextView itemUserLevel;

  @NonNull
  public final StrokeTextView itemUserLiveLevel;

  @NonNull
  public final TextView itemWeight;

  /**
   * Found under R.id.lrecyclerview. If that id is renamed in the layout, the lookup in bind no
   * longer compiles until it is renamed there too.
   */
  @NonNull
  public final RecyclerView lrecyclerview;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView topAvatar;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Same object as rootView. bind casts the root itself to ConstraintLayout instead of searching
   * for it, so this is the one field not found through findChildViewById.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  /**
   * Private, so bind is the only way a binding gets built. The arguments are positional and many
   * neighbouring parameters share a type, above all TextView. Swapping two of them still compiles
   * but wires fields to the wrong views. Adding a view means adding a parameter, an assignment and
   * an argument in bind, all kept in the same order.
   */
  private ActivityViewChatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView agentAvatar,
      @NonNull View agentAvatarBg, @NonNull ImageView agentCloseAvatar,
      @NonNull View agentCloseAvatarBg, @NonNull ChipGroup agentCloseSettingWay,
      @NonNull TextView agentCloseWay, @NonNull TextView agentFold,
      @NonNull ConstraintLayout agentIntroCloseLayout,
      @NonNull ConstraintLayout agentIntroOpenLayout, @NonNull TextView agentNickname,
      @NonNull TextView agentOpen, @NonNull TextView agentOrderNumber,
      @NonNull TextView agentRecharge, @NonNull RecyclerView agentRecyclerview,
      @NonNull ChipGroup agentSettingWay, @NonNull TextView agentSign,
      @NonNull TextView agentUserId, @NonNull TextView agentWay, @NonNull TextView agentWithdrawal,
      @NonNull Chronometer audioChronometer, @NonNull SimpleDraweeView btnSign,
      @NonNull ChatInputText chatInput, @NonNull TextView distance,
      @NonNull ChatGiftEffectView giftEffectView, @NonNull Guideline guideline,
      @NonNull Guideline guidelineStart, @NonNull TextView itemAll, @NonNull ImageView itemAvatar,
      @NonNull View itemAvatarBg, @NonNull ImageView itemBack, @NonNull TextView itemBtn,
      @NonNull ImageView itemClubBg, @NonNull TextView itemClubLevel, @NonNull TextView itemClubName,
      @NonNull RecyclerView itemDynamicRecyclerview, @NonNull TextView itemHeight,
      @NonNull LinearLayout itemInfo, @NonNull CardView itemIntroLayout,
      @NonNull ConstraintLayout itemIntroMainLayout,
      @NonNull ConstraintLayout itemIntroOpenLayout, @NonNull TextView itemIntroText,
      @NonNull TextView itemJob, @NonNull View itemLivingBg, @NonNull ImageView itemLivingImage,
      @NonNull TextView itemLivingText, @NonNull TextView itemNickname, @NonNull ImageView itemNoble,
      @NonNull ImageView itemProtect, @NonNull TextView itemProtectText, @NonNull ImageView itemSex,
      @NonNull TextView itemSign, @NonNull ImageView itemSmallAvatar,
      @NonNull View itemSmallAvatarBg, @NonNull TextView itemStarSign,
      @NonNull LinearLayout itemUserIntroLayout, @NonNull StrokeTextView itemUserLevel,
      @NonNull StrokeTextView itemUserLiveLevel, @NonNull TextView itemWeight,
      @NonNull RecyclerView lrecyclerview, @NonNull ImageView more, @NonNull TextView nickname,
      @NonNull ImageView topAvatar, @NonNull ConstraintLayout topLayout,
      @NonNull ConstraintLayout viewRoot) {
    // Plain assignments with no null checks. The @NonNull annotations have no runtime effect, so
    // the non-null guarantee rests entirely on bind having checked every lookup first.
    this.rootView = rootView;
    this.agentAvatar = agentAvatar;
    this.agentAvatarBg = agentAvatarBg;
    this.agentCloseAvatar = agentCloseAvatar;
    this.agentCloseAvatarBg = agentCloseAvatarBg;
    this.agentCloseSettingWay = agentCloseSettingWay;
    this.agentCloseWay = agentCloseWay;
    this.agentFold = agentFold;
    this.agentIntroCloseLayout = agentIntroCloseLayout;
    this.agentIntroOpenLayout = agentIntroOpenLayout;
    this.agentNickname = agentNickname;
    this.agentOpen = agentOpen;
    this.agentOrderNumber = agentOrderNumber;
    this.agentRecharge = agentRecharge;
    this.agentRecyclerview = agentRecyclerview;
    this.agentSettingWay = agentSettingWay;
    this.agentSign = agentSign;
    this.agentUserId = agentUserId;
    this.agentWay = agentWay;
    this.agentWithdrawal = agentWithdrawal;
    this.audioChronometer = audioChronometer;
    this.btnSign = btnSign;
    this.chatInput = chatInput;
    this.distance = distance;
    this.giftEffectView = giftEffectView;
    this.guideline = guideline;
    this.guidelineStart = guidelineStart;
    this.itemAll = itemAll;
    this.itemAvatar = itemAvatar;
    this.itemAvatarBg = itemAvatarBg;
    this.itemBack = itemBack;
    this.itemBtn = itemBtn;
    this.itemClubBg = itemClubBg;
    this.itemClubLevel = itemClubLevel;
    this.itemClubName = itemClubName;
    this.itemDynamicRecyclerview = itemDynamicRecyclerview;
    this.itemHeight = itemHeight;
    this.itemInfo = itemInfo;
    this.itemIntroLayout = itemIntroLayout;
    this.itemIntroMainLayout = itemIntroMainLayout;
    this.itemIntroOpenLayout = itemIntroOpenLayout;
    this.itemIntroText = itemIntroText;
    this.itemJob = itemJob;
    this.itemLivingBg = itemLivingBg;
    this.itemLivingImage = itemLivingImage;
    this.itemLivingText = itemLivingText;
    this.itemNickname = itemNickname;
    this.itemNoble = itemNoble;
    this.itemProtect = itemProtect;
    this.itemProtectText = itemProtectText;
    this.itemSex = itemSex;
    this.itemSign = itemSign;
    this.itemSmallAvatar = itemSmallAvatar;
    this.itemSmallAvatarBg = itemSmallAvatarBg;
    this.itemStarSign = itemStarSign;
    this.itemUserIntroLayout = itemUserIntroLayout;
    this.itemUserLevel = itemUserLevel;
    this.itemUserLiveLevel = itemUserLiveLevel;
    this.itemWeight = itemWeight;
    this.lrecyclerview = lrecyclerview;
    this.more = more;
    this.nickname = nickname;
    this.topAvatar = topAvatar;
    this.topLayout = topLayout;
    this.viewRoot = viewRoot;
  }

  /**
   * Satisfies ViewBinding by returning the stored root itself, the same object held in viewRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With no parent, the inflater has no container to
   * build LayoutParams from, so the layout_ attributes on the layout's root are not applied until
   * the view is added to a parent.
   */
  @NonNull
  public static ActivityViewChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. That way the
    // result is the layout's own root rather than parent; a non-null parent only supplies
    // LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_view_chat, parent, false);
    // Attachment is done here by hand after inflation. If attachToParent is true and parent is
    // null, addView throws NullPointerException; with attachToParent false a null parent is
    // accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment. If an id is missing, root has already been added to parent
    // when the exception propagates.
    return bind(root);
  }

  /**
   * Accepts any root, whether it came from inflate or was inflated elsewhere, as long as it is a
   * ConstraintLayout holding every id checked below. It creates and changes no views; it only
   * looks them up and wraps them.
   */
  @NonNull
  public static ActivityViewChatBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step. It is declared outside the labelled block so that
    // after a break it still names the id that was not found, which the error message at the end
    // needs.
    int id;
    // Labelled block used as a single exit for failed lookups: each null result breaks out past
    // the return and skips the remaining lookups. Only the first missing id is reported. With both
    // agent_avatar and top_layout absent, the message names agent_avatar because it is checked
    // first.
    missingId: {
      id = R.id.agent_avatar;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // has it. The generic result is cast to the local's declared type, so a match of the wrong
      // class throws ClassCastException here instead of breaking out.
      ImageView agentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (agentAvatar == null) {
        break missingId;
      }

      // Every step repeats the same pattern: assign id, look the view up, break on null. Assigning
      // id before the lookup is what keeps the reported name right, so any new lookup must keep
      // that order.
      id = R.id.agent_avatar_bg;
      View agentAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (agentAvatarBg == null) {
        break missingId;
      }

      id = R.id.agent_close_avatar;
      ImageView agentCloseAvatar = ViewBindings.findChildViewById(rootView, id);
      if (agentCloseAvatar == null) {
        break missingId;
      }

      id = R.id.agent_close_avatar_bg;
      View agentCloseAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (agentCloseAvatarBg == null) {
        break missingId;
      }

      id = R.id.agent_close_setting_way;
      ChipGroup agentCloseSettingWay = ViewBindings.findChildViewById(rootView, id);
      if (agentCloseSettingWay == null) {
        break missingId;
      }

      id = R.id.agent_close_way;
      TextView agentCloseWay = ViewBindings.findChildViewById(rootView, id);
      if (agentCloseWay == null) {
        break missingId;
      }

      id = R.id.agent_fold;
      TextView agentFold = ViewBindings.findChildViewById(rootView, id);
      if (agentFold == null) {
        break missingId;
      }

      id = R.id.agent_intro_close_layout;
      ConstraintLayout agentIntroCloseLayout = ViewBindings.findChildViewById(rootView, id);
      if (agentIntroCloseLayout == null) {
        break missingId;
      }

      id = R.id.agent_intro_open_layout;
      ConstraintLayout agentIntroOpenLayout = ViewBindings.findChildViewById(rootView, id);
      if (agentIntroOpenLayout == null) {
        break missingId;
      }

      id = R.id.agent_nickname;
      TextView agentNickname = ViewBindings.findChildViewById(rootView, id);
      if (agentNickname == null) {
        break missingId;
      }

      id = R.id.agent_open;
      TextView agentOpen = ViewBindings.findChildViewById(rootView, id);
      if (agentOpen == null) {
        break missingId;
      }

      id = R.id.agent_order_number;
      TextView agentOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (agentOrderNumber == null) {
        break missingId;
      }

      id = R.id.agent_recharge;
      TextView agentRecharge = ViewBindings.findChildViewById(rootView, id);
      if (agentRecharge == null) {
        break missingId;
      }

      id = R.id.agent_recyclerview;
      RecyclerView agentRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (agentRecyclerview == null) {
        break missingId;
      }

      id = R.id.agent_setting_way;
      ChipGroup agentSettingWay = ViewBindings.findChildViewById(rootView, id);
      if (agentSettingWay == null) {
        break missingId;
      }

      id = R.id.agent_sign;
      TextView agentSign = ViewBindings.findChildViewById(rootView, id);
      if (agentSign == null) {
        break missingId;
      }

      id = R.id.agent_user_id;
      TextView agentUserId = ViewBindings.findChildViewById(rootView, id);
      if (agentUserId == null) {
        break missingId;
      }

      id = R.id.agent_way;
      TextView agentWay = ViewBindings.findChildViewById(rootView, id);
      if (agentWay == null) {
        break missingId;
      }

      id = R.id.agent_withdrawal;
      TextView agentWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (agentWithdrawal == null) {
        break missingId;
      }

      id = R.id.audio_chronometer;
      Chronometer audioChronometer = ViewBindings.findChildViewById(rootView, id);
      if (audioChronometer == null) {
        break missingId;
      }

      id = R.id.btn_sign;
      SimpleDraweeView btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.chat_input;
      ChatInputText chatInput = ViewBindings.findChildViewById(rootView, id);
      if (chatInput == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.gift_effect_view;
      ChatGiftEffectView giftEffectView = ViewBindings.findChildViewById(rootView, id);
      if (giftEffectView == null) {
        break missingId;
      }

      // Guidelines are required like any other view. Removing one from the layout makes bind fail
      // even if no caller reads the field.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.item_all;
      TextView itemAll = ViewBindings.findChildViewById(rootView, id);
      if (itemAll == null) {
        break missingId;
      }

      id = R.id.item_avatar;
      ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_avatar_bg;
      View itemAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarBg == null) {
        break missingId;
      }

      id = R.id.item_back;
      ImageView itemBack = ViewBindings.findChildViewById(rootView, id);
      if (itemBack == null) {
        break missingId;
      }

      id = R.id.item_btn;
      TextView itemBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemBtn == null) {
        break missingId;
      }

      id = R.id.item_club_bg;
      ImageView itemClubBg = ViewBindings.findChildViewById(rootView, id);
      if (itemClubBg == null) {
        break missingId;
      }

      id = R.id.item_club_level;
      TextView itemClubLevel = ViewBindings.findChildViewById(rootView, id);
      if (itemClubLevel == null) {
        break missingId;
      }

      id = R.id.item_club_name;
      TextView itemClubName = ViewBindings.findChildViewById(rootView, id);
      if (itemClubName == null) {
        break missingId;
      }

      id = R.id.item_dynamic_recyclerview;
      RecyclerView itemDynamicRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (itemDynamicRecyclerview == null) {
        break missingId;
      }

      id = R.id.item_height;
      TextView itemHeight = ViewBindings.findChildViewById(rootView, id);
      if (itemHeight == null) {
        break missingId;
      }

      id = R.id.item_info;
      LinearLayout itemInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemInfo == null) {
        break missingId;
      }

      id = R.id.item_intro_layout;
      CardView itemIntroLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemIntroLayout == null) {
        break missingId;
      }

      id = R.id.item_intro_main_layout;
      ConstraintLayout itemIntroMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemIntroMainLayout == null) {
        break missingId;
      }

      id = R.id.item_intro_open_layout;
      ConstraintLayout itemIntroOpenLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemIntroOpenLayout == null) {
        break missingId;
      }

      id = R.id.item_intro_text;
      TextView itemIntroText = ViewBindings.findChildViewById(rootView, id);
      if (itemIntroText == null) {
        break missingId;
      }

      id = R.id.item_job;
      TextView itemJob = ViewBindings.findChildViewById(rootView, id);
      if (itemJob == null) {
        break missingId;
      }

      id = R.id.item_living_bg;
      View itemLivingBg = ViewBindings.findChildViewById(rootView, id);
      if (itemLivingBg == null) {
        break missingId;
      }

      id = R.id.item_living_image;
      ImageView itemLivingImage = ViewBindings.findChildViewById(rootView, id);
      if (itemLivingImage == null) {
        break missingId;
      }

      id = R.id.item_living_text;
      TextView itemLivingText = ViewBindings.findChildViewById(rootView, id);
      if (itemLivingText == null) {
        break missingId;
      }

      id = R.id.item_nickname;
      TextView itemNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNickname == null) {
        break missingId;
      }

      id = R.id.item_noble;
      ImageView itemNoble = ViewBindings.findChildViewById(rootView, id);
      if (itemNoble == null) {
        break missingId;
      }

      id = R.id.item_protect;
      ImageView itemProtect = ViewBindings.findChildViewById(rootView, id);
      if (itemProtect == null) {
        break missingId;
      }

      id = R.id.item_protect_text;
      TextView itemProtectText = ViewBindings.findChildViewById(rootView, id);
      if (itemProtectText == null) {
        break missingId;
      }

      id = R.id.item_sex;
      ImageView itemSex = ViewBindings.findChildViewById(rootView, id);
      if (itemSex == null) {
        break missingId;
      }

      id = R.id.item_sign;
      TextView itemSign = ViewBindings.findChildViewById(rootView, id);
      if (itemSign == null) {
        break missingId;
      }

      id = R.id.item_small_avatar;
      ImageView itemSmallAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemSmallAvatar == null) {
        break missingId;
      }

      id = R.id.item_small_avatar_bg;
      View itemSmallAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (itemSmallAvatarBg == null) {
        break missingId;
      }

      id = R.id.item_star_sign;
      TextView itemStarSign = ViewBindings.findChildViewById(rootView, id);
      if (itemStarSign == null) {
        break missingId;
      }

      id = R.id.item_user_intro_layout;
      LinearLayout itemUserIntroLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemUserIntroLayout == null) {
        break missingId;
      }

      id = R.id.item_user_level;
      StrokeTextView itemUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (itemUserLevel == null) {
        break missingId;
      }

      id = R.id.item_user_live_level;
      StrokeTextView itemUserLiveLevel = ViewBindings.findChildViewById(rootView, id);
      if (itemUserLiveLevel == null) {
        break missingId;
      }

      id = R.id.item_weight;
      TextView itemWeight = ViewBindings.findChildViewById(rootView, id);
      if (itemWeight == null) {
        break missingId;
      }

      id = R.id.lrecyclerview;
      RecyclerView lrecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (lrecyclerview == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.top_avatar;
      ImageView topAvatar = ViewBindings.findChildViewById(rootView, id);
      if (topAvatar == null) {
        break missingId;
      }

      // Last lookup. Past this point every local is non-null, which is what the constructor's
      // @NonNull parameters rely on.
      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for. A root of another class throws
      // ClassCastException here, but only after all the child lookups succeed. If an id is missing
      // first, the NullPointerException below is thrown instead.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      // Arguments follow the constructor's parameter order exactly. rootView is cast again for the
      // first argument, so the rootView and viewRoot fields refer to the same object.
      return new ActivityViewChatBinding((ConstraintLayout) rootView, agentAvatar, agentAvatarBg,
          agentCloseAvatar, agentCloseAvatarBg, agentCloseSettingWay, agentCloseWay, agentFold,
          agentIntroCloseLayout, agentIntroOpenLayout, agentNickname, agentOpen, agentOrderNumber,
          agentRecharge, agentRecyclerview, agentSettingWay, agentSign, agentUserId, agentWay,
          agentWithdrawal, audioChronometer, btnSign, chatInput, distance, giftEffectView,
          guideline, guidelineStart, itemAll, itemAvatar, itemAvatarBg, itemBack, itemBtn,
          itemClubBg, itemClubLevel, itemClubName, itemDynamicRecyclerview, itemHeight, itemInfo,
          itemIntroLayout, itemIntroMainLayout, itemIntroOpenLayout, itemIntroText, itemJob,
          itemLivingBg, itemLivingImage, itemLivingText, itemNickname, itemNoble, itemProtect,
          itemProtectText, itemSex, itemSign, itemSmallAvatar, itemSmallAvatarBg, itemStarSign,
          itemUserIntroLayout, itemUserLevel, itemUserLiveLevel, itemWeight, lrecyclerview, more,
          nickname, topAvatar, topLayout, viewRoot);
    }
    // Reached only by a break, since the block ends in a return. getResourceName turns the numeric
    // id into its full name in package:type/entry form. It throws Resources.NotFoundException if
    // rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a caller that catches it cannot tell it from a null
    // dereference by type alone. The message carries the full resource name, which shows which
    // view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
