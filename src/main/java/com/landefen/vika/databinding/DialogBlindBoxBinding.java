/*
 * Inflates the dialog_blind_box layout and keeps typed references to its views, so callers read
 * fields instead of repeating id lookups. Both inflate overloads end in bind, which looks every id
 * up under the root in a fixed order and passes the results to the private constructor, which
 * stores them in final fields. The first lookup that returns null stops bind and throws a
 * NullPointerException naming that resource, so a binding exists only when every listed view was
 * found. The view given to bind is cast to ConstraintLayout and is what getRoot later returns.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.CustomGradientTextView;
import com.landefen.vika.chat.modules.chatroom.widget.GameChatView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Each instance belongs to one inflated view tree. All fields are final and set once by the
 * constructor, so a second inflation needs a second binding from inflate or bind. Callers read the
 * public fields directly; this class sets no listeners, adapters, text or images on them.
 */
public final class DialogBlindBoxBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot. It is the same object bind received, cast to
     * ConstraintLayout, and not a child found by id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView bag;

    /**
     * Declared as a plain View, so bind accepts any view class under bag_red. Code that needs a
     * narrower type must cast it itself.
     */
    @NonNull
    public final View bagRed;

    /**
     * First of three parallel groups, box1, box2 and box3. Each group has seventeen fields with
     * matching types and matching id patterns (box_N, box_N_bg, box_N_click and so on). Renaming
     * one id means changing the field, the lookup in bind and the constructor argument together.
     */
    @NonNull
    public final ImageView box1;

    @NonNull
    public final ImageView box1Bg;

    /**
     * Typed as View like bagRed and the TodayBg fields, so the layout may use any view class for
     * this id.
     */
    @NonNull
    public final View box1Click;

    @NonNull
    public final ImageView box1Image1;

    @NonNull
    public final ImageView box1Image2;

    @NonNull
    public final ImageView box1Image3;

    @NonNull
    public final ImageView box1Image4;

    @NonNull
    public final ImageView box1Info;

    @NonNull
    public final TextView box1InfoBeanNeed;

    @NonNull
    public final TextView box1InfoTitle;

    /**
     * Only found and stored here. This class sets no adapter on it, so the list stays empty until
     * caller code supplies one.
     */
    @NonNull
    public final RecyclerView box1Recyclerview;

    @NonNull
    public final ImageView box1TintImage;

    @NonNull
    public final TextView box1TintText;

    @NonNull
    public final View box1TodayBg;

    @NonNull
    public final RecyclerView box1TodayRecyclerView;

    @NonNull
    public final TextView box1TodayTitle;

    /**
     * Typed as SimpleDraweeView, unlike the ImageView fields around it. Bind checks only that a
     * view of this class exists under box_1_webp.
     */
    @NonNull
    public final SimpleDraweeView box1Webp;

    /**
     * Mirrors the box1 group field for field, with box_2 ids.
     */
    @NonNull
    public final ImageView box2;

    @NonNull
    public final ImageView box2Bg;

    @NonNull
    public final View box2Click;

    @NonNull
    public final ImageView box2Image1;

    @NonNull
    public final ImageView box2Image2;

    @NonNull
    public final ImageView box2Image3;

    @NonNull
    public final ImageView box2Image4;

    @NonNull
    public final ImageView box2Info;

    @NonNull
    public final TextView box2InfoBeanNeed;

    @NonNull
    public final TextView box2InfoTitle;

    @NonNull
    public final RecyclerView box2Recyclerview;

    @NonNull
    public final ImageView box2TintImage;

    @NonNull
    public final TextView box2TintText;

    @NonNull
    public final View box2TodayBg;

    @NonNull
    public final RecyclerView box2TodayRecyclerView;

    @NonNull
    public final TextView box2TodayTitle;

    @NonNull
    public final SimpleDraweeView box2Webp;

    /**
     * Mirrors the box1 group field for field, with box_3 ids.
     */
    @NonNull
    public final ImageView box3;

    @NonNull
    public final ImageView box3Bg;

    @NonNull
    public final View box3Click;

    @NonNull
    public final ImageView box3Image1;

    @NonNull
    public final ImageView box3Image2;

    @NonNull
    public final ImageView box3Image3;

    @NonNull
    public final ImageView box3Image4;

    @NonNull
    public final ImageView box3Info;

    @NonNull
    public final TextView box3InfoBeanNeed;

    @NonNull
    public final TextView box3InfoTitle;

    @NonNull
    public final RecyclerView box3Recyclerview;

    @NonNull
    public final ImageView box3TintImage;

    @NonNull
    public final TextView box3TintText;

    @NonNull
    public final View box3TodayBg;

    @NonNull
    public final RecyclerView box3TodayRecyclerView;

    @NonNull
    public final TextView box3TodayTitle;

    @NonNull
    public final SimpleDraweeView box3Webp;

    @NonNull
    public final TextView flower;

    /**
     * Uses the app's own GameChatView class, so the layout must declare that exact class, or a
     * subclass, under game_chat_view for bind to succeed.
     */
    @NonNull
    public final GameChatView gameChatView;

    @NonNull
    public final ImageView hideGiftImage1;

    @NonNull
    public final ImageView hideGiftImage2;

    @NonNull
    public final ImageView hideGiftImageBg1;

    @NonNull
    public final ImageView hideGiftImageBg2;

    /**
     * Both hideGiftText fields use the app's CustomGradientTextView rather than TextView. They
     * pair with hideGiftImage and hideGiftImageBg by the trailing 1 or 2.
     */
    @NonNull
    public final CustomGradientTextView hideGiftText1;

    @NonNull
    public final CustomGradientTextView hideGiftText2;

    @NonNull
    public final ImageView image;

    /**
     * A ConstraintLayout found by id, stored apart from rootView. Both have the same type, so
     * mixing them up compiles without complaint.
     */
    @NonNull
    public final ConstraintLayout layout;

    /**
     * A LinearLayout container; bind checks only its presence, not its children.
     */
    @NonNull
    public final LinearLayout linearlayoutRecharge;

    @NonNull
    public final TextView record;

    @NonNull
    public final TextView rule;

    /**
     * ten_N_btn is a LinearLayout and ten_N_gold a TextView, for N = 1 to 3. The button and gold
     * fields alternate in declaration, lookup and constructor order.
     */
    @NonNull
    public final LinearLayout ten1Btn;

    @NonNull
    public final TextView ten1Gold;

    @NonNull
    public final LinearLayout ten2Btn;

    @NonNull
    public final TextView ten2Gold;

    @NonNull
    public final LinearLayout ten3Btn;

    @NonNull
    public final TextView ten3Gold;

    /**
     * times_1 to times_3 are the last views bind looks up, so a missing one is found only after
     * every earlier id succeeded.
     */
    @NonNull
    public final TextView times1;

    @NonNull
    public final TextView times2;

    @NonNull
    public final TextView times3;

    private DialogBlindBoxBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bag,
            @NonNull View bagRed, @NonNull ImageView box1, @NonNull ImageView box1Bg,
            @NonNull View box1Click, @NonNull ImageView box1Image1, @NonNull ImageView box1Image2,
            @NonNull ImageView box1Image3, @NonNull ImageView box1Image4,
            @NonNull ImageView box1Info, @NonNull TextView box1InfoBeanNeed,
            @NonNull TextView box1InfoTitle, @NonNull RecyclerView box1Recyclerview,
            @NonNull ImageView box1TintImage, @NonNull TextView box1TintText,
            @NonNull View box1TodayBg, @NonNull RecyclerView box1TodayRecyclerView,
            @NonNull TextView box1TodayTitle, @NonNull SimpleDraweeView box1Webp,
            @NonNull ImageView box2, @NonNull ImageView box2Bg, @NonNull View box2Click,
            @NonNull ImageView box2Image1, @NonNull ImageView box2Image2,
            @NonNull ImageView box2Image3, @NonNull ImageView box2Image4,
            @NonNull ImageView box2Info, @NonNull TextView box2InfoBeanNeed,
            @NonNull TextView box2InfoTitle, @NonNull RecyclerView box2Recyclerview,
            @NonNull ImageView box2TintImage, @NonNull TextView box2TintText,
            @NonNull View box2TodayBg, @NonNull RecyclerView box2TodayRecyclerView,
            @NonNull TextView box2TodayTitle, @NonNull SimpleDraweeView box2Webp,
            @NonNull ImageView box3, @NonNull ImageView box3Bg, @NonNull View box3Click,
            @NonNull ImageView box3Image1, @NonNull ImageView box3Image2,
            @NonNull ImageView box3Image3, @NonNull ImageView box3Image4,
            @NonNull ImageView box3Info, @NonNull TextView box3InfoBeanNeed,
            @NonNull TextView box3InfoTitle, @NonNull RecyclerView box3Recyclerview,
            @NonNull ImageView box3TintImage, @NonNull TextView box3TintText,
            @NonNull View box3TodayBg, @NonNull RecyclerView box3TodayRecyclerView,
            @NonNull TextView box3TodayTitle, @NonNull SimpleDraweeView box3Webp,
            @NonNull TextView flower, @NonNull GameChatView gameChatView,
            @NonNull ImageView hideGiftImage1, @NonNull ImageView hideGiftImage2,
            @NonNull ImageView hideGiftImageBg1, @NonNull ImageView hideGiftImageBg2,
            @NonNull CustomGradientTextView hideGiftText1,
            @NonNull CustomGradientTextView hideGiftText2, @NonNull ImageView image,
            @NonNull ConstraintLayout layout, @NonNull LinearLayout linearlayoutRecharge,
            @NonNull TextView record, @NonNull TextView rule, @NonNull LinearLayout ten1Btn,
            @NonNull TextView ten1Gold, @NonNull LinearLayout ten2Btn, @NonNull TextView ten2Gold,
            @NonNull LinearLayout ten3Btn, @NonNull TextView ten3Gold, @NonNull TextView times1,
            @NonNull TextView times2, @NonNull TextView times3) {
        this.rootView = rootView;
        this.bag = bag;
        this.bagRed = bagRed;
        this.box1 = box1;
        this.box1Bg = box1Bg;
        this.box1Click = box1Click;
        this.box1Image1 = box1Image1;
        this.box1Image2 = box1Image2;
        this.box1Image3 = box1Image3;
        this.box1Image4 = box1Image4;
        this.box1Info = box1Info;
        this.box1InfoBeanNeed = box1InfoBeanNeed;
        this.box1InfoTitle = box1InfoTitle;
        this.box1Recyclerview = box1Recyclerview;
        this.box1TintImage = box1TintImage;
        this.box1TintText = box1TintText;
        this.box1TodayBg = box1TodayBg;
        this.box1TodayRecyclerView = box1TodayRecyclerView;
        this.box1TodayTitle = box1TodayTitle;
        this.box1Webp = box1Webp;
        this.box2 = box2;
        this.box2Bg = box2Bg;
        this.box2Click = box2Click;
        this.box2Image1 = box2Image1;
        this.box2Image2 = box2Image2;
        this.box2Image3 = box2Image3;
        this.box2Image4 = box2Image4;
        this.box2Info = box2Info;
        this.box2InfoBeanNeed = box2InfoBeanNeed;
        this.box2InfoTitle = box2InfoTitle;
        this.box2Recyclerview = box2Recyclerview;
        this.box2TintImage = box2TintImage;
        this.box2TintText = box2TintText;
        this.box2TodayBg = box2TodayBg;
        this.box2TodayRecyclerView = box2TodayRecyclerView;
        this.box2TodayTitle = box2TodayTitle;
        this.box2Webp = box2Webp;
        this.box3 = box3;
        this.box3Bg = box3Bg;
        this.box3Click = box3Click;
        this.box3Image1 = box3Image1;
        this.box3Image2 = box3Image2;
        this.box3Image3 = box3Image3;
        this.box3Image4 = box3Image4;
        this.box3Info = box3Info;
        this.box3InfoBeanNeed = box3InfoBeanNeed;
        this.box3InfoTitle = box3InfoTitle;
        this.box3Recyclerview = box3Recyclerview;
        this.box3TintImage = box3TintImage;
        this.box3TintText = box3TintText;
        this.box3TodayBg = box3TodayBg;
        this.box3TodayRecyclerView = box3TodayRecyclerView;
        this.box3TodayTitle = box3TodayTitle;
        this.box3Webp = box3Webp;
        this.flower = flower;
        this.gameChatView = gameChatView;
        this.hideGiftImage1 = hideGiftImage1;
        this.hideGiftImage2 = hideGiftImage2;
        this.hideGiftImageBg1 = hideGiftImageBg1;
        this.hideGiftImageBg2 = hideGiftImageBg2;
        this.hideGiftText1 = hideGiftText1;
        this.hideGiftText2 = hideGiftText2;
        this.image = image;
        this.layout = layout;
        this.linearlayoutRecharge = linearlayoutRecharge;
        this.record = record;
        this.rule = rule;
        this.ten1Btn = ten1Btn;
        this.ten1Gold = ten1Gold;
        this.ten2Btn = ten2Btn;
        this.ten2Gold = ten2Gold;
        this.ten3Btn = ten3Btn;
        this.ten3Gold = ten3Gold;
        this.times1 = times1;
        this.times2 = times2;
        this.times3 = times3;
    }

    /**
     * Narrows the View that ViewBinding.getRoot declares to ConstraintLayout, so callers get the
     * layout type without casting. It returns the view bind was given, not a fresh lookup.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBlindBoxBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent without attaching. LayoutInflater then builds no LayoutParams for
        // the root from its layout_ attributes, and the caller decides where getRoot's view is
        // placed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBlindBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, because with true LayoutInflater returns the parent
        // instead of the inflated view, and bind needs the layout's own root. Passing parent still
        // lets the root's layout_ attributes become LayoutParams suited to that parent.
        View root = inflater.inflate(R.layout.dialog_blind_box, parent, false);
        // With attachToParent true, parent must not be null, since addView is then called on it.
        // Adding happens before bind runs, so if bind then throws, the view has already been added
        // to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view already inflated from this layout and does no inflating itself. It looks
     * ids up in declaration order and builds the binding only after all of them succeed. The
     * argument must be the layout's root, because it is cast to ConstraintLayout.
     */
    @NonNull
    public static DialogBlindBoxBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id kept for the error message.
        int id;
        // The labeled block gives all lookups one shared failure exit. The locals declared inside
        // go out of scope at the block's end, so the throw after it can use only id. The return
        // inside the block means a successful bind never reaches that throw.
        missingId: {
            // Lookup order decides which id the error names. Example: with bag found and bag_red
            // missing, id holds R.id.bag_red when the break runs, the message ends with a name of
            // the form package:id/bag_red, and no later view is checked.
            id = R.id.bag;
            // findChildViewById is generic, so the cast to TextView happens at this assignment. A
            // view of an unrelated class under this id throws ClassCastException here instead of
            // returning null, and does not reach the missingId path.
            TextView bag = ViewBindings.findChildViewById(rootView, id);
            if (bag == null) {
                break missingId;
            }

            id = R.id.bag_red;
            View bagRed = ViewBindings.findChildViewById(rootView, id);
            if (bagRed == null) {
                break missingId;
            }

            // The box_1 lookups start here and follow the box1 fields in order. Adding a view to
            // the group means adding its lookup in the same position as its constructor parameter.
            id = R.id.box_1;
            ImageView box1 = ViewBindings.findChildViewById(rootView, id);
            if (box1 == null) {
                break missingId;
            }

            id = R.id.box_1_bg;
            ImageView box1Bg = ViewBindings.findChildViewById(rootView, id);
            if (box1Bg == null) {
                break missingId;
            }

            id = R.id.box_1_click;
            // Looked up as a plain View, so no class check can fail for this id; only a missing id
            // stops bind.
            View box1Click = ViewBindings.findChildViewById(rootView, id);
            if (box1Click == null) {
                break missingId;
            }

            id = R.id.box_1_image_1;
            ImageView box1Image1 = ViewBindings.findChildViewById(rootView, id);
            if (box1Image1 == null) {
                break missingId;
            }

            id = R.id.box_1_image_2;
            ImageView box1Image2 = ViewBindings.findChildViewById(rootView, id);
            if (box1Image2 == null) {
                break missingId;
            }

            id = R.id.box_1_image_3;
            ImageView box1Image3 = ViewBindings.findChildViewById(rootView, id);
            if (box1Image3 == null) {
                break missingId;
            }

            id = R.id.box_1_image_4;
            ImageView box1Image4 = ViewBindings.findChildViewById(rootView, id);
            if (box1Image4 == null) {
                break missingId;
            }

            id = R.id.box_1_info;
            ImageView box1Info = ViewBindings.findChildViewById(rootView, id);
            if (box1Info == null) {
                break missingId;
            }

            id = R.id.box_1_info_bean_need;
            TextView box1InfoBeanNeed = ViewBindings.findChildViewById(rootView, id);
            if (box1InfoBeanNeed == null) {
                break missingId;
            }

            id = R.id.box_1_info_title;
            TextView box1InfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (box1InfoTitle == null) {
                break missingId;
            }

            id = R.id.box_1_recyclerview;
            RecyclerView box1Recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (box1Recyclerview == null) {
                break missingId;
            }

            id = R.id.box_1_tint_image;
            ImageView box1TintImage = ViewBindings.findChildViewById(rootView, id);
            if (box1TintImage == null) {
                break missingId;
            }

            id = R.id.box_1_tint_text;
            TextView box1TintText = ViewBindings.findChildViewById(rootView, id);
            if (box1TintText == null) {
                break missingId;
            }

            id = R.id.box_1_today_bg;
            View box1TodayBg = ViewBindings.findChildViewById(rootView, id);
            if (box1TodayBg == null) {
                break missingId;
            }

            id = R.id.box_1_today_recycler_view;
            RecyclerView box1TodayRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (box1TodayRecyclerView == null) {
                break missingId;
            }

            id = R.id.box_1_today_title;
            TextView box1TodayTitle = ViewBindings.findChildViewById(rootView, id);
            if (box1TodayTitle == null) {
                break missingId;
            }

            id = R.id.box_1_webp;
            // Assigning to SimpleDraweeView applies the same implicit cast as the other lookups,
            // so the layout must use that class or a subclass under box_1_webp.
            SimpleDraweeView box1Webp = ViewBindings.findChildViewById(rootView, id);
            if (box1Webp == null) {
                break missingId;
            }

            // The same seventeen lookups as the box_1 group, using box_2 ids. The local names must
            // match the constructor parameters exactly, because many neighbours share a type and a
            // swapped pair would still compile.
            id = R.id.box_2;
            ImageView box2 = ViewBindings.findChildViewById(rootView, id);
            if (box2 == null) {
                break missingId;
            }

            id = R.id.box_2_bg;
            ImageView box2Bg = ViewBindings.findChildViewById(rootView, id);
            if (box2Bg == null) {
                break missingId;
            }

            id = R.id.box_2_click;
            View box2Click = ViewBindings.findChildViewById(rootView, id);
            if (box2Click == null) {
                break missingId;
            }

            id = R.id.box_2_image_1;
            ImageView box2Image1 = ViewBindings.findChildViewById(rootView, id);
            if (box2Image1 == null) {
                break missingId;
            }

            id = R.id.box_2_image_2;
            ImageView box2Image2 = ViewBindings.findChildViewById(rootView, id);
            if (box2Image2 == null) {
                break missingId;
            }

            id = R.id.box_2_image_3;
            ImageView box2Image3 = ViewBindings.findChildViewById(rootView, id);
            if (box2Image3 == null) {
                break missingId;
            }

            id = R.id.box_2_image_4;
            ImageView box2Image4 = ViewBindings.findChildViewById(rootView, id);
            if (box2Image4 == null) {
                break missingId;
            }

            id = R.id.box_2_info;
            ImageView box2Info = ViewBindings.findChildViewById(rootView, id);
            if (box2Info == null) {
                break missingId;
            }

            id = R.id.box_2_info_bean_need;
            TextView box2InfoBeanNeed = ViewBindings.findChildViewById(rootView, id);
            if (box2InfoBeanNeed == null) {
                break missingId;
            }

            id = R.id.box_2_info_title;
            TextView box2InfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (box2InfoTitle == null) {
                break missingId;
            }

            id = R.id.box_2_recyclerview;
            RecyclerView box2Recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (box2Recyclerview == null) {
                break missingId;
            }

            id = R.id.box_2_tint_image;
            ImageView box2TintImage = ViewBindings.findChildViewById(rootView, id);
            if (box2TintImage == null) {
                break missingId;
            }

            id = R.id.box_2_tint_text;
            TextView box2TintText = ViewBindings.findChildViewById(rootView, id);
            if (box2TintText == null) {
                break missingId;
            }

            id = R.id.box_2_today_bg;
            View box2TodayBg = ViewBindings.findChildViewById(rootView, id);
            if (box2TodayBg == null) {
                break missingId;
            }

            id = R.id.box_2_today_recycler_view;
            RecyclerView box2TodayRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (box2TodayRecyclerView == null) {
                break missingId;
            }

            id = R.id.box_2_today_title;
            TextView box2TodayTitle = ViewBindings.findChildViewById(rootView, id);
            if (box2TodayTitle == null) {
                break missingId;
            }

            id = R.id.box_2_webp;
            SimpleDraweeView box2Webp = ViewBindings.findChildViewById(rootView, id);
            if (box2Webp == null) {
                break missingId;
            }

            // Last of the three box groups, using box_3 ids. A missing view here is reported only
            // if every box_1 and box_2 id was found.
            id = R.id.box_3;
            ImageView box3 = ViewBindings.findChildViewById(rootView, id);
            if (box3 == null) {
                break missingId;
            }

            id = R.id.box_3_bg;
            ImageView box3Bg = ViewBindings.findChildViewById(rootView, id);
            if (box3Bg == null) {
                break missingId;
            }

            id = R.id.box_3_click;
            View box3Click = ViewBindings.findChildViewById(rootView, id);
            if (box3Click == null) {
                break missingId;
            }

            id = R.id.box_3_image_1;
            ImageView box3Image1 = ViewBindings.findChildViewById(rootView, id);
            if (box3Image1 == null) {
                break missingId;
            }

            id = R.id.box_3_image_2;
            ImageView box3Image2 = ViewBindings.findChildViewById(rootView, id);
            if (box3Image2 == null) {
                break missingId;
            }

            id = R.id.box_3_image_3;
            ImageView box3Image3 = ViewBindings.findChildViewById(rootView, id);
            if (box3Image3 == null) {
                break missingId;
            }

            id = R.id.box_3_image_4;
            ImageView box3Image4 = ViewBindings.findChildViewById(rootView, id);
            if (box3Image4 == null) {
                break missingId;
            }

            id = R.id.box_3_info;
            ImageView box3Info = ViewBindings.findChildViewById(rootView, id);
            if (box3Info == null) {
                break missingId;
            }

            id = R.id.box_3_info_bean_need;
            TextView box3InfoBeanNeed = ViewBindings.findChildViewById(rootView, id);
            if (box3InfoBeanNeed == null) {
                break missingId;
            }

            id = R.id.box_3_info_title;
            TextView box3InfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (box3InfoTitle == null) {
                break missingId;
            }

            id = R.id.box_3_recyclerview;
            RecyclerView box3Recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (box3Recyclerview == null) {
                break missingId;
            }

            id = R.id.box_3_tint_image;
            ImageView box3TintImage = ViewBindings.findChildViewById(rootView, id);
            if (box3TintImage == null) {
                break missingId;
            }

            id = R.id.box_3_tint_text;
            TextView box3TintText = ViewBindings.findChildViewById(rootView, id);
            if (box3TintText == null) {
                break missingId;
            }

            id = R.id.box_3_today_bg;
            View box3TodayBg = ViewBindings.findChildViewById(rootView, id);
            if (box3TodayBg == null) {
                break missingId;
            }

            id = R.id.box_3_today_recycler_view;
            RecyclerView box3TodayRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (box3TodayRecyclerView == null) {
                break missingId;
            }

            id = R.id.box_3_today_title;
            TextView box3TodayTitle = ViewBindings.findChildViewById(rootView, id);
            if (box3TodayTitle == null) {
                break missingId;
            }

            id = R.id.box_3_webp;
            SimpleDraweeView box3Webp = ViewBindings.findChildViewById(rootView, id);
            if (box3Webp == null) {
                break missingId;
            }

            // After the three box groups come single, unnumbered views, then the hide_gift pairs,
            // then the ten_N and times_N rows.
            id = R.id.flower;
            TextView flower = ViewBindings.findChildViewById(rootView, id);
            if (flower == null) {
                break missingId;
            }

            id = R.id.game_chat_view;
            // The implicit cast targets the app's GameChatView type, so a plain View under
            // game_chat_view would fail with ClassCastException rather than be bound.
            GameChatView gameChatView = ViewBindings.findChildViewById(rootView, id);
            if (gameChatView == null) {
                break missingId;
            }

            id = R.id.hide_gift_image1;
            ImageView hideGiftImage1 = ViewBindings.findChildViewById(rootView, id);
            if (hideGiftImage1 == null) {
                break missingId;
            }

            id = R.id.hide_gift_image2;
            ImageView hideGiftImage2 = ViewBindings.findChildViewById(rootView, id);
            if (hideGiftImage2 == null) {
                break missingId;
            }

            id = R.id.hide_gift_image_bg1;
            ImageView hideGiftImageBg1 = ViewBindings.findChildViewById(rootView, id);
            if (hideGiftImageBg1 == null) {
                break missingId;
            }

            id = R.id.hide_gift_image_bg2;
            ImageView hideGiftImageBg2 = ViewBindings.findChildViewById(rootView, id);
            if (hideGiftImageBg2 == null) {
                break missingId;
            }

            id = R.id.hide_gift_text1;
            // Cast to CustomGradientTextView. A plain TextView under hide_gift_text1 would pass
            // the null check but fail this cast.
            CustomGradientTextView hideGiftText1 = ViewBindings.findChildViewById(rootView, id);
            if (hideGiftText1 == null) {
                break missingId;
            }

            id = R.id.hide_gift_text2;
            CustomGradientTextView hideGiftText2 = ViewBindings.findChildViewById(rootView, id);
            if (hideGiftText2 == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.layout;
            // Found by id under the root and kept apart from the root itself, which is supplied
            // only through the cast in the return below.
            ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.linearlayout_recharge;
            LinearLayout linearlayoutRecharge = ViewBindings.findChildViewById(rootView, id);
            if (linearlayoutRecharge == null) {
                break missingId;
            }

            id = R.id.record;
            TextView record = ViewBindings.findChildViewById(rootView, id);
            if (record == null) {
                break missingId;
            }

            id = R.id.rule;
            TextView rule = ViewBindings.findChildViewById(rootView, id);
            if (rule == null) {
                break missingId;
            }

            id = R.id.ten_1_btn;
            // The ten_N_btn lookups cast to LinearLayout, so each button id must name a
            // LinearLayout or a subclass of it.
            LinearLayout ten1Btn = ViewBindings.findChildViewById(rootView, id);
            if (ten1Btn == null) {
                break missingId;
            }

            id = R.id.ten_1_gold;
            TextView ten1Gold = ViewBindings.findChildViewById(rootView, id);
            if (ten1Gold == null) {
                break missingId;
            }

            id = R.id.ten_2_btn;
            LinearLayout ten2Btn = ViewBindings.findChildViewById(rootView, id);
            if (ten2Btn == null) {
                break missingId;
            }

            id = R.id.ten_2_gold;
            TextView ten2Gold = ViewBindings.findChildViewById(rootView, id);
            if (ten2Gold == null) {
                break missingId;
            }

            id = R.id.ten_3_btn;
            LinearLayout ten3Btn = ViewBindings.findChildViewById(rootView, id);
            if (ten3Btn == null) {
                break missingId;
            }

            id = R.id.ten_3_gold;
            TextView ten3Gold = ViewBindings.findChildViewById(rootView, id);
            if (ten3Gold == null) {
                break missingId;
            }

            id = R.id.times_1;
            // The final three lookups; once times_3 is found, every required view is present and
            // the binding can be built.
            TextView times1 = ViewBindings.findChildViewById(rootView, id);
            if (times1 == null) {
                break missingId;
            }

            id = R.id.times_2;
            TextView times2 = ViewBindings.findChildViewById(rootView, id);
            if (times2 == null) {
                break missingId;
            }

            id = R.id.times_3;
            TextView times3 = ViewBindings.findChildViewById(rootView, id);
            if (times3 == null) {
                break missingId;
            }

            // Reached only when every lookup above returned non-null. The root is cast here, after
            // all lookups, so a root that is not a ConstraintLayout fails with ClassCastException
            // only once every id was found. Arguments are positional and follow field order.
            return new DialogBlindBoxBinding((ConstraintLayout) rootView, bag, bagRed, box1, box1Bg,
                    box1Click, box1Image1, box1Image2, box1Image3, box1Image4, box1Info,
                    box1InfoBeanNeed, box1InfoTitle, box1Recyclerview, box1TintImage, box1TintText,
                    box1TodayBg, box1TodayRecyclerView, box1TodayTitle, box1Webp, box2, box2Bg,
                    box2Click, box2Image1, box2Image2, box2Image3, box2Image4, box2Info,
                    box2InfoBeanNeed, box2InfoTitle, box2Recyclerview, box2TintImage, box2TintText,
                    box2TodayBg, box2TodayRecyclerView, box2TodayTitle, box2Webp, box3, box3Bg,
                    box3Click, box3Image1, box3Image2, box3Image3, box3Image4, box3Info,
                    box3InfoBeanNeed, box3InfoTitle, box3Recyclerview, box3TintImage, box3TintText,
                    box3TodayBg, box3TodayRecyclerView, box3TodayTitle, box3Webp, flower,
                    gameChatView, hideGiftImage1, hideGiftImage2, hideGiftImageBg1, hideGiftImageBg2,
                    hideGiftText1, hideGiftText2, image, layout, linearlayoutRecharge, record, rule,
                    ten1Btn, ten1Gold, ten2Btn, ten2Gold, ten3Btn, ten3Gold, times1, times2, times3);
        }
        // Reached only through a break, with id holding the first id that was not found.
        // getResourceName turns it into the full package:type/entry name for the message. It
        // throws Resources.NotFoundException if the root's resources do not know the id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
