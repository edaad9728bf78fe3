/*
 * Wraps one inflated copy of the me_fragment layout and exposes 116 of its descendant views as
 * public final fields, so callers reach them without their own id lookups. Every instance is built
 * by bind. The two inflate overloads inflate R.layout.me_fragment, optionally add the result to a
 * parent, and pass the layout root to bind. bind looks up each id in ascending name order and
 * either builds the binding or throws at the first id it cannot resolve. The private constructor
 * only copies references, and getRoot hands back the same FrameLayout the lookups started from;
 * nothing is cached, so each bind call repeats all 116 lookups.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.BannerView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Instances cannot change after construction: every field is final and is set once in the private
 * constructor, which only bind calls. While a binding is reachable, so are all 117 views it
 * references, including the root, because it holds plain strong references to them.
 */
public final class MeFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot and by nothing else. Its type is fixed by the FrameLayout cast bind
   * applies to the view it was given, not by any separate check.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as plain View, like every other field whose name ends in Line. bind therefore accepts
   * any view class under R.id.agent_line, and callers get only View methods unless they cast.
   */
  @NonNull
  public final View agentLine;

  /**
   * Typed TextView, so the view under R.id.agent_receive must be a TextView or a subclass. Any
   * other class makes the assignment in bind throw ClassCastException rather than the missing-view
   * NullPointerException.
   */
  @NonNull
  public final TextView agentReceive;

  @NonNull
  public final TextView agentTitle;

  @NonNull
  public final TextView anchorDivide;

  @NonNull
  public final View anchorDivideLine;

  @NonNull
  public final TextView anchorDivideReceive;

  @NonNull
  public final TextView anchorDivideTitle;

  /**
   * The only field whose type comes from com.landefen.vika.chat.customview. If the layout element
   * under R.id.banner_layout is changed to another view class, bind throws ClassCastException at
   * that lookup.
   */
  @NonNull
  public final BannerView bannerLayout;

  /**
   * Bound to the bare id R.id.bean, which bind queries before R.id.bean_line and the other bean_
   * ids, because a bare name sorts ahead of its underscored extensions.
   */
  @NonNull
  public final TextView bean;

  @NonNull
  public final View beanLine;

  @NonNull
  public final TextView beanRecharge;

  @NonNull
  public final TextView beanRule;

  @NonNull
  public final TextView beanTitle;

  @NonNull
  public final TextView bindDevice;

  @NonNull
  public final View bindDeviceLine;

  @NonNull
  public final TextView bindDeviceReceive;

  @NonNull
  public final TextView bindDeviceTitle;

  @NonNull
  public final View bindEmailLine;

  @NonNull
  public final TextView bindEmailReceive;

  @NonNull
  public final TextView bindEmailTitle;

  @NonNull
  public final View bindPhoneLine;

  @NonNull
  public final TextView bindPhoneReceive;

  @NonNull
  public final TextView bindPhoneTitle;

  @NonNull
  public final View blackListLine;

  @NonNull
  public final TextView blackListReceive;

  @NonNull
  public final TextView blackListTitle;

  @NonNull
  public final View brokerLine;

  @NonNull
  public final TextView brokerReceive;

  @NonNull
  public final TextView brokerTitle;

  @NonNull
  public final View contactOnlineLine;

  @NonNull
  public final TextView contactOnlineReceive;

  @NonNull
  public final TextView contactOnlineTitle;

  @NonNull
  public final View contactUsLine;

  @NonNull
  public final TextView contactUsReceive;

  @NonNull
  public final TextView contactUsTitle;

  /**
   * One of four ImageView fields, with userAvatar, userNoble and userSex. The view under
   * R.id.cover must be an ImageView or a subclass for bind to succeed.
   */
  @NonNull
  public final ImageView cover;

  @NonNull
  public final View decorateStoreLine;

  @NonNull
  public final TextView decorateStoreReceive;

  @NonNull
  public final TextView decorateStoreTitle;

  @NonNull
  public final View diamondLine;

  @NonNull
  public final TextView diamondReceive;

  @NonNull
  public final TextView diamondText;

  @NonNull
  public final TextView diamondTitle;

  @NonNull
  public final TextView dynamic;

  @NonNull
  public final View fansGroupLine;

  @NonNull
  public final TextView fansGroupReceive;

  @NonNull
  public final TextView fansGroupTitle;

  @NonNull
  public final TextView flower;

  @NonNull
  public final View flowerLine;

  @NonNull
  public final TextView flowerRule;

  @NonNull
  public final TextView flowerTitle;

  @NonNull
  public final TextView flowerWithdrawal;

  @NonNull
  public final TextView homepage;

  @NonNull
  public final TextView invite;

  @NonNull
  public final TextView inviteDiscipleCount;

  @NonNull
  public final TextView inviteDiscipleLabel;

  @NonNull
  public final View inviteLine;

  @NonNull
  public final TextView inviteReceive;

  @NonNull
  public final TextView inviteTitle;

  @NonNull
  public final TextView level;

  /**
   * Typed as View even though the name ends in Layout, so bind does not require a ViewGroup here,
   * and reaching children through this field needs a cast.
   */
  @NonNull
  public final View levelLayout;

  @NonNull
  public final View levelLine;

  @NonNull
  public final TextView levelTitle;

  @NonNull
  public final TextView liveLevel;

  @NonNull
  public final TextView liveLevelTitle;

  @NonNull
  public final View myBrokerLine;

  @NonNull
  public final TextView myBrokerReceive;

  @NonNull
  public final TextView myBrokerTitle;

  @NonNull
  public final View myGiftLine;

  @NonNull
  public final TextView myGiftReceive;

  @NonNull
  public final TextView myGiftTitle;

  @NonNull
  public final TextView myRoom;

  @NonNull
  public final View nobleLine;

  @NonNull
  public final TextView nobleReceive;

  @NonNull
  public final TextView nobleTitle;

  @NonNull
  public final View protectLine;

  @NonNull
  public final TextView protectReceive;

  @NonNull
  public final TextView protectTitle;

  /**
   * A descendant found by R.id.scroll_view, not the root. Code that needs the NestedScrollView
   * must use this field, because getRoot returns the enclosing FrameLayout.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View setupPwdLine;

  @NonNull
  public final TextView setupPwdReceive;

  @NonNull
  public final TextView setupPwdTitle;

  @NonNull
  public final TextView startLive;

  @NonNull
  public final TextView task;

  @NonNull
  public final View taskLine;

  @NonNull
  public final TextView taskReceive;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final TextView topEdit;

  /**
   * Like levelLayout, held only as View, so bind accepts any view class under R.id.top_layout and
   * callers get no ViewGroup methods without casting.
   */
  @NonNull
  public final View topLayout;

  @NonNull
  public final TextView topNickname;

  @NonNull
  public final TextView topSetting;

  @NonNull
  public final TextView userAge;

  @NonNull
  public final TextView userAuth;

  @NonNull
  public final View userAuthLine;

  @NonNull
  public final TextView userAuthReceive;

  @NonNull
  public final TextView userAuthTitle;

  /**
   * Bound to R.id.user_avatar as a plain ImageView. It is separate from userAvatarFrame, which
   * bind requires to be a SimpleDraweeView.
   */
  @NonNull
  public final ImageView userAvatar;

  /**
   * The only field typed SimpleDraweeView. bind requires the view under R.id.user_avatar_frame to
   * be that class or a subclass, so a plain ImageView there fails with ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView userAvatarFrame;

  @NonNull
  public final TextView userFansCount;

  @NonNull
  public final TextView userFansLabel;

  @NonNull
  public final TextView userFavCount;

  @NonNull
  public final TextView userFavLabel;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userIntro;

  @NonNull
  public final TextView userInviteCount;

  @NonNull
  public final TextView userInviteLabel;

  @NonNull
  public final TextView userNickname;

  @NonNull
  public final ImageView userNoble;

  @NonNull
  public final ImageView userSex;

  @NonNull
  public final TextView userSign;

  @NonNull
  public final TextView versionReceive;

  @NonNull
  public final TextView versionTitle;

  @NonNull
  public final View withdrawalLine;

  @NonNull
  public final TextView withdrawalReceive;

  @NonNull
  public final TextView withdrawalTips;

  @NonNull
  public final TextView withdrawalTitle;

  /**
   * Takes the root plus one argument per field, in the same order as the field declarations. Long
   * runs of arguments share a type, so swapping two TextView arguments still compiles and quietly
   * ties a field to the wrong view; the call in bind must keep exactly this order. Adding a view
   * means changing the fields, this parameter list, the assignments below and that call together.
   */
  private MeFragmentBinding(@NonNull FrameLayout rootView, @NonNull View agentLine,
      @NonNull TextView agentReceive, @NonNull TextView agentTitle, @NonNull TextView anchorDivide,
      @NonNull View anchorDivideLine, @NonNull TextView anchorDivideReceive,
      @NonNull TextView anchorDivideTitle, @NonNull BannerView bannerLayout, @NonNull TextView bean,
      @NonNull View beanLine, @NonNull TextView beanRecharge, @NonNull TextView beanRule,
      @NonNull TextView beanTitle, @NonNull TextView bindDevice, @NonNull View bindDeviceLine,
      @NonNull TextView bindDeviceReceive, @NonNull TextView bindDeviceTitle,
      @NonNull View bindEmailLine, @NonNull TextView bindEmailReceive,
      @NonNull TextView bindEmailTitle, @NonNull View bindPhoneLine,
      @NonNull TextView bindPhoneReceive, @NonNull TextView bindPhoneTitle,
      @NonNull View blackListLine, @NonNull TextView blackListReceive,
      @NonNull TextView blackListTitle, @NonNull View brokerLine, @NonNull TextView brokerReceive,
      @NonNull TextView brokerTitle, @NonNull View contactOnlineLine,
      @NonNull TextView contactOnlineReceive, @NonNull TextView contactOnlineTitle,
      @NonNull View contactUsLine, @NonNull TextView contactUsReceive,
      @NonNull TextView contactUsTitle, @NonNull ImageView cover,
      @NonNull View decorateStoreLine, @NonNull TextView decorateStoreReceive,
      @NonNull TextView decorateStoreTitle, @NonNull View diamondLine,
      @NonNull TextView diamondReceive, @NonNull TextView diamondText,
      @NonNull TextView diamondTitle, @NonNull TextView dynamic, @NonNull View fansGroupLine,
      @NonNull TextView fansGroupReceive, @NonNull TextView fansGroupTitle, @NonNull TextView flower,
      @NonNull View flowerLine, @NonNull TextView flowerRule, @NonNull TextView flowerTitle,
      @NonNull TextView flowerWithdrawal, @NonNull TextView homepage, @NonNull TextView invite,
      @NonNull TextView inviteDiscipleCount, @NonNull TextView inviteDiscipleLabel,
      @NonNull View inviteLine, @NonNull TextView inviteReceive, @NonNull TextView inviteTitle,
      @NonNull TextView level, @NonNull View levelLayout, @NonNull View levelLine,
      @NonNull TextView levelTitle, @NonNull TextView liveLevel,
      @NonNull TextView liveLevelTitle, @NonNull View myBrokerLine,
      @NonNull TextView myBrokerReceive, @NonNull TextView myBrokerTitle, @NonNull View myGiftLine,
      @NonNull TextView myGiftReceive, @NonNull TextView myGiftTitle, @NonNull TextView myRoom,
      @NonNull View nobleLine, @NonNull TextView nobleReceive, @NonNull TextView nobleTitle,
      @NonNull View protectLine, @NonNull TextView protectReceive, @NonNull TextView protectTitle,
      @NonNull NestedScrollView scrollView, @NonNull View setupPwdLine,
      @NonNull TextView setupPwdReceive, @NonNull TextView setupPwdTitle,
      @NonNull TextView startLive, @NonNull TextView task, @NonNull View taskLine,
      @NonNull TextView taskReceive, @NonNull TextView taskTitle, @NonNull TextView topEdit,
      @NonNull View topLayout, @NonNull TextView topNickname, @NonNull TextView topSetting,
      @NonNull TextView userAge, @NonNull TextView userAuth, @NonNull View userAuthLine,
      @NonNull TextView userAuthReceive, @NonNull TextView userAuthTitle,
      @NonNull ImageView userAvatar, @NonNull SimpleDraweeView userAvatarFrame,
      @NonNull TextView userFansCount, @NonNull TextView userFansLabel,
      @NonNull TextView userFavCount, @NonNull TextView userFavLabel, @NonNull TextView userId,
      @NonNull TextView userIntro, @NonNull TextView userInviteCount,
      @NonNull TextView userInviteLabel, @NonNull TextView userNickname,
      @NonNull ImageView userNoble, @NonNull ImageView userSex, @NonNull TextView userSign,
      @NonNull TextView versionReceive, @NonNull TextView versionTitle,
      @NonNull View withdrawalLine, @NonNull TextView withdrawalReceive,
      @NonNull TextView withdrawalTips, @NonNull TextView withdrawalTitle) {
    // Plain reference copies with no null checks. The NonNull annotations hold only because bind
    // leaves its block before reaching this constructor whenever a lookup returns null.
    this.rootView = rootView;
    this.agentLine = agentLine;
    this.agentReceive = agentReceive;
    this.agentTitle = agentTitle;
    this.anchorDivide = anchorDivide;
    this.anchorDivideLine = anchorDivideLine;
    this.anchorDivideReceive = anchorDivideReceive;
    this.anchorDivideTitle = anchorDivideTitle;
    this.bannerLayout = bannerLayout;
    this.bean = bean;
    this.beanLine = beanLine;
    this.beanRecharge = beanRecharge;
    this.beanRule = beanRule;
    this.beanTitle = beanTitle;
    this.bindDevice = bindDevice;
    this.bindDeviceLine = bindDeviceLine;
    this.bindDeviceReceive = bindDeviceReceive;
    this.bindDeviceTitle = bindDeviceTitle;
    this.bindEmailLine = bindEmailLine;
    this.bindEmailReceive = bindEmailReceive;
    this.bindEmailTitle = bindEmailTitle;
    this.bindPhoneLine = bindPhoneLine;
    this.bindPhoneReceive = bindPhoneReceive;
    this.bindPhoneTitle = bindPhoneTitle;
    this.blackListLine = blackListLine;
    this.blackListReceive = blackListReceive;
    this.blackListTitle = blackListTitle;
    this.brokerLine = brokerLine;
    this.brokerReceive = brokerReceive;
    this.brokerTitle = brokerTitle;
    this.contactOnlineLine = contactOnlineLine;
    this.contactOnlineReceive = contactOnlineReceive;
    this.contactOnlineTitle = contactOnlineTitle;
    this.contactUsLine = contactUsLine;
    this.contactUsReceive = contactUsReceive;
    this.contactUsTitle = contactUsTitle;
    this.cover = cover;
    this.decorateStoreLine = decorateStoreLine;
    this.decorateStoreReceive = decorateStoreReceive;
    this.decorateStoreTitle = decorateStoreTitle;
    this.diamondLine = diamondLine;
    this.diamondReceive = diamondReceive;
    this.diamondText = diamondText;
    this.diamondTitle = diamondTitle;
    this.dynamic = dynamic;
    this.fansGroupLine = fansGroupLine;
    this.fansGroupReceive = fansGroupReceive;
    this.fansGroupTitle = fansGroupTitle;
    this.flower = flower;
    this.flowerLine = flowerLine;
    this.flowerRule = flowerRule;
    this.flowerTitle = flowerTitle;
    this.flowerWithdrawal = flowerWithdrawal;
    this.homepage = homepage;
    this.invite = invite;
    this.inviteDiscipleCount = inviteDiscipleCount;
    this.inviteDiscipleLabel = inviteDiscipleLabel;
    this.inviteLine = inviteLine;
    this.inviteReceive = inviteReceive;
    this.inviteTitle = inviteTitle;
    this.level = level;
    this.levelLayout = levelLayout;
    this.levelLine = levelLine;
    this.levelTitle = levelTitle;
    this.liveLevel = liveLevel;
    this.liveLevelTitle = liveLevelTitle;
    this.myBrokerLine = myBrokerLine;
    this.myBrokerReceive = myBrokerReceive;
    this.myBrokerTitle = myBrokerTitle;
    this.myGiftLine = myGiftLine;
    this.myGiftReceive = myGiftReceive;
    this.myGiftTitle = myGiftTitle;
    this.myRoom = myRoom;
    this.nobleLine = nobleLine;
    this.nobleReceive = nobleReceive;
    this.nobleTitle = nobleTitle;
    this.protectLine = protectLine;
    this.protectReceive = protectReceive;
    this.protectTitle = protectTitle;
    this.scrollView = scrollView;
    this.setupPwdLine = setupPwdLine;
    this.setupPwdReceive = setupPwdReceive;
    this.setupPwdTitle = setupPwdTitle;
    this.startLive = startLive;
    this.task = task;
    this.taskLine = taskLine;
    this.taskReceive = taskReceive;
    this.taskTitle = taskTitle;
    this.topEdit = topEdit;
    this.topLayout = topLayout;
    this.topNickname = topNickname;
    this.topSetting = topSetting;
    this.userAge = userAge;
    this.userAuth = userAuth;
    this.userAuthLine = userAuthLine;
    this.userAuthReceive = userAuthReceive;
    this.userAuthTitle = userAuthTitle;
    this.userAvatar = userAvatar;
    this.userAvatarFrame = userAvatarFrame;
    this.userFansCount = userFansCount;
    this.userFansLabel = userFansLabel;
    this.userFavCount = userFavCount;
    this.userFavLabel = userFavLabel;
    this.userId = userId;
    this.userIntro = userIntro;
    this.userInviteCount = userInviteCount;
    this.userInviteLabel = userInviteLabel;
    this.userNickname = userNickname;
    this.userNoble = userNoble;
    this.userSex = userSex;
    this.userSign = userSign;
    this.versionReceive = versionReceive;
    this.versionTitle = versionTitle;
    this.withdrawalLine = withdrawalLine;
    this.withdrawalReceive = withdrawalReceive;
    this.withdrawalTips = withdrawalTips;
    this.withdrawalTitle = withdrawalTitle;
  }

  /**
   * Meets ViewBinding.getRoot with a narrower FrameLayout return type, so callers that need
   * FrameLayout methods skip a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Always the same object that was handed to bind, so repeated calls return one identical view.
    return rootView;
  }

  /**
   * For callers with no parent at hand: passes a null parent and false. The root is not attached
   * anywhere, and, as LayoutInflater does with a null parent, the root element's layout_
   * attributes produce no LayoutParams.
   */
  @NonNull
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. parent may be null only when attachToParent is false, because
   * the true branch calls parent.addView without checking it.
   */
  @NonNull
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so LayoutInflater returns the layout's own root rather than parent, and
    // bind receives the view it must cast to FrameLayout. A non-null parent still supplies
    // LayoutParams for the root's layout_ attributes even though nothing is attached yet.
    View root = inflater.inflate(R.layout.me_fragment, parent, false);
    // Attaching here instead of inside the inflate call keeps the returned view as the layout
    // root. Because addView runs before bind, a bind failure leaves the half-used root already
    // inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every instance, whichever overload was used, comes from this path, so the missing-view and
    // wrong-type checks in bind apply to each one.
    return bind(root);
  }

  /**
   * Builds a binding from a view that is already inflated, such as the one inflate passes in or
   * one a caller inflated from R.layout.me_fragment. Each of the 116 ids must resolve to a view of
   * the declared type. A missing id throws NullPointerException naming it, a view of the wrong
   * class throws ClassCastException at its assignment, and a root that is not a FrameLayout throws
   * ClassCastException at the final constructor call.
   */
  @NonNull
  public static MeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // The labeled block lets any failed lookup skip the return with a single break and land on the
    // error reporting after the block. The block ends in a return, so break is the only way out of
    // it to that code.
    missingId: {
      // Lookups run in ascending name order. If R.id.bean_rule is absent, the 11 lookups before it
      // succeed, the 12th returns null and breaks, id stays at R.id.bean_rule, and the remaining
      // 104 ids are never queried. With both cover and user_sex missing, only cover is reported,
      // because it comes 36th and user_sex 109th.
      id = R.id.agent_line;
      // findChildViewById is generic in its return type, so the variable's declared type decides
      // which runtime check happens. For a View variable like this one, any view found passes.
      View agentLine = ViewBindings.findChildViewById(rootView, id);
      if (agentLine == null) {
        break missingId;
      }

      id = R.id.agent_receive;
      // Assigning to a TextView variable adds a runtime cast. A view of another class under this
      // id throws ClassCastException here and never reaches the missing-view path, so the error
      // names no id.
      TextView agentReceive = ViewBindings.findChildViewById(rootView, id);
      if (agentReceive == null) {
        break missingId;
      }

      id = R.id.agent_title;
      TextView agentTitle = ViewBindings.findChildViewById(rootView, id);
      if (agentTitle == null) {
        break missingId;
      }

      id = R.id.anchor_divide;
      TextView anchorDivide = ViewBindings.findChildViewById(rootView, id);
      if (anchorDivide == null) {
        break missingId;
      }

      id = R.id.anchor_divide_line;
      View anchorDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (anchorDivideLine == null) {
        break missingId;
      }

      id = R.id.anchor_divide_receive;
      TextView anchorDivideReceive = ViewBindings.findChildViewById(rootView, id);
      if (anchorDivideReceive == null) {
        break missingId;
      }

      id = R.id.anchor_divide_title;
      TextView anchorDivideTitle = ViewBindings.findChildViewById(rootView, id);
      if (anchorDivideTitle == null) {
        break missingId;
      }

      // Lookup 8 of 116. Unlike the View and TextView lookups around it, it fails for any class
      // outside BannerView's hierarchy even when the id exists.
      id = R.id.banner_layout;
      BannerView bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      // Queried ahead of bean_line, bean_recharge, bean_rule and bean_title. The same
      // bare-before-extended order holds for anchor_divide, bind_device, flower, invite, level,
      // task, user_auth and user_avatar.
      id = R.id.bean;
      TextView bean = ViewBindings.findChildViewById(rootView, id);
      if (bean == null) {
        break missingId;
      }

      id = R.id.bean_line;
      View beanLine = ViewBindings.findChildViewById(rootView, id);
      if (beanLine == null) {
        break missingId;
      }

      id = R.id.bean_recharge;
      TextView beanRecharge = ViewBindings.findChildViewById(rootView, id);
      if (beanRecharge == null) {
        break missingId;
      }

      id = R.id.bean_rule;
      TextView beanRule = ViewBindings.findChildViewById(rootView, id);
      if (beanRule == null) {
        break missingId;
      }

      id = R.id.bean_title;
      TextView beanTitle = ViewBindings.findChildViewById(rootView, id);
      if (beanTitle == null) {
        break missingId;
      }

      id = R.id.bind_device;
      TextView bindDevice = ViewBindings.findChildViewById(rootView, id);
      if (bindDevice == null) {
        break missingId;
      }

      id = R.id.bind_device_line;
      View bindDeviceLine = ViewBindings.findChildViewById(rootView, id);
      if (bindDeviceLine == null) {
        break missingId;
      }

      id = R.id.bind_device_receive;
      TextView bindDeviceReceive = ViewBindings.findChildViewById(rootView, id);
      if (bindDeviceReceive == null) {
        break missingId;
      }

      id = R.id.bind_device_title;
      TextView bindDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (bindDeviceTitle == null) {
        break missingId;
      }

      id = R.id.bind_email_line;
      View bindEmailLine = ViewBindings.findChildViewById(rootView, id);
      if (bindEmailLine == null) {
        break missingId;
      }

      id = R.id.bind_email_receive;
      TextView bindEmailReceive = ViewBindings.findChildViewById(rootView, id);
      if (bindEmailReceive == null) {
        break missingId;
      }

      id = R.id.bind_email_title;
      TextView bindEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (bindEmailTitle == null) {
        break missingId;
      }

      id = R.id.bind_phone_line;
      View bindPhoneLine = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneLine == null) {
        break missingId;
      }

      id = R.id.bind_phone_receive;
      TextView bindPhoneReceive = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneReceive == null) {
        break missingId;
      }

      id = R.id.bind_phone_title;
      TextView bindPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneTitle == null) {
        break missingId;
      }

      id = R.id.black_list_line;
      View blackListLine = ViewBindings.findChildViewById(rootView, id);
      if (blackListLine == null) {
        break missingId;
      }

      id = R.id.black_list_receive;
      TextView blackListReceive = ViewBindings.findChildViewById(rootView, id);
      if (blackListReceive == null) {
        break missingId;
      }

      id = R.id.black_list_title;
      TextView blackListTitle = ViewBindings.findChildViewById(rootView, id);
      if (blackListTitle == null) {
        break missingId;
      }

      id = R.id.broker_line;
      View brokerLine = ViewBindings.findChildViewById(rootView, id);
      if (brokerLine == null) {
        break missingId;
      }

      id = R.id.broker_receive;
      TextView brokerReceive = ViewBindings.findChildViewById(rootView, id);
      if (brokerReceive == null) {
        break missingId;
      }

      id = R.id.broker_title;
      TextView brokerTitle = ViewBindings.findChildViewById(rootView, id);
      if (brokerTitle == null) {
        break missingId;
      }

      id = R.id.contact_online_line;
      View contactOnlineLine = ViewBindings.findChildViewById(rootView, id);
      if (contactOnlineLine == null) {
        break missingId;
      }

      id = R.id.contact_online_receive;
      TextView contactOnlineReceive = ViewBindings.findChildViewById(rootView, id);
      if (contactOnlineReceive == null) {
        break missingId;
      }

      id = R.id.contact_online_title;
      TextView contactOnlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactOnlineTitle == null) {
        break missingId;
      }

      id = R.id.contact_us_line;
      View contactUsLine = ViewBindings.findChildViewById(rootView, id);
      if (contactUsLine == null) {
        break missingId;
      }

      id = R.id.contact_us_receive;
      TextView contactUsReceive = ViewBindings.findChildViewById(rootView, id);
      if (contactUsReceive == null) {
        break missingId;
      }

      id = R.id.contact_us_title;
      TextView contactUsTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactUsTitle == null) {
        break missingId;
      }

      // Lookup 36 of 116. A missing cover is reported only if all 35 ids before it resolved;
      // otherwise the earlier missing id is named instead.
      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.decorate_store_line;
      View decorateStoreLine = ViewBindings.findChildViewById(rootView, id);
      if (decorateStoreLine == null) {
        break missingId;
      }

      id = R.id.decorate_store_receive;
      TextView decorateStoreReceive = ViewBindings.findChildViewById(rootView, id);
      if (decorateStoreReceive == null) {
        break missingId;
      }

      id = R.id.decorate_store_title;
      TextView decorateStoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (decorateStoreTitle == null) {
        break missingId;
      }

      id = R.id.diamond_line;
      View diamondLine = ViewBindings.findChildViewById(rootView, id);
      if (diamondLine == null) {
        break missingId;
      }

      id = R.id.diamond_receive;
      TextView diamondReceive = ViewBindings.findChildViewById(rootView, id);
      if (diamondReceive == null) {
        break missingId;
      }

      id = R.id.diamond_text;
      TextView diamondText = ViewBindings.findChildViewById(rootView, id);
      if (diamondText == null) {
        break missingId;
      }

      id = R.id.diamond_title;
      TextView diamondTitle = ViewBindings.findChildViewById(rootView, id);
      if (diamondTitle == null) {
        break missingId;
      }

      id = R.id.dynamic;
      TextView dynamic = ViewBindings.findChildViewById(rootView, id);
      if (dynamic == null) {
        break missingId;
      }

      id = R.id.fans_group_line;
      View fansGroupLine = ViewBindings.findChildViewById(rootView, id);
      if (fansGroupLine == null) {
        break missingId;
      }

      id = R.id.fans_group_receive;
      TextView fansGroupReceive = ViewBindings.findChildViewById(rootView, id);
      if (fansGroupReceive == null) {
        break missingId;
      }

      id = R.id.fans_group_title;
      TextView fansGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (fansGroupTitle == null) {
        break missingId;
      }

      id = R.id.flower;
      TextView flower = ViewBindings.findChildViewById(rootView, id);
      if (flower == null) {
        break missingId;
      }

      id = R.id.flower_line;
      View flowerLine = ViewBindings.findChildViewById(rootView, id);
      if (flowerLine == null) {
        break missingId;
      }

      id = R.id.flower_rule;
      TextView flowerRule = ViewBindings.findChildViewById(rootView, id);
      if (flowerRule == null) {
        break missingId;
      }

      id = R.id.flower_title;
      TextView flowerTitle = ViewBindings.findChildViewById(rootView, id);
      if (flowerTitle == null) {
        break missingId;
      }

      id = R.id.flower_withdrawal;
      TextView flowerWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (flowerWithdrawal == null) {
        break missingId;
      }

      id = R.id.homepage;
      TextView homepage = ViewBindings.findChildViewById(rootView, id);
      if (homepage == null) {
        break missingId;
      }

      id = R.id.invite;
      TextView invite = ViewBindings.findChildViewById(rootView, id);
      if (invite == null) {
        break missingId;
      }

      id = R.id.invite_disciple_count;
      TextView inviteDiscipleCount = ViewBindings.findChildViewById(rootView, id);
      if (inviteDiscipleCount == null) {
        break missingId;
      }

      id = R.id.invite_disciple_label;
      TextView inviteDiscipleLabel = ViewBindings.findChildViewById(rootView, id);
      if (inviteDiscipleLabel == null) {
        break missingId;
      }

      id = R.id.invite_line;
      View inviteLine = ViewBindings.findChildViewById(rootView, id);
      if (inviteLine == null) {
        break missingId;
      }

      id = R.id.invite_receive;
      TextView inviteReceive = ViewBindings.findChildViewById(rootView, id);
      if (inviteReceive == null) {
        break missingId;
      }

      id = R.id.invite_title;
      TextView inviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteTitle == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      // Assigned to a View variable, so any view class under R.id.level_layout passes, and only a
      // null result stops the walk here.
      id = R.id.level_layout;
      View levelLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelLayout == null) {
        break missingId;
      }

      id = R.id.level_line;
      View levelLine = ViewBindings.findChildViewById(rootView, id);
      if (levelLine == null) {
        break missingId;
      }

      id = R.id.level_title;
      TextView levelTitle = ViewBindings.findChildViewById(rootView, id);
      if (levelTitle == null) {
        break missingId;
      }

      id = R.id.live_level;
      TextView liveLevel = ViewBindings.findChildViewById(rootView, id);
      if (liveLevel == null) {
        break missingId;
      }

      id = R.id.live_level_title;
      TextView liveLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveLevelTitle == null) {
        break missingId;
      }

      id = R.id.my_broker_line;
      View myBrokerLine = ViewBindings.findChildViewById(rootView, id);
      if (myBrokerLine == null) {
        break missingId;
      }

      id = R.id.my_broker_receive;
      TextView myBrokerReceive = ViewBindings.findChildViewById(rootView, id);
      if (myBrokerReceive == null) {
        break missingId;
      }

      id = R.id.my_broker_title;
      TextView myBrokerTitle = ViewBindings.findChildViewById(rootView, id);
      if (myBrokerTitle == null) {
        break missingId;
      }

      id = R.id.my_gift_line;
      View myGiftLine = ViewBindings.findChildViewById(rootView, id);
      if (myGiftLine == null) {
        break missingId;
      }

      id = R.id.my_gift_receive;
      TextView myGiftReceive = ViewBindings.findChildViewById(rootView, id);
      if (myGiftReceive == null) {
        break missingId;
      }

      id = R.id.my_gift_title;
      TextView myGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (myGiftTitle == null) {
        break missingId;
      }

      id = R.id.my_room;
      TextView myRoom = ViewBindings.findChildViewById(rootView, id);
      if (myRoom == null) {
        break missingId;
      }

      id = R.id.noble_line;
      View nobleLine = ViewBindings.findChildViewById(rootView, id);
      if (nobleLine == null) {
        break missingId;
      }

      id = R.id.noble_receive;
      TextView nobleReceive = ViewBindings.findChildViewById(rootView, id);
      if (nobleReceive == null) {
        break missingId;
      }

      id = R.id.noble_title;
      TextView nobleTitle = ViewBindings.findChildViewById(rootView, id);
      if (nobleTitle == null) {
        break missingId;
      }

      id = R.id.protect_line;
      View protectLine = ViewBindings.findChildViewById(rootView, id);
      if (protectLine == null) {
        break missingId;
      }

      id = R.id.protect_receive;
      TextView protectReceive = ViewBindings.findChildViewById(rootView, id);
      if (protectReceive == null) {
        break missingId;
      }

      id = R.id.protect_title;
      TextView protectTitle = ViewBindings.findChildViewById(rootView, id);
      if (protectTitle == null) {
        break missingId;
      }

      // Lookup 79 of 116. It is checked like any other descendant, so a layout whose root is
      // itself the NestedScrollView would fail twice: here, since the search runs under rootView,
      // and later at the FrameLayout cast.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.setup_pwd_line;
      View setupPwdLine = ViewBindings.findChildViewById(rootView, id);
      if (setupPwdLine == null) {
        break missingId;
      }

      id = R.id.setup_pwd_receive;
      TextView setupPwdReceive = ViewBindings.findChildViewById(rootView, id);
      if (setupPwdReceive == null) {
        break missingId;
      }

      id = R.id.setup_pwd_title;
      TextView setupPwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (setupPwdTitle == null) {
        break missingId;
      }

      id = R.id.start_live;
      TextView startLive = ViewBindings.findChildViewById(rootView, id);
      if (startLive == null) {
        break missingId;
      }

      id = R.id.task;
      TextView task = ViewBindings.findChildViewById(rootView, id);
      if (task == null) {
        break missingId;
      }

      id = R.id.task_line;
      View taskLine = ViewBindings.findChildViewById(rootView, id);
      if (taskLine == null) {
        break missingId;
      }

      id = R.id.task_receive;
      TextView taskReceive = ViewBindings.findChildViewById(rootView, id);
      if (taskReceive == null) {
        break missingId;
      }

      id = R.id.task_title;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      id = R.id.top_edit;
      TextView topEdit = ViewBindings.findChildViewById(rootView, id);
      if (topEdit == null) {
        break missingId;
      }

      // Lookup 89 of 116 and, like levelLayout, held only as View, so the type check cannot fail
      // here; a missing id still breaks out.
      id = R.id.top_layout;
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.top_nickname;
      TextView topNickname = ViewBindings.findChildViewById(rootView, id);
      if (topNickname == null) {
        break missingId;
      }

      id = R.id.top_setting;
      TextView topSetting = ViewBindings.findChildViewById(rootView, id);
      if (topSetting == null) {
        break missingId;
      }

      id = R.id.user_age;
      TextView userAge = ViewBindings.findChildViewById(rootView, id);
      if (userAge == null) {
        break missingId;
      }

      id = R.id.user_auth;
      TextView userAuth = ViewBindings.findChildViewById(rootView, id);
      if (userAuth == null) {
        break missingId;
      }

      id = R.id.user_auth_line;
      View userAuthLine = ViewBindings.findChildViewById(rootView, id);
      if (userAuthLine == null) {
        break missingId;
      }

      id = R.id.user_auth_receive;
      TextView userAuthReceive = ViewBindings.findChildViewById(rootView, id);
      if (userAuthReceive == null) {
        break missingId;
      }

      id = R.id.user_auth_title;
      TextView userAuthTitle = ViewBindings.findChildViewById(rootView, id);
      if (userAuthTitle == null) {
        break missingId;
      }

      // Lookup 97 of 116. It requires only ImageView, while the very next lookup, for
      // user_avatar_frame, demands the narrower SimpleDraweeView.
      id = R.id.user_avatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      // Lookup 98 of 116. A plain ImageView under this id passes the null check but fails the
      // SimpleDraweeView cast, so the reported error is ClassCastException, not the missing-view
      // message.
      id = R.id.user_avatar_frame;
      SimpleDraweeView userAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarFrame == null) {
        break missingId;
      }

      id = R.id.user_fans_count;
      TextView userFansCount = ViewBindings.findChildViewById(rootView, id);
      if (userFansCount == null) {
        break missingId;
      }

      id = R.id.user_fans_label;
      TextView userFansLabel = ViewBindings.findChildViewById(rootView, id);
      if (userFansLabel == null) {
        break missingId;
      }

      id = R.id.user_fav_count;
      TextView userFavCount = ViewBindings.findChildViewById(rootView, id);
      if (userFavCount == null) {
        break missingId;
      }

      id = R.id.user_fav_label;
      TextView userFavLabel = ViewBindings.findChildViewById(rootView, id);
      if (userFavLabel == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.user_intro;
      TextView userIntro = ViewBindings.findChildViewById(rootView, id);
      if (userIntro == null) {
        break missingId;
      }

      id = R.id.user_invite_count;
      TextView userInviteCount = ViewBindings.findChildViewById(rootView, id);
      if (userInviteCount == null) {
        break missingId;
      }

      id = R.id.user_invite_label;
      TextView userInviteLabel = ViewBindings.findChildViewById(rootView, id);
      if (userInviteLabel == null) {
        break missingId;
      }

      id = R.id.user_nickname;
      TextView userNickname = ViewBindings.findChildViewById(rootView, id);
      if (userNickname == null) {
        break missingId;
      }

      id = R.id.user_noble;
      ImageView userNoble = ViewBindings.findChildViewById(rootView, id);
      if (userNoble == null) {
        break missingId;
      }

      // Lookup 109 of 116. Reaching it means 108 views were already found; a null here still
      // discards all of them and throws.
      id = R.id.user_sex;
      ImageView userSex = ViewBindings.findChildViewById(rootView, id);
      if (userSex == null) {
        break missingId;
      }

      id = R.id.user_sign;
      TextView userSign = ViewBindings.findChildViewById(rootView, id);
      if (userSign == null) {
        break missingId;
      }

      id = R.id.version_receive;
      TextView versionReceive = ViewBindings.findChildViewById(rootView, id);
      if (versionReceive == null) {
        break missingId;
      }

      id = R.id.version_title;
      TextView versionTitle = ViewBindings.findChildViewById(rootView, id);
      if (versionTitle == null) {
        break missingId;
      }

      id = R.id.withdrawal_line;
      View withdrawalLine = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalLine == null) {
        break missingId;
      }

      id = R.id.withdrawal_receive;
      TextView withdrawalReceive = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalReceive == null) {
        break missingId;
      }

      id = R.id.withdrawal_tips;
      TextView withdrawalTips = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalTips == null) {
        break missingId;
      }

      // The last lookup, number 116. Getting past it means every id resolved with the right type,
      // and only the root cast remains.
      id = R.id.withdrawal_title;
      TextView withdrawalTitle = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalTitle == null) {
        break missingId;
      }

      // Reached only after all 116 lookups returned non-null. The root is cast to FrameLayout
      // last, so a hierarchy that both lacks a view and has a non-FrameLayout root reports the
      // missing view first.
      return new MeFragmentBinding((FrameLayout) rootView, agentLine, agentReceive, agentTitle,
          anchorDivide, anchorDivideLine, anchorDivideReceive, anchorDivideTitle, bannerLayout,
          bean, beanLine, beanRecharge, beanRule, beanTitle, bindDevice, bindDeviceLine,
          bindDeviceReceive, bindDeviceTitle, bindEmailLine, bindEmailReceive, bindEmailTitle,
          bindPhoneLine, bindPhoneReceive, bindPhoneTitle, blackListLine, blackListReceive,
          blackListTitle, brokerLine, brokerReceive, brokerTitle, contactOnlineLine,
          contactOnlineReceive, contactOnlineTitle, contactUsLine, contactUsReceive, contactUsTitle,
          cover, decorateStoreLine, decorateStoreReceive, decorateStoreTitle, diamondLine,
          diamondReceive, diamondText, diamondTitle, dynamic, fansGroupLine, fansGroupReceive,
          fansGroupTitle, flower, flowerLine, flowerRule, flowerTitle, flowerWithdrawal, homepage,
          invite, inviteDiscipleCount, inviteDiscipleLabel, inviteLine, inviteReceive, inviteTitle,
          level, levelLayout, levelLine, levelTitle, liveLevel, liveLevelTitle, myBrokerLine,
          myBrokerReceive, myBrokerTitle, myGiftLine, myGiftReceive, myGiftTitle, myRoom, nobleLine,
          nobleReceive, nobleTitle, protectLine, protectReceive, protectTitle, scrollView,
          setupPwdLine, setupPwdReceive, setupPwdTitle, startLive, task, taskLine, taskReceive,
          taskTitle, topEdit, topLayout, topNickname, topSetting, userAge, userAuth, userAuthLine,
          userAuthReceive, userAuthTitle, userAvatar, userAvatarFrame, userFansCount, userFansLabel,
          userFavCount, userFavLabel, userId, userIntro, userInviteCount, userInviteLabel,
          userNickname, userNoble, userSex, userSign, versionReceive, versionTitle,
          withdrawalLine, withdrawalReceive, withdrawalTips, withdrawalTitle);
    }
    // id still holds the last id that was looked up, which is the first one that came back null,
    // because every lookup stops at its first miss. For a missing R.id.cover the message would end
    // in something like "com.landefen.vika:id/cover". getResourceName throws
    // Resources.NotFoundException if the id is not in the package's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The only exception type bind throws on purpose. Callers who want to tell a missing view
    // apart from a wrong view class must catch NullPointerException and ClassCastException
    // separately. The message is the fixed prefix followed by the resource name resolved above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
