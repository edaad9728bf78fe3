/*
 * Builds a menu dialog anchored to the bottom of the screen from a list of text items, each with
 * its own click action, colors, size, height, gravity and divider thickness. The addMenu overloads
 * all lead to the nine-argument addMenu, which stores a MenuItem. show then inflates the layout,
 * adds one TextView per item with dividers between them, and displays the dialog at full width.
 * Tapping an item or the background closes the menu, and an item's listener runs after that.
 * Dismissing or closing clears the item list and the shared instance, so every menu is assembled
 * from scratch with default styling.
 */
package com.landefen.vika.chat.customview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landefen.utils.OtherUtils;
import com.landefen.vika.R;
import com.landefen.vika.chat.init.AppHelper;

import java.util.ArrayList;

/**
 * 底部弹出菜单<br>
 * <br>
 * 基本使用操作：<br>
 * <br>
 * PopMenuView.getInstance().addCancelMenu(getContext()).addMenu(text, listener).show(getContext());<br>
 * <br>
 * 类描述：添加事件弹框<br>
 */
public class PopMenuView {
    /**
     * close and the dismiss listener reset this to null, so getInstance after a menu closes
     * returns a fresh object with default colors.
     */
    private static PopMenuView _instance = null;

    public static PopMenuView getInstance() {
        if (_instance == null) {
            _instance = new PopMenuView();
        }
        return _instance;
    }

