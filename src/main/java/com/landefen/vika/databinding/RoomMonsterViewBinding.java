/*
 * Holds direct references to the views of the room_monster_view layout so callers can reach them
 * without repeated lookups. inflate builds the view tree from that layout and hands its root to
 * bind. bind finds each child by ID in a fixed order, wraps the eight seat views in their own
 * ViewMonsterSeatBinding, and passes everything to the private constructor. A binding is produced
 * only when every lookup succeeds; the first ID that cannot be found ends in a
 * NullPointerException naming it. Fields never change after construction, and getRoot exposes the
 * top-level ConstraintLayout.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.StrokeTextView;
import com.landefen.vika.chat.im.widget.ChatTabLayout;
import com.landefen.vika.chat.modules.chatroom.widget.MonsterContinueButton;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Instances come only from the static factories because the constructor is private, and every
 * field is final and set exactly once.
 */
public final class RoomMonsterViewBinding implements ViewBinding {
  /**
   * Refers to the same object as the public viewRoot field below; it is kept private so only
   * getRoot hands it out.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChatTabLayout chatTabLayout;

  @NonNull
  public final ImageView close;

  /**
   * The binding only holds this Chronometer and never starts or stops it; any timing is left to
   * callers.
   */
  @NonNull
  public final Chronometer countDownTime;

  @NonNull
  public final ImageView countDownTimeBg;

  @NonNull
  public final StrokeTextView countDownTimeText;

  @NonNull
  public final TextView flower;

  @NonNull
  public final SimpleDraweeView giftWebp;

  @NonNull
  public final ImageView inputBtn;

  @NonNull
  public final TextView messageUnread;

  @NonNull
  public final SimpleDraweeView monster;

  @NonNull
  public final ImageView monsterBg;

  @NonNull
  public final ImageView monsterMatchBg;

  /**
   * Being a CheckBox, this view carries a checked state that callers can read or change directly.
   */
  @NonNull
  public final CheckBox packUpBtn;

  @NonNull
  public final RecyclerView recordRecyclerview;

  /**
   * seat1 to seat8 hold nested bindings rather than raw views: bind passes each found seat view to
   * ViewMonsterSeatBinding.bind, so callers reach a seat's children through these fields.
   */
  @NonNull
  public final ViewMonsterSeatBinding seat1;

  @NonNull
  public final ViewMonsterSeatBinding seat2;

  @NonNull
  public final ViewMonsterSeatBinding seat3;

  @NonNull
  public final ViewMonsterSeatBinding seat4;

  @NonNull
  public final ViewMonsterSeatBinding seat5;

  @NonNull
  public final ViewMonsterSeatBinding seat6;

  @NonNull
  public final ViewMonsterSeatBinding seat7;

  @NonNull
  public final ViewMonsterSeatBinding seat8;

  /**
   * seatClick1 to seatClick8 are looked up separately from the seat bindings, and nothing in this
   * class links a button to a seat apart from the number in its ID.
   */
  @NonNull
  public final MonsterContinueButton seatClick1;

  @NonNull
  public final MonsterContinueButton seatClick2;

  @NonNull
  public final MonsterContinueButton seatClick3;

  @NonNull
  public final MonsterContinueButton seatClick4;

  @NonNull
  public final MonsterContinueButton seatClick5;

  @NonNull
  public final MonsterContinueButton seatClick6;

  @NonNull
  public final MonsterContinueButton seatClick7;

  @NonNull
  public final MonsterContinueButton seatClick8;

  @NonNull
  public final ImageView sendFire;

  @NonNull
  public final TextView sendFireText;

  @NonNull
  public final ImageView speakBg;

  @NonNull
  public final RecyclerView speakRecyclerview;

  @NonNull
  public final TextView totalFireNumberText;

  @NonNull
  public final TextView totalNumber;

