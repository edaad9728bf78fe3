/*
 * Maps this module's layout resource ids to their binding classes for AndroidX data binding, and
 * answers the reverse lookups a data binding mapper must provide. A layout resource id is first
 * translated through a static SparseIntArray into a small dense code from 1 to 35. A switch on
 * that code then checks the root view's tag against the one expected string before it builds the
 * matching binding. getLayoutId goes the other way, from a tag string to the resource id, through
 * a separate HashMap, and convertBrIdToString turns a binding variable index into its name. All
 * tables are static, filled once in static initializers and only read afterwards, and
 * collectDependencies returns six further mapper instances.
 */
package com.landefen.vika;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landefen.vika.databinding.ActivityBindDeviceBindingImpl;
import com.landefen.vika.databinding.ActivityBindDeviceInfoBindingImpl;
import com.landefen.vika.databinding.ActivityChildAgentBindingImpl;
import com.landefen.vika.databinding.ActivityEmailInfoBindingImpl;
import com.landefen.vika.databinding.ActivityEmailLoginBindingImpl;
import com.landefen.vika.databinding.ActivityModifyBindDeviceBindingImpl;
import com.landefen.vika.databinding.ActivityModifyPwdBindingImpl;
import com.landefen.vika.databinding.ActivityMyBrokerBindingImpl;
import com.landefen.vika.databinding.ActivityPwdLoginBindingImpl;
import com.landefen.vika.databinding.ActivitySetupPwdBindingImpl;
import com.landefen.vika.databinding.DialogLastWeekRankBindingImpl;
import com.landefen.vika.databinding.DialogOpeatorBrokerMemberBindingImpl;
import com.landefen.vika.databinding.DialogTransferChildAgentBindingImpl;
import com.landefen.vika.databinding.FragmentBrokenMemberBindingImpl;
import com.landefen.vika.databinding.FragmentBrokenRoomBindingImpl;
import com.landefen.vika.databinding.FragmentBrokerMemberBindingImpl;
import com.landefen.vika.databinding.FragmentRoomInviteItemBindingImpl;
import com.landefen.vika.databinding.IncludeItemPartyTalkUserBindingImpl;
import com.landefen.vika.databinding.IncludeItemVoiceTalkUserBindingImpl;
import com.landefen.vika.databinding.ItemAddCloudMusicBindingImpl;
import com.landefen.vika.databinding.ItemAnchorFlowerBindingImpl;
import com.landefen.vika.databinding.ItemBrokerMemberBindingImpl;
import com.landefen.vika.databinding.ItemBrokerMemberIdentityBindingImpl;
import com.landefen.vika.databinding.ItemChatListBindingImpl;
import com.landefen.vika.databinding.ItemChatTabBindingImpl;
import com.landefen.vika.databinding.ItemGiftRecordBindingImpl;
import com.landefen.vika.databinding.ItemIndexVoiceBindingImpl;
import com.landefen.vika.databinding.ItemRenewBrokerLabelBindingImpl;
import com.landefen.vika.databinding.ItemRoomChatListBindingImpl;
import com.landefen.vika.databinding.ItemRoomGiftRecordBindingImpl;
import com.landefen.vika.databinding.ItemRoomInviteListItemBindingImpl;
import com.landefen.vika.databinding.ItemRoomMonsterRecord1BindingImpl;
import com.landefen.vika.databinding.ItemRoomTipsBindingImpl;
import com.landefen.vika.databinding.ItemUploadMusicBindingImpl;
import com.landefen.vika.databinding.LayoutErrorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances carry no fields of their own, so every instance behaves the same. The methods are
 * read-only lookups and can be called in any order once the class has loaded.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout codes run densely from 1 to 35 with no gaps. Code 0 is left unused because
   * SparseIntArray.get returns 0 for a missing key, so 0 means "not one of this module's layouts".
   * Each code must stay unique and match exactly one switch case in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYBINDDEVICE = 1;

  private static final int LAYOUT_ACTIVITYBINDDEVICEINFO = 2;

  private static final int LAYOUT_ACTIVITYCHILDAGENT = 3;

  private static final int LAYOUT_ACTIVITYEMAILINFO = 4;

  private static final int LAYOUT_ACTIVITYEMAILLOGIN = 5;

  private static final int LAYOUT_ACTIVITYMODIFYBINDDEVICE = 6;

  private static final int LAYOUT_ACTIVITYMODIFYPWD = 7;

  private static final int LAYOUT_ACTIVITYMYBROKER = 8;

  private static final int LAYOUT_ACTIVITYPWDLOGIN = 9;

  private static final int LAYOUT_ACTIVITYSETUPPWD = 10;

  private static final int LAYOUT_DIALOGLASTWEEKRANK = 11;

  private static final int LAYOUT_DIALOGOPEATORBROKERMEMBER = 12;

  private static final int LAYOUT_DIALOGTRANSFERCHILDAGENT = 13;

  private static final int LAYOUT_FRAGMENTBROKENMEMBER = 14;

  private static final int LAYOUT_FRAGMENTBROKENROOM = 15;

  private static final int LAYOUT_FRAGMENTBROKERMEMBER = 16;

  private static final int LAYOUT_FRAGMENTROOMINVITEITEM = 17;

  private static final int LAYOUT_INCLUDEITEMPARTYTALKUSER = 18;

  private static final int LAYOUT_INCLUDEITEMVOICETALKUSER = 19;

  private static final int LAYOUT_ITEMADDCLOUDMUSIC = 20;

  private static final int LAYOUT_ITEMANCHORFLOWER = 21;

  private static final int LAYOUT_ITEMBROKERMEMBER = 22;

  private static final int LAYOUT_ITEMBROKERMEMBERIDENTITY = 23;

  private static final int LAYOUT_ITEMCHATLIST = 24;

  private static final int LAYOUT_ITEMCHATTAB = 25;

  private static final int LAYOUT_ITEMGIFTRECORD = 26;

  private static final int LAYOUT_ITEMINDEXVOICE = 27;

  private static final int LAYOUT_ITEMRENEWBROKERLABEL = 28;

  private static final int LAYOUT_ITEMROOMCHATLIST = 29;

  private static final int LAYOUT_ITEMROOMGIFTRECORD = 30;

  private static final int LAYOUT_ITEMROOMINVITELISTITEM = 31;

  private static final int LAYOUT_ITEMROOMMONSTERRECORD1 = 32;

  private static final int LAYOUT_ITEMROOMTIPS = 33;

  private static final int LAYOUT_ITEMUPLOADMUSIC = 34;

  /**
   * The highest code, 35, equals the number of layouts handled here and the initial capacity of
   * both lookup tables. Adding a layout needs a new code 36, a put in the static block, a switch
   * case and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_LAYOUTERROR = 35;

  /**
   * Keyed by R.layout resource ids, valued by the internal codes above. Capacity 35 fits all
   * entries, so the array need not grow during the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // The static block runs once at class load, before any getDataBinder call can read the table.
    // A duplicate resource id would overwrite its earlier entry. A layout left out here makes
    // getDataBinder return null for it even if its switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_device, LAYOUT_ACTIVITYBINDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_device_info, LAYOUT_ACTIVITYBINDDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_child_agent, LAYOUT_ACTIVITYCHILDAGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_email_info, LAYOUT_ACTIVITYEMAILINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_email_login, LAYOUT_ACTIVITYEMAILLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_bind_device, LAYOUT_ACTIVITYMODIFYBINDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_pwd, LAYOUT_ACTIVITYMODIFYPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_broker, LAYOUT_ACTIVITYMYBROKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pwd_login, LAYOUT_ACTIVITYPWDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setup_pwd, LAYOUT_ACTIVITYSETUPPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_last_week_rank, LAYOUT_DIALOGLASTWEEKRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_opeator_broker_member, LAYOUT_DIALOGOPEATORBROKERMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_transfer_child_agent, LAYOUT_DIALOGTRANSFERCHILDAGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_broken_member, LAYOUT_FRAGMENTBROKENMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_broken_room, LAYOUT_FRAGMENTBROKENROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_broker_member, LAYOUT_FRAGMENTBROKERMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_room_invite_item, LAYOUT_FRAGMENTROOMINVITEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_item_party_talk_user, LAYOUT_INCLUDEITEMPARTYTALKUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_item_voice_talk_user, LAYOUT_INCLUDEITEMVOICETALKUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_cloud_music, LAYOUT_ITEMADDCLOUDMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_anchor_flower, LAYOUT_ITEMANCHORFLOWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_broker_member, LAYOUT_ITEMBROKERMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_broker_member_identity, LAYOUT_ITEMBROKERMEMBERIDENTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_list, LAYOUT_ITEMCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_tab, LAYOUT_ITEMCHATTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift_record, LAYOUT_ITEMGIFTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_index_voice, LAYOUT_ITEMINDEXVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_renew_broker_label, LAYOUT_ITEMRENEWBROKERLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_chat_list, LAYOUT_ITEMROOMCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_gift_record, LAYOUT_ITEMROOMGIFTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_invite_list_item, LAYOUT_ITEMROOMINVITELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_monster_record1, LAYOUT_ITEMROOMMONSTERRECORD1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_tips, LAYOUT_ITEMROOMTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_upload_music, LAYOUT_ITEMUPLOADMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_error, LAYOUT_LAYOUTERROR);
  }

  /**
   * Creates the binding for one already-inflated root view. Example: layoutId
   * R.layout.item_chat_tab maps to code 25, so the switch picks LAYOUT_ITEMCHATTAB. Only when the
   * view's tag equals "layout/item_chat_tab_0" does it return a new ItemChatTabBindingImpl; any
   * other tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Resource ids not in the table come back as 0 here. The next check turns that into a null
    // result rather than an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Codes are all positive, so this test separates this module's layouts from the 0 that means
    // absent. The tag of a view from a foreign layout is never read, so a missing tag on it does
    // not throw.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag for a known layout is reported as a RuntimeException here. Without this check,
      // equals on a string literal would just return false for null, and each case would throw an
      // IllegalArgumentException instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so no case falls through to the next. A
      // code with no case would leave the switch and reach the final null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBINDDEVICE: {
          // The comparison is literal.equals(tag), which accepts a tag of any type. A tag that is
          // not a String is simply unequal and leads to the throw below.
          if ("layout/activity_bind_device_0".equals(tag)) {
            return new ActivityBindDeviceBindingImpl(component, view);
          }
          // The message names the expected layout and appends the received tag through string
          // concatenation, so the offending value shows in the exception text.
          throw new IllegalArgumentException("The tag for activity_bind_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDDEVICEINFO: {
          if ("layout/activity_bind_device_info_0".equals(tag)) {
            return new ActivityBindDeviceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_device_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHILDAGENT: {
          if ("layout/activity_child_agent_0".equals(tag)) {
            return new ActivityChildAgentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_child_agent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMAILINFO: {
          if ("layout/activity_email_info_0".equals(tag)) {
            return new ActivityEmailInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_email_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMAILLOGIN: {
          if ("layout/activity_email_login_0".equals(tag)) {
            return new ActivityEmailLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_email_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYBINDDEVICE: {
          if ("layout/activity_modify_bind_device_0".equals(tag)) {
            return new ActivityModifyBindDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_bind_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYPWD: {
          if ("layout/activity_modify_pwd_0".equals(tag)) {
            return new ActivityModifyPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYBROKER: {
          if ("layout/activity_my_broker_0".equals(tag)) {
            return new ActivityMyBrokerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_broker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPWDLOGIN: {
          if ("layout/activity_pwd_login_0".equals(tag)) {
            return new ActivityPwdLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pwd_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETUPPWD: {
          if ("layout/activity_setup_pwd_0".equals(tag)) {
            return new ActivitySetupPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setup_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLASTWEEKRANK: {
          if ("layout/dialog_last_week_rank_0".equals(tag)) {
            return new DialogLastWeekRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_last_week_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOPEATORBROKERMEMBER: {
          if ("layout/dialog_opeator_broker_member_0".equals(tag)) {
            return new DialogOpeatorBrokerMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_opeator_broker_member is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTRANSFERCHILDAGENT: {
          if ("layout/dialog_transfer_child_agent_0".equals(tag)) {
            return new DialogTransferChildAgentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_transfer_child_agent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBROKENMEMBER: {
          if ("layout/fragment_broken_member_0".equals(tag)) {
            return new FragmentBrokenMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_broken_member is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBROKENROOM: {
          if ("layout/fragment_broken_room_0".equals(tag)) {
            return new FragmentBrokenRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_broken_room is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBROKERMEMBER: {
          if ("layout/fragment_broker_member_0".equals(tag)) {
            return new FragmentBrokerMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_broker_member is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROOMINVITEITEM: {
          if ("layout/fragment_room_invite_item_0".equals(tag)) {
            return new FragmentRoomInviteItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_room_invite_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEITEMPARTYTALKUSER: {
          if ("layout/include_item_party_talk_user_0".equals(tag)) {
            return new IncludeItemPartyTalkUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_item_party_talk_user is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEITEMVOICETALKUSER: {
          if ("layout/include_item_voice_talk_user_0".equals(tag)) {
            return new IncludeItemVoiceTalkUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_item_voice_talk_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDCLOUDMUSIC: {
          if ("layout/item_add_cloud_music_0".equals(tag)) {
            return new ItemAddCloudMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_cloud_music is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANCHORFLOWER: {
          if ("layout/item_anchor_flower_0".equals(tag)) {
            return new ItemAnchorFlowerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_anchor_flower is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBROKERMEMBER: {
          if ("layout/item_broker_member_0".equals(tag)) {
            return new ItemBrokerMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_broker_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBROKERMEMBERIDENTITY: {
          if ("layout/item_broker_member_identity_0".equals(tag)) {
            return new ItemBrokerMemberIdentityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_broker_member_identity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATLIST: {
          if ("layout/item_chat_list_0".equals(tag)) {
            return new ItemChatListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATTAB: {
          if ("layout/item_chat_tab_0".equals(tag)) {
            return new ItemChatTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGIFTRECORD: {
          if ("layout/item_gift_record_0".equals(tag)) {
            return new ItemGiftRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gift_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINDEXVOICE: {
          if ("layout/item_index_voice_0".equals(tag)) {
            return new ItemIndexVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_index_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRENEWBROKERLABEL: {
          if ("layout/item_renew_broker_label_0".equals(tag)) {
            return new ItemRenewBrokerLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_renew_broker_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMCHATLIST: {
          if ("layout/item_room_chat_list_0".equals(tag)) {
            return new ItemRoomChatListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_chat_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMGIFTRECORD: {
          if ("layout/item_room_gift_record_0".equals(tag)) {
            return new ItemRoomGiftRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_gift_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMINVITELISTITEM: {
          if ("layout/item_room_invite_list_item_0".equals(tag)) {
            return new ItemRoomInviteListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_invite_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMMONSTERRECORD1: {
          if ("layout/item_room_monster_record1_0".equals(tag)) {
            return new ItemRoomMonsterRecord1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_monster_record1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMTIPS: {
          if ("layout/item_room_tips_0".equals(tag)) {
            return new ItemRoomTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUPLOADMUSIC: {
          if ("layout/item_upload_music_0".equals(tag)) {
            return new ItemUploadMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_upload_music is invalid. Received: " + tag);
        }
        // Last case, code 35. Its tag string must match the key in InnerLayoutIdLookup so that
        // getLayoutId and this method agree on the same layout.
        case  LAYOUT_LAYOUTERROR: {
          if ("layout/layout_error_0".equals(tag)) {
            return new LayoutErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_error is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP. Callers then get null
    // rather than an exception for layouts this module does not list.
    return null;
  }

  /**
   * Multi-root form, taking an array of root views for one layout id. With the tables shown, it
   * returns null in every case that does not throw, because it constructs no binding at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view form: 0 for unlisted ids, 1 to 35 for this module's
    // layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first root view lacks a tag is the one input here that throws
        // instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to the R.layout id. It uses the same
   * "layout/<name>_0" strings that getDataBinder compares against. Example:
   * "layout/layout_error_0" yields R.layout.layout_error.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null returns 0 before the HashMap is touched. The value 0 is the "unknown" result for both
    // null and unmatched tags.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys initializes that nested class, so its table is
    // built on the first call rather than with the outer class. The HashMap returns null for any
    // string not listed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the null case is mapped to 0
    // before the conditional unboxes.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable index into its name using InnerBrLookup. Indices 0 to 3 are known,
   * and any other index yields null because SparseArray.get returns null for absent keys. Example:
   * 2 gives "data".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list on each call, holding six newly constructed mapper instances in the order
   * of the add calls below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 6 equals the number of add calls, so the list does not resize.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The first entry is the baseAdapters mapper from the AndroidX data binding library. The five
    // after it are mapper classes from other packages of the program.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.landefen.appflyer.DataBinderMapperImpl());
    result.add(new com.landefen.middleware.DataBinderMapperImpl());
    result.add(new com.landefen.utils.DataBinderMapperImpl());
    result.add(new com.example.middleware.DataBinderMapperImpl());
    result.add(new com.zl.recyclerviewext.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static initializer runs the first time convertBrIdToString reads sKeys, not
   * when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys are the dense indices 0 to 3 and values are the variable names; capacity 4 matches the
     * entry count.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Index 0 holds "_all" alongside the named variables, so a lookup of 0 returns a name rather
      // than null.
      sKeys.put(0, "_all");
      sKeys.put(1, "brokerFlowerBean");
      sKeys.put(2, "data");
      sKeys.put(3, "online_data");
    }
  }

  /**
   * Holder class whose table is built on the first getLayoutId call, separately from
   * INTERNAL_LAYOUT_ID_LOOKUP in the outer class.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The string keys are the exact tags getDataBinder compares. The values are the same R.layout
     * ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP, so the two tables must list the same 35
     * layouts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

    static {
      // Each entry pairs a tag with the resource id of the same-named layout. A typo in a key here
      // would make getLayoutId return 0 for that tag while getDataBinder still accepted it.
      sKeys.put("layout/activity_bind_device_0", com.landefen.vika.R.layout.activity_bind_device);
      sKeys.put("layout/activity_bind_device_info_0", com.landefen.vika.R.layout.activity_bind_device_info);
      sKeys.put("layout/activity_child_agent_0", com.landefen.vika.R.layout.activity_child_agent);
      sKeys.put("layout/activity_email_info_0", com.landefen.vika.R.layout.activity_email_info);
      sKeys.put("layout/activity_email_login_0", com.landefen.vika.R.layout.activity_email_login);
      sKeys.put("layout/activity_modify_bind_device_0", com.landefen.vika.R.layout.activity_modify_bind_device);
      sKeys.put("layout/activity_modify_pwd_0", com.landefen.vika.R.layout.activity_modify_pwd);
      sKeys.put("layout/activity_my_broker_0", com.landefen.vika.R.layout.activity_my_broker);
      sKeys.put("layout/activity_pwd_login_0", com.landefen.vika.R.layout.activity_pwd_login);
      sKeys.put("layout/activity_setup_pwd_0", com.landefen.vika.R.layout.activity_setup_pwd);
      sKeys.put("layout/dialog_last_week_rank_0", com.landefen.vika.R.layout.dialog_last_week_rank);
      sKeys.put("layout/dialog_opeator_broker_member_0", com.landefen.vika.R.layout.dialog_opeator_broker_member);
      sKeys.put("layout/dialog_transfer_child_agent_0", com.landefen.vika.R.layout.dialog_transfer_child_agent);
      sKeys.put("layout/fragment_broken_member_0", com.landefen.vika.R.layout.fragment_broken_member);
      sKeys.put("layout/fragment_broken_room_0", com.landefen.vika.R.layout.fragment_broken_room);
      sKeys.put("layout/fragment_broker_member_0", com.landefen.vika.R.layout.fragment_broker_member);
      sKeys.put("layout/fragment_room_invite_item_0", com.landefen.vika.R.layout.fragment_room_invite_item);
      sKeys.put("layout/include_item_party_talk_user_0", com.landefen.vika.R.layout.include_item_party_talk_user);
      sKeys.put("layout/include_item_voice_talk_user_0", com.landefen.vika.R.layout.include_item_voice_talk_user);
      sKeys.put("layout/item_add_cloud_music_0", com.landefen.vika.R.layout.item_add_cloud_music);
      sKeys.put("layout/item_anchor_flower_0", com.landefen.vika.R.layout.item_anchor_flower);
      sKeys.put("layout/item_broker_member_0", com.landefen.vika.R.layout.item_broker_member);
      sKeys.put("layout/item_broker_member_identity_0", com.landefen.vika.R.layout.item_broker_member_identity);
      sKeys.put("layout/item_chat_list_0", com.landefen.vika.R.layout.item_chat_list);
      sKeys.put("layout/item_chat_tab_0", com.landefen.vika.R.layout.item_chat_tab);
      sKeys.put("layout/item_gift_record_0", com.landefen.vika.R.layout.item_gift_record);
      sKeys.put("layout/item_index_voice_0", com.landefen.vika.R.layout.item_index_voice);
      sKeys.put("layout/item_renew_broker_label_0", com.landefen.vika.R.layout.item_renew_broker_label);
      sKeys.put("layout/item_room_chat_list_0", com.landefen.vika.R.layout.item_room_chat_list);
      sKeys.put("layout/item_room_gift_record_0", com.landefen.vika.R.layout.item_room_gift_record);
      sKeys.put("layout/item_room_invite_list_item_0", com.landefen.vika.R.layout.item_room_invite_list_item);
      sKeys.put("layout/item_room_monster_record1_0", com.landefen.vika.R.layout.item_room_monster_record1);
      sKeys.put("layout/item_room_tips_0", com.landefen.vika.R.layout.item_room_tips);
      sKeys.put("layout/item_upload_music_0", com.landefen.vika.R.layout.item_upload_music);
      // Last of the 35 entries. A new layout needs a matching line here as well as a code, a
      // lookup put and a switch case in the outer class.
      sKeys.put("layout/layout_error_0", com.landefen.vika.R.layout.layout_error);
    }
  }
}