    private Dialog win;
    /**
     * A listener that does nothing, used by addCancelMenu. addMenu drops items whose listener is
     * null, so the cancel item needs a non-null one, even though clicking it only closes the menu.
     */
    public final static View.OnClickListener OnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        }
    };

    private ArrayList<MenuItem> menuArr = new ArrayList<>();
    /**
     * The color fields hold color resource ids, resolved with getResources().getColor in show, not
     * ARGB values.
     */
    private int textColor = R.color.black60;//主题默认黑色字体
    private int bgColor = R.color.white;
    private int lineColor = R.color.black06;
    /**
     * Default height in pixels of the divider view placed below each item.
     */
    private int layoutmargin = 1;
    /**
     * Passed to TextView.setTextSize, which reads it as scaled pixels.
     */
    private int textSize = 18;
    private int itemHeight = OtherUtils.dpToPx(60);
    private int gravity = Gravity.CENTER;
    private DialogInterface.OnDismissListener onDismissListener;

    public PopMenuView() {
        menuArr = new ArrayList<>();
        win = null;
    }

    public PopMenuView setTextColor(int color) {
        textColor = color;
        return this;
    }

    public PopMenuView setBgColor(int color) {
        bgColor = color;
        return this;
    }

    public PopMenuView setLineColor(int color) {
        lineColor = color;
        return this;
    }

    public PopMenuView setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    //默认取消操作：背景灰色
    public PopMenuView addCancelMenu(Context context) {
        // Cancel item: the localized cancel string on a fixed gray background resource, with the
        // no-op listener.
        return this.addMenu(context.getResources().getString(R.string.cancel), R.color.colorF7F7F7, OnClickListener);
    }

    //加粗text
    public PopMenuView addBoldMenu(int textColor, String text, View.OnClickListener listener) {
        // A bgColor of 0 means show sets no background on the item's frame.
        return this.addMenu(0, gravity, itemHeight, textSize, layoutmargin, textColor, text, true, listener);
    }

    //自定义背景色
    public PopMenuView addMenu(String text, int bgColor, View.OnClickListener listener) {
        return this.addMenu(bgColor, gravity, itemHeight, textSize, layoutmargin, textColor, text, false, listener);
    }


    //自定义背景色，text颜色
    public PopMenuView addMenu(String text, int textColor, int bgColor, View.OnClickListener listener) {
        return this.addMenu(bgColor, gravity, itemHeight, textSize, layoutmargin, textColor, text, false, listener);
    }

    public PopMenuView addMenu(String text, View.OnClickListener listener) {
        // Each shorter overload fills the next missing argument from the instance defaults. For
        // example, addMenu("Delete", l) becomes addMenu(0, Gravity.CENTER, dpToPx(60), 18, 1,
        // textColor, "Delete", false, l): no background and not bold.
        return this.addMenu(textColor, text, listener);
    }

    public PopMenuView addMenu(int textColor, String text, View.OnClickListener listener) {
        return this.addMenu(layoutmargin, textColor, text, listener);
    }

    public PopMenuView addMenu(int layoutmargin, int textColor, String text, View.OnClickListener listener) {
        return this.addMenu(textSize, layoutmargin, textColor, text, listener);
    }

    public PopMenuView addMenu(int textSize, int layoutmargin, int textColor, String text, View.OnClickListener listener) {
        return this.addMenu(itemHeight, textSize, layoutmargin, textColor, text, listener);
    }

    public PopMenuView addMenu(int itemHeight, int textSize, int layoutmargin, int textColor, String text, View.OnClickListener listener) {
        return this.addMenu(gravity, itemHeight, textSize, layoutmargin, textColor, text, listener);
    }

    //改变排序gravity
    public PopMenuView addMenu(int gravity, int itemHeight, int textSize, int layoutmargin, int textColor, String text, View.OnClickListener listener) {
        return this.addMenu(0, gravity, itemHeight, textSize, layoutmargin, textColor, text, false, listener);
    }

    public PopMenuView addMenu(int bgColor, int gravity, int itemHeight, int textSize, int layoutmargin, int textColor, String text, boolean showBold, View.OnClickListener listener) {
        // If a dialog from an earlier show still exists and its Activity is alive, it is dismissed
        // and its items cleared. Adding after a show therefore starts a new menu instead of
        // appending to the visible one. If the Activity is finishing or cannot be found, both the
        // dialog and the list are kept.
        if (win != null) {
            Activity activity = OtherUtils.scanForActivity(win.getContext());
            if (activity != null) {
                if (!activity.isFinishing()) {
                    win.dismiss();
                    win = null;
                    menuArr.clear();
                }
            }
        }
        // Items with a null text or a null listener are skipped without error, and chaining
        // continues.
        if (text != null && listener != null) {
            MenuItem _temp = new MenuItem();
            _temp.setName(text);
            _temp.setEvent(listener);
            _temp.setLyoutMargin(layoutmargin);
            // With textColor 0 the item keeps its own default, which is the instance's textColor
            // at the moment the MenuItem was created.
            if (textColor != 0) {
                _temp.setText_color(textColor);
            }
            _temp.setText_Size(textSize);
            _temp.setItemHeight(itemHeight);
            _temp.setGravity(gravity);
            _temp.setBg_color(bgColor);
            _temp.setBold(showBold);
            menuArr.add(_temp);
        }
        return this;
    }


    public void show(final Context context) {
        if (context == null)
            return;
        if (!(context instanceof Activity))
            return;
        Activity mActivity = (Activity) context;
        if (mActivity.isFinishing())
            return;
        // Items become views only when the dialog is created; calling show again while a dialog
        // exists reuses it as is.
        if (win == null) {
            ViewGroup vg = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.customview_popmenu_view, null);
            vg.findViewById(R.id.root).setOnClickListener((view) -> PopMenuView.this.close(context));
            LinearLayout relative_invite = vg.findViewById(R.id.relative_invite);
            // The cast below relies on shape_pop_menu_bg inflating to a GradientDrawable, whose
            // fill is then set to bgColor.
            relative_invite.setBackgroundResource(R.drawable.shape_pop_menu_bg);
            ((GradientDrawable) relative_invite.getBackground()).setColor(context.getResources().getColor(bgColor));
            //计数，用于判断是否添加分隔线
            int j = 0;
            //输出添加view
            for (final MenuItem menu : menuArr) {
                // j counts the items handled so far, starting at 1. j < size is therefore false
                // only for the last item, giving n-1 dividers for n items.
                j++;
                final FrameLayout layout = new FrameLayout(context);
                // Full width, with the item's own height in pixels.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, menu.getItemHeight());
                //控制对齐方式
                TextView textView = new TextView(context);
                if (menu.isBold()) {//加粗
                    textView.getPaint().setFakeBoldText(true);
                }
                textView.setLayoutParams(layoutParams);
                textView.setGravity(menu.getGravity());
                textView.setText(menu.getName());
                textView.setTextSize(menu.getText_Size());
                textView.setTextColor(context.getResources().getColor(menu.getText_color()));
                // A zero background leaves the frame transparent, so the container's bgColor shows
                // through.
                if (menu.getBg_color() != 0) {
                    layout.setBackgroundColor(context.getResources().getColor(menu.getBg_color()));
                }
                //设置波浪动画
                TypedValue outValue = new TypedValue();
                // Resolves the theme's selectableItemBackground so each item gets the platform's
                // press feedback. The TypedArray is recycled once its drawable has been read.
                context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
                int[] attribute = new int[]{android.R.attr.selectableItemBackground};
                TypedArray array = context.getTheme().obtainStyledAttributes(outValue.resourceId, attribute);
                textView.setBackground(array.getDrawable(0));
                array.recycle();
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //每次点击记得隐藏
                        PopMenuView.this.close(context);
                        menu.getEvent().onClick(view);
                    }
                });
                layout.addView(textView);
                relative_invite.addView(layout);

                //添加线条
                if (j < menuArr.size()) {
                    // The divider's height comes from the item's layoutmargin, so a value of 0
                    // makes it invisible.
                    LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, menu.getLyoutMargin());
                    View line = new View(context);
                    line.setLayoutParams(lineParams);
                    line.setBackgroundColor(context.getResources().getColor(lineColor));
                    relative_invite.addView(line);
                }
            }
            win = new Dialog(context, R.style.dialog);
            win.setContentView(vg);
            win.getWindow().setWindowAnimations(R.style.beautyDialogAnim); // 添加动画

            Window window = win.getWindow();
            View view = window.getDecorView();
            // The layout-fullscreen flags and a transparent status bar let the dialog window draw
            // behind the system bars; AppHelper then hides the navigation bar.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            view.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            AppHelper.INSTANCE.hideNavigationBar(window);
            if (win.getWindow() != null) {
                WindowManager.LayoutParams wl = win.getWindow().getAttributes();
                // Anchors the window to the bottom at full width, with its height wrapping the
                // item list.
                wl.gravity = Gravity.BOTTOM;
                wl.width = WindowManager.LayoutParams.MATCH_PARENT;    //设置弹窗的宽
                wl.height = WindowManager.LayoutParams.WRAP_CONTENT;   //设置弹窗的高
                win.getWindow().setAttributes(wl);
            }
        }

        // The listener compares against the captured dialog. A late dismiss from an older dialog
        // then cannot wipe the state of a newer one, and _instance is cleared only if it still
        // points here. The caller's listener runs in every case.
        final Dialog dialog = win;
        win.setOnDismissListener(d -> {
            if (win == dialog) {
                win = null;
                menuArr.clear();
                if (_instance == PopMenuView.this)
                    _instance = null;
            }
            if (onDismissListener != null)
                onDismissListener.onDismiss(d);
        });

        if (!mActivity.isFinishing() && !win.isShowing()) {
            win.show();
        }
    }

    /**
     * Does nothing for a finishing Activity. Otherwise it clears the items, dismisses the dialog
     * if it is showing and resets the shared instance, without checking which Activity owns the
     * dialog.
     */
    public void close(Context activity) {
        if (!(activity instanceof Activity))
            return;
        if (((Activity) activity).isFinishing())
            return;
        if (menuArr != null)
            menuArr.clear();
        if (win != null) {
            if (win.isShowing())
                win.dismiss();
            win = null;
        }
        _instance = null;
    }

    /**
     * An inner class, so its field defaults read the enclosing menu's textColor, textSize,
     * itemHeight and gravity at construction; addMenu then overwrites each of them, except the
     * text color when it is 0.
     */
    public class MenuItem {
        //是否加粗text
        boolean isBold = false;
        //弹出菜单栏间隔
        int layoutmargin = 1;
        //背景色
        int bg_color = 0;
        //字体颜色
        int text_color = textColor;
        //字体大小
        int text_Size = textSize;
        int itemHeight = PopMenuView.this.itemHeight;
        //选项排列位置
        int gravity = PopMenuView.this.gravity;
        //选项名称
        String name;
        //选项事件
        View.OnClickListener event;

        public int getGravity() {
            return gravity;
        }

        public void setGravity(int gravity) {
            this.gravity = gravity;
        }

        public int getItemHeight() {
            return itemHeight;
        }

        public void setItemHeight(int itemHeight) {
            this.itemHeight = itemHeight;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public View.OnClickListener getEvent() {
            return event;
        }

        public void setEvent(View.OnClickListener event) {
            this.event = event;
        }

        public int getText_color() {
            return text_color;
        }

        public void setText_color(int text_color) {
            this.text_color = text_color;
        }

        public int getText_Size() {
            return text_Size;
        }

        public void setText_Size(int text_Size) {
            this.text_Size = text_Size;
        }

        public int getBg_color() {
            return bg_color;
        }

        public void setBg_color(int bg_color) {
            this.bg_color = bg_color;
        }

        public void setLyoutMargin(int _margin) {
            this.layoutmargin = _margin;
        }

        public int getLyoutMargin() {
            return layoutmargin;
        }

        //是否加粗text
        public boolean isBold() {
            return isBold;
        }

        //是否加粗text
        public void setBold(boolean bold) {
            isBold = bold;
        }

    }
}