  /**
   * This view is not looked up by ID: bind casts rootView itself, so this field and getRoot()
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  @NonNull
  public final ImageView volume;

  /**
   * Kept private so that every argument has already passed the null check in bind; the parameter
   * order must match both the field list and the call at the end of bind.
   */
  private RoomMonsterViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatTabLayout chatTabLayout, @NonNull ImageView close,
      @NonNull Chronometer countDownTime, @NonNull ImageView countDownTimeBg,
      @NonNull StrokeTextView countDownTimeText, @NonNull TextView flower,
      @NonNull SimpleDraweeView giftWebp, @NonNull ImageView inputBtn,
      @NonNull TextView messageUnread, @NonNull SimpleDraweeView monster,
      @NonNull ImageView monsterBg, @NonNull ImageView monsterMatchBg, @NonNull CheckBox packUpBtn,
      @NonNull RecyclerView recordRecyclerview, @NonNull ViewMonsterSeatBinding seat1,
      @NonNull ViewMonsterSeatBinding seat2, @NonNull ViewMonsterSeatBinding seat3,
      @NonNull ViewMonsterSeatBinding seat4, @NonNull ViewMonsterSeatBinding seat5,
      @NonNull ViewMonsterSeatBinding seat6, @NonNull ViewMonsterSeatBinding seat7,
      @NonNull ViewMonsterSeatBinding seat8, @NonNull MonsterContinueButton seatClick1,
      @NonNull MonsterContinueButton seatClick2, @NonNull MonsterContinueButton seatClick3,
      @NonNull MonsterContinueButton seatClick4, @NonNull MonsterContinueButton seatClick5,
      @NonNull MonsterContinueButton seatClick6, @NonNull MonsterContinueButton seatClick7,
      @NonNull MonsterContinueButton seatClick8, @NonNull ImageView sendFire,
      @NonNull TextView sendFireText, @NonNull ImageView speakBg,
      @NonNull RecyclerView speakRecyclerview, @NonNull TextView totalFireNumberText,
      @NonNull TextView totalNumber, @NonNull ConstraintLayout viewRoot, @NonNull ImageView volume) {
    this.rootView = rootView;
    this.chatTabLayout = chatTabLayout;
    this.close = close;
    this.countDownTime = countDownTime;
    this.countDownTimeBg = countDownTimeBg;
    this.countDownTimeText = countDownTimeText;
    this.flower = flower;
    this.giftWebp = giftWebp;
    this.inputBtn = inputBtn;
    this.messageUnread = messageUnread;
    this.monster = monster;
    this.monsterBg = monsterBg;
    this.monsterMatchBg = monsterMatchBg;
    this.packUpBtn = packUpBtn;
    this.recordRecyclerview = recordRecyclerview;
    this.seat1 = seat1;
    this.seat2 = seat2;
    this.seat3 = seat3;
    this.seat4 = seat4;
    this.seat5 = seat5;
    this.seat6 = seat6;
    this.seat7 = seat7;
    this.seat8 = seat8;
    this.seatClick1 = seatClick1;
    this.seatClick2 = seatClick2;
    this.seatClick3 = seatClick3;
    this.seatClick4 = seatClick4;
    this.seatClick5 = seatClick5;
    this.seatClick6 = seatClick6;
    this.seatClick7 = seatClick7;
    this.seatClick8 = seatClick8;
    this.sendFire = sendFire;
    this.sendFireText = sendFireText;
    this.speakBg = speakBg;
    this.speakRecyclerview = speakRecyclerview;
    this.totalFireNumberText = totalFireNumberText;
    this.totalNumber = totalNumber;
    this.viewRoot = viewRoot;
    this.volume = volume;
  }

  /**
   * Meets the ViewBinding contract with the narrower ConstraintLayout return type, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root gets no layout params from a parent and is left unattached.
   */
  @NonNull
  public static RoomMonsterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomMonsterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's own root rather than the
    // parent. A non-null parent still lets the inflater build layout params for the root, and
    // those are used when it is added below.
    View root = inflater.inflate(R.layout.room_monster_view, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view already inflated from room_monster_view and performs no inflation itself; it
   * either returns a complete binding or throws, never null.
   */
  @NonNull
  public static RoomMonsterViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves this labeled block and jumps to the shared error code after it.
    // Because id is assigned before each lookup, it still holds the missing ID when the block is
    // left.
    missingId: {
      id = R.id.chat_tab_layout;
      // findChildViewById searches the descendants of rootView and takes its result type from the
      // variable. A view with this ID but a different class fails here with ClassCastException,
      // not with the NullPointerException below.
      ChatTabLayout chatTabLayout = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in a fixed order, so when several IDs are missing only the first is reported:
      // if close and volume were both absent, the exception would name close.
      if (chatTabLayout == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.count_down_time;
      Chronometer countDownTime = ViewBindings.findChildViewById(rootView, id);
      if (countDownTime == null) {
        break missingId;
      }

      id = R.id.count_down_time_bg;
      ImageView countDownTimeBg = ViewBindings.findChildViewById(rootView, id);
      if (countDownTimeBg == null) {
        break missingId;
      }

      id = R.id.count_down_time_text;
      StrokeTextView countDownTimeText = ViewBindings.findChildViewById(rootView, id);
      if (countDownTimeText == null) {
        break missingId;
      }

      id = R.id.flower;
      TextView flower = ViewBindings.findChildViewById(rootView, id);
      if (flower == null) {
        break missingId;
      }

      id = R.id.gift_webp;
      SimpleDraweeView giftWebp = ViewBindings.findChildViewById(rootView, id);
      if (giftWebp == null) {
        break missingId;
      }

      id = R.id.input_btn;
      ImageView inputBtn = ViewBindings.findChildViewById(rootView, id);
      if (inputBtn == null) {
        break missingId;
      }

      id = R.id.message_unread;
      TextView messageUnread = ViewBindings.findChildViewById(rootView, id);
      if (messageUnread == null) {
        break missingId;
      }

      id = R.id.monster;
      SimpleDraweeView monster = ViewBindings.findChildViewById(rootView, id);
      if (monster == null) {
        break missingId;
      }

      id = R.id.monster_bg;
      ImageView monsterBg = ViewBindings.findChildViewById(rootView, id);
      if (monsterBg == null) {
        break missingId;
      }

      id = R.id.monster_match_bg;
      ImageView monsterMatchBg = ViewBindings.findChildViewById(rootView, id);
      if (monsterMatchBg == null) {
        break missingId;
      }

      id = R.id.pack_up_btn;
      CheckBox packUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (packUpBtn == null) {
        break missingId;
      }

      id = R.id.record_recyclerview;
      RecyclerView recordRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recordRecyclerview == null) {
        break missingId;
      }

      id = R.id.seat_1;
      // Seat views are found as plain View and bound separately; a missing seat view breaks out
      // before ViewMonsterSeatBinding.bind is reached.
      View seat1 = ViewBindings.findChildViewById(rootView, id);
      if (seat1 == null) {
        break missingId;
      }
      // The constructor stores this nested binding in seat1, not the raw View.
      ViewMonsterSeatBinding binding_seat1 = ViewMonsterSeatBinding.bind(seat1);

      id = R.id.seat_2;
      View seat2 = ViewBindings.findChildViewById(rootView, id);
      if (seat2 == null) {
        break missingId;
      }
      ViewMonsterSeatBinding binding_seat2 = ViewMonsterSeatBinding.bind(seat2);

      id = R.id.seat_3;
      View seat3 = ViewBindings.findChildViewById(rootView, id);
      if (seat3 == null) {
        break missingId;
      }
      ViewMonsterSeatBinding binding_seat3 = ViewMonsterSeatBinding.bind(seat3);

      id = R.id.seat_4;
      View seat4 = ViewBindings.findChildViewById(rootView, id);
      if (seat4 == null) {
        break missingId;
      }
      ViewMonsterSeatBinding binding_seat4 = ViewMonsterSeatBinding.bind(seat4);

      id = R.id.seat_5;
      View seat5 = ViewBindings.findChildViewById(rootView, id);
      if (seat5 == null) {
        break missingId;
      }
      ViewMonsterSeatBinding binding_seat5 = ViewMonsterSeatBinding.bind(seat5);

      id = R.id.seat_6;
      View seat6 = ViewBindings.findChildViewById(rootView, id);
      if (seat6 == null) {
        break missingId;
      }
      ViewMonsterSeatBinding binding_seat6 = ViewMonsterSeatBinding.bind(seat6);

      id = R.id.seat_7;
      View seat7 = ViewBindings.findChildViewById(rootView, id);
      if (seat7 == null) {
        break missingId;
      }
      ViewMonsterSeatBinding binding_seat7 = ViewMonsterSeatBinding.bind(seat7);

      id = R.id.seat_8;
      View seat8 = ViewBindings.findChildViewById(rootView, id);
      if (seat8 == null) {
        break missingId;
      }
      ViewMonsterSeatBinding binding_seat8 = ViewMonsterSeatBinding.bind(seat8);

      id = R.id.seat_click_1;
      MonsterContinueButton seatClick1 = ViewBindings.findChildViewById(rootView, id);
      if (seatClick1 == null) {
        break missingId;
      }

      id = R.id.seat_click_2;
      MonsterContinueButton seatClick2 = ViewBindings.findChildViewById(rootView, id);
      if (seatClick2 == null) {
        break missingId;
      }

      id = R.id.seat_click_3;
      MonsterContinueButton seatClick3 = ViewBindings.findChildViewById(rootView, id);
      if (seatClick3 == null) {
        break missingId;
      }

      id = R.id.seat_click_4;
      MonsterContinueButton seatClick4 = ViewBindings.findChildViewById(rootView, id);
      if (seatClick4 == null) {
        break missingId;
      }

      id = R.id.seat_click_5;
      MonsterContinueButton seatClick5 = ViewBindings.findChildViewById(rootView, id);
      if (seatClick5 == null) {
        break missingId;
      }

      id = R.id.seat_click_6;
      MonsterContinueButton seatClick6 = ViewBindings.findChildViewById(rootView, id);
      if (seatClick6 == null) {
        break missingId;
      }

      id = R.id.seat_click_7;
      MonsterContinueButton seatClick7 = ViewBindings.findChildViewById(rootView, id);
      if (seatClick7 == null) {
        break missingId;
      }

      id = R.id.seat_click_8;
      MonsterContinueButton seatClick8 = ViewBindings.findChildViewById(rootView, id);
      if (seatClick8 == null) {
        break missingId;
      }

      id = R.id.send_fire;
      ImageView sendFire = ViewBindings.findChildViewById(rootView, id);
      if (sendFire == null) {
        break missingId;
      }

      id = R.id.send_fire_text;
      TextView sendFireText = ViewBindings.findChildViewById(rootView, id);
      if (sendFireText == null) {
        break missingId;
      }

      id = R.id.speak_bg;
      ImageView speakBg = ViewBindings.findChildViewById(rootView, id);
      if (speakBg == null) {
        break missingId;
      }

      id = R.id.speak_recyclerview;
      RecyclerView speakRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (speakRecyclerview == null) {
        break missingId;
      }

      id = R.id.total_fire_number_text;
      TextView totalFireNumberText = ViewBindings.findChildViewById(rootView, id);
      if (totalFireNumberText == null) {
        break missingId;
      }

      id = R.id.total_number;
      TextView totalNumber = ViewBindings.findChildViewById(rootView, id);
      if (totalNumber == null) {
        break missingId;
      }

      // There is no lookup or null check here because the root is the layout itself; the cast
      // throws ClassCastException if rootView is not a ConstraintLayout.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      id = R.id.volume;
      ImageView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. rootView is cast again for the private
      // field, so rootView and viewRoot end up as the same object.
      return new RoomMonsterViewBinding((ConstraintLayout) rootView, chatTabLayout, close,
          countDownTime, countDownTimeBg, countDownTimeText, flower, giftWebp, inputBtn,
          messageUnread, monster, monsterBg, monsterMatchBg, packUpBtn, recordRecyclerview,
          binding_seat1, binding_seat2, binding_seat3, binding_seat4, binding_seat5, binding_seat6,
          binding_seat7, binding_seat8, seatClick1, seatClick2, seatClick3, seatClick4, seatClick5,
          seatClick6, seatClick7, seatClick8, sendFire, sendFireText, speakBg, speakRecyclerview,
          totalFireNumberText, totalNumber, viewRoot, volume);
    }
    // getResourceName turns the numeric ID into its full package:type/name form so the message
    // identifies the view. This line is reached only through a break, so id is always set.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially built binding escapes: either every field is filled or this exception is
    // thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
