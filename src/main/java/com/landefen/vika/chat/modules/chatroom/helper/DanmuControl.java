/*
 * Renders chat-room messages as scrolling bullet comments, each one a single pre-composited image
 * of background, avatar ring, avatar, optional level badge and "name:message" text. Callers pass a
 * list to addDanmuList, which posts it to a private HandlerThread; its handler calls addDanmu once
 * per item, and addDanmu loads the avatar asynchronously before composing the image with addView,
 * wrapping it in a span with createSpannable and adding it to the view. setDanmakuView must be
 * called before anything can appear, because addDanmu returns early while the view is null. pause,
 * resume, hide and show forward to the view, and destroy stops the thread, releases the view and
 * clears the context.
 */
package com.landefen.vika.chat.modules.chatroom.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;

import com.landefen.utils.ImageRes;
import com.landefen.utils.OtherUtils;
import com.landefen.vika.R;
import com.landefen.vika.chat.common.emoji.MoonUtil;
import com.landefen.vika.chat.customview.CenterImageSpan;
import com.landefen.vika.chat.customview.CircleDrawable;
import com.landefen.vika.chat.modules.chatroom.model.Danmu;
import com.landefen.vika.chat.utils.ImageUtil;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.Duration;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmuControl {

    private static final String TAG = "DanmuControl";
    private static final int MSG_WHAT_ADD_DANMU = 1;
    /**
     * Spacing in milliseconds between items of one batch; the item at index pos starts pos * 2000
     * ms after the view's current time.
     */
    private static final long ADD_DANMU_TIME = 2000;
    private Context mContext;

    private IDanmakuView mDanmakuView; //弹幕视图
    private DanmakuContext mDanmakuContext;//弹幕配置参数

    /**
     * Declared in dp (sp for DANMU_TEXT_SIZE) but overwritten with pixel values by setSize, so
     * every later read sees pixels.
     */
    private int AVATAR_WIDTH = 36; //头像大小
    private int AVATAR_HEIGHT = 36;
    private int AVATAR_BG_WIDTH = 40; //头像框大小
    private int AVATAR_BG_HEIGHT = 40;
    private int LEVEL_WIDTH = 24; //等级图标大小
    private int LEVEL_HEIGHT = 24;
    private int NOBLE_WIDTH = 24; //爵位大小
    private int NOBLE_HEIGHT = 24;
    private int DANMU_TEXT_SIZE = 18;
    private int BG_HEIGHT = 71;
    private int TEXT_MARGIN = 10;

    //弹幕内部参数
    private int DANMU_PADDING = 0;
    private int DANMU_PADDING_INNER = 0;
    private int DANMU_RADIUS = 14;

    private Paint mPaint;
    private HandlerThread mDanmuThread;
    private Handler mDanmuHandler;

    /**
     * Order matters: setSize must run before initPaint so the paint gets the converted pixel text
     * size, and the handler can only be built after start() because getLooper needs a running
     * thread.
     */
    public DanmuControl(Context context){
        this.mContext = context;
        setSize();
        initPaint();
        initDanmuConfig();
        mDanmuThread = new HandlerThread("DamuThread222");
        mDanmuThread.start();
        // Messages sent to this handler run on the background thread, not on the caller's thread.
        mDanmuHandler = new MyHandler(this, mDanmuThread.getLooper());
    }

    /**
     * Converts each field in place, so a second call would convert already-converted pixel values
     * again; it must run exactly once.
     */
    private void setSize(){
        this.AVATAR_WIDTH = OtherUtils.dpToPx(AVATAR_WIDTH);
        this.AVATAR_HEIGHT = OtherUtils.dpToPx(AVATAR_HEIGHT);
        this.AVATAR_BG_WIDTH = OtherUtils.dpToPx(AVATAR_BG_WIDTH);
        this.AVATAR_BG_HEIGHT = OtherUtils.dpToPx(AVATAR_BG_HEIGHT);
        this.LEVEL_WIDTH = OtherUtils.dpToPx(LEVEL_WIDTH);
        this.LEVEL_HEIGHT = OtherUtils.dpToPx(LEVEL_HEIGHT);
        this.NOBLE_WIDTH = OtherUtils.dpToPx(NOBLE_WIDTH);
        this.NOBLE_HEIGHT = OtherUtils.dpToPx(NOBLE_HEIGHT);
        this.DANMU_PADDING = OtherUtils.dpToPx(DANMU_PADDING);
        this.DANMU_PADDING_INNER = OtherUtils.dpToPx(DANMU_PADDING_INNER);
        this.DANMU_RADIUS = OtherUtils.dpToPx(DANMU_RADIUS);
        // Text size is scaled with sp2px rather than dpToPx so it follows the user's font scale.
        this.DANMU_TEXT_SIZE = OtherUtils.sp2px(DANMU_TEXT_SIZE);
        this.BG_HEIGHT = OtherUtils.dpToPx(BG_HEIGHT);
        this.TEXT_MARGIN = OtherUtils.dpToPx(TEXT_MARGIN);
    }


    /**
     * This paint draws the name, message and level number straight into the composite bitmap in
     * addView, not through the danmaku renderer.
     */
    private void initPaint(){
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mPaint.setTextSize(DANMU_TEXT_SIZE);
        mPaint.setTextAlign(Paint.Align.LEFT);
    }


    private void initDanmuConfig() {
        // 最大显示2行
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        // At most two rows are used for right-to-left scrolling items.
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 2); // 滚动弹幕最大显示2行


        // 设置防弹幕重叠，null为允许重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        // A true value turns on overlap prevention for scrolling and fixed-top items.
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);

        mDanmakuContext = DanmakuContext.create();
        mDanmakuContext.setDanmakuStyle(0)
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(2.5f)
                .setScaleTextSize(1.2f)
                .setCacheStuffer(new BackgroundCacheStuffer(), mCacheStufferAdapter)
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair);
    }

    /**
     * Must be called before items are added; replacing the view re-runs the callback and prepare
     * on the new one.
     */
    public void setDanmakuView(IDanmakuView danmakuView) {
        this.mDanmakuView = danmakuView;
        initDanmuView();
    }

    private void initDanmuView() {
        if (mDanmakuView != null) {
            //设置弹幕视图
            mDanmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void updateTimer(DanmakuTimer timer) {

                }

                @Override
                public void drawingFinished() {

                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {

                }

                @Override
                public void prepared() {
                    // Playback starts only after preparation completes, so items added earlier
                    // still need a prepared view to show.
                    mDanmakuView.start();
                }

            });
            // The parser yields an empty collection, so nothing is preloaded and every item
            // arrives through addDanmaku.
            mDanmakuView.prepare(new BaseDanmakuParser() {
                @Override
                protected Danmakus parse() {
                    return new Danmakus();
                }
            }, mDanmakuContext);
            mDanmakuView.enableDanmakuDrawingCache(true);
        }
    }



    /**
     * Pausing an unprepared view is skipped.
     */
    public void pause() {
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {
            mDanmakuView.pause();
        }
    }

    public void hide(){
        if (mDanmakuView != null ){
            mDanmakuView.hide();
        }
    }

    public void show(){
        if (mDanmakuView != null ){
            mDanmakuView.show();
        }
    }

    public void resume() {
        // Resumes only when the view is both prepared and actually paused, so calling it while
        // already playing does nothing.
        if (mDanmakuView != null && mDanmakuView.isPrepared() && mDanmakuView.isPaused()) {
            mDanmakuView.resume();
        }
    }

    /**
     * After this, addDanmu returns at its null-view check and async avatar callbacks return on the
     * null context or view.
     */
    public void destroy() {
        if (mDanmuThread != null){
            mDanmuThread.quit();
            mDanmuThread = null;
        }
        if (mDanmakuView != null) {
            // dont forget release!
            mDanmakuView.release();
            mDanmakuView = null;
        }
        if (mDanmuHandler != null){
            // A null token removes every pending callback and message, including undelivered
            // batches.
            mDanmuHandler.removeCallbacksAndMessages(null);
        }
        mContext = null;
    }

    /**
     * Holds the controller weakly so queued messages do not keep it alive; once it has been
     * collected, messages are dropped.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<DanmuControl> mDanmuControl;

        public MyHandler(DanmuControl danmuControl,Looper looper) {
            super(looper);
            this.mDanmuControl = new WeakReference<>(danmuControl);
        }

        @Override
        public void handleMessage(Message msg) {
            DanmuControl danmuControl = mDanmuControl.get();
            if (danmuControl == null) {
                return;
            }
            switch (msg.what){
                case MSG_WHAT_ADD_DANMU:
                    Bundle bundle = (Bundle) msg.obj;
                    if (bundle != null){
                        // The list travels through the Bundle under the key "list", matching
                        // addDanmuList.
                        List<Danmu> mDanmuList = (List<Danmu>) bundle.getSerializable("list");
                        if (mDanmuList != null && mDanmuList.size() != 0) {
                            for (int i = 0; i< mDanmuList.size(); i ++){
                                Danmu danmu = mDanmuList.get(i);
                                // The index is passed as pos so items of one batch are staggered
                                // in time instead of all starting together.
                                danmuControl.addDanmu(danmu,i);
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * The list must implement Serializable or the cast throws; an empty or null list is sent but
     * produces no items.
     */
    public void addDanmuList(final List<Danmu> danmuLists){
        if (mDanmuHandler != null){
            Bundle bundle = new Bundle();
            bundle.putSerializable("list", (Serializable) danmuLists);
            Message msg = mDanmuHandler.obtainMessage();
            msg.what = MSG_WHAT_ADD_DANMU;
            msg.obj = bundle;
            mDanmuHandler.sendMessage(msg);
        }
    }

    /**
     * Runs on the background thread; pos sets the start offset, and a danmu with an empty
     * avatar_url is skipped entirely.
     */
    public void addDanmu(final Danmu danmu, final int pos) {
        try {
            if (mDanmakuView == null){
                return;
            }
            // The danmaku is created before the avatar loads and filled in inside the callback,
            // which captures it.
            BaseDanmaku danmaku = mDanmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
            danmaku.userId = 0;
            danmaku.isGuest = false;
            if (!TextUtils.isEmpty(danmu.avatar_url)){
                // No image load is started for a destroyed controller or a finishing Activity.
                if (mContext == null || (mContext instanceof Activity && ((Activity)mContext).isFinishing())){
                    return;
                }
                ImageUtil.INSTANCE.loadImageBitmap(mContext, danmu.avatar_url, bitmap -> {
                    // Checked again because destroy may run while the image is loading.
                    if (mContext == null || mDanmakuView == null) {
                        return Unit.INSTANCE;
                    }
                    Drawable mDrawable = new CircleDrawable(mContext,bitmap,danmaku.isGuest);
                    mDrawable.setBounds(0, 0, AVATAR_WIDTH, AVATAR_HEIGHT);
                    SpannableStringBuilder spannable = createSpannable(addView(mDrawable,danmu.level_res,danmu.nickname,danmu.content));
                    danmaku.text = spannable;
                    danmaku.padding = DANMU_PADDING;
                    danmaku.priority = 1;  // 1(may kick out) ~ 10
                    danmaku.isLive = false;
                    // Example: with a current time of 10000 ms and pos 2, the item starts at 10000
                    // + 2 * 2000 = 14000 ms.
                    danmaku.setTime(mDanmakuView.getCurrentTime() + pos * ADD_DANMU_TIME);
                    // Messages over 20 characters get a 12-second duration so they stay on screen
                    // longer; shorter ones keep the context's default.
                    if (danmu.content.length() > 20){
                        danmaku.setDuration(new Duration(12 * 1000));
                    }
                    danmaku.textSize = DANMU_TEXT_SIZE;
                    danmaku.textColor = mContext.getResources().getColor(R.color.white);
                    danmaku.textShadowColor = 0; // 图文混排，不设置描边
                    danmaku.underlineColor = 0;
                    danmaku.borderColor = 0;
                    mDanmakuView.addDanmaku(danmaku);
                    return Unit.INSTANCE;
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Composites one bitmap sized three background widths wide and one background tall, then
     * returns it as a drawable with matching bounds.
     */
    private Drawable addView(Drawable mDrawable, int levelRescourse,String userName,String message){

        Drawable quan = mContext.getResources().getDrawable(R.drawable.quanzhanpiaoping);
        // The background drawable is rasterized at its intrinsic size, with an alpha config unless
        // it reports itself opaque.
        Bitmap quanBitmap = Bitmap.createBitmap
                (
                        quan.getIntrinsicWidth(),
                        quan.getIntrinsicHeight(),
                        quan.getOpacity() != PixelFormat.OPAQUE
                                ? Bitmap.Config.ARGB_8888
                                : Bitmap.Config.RGB_565
                );
        Canvas canvasQuan = new Canvas(quanBitmap);
        quan.setBounds(0, 0, quan.getIntrinsicWidth(), quan.getIntrinsicHeight());
        quan.draw(canvasQuan);

        int quanWidth = quanBitmap.getWidth();
        int quanHeight = quanBitmap.getHeight();
        Bitmap quanResizedBitmap = Bitmap.createBitmap(quanBitmap, 0, 0, quanWidth, quanHeight);

        // 将资源文件转成 Bitmap 对象
        Drawable ringdw = (BitmapDrawable) mContext.getResources().getDrawable(R.drawable.avatar_bg);
        Bitmap ring = ((BitmapDrawable) ringdw).getBitmap();
        // 计算缩放比例
        int ringOldWidth = ring.getWidth();
        int ringOldHeight = ring.getHeight();
        // Both scale factors divide AVATAR_BG_WIDTH, so the ring comes out AVATAR_BG_WIDTH square
        // whatever its source size.
        float ringScaleWidth = ((float) AVATAR_BG_WIDTH) / ringOldWidth;
        float ringScaleHeight = ((float) AVATAR_BG_WIDTH) / ringOldHeight;
        Matrix ringMatrix = new Matrix();
        ringMatrix.postScale(ringScaleWidth, ringScaleHeight);
        Bitmap resizedBitmap = Bitmap.createBitmap(ring, 0, 0, ringOldWidth, ringOldHeight, ringMatrix, true);

        // The avatar is rasterized at its intrinsic size, which comes from the CircleDrawable.
        Bitmap drawableBitmap = Bitmap.createBitmap
                (
                        mDrawable.getIntrinsicWidth(),
                        mDrawable.getIntrinsicHeight(),
                        mDrawable.getOpacity() != PixelFormat.OPAQUE
                                ? Bitmap.Config.ARGB_8888
                                : Bitmap.Config.RGB_565
                );

        Canvas canvas = new Canvas(drawableBitmap);
        mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
        mDrawable.draw(canvas);


        Bitmap resizedAgeBitmap = null;
        //画等级
        if (levelRescourse > 0){
            Drawable age = (BitmapDrawable)mContext.getResources().getDrawable(ImageRes.INSTANCE.getUserLevel(levelRescourse));
            Bitmap ageBitmap = ((BitmapDrawable) age).getBitmap();

            int oldWidth = ageBitmap.getWidth();
            int oldHeight = ageBitmap.getHeight();
            float scaleWidth = ((float) LEVEL_WIDTH) / oldWidth;
            float scaleHeight = ((float) LEVEL_HEIGHT) / oldHeight;
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            resizedAgeBitmap = Bitmap.createBitmap(ageBitmap, 0, 0, oldWidth, oldHeight,matrix, true);
        }

        // Example: a 200 px wide background gives a 600 px wide canvas, leaving room for the text
        // to the right of the avatar.
        int width = quanResizedBitmap.getWidth() * 3;

        // 构建一个画布
        Bitmap newBitmap = Bitmap.createBitmap
                (
                        width,
                        quanHeight,
                        Bitmap.Config.ARGB_8888
                );
        Canvas cv = new Canvas(newBitmap);

        //拿到背景框放到画布里
        cv.drawBitmap(quanResizedBitmap,0, 0, null);

        //画头像框
        cv.drawBitmap(resizedBitmap,0, (BG_HEIGHT - AVATAR_BG_WIDTH) / 2, null);

        //画头像
        cv.drawBitmap(drawableBitmap, (AVATAR_BG_WIDTH - AVATAR_WIDTH) / 2, (BG_HEIGHT - AVATAR_HEIGHT)/2, null);

        //画等级
        if (resizedAgeBitmap != null){
            // The badge is centred under the avatar and lowered 20 dp from the avatar's top edge.
            cv.drawBitmap(resizedAgeBitmap, (AVATAR_BG_WIDTH - LEVEL_WIDTH) / 2,(BG_HEIGHT - AVATAR_HEIGHT) / 2 + OtherUtils.dpToPx(20), null);
        }

        cv.save();
        cv.restore();

        //画名字
        if (!TextUtils.isEmpty(userName)){
            // Name and message are joined with a colon into one line of text.
            String text= userName + ":" + message;
            Rect bounds = new Rect();
            //设置画笔的颜色
            mPaint.setColor(mContext.getResources().getColor(R.color.white));
            //获取文字的边框
            mPaint.getTextBounds(text,0,text.length(),bounds);
            // The y value is the text baseline, placed at the ring's height, to the right of the
            // avatar plus a margin.
            cv.drawText(text, AVATAR_WIDTH + TEXT_MARGIN, AVATAR_BG_HEIGHT, mPaint);
            cv.save();
            cv.restore();
        }

        //等级
        if (levelRescourse > 0){
            String content = String.valueOf(levelRescourse);
            Rect bounds = new Rect();
            //设置画笔的颜色
            mPaint.setColor(mContext.getResources().getColor(R.color.white));
            //获取数字的边框
            mPaint.getTextBounds(content,0,content.length(),bounds);
            // The level number is drawn at the badge's top-left point, which is the text baseline,
            // over the icon.
            cv.drawText(content, (AVATAR_BG_WIDTH - LEVEL_WIDTH) / 2,(BG_HEIGHT - AVATAR_HEIGHT) / 2 + OtherUtils.dpToPx(20), mPaint);
            cv.save();
            cv.restore();
        }

        Drawable mDrawable2 = new BitmapDrawable(newBitmap);
        mDrawable2.setBounds(0, 0, width, quanHeight);
        return mDrawable2;
    }

    /**
     * The six-character placeholder "bitmap" exists only to carry the image span.
     */
    private SpannableStringBuilder createSpannable(Drawable drawable) {
        float FACE_EMOJI_SIZE = 0.45f;
        int FACE_EMOJI_DENSITY = 1;
        SpannableString ss = MoonUtil.identifyFaceExpression(mContext, "bitmap", FACE_EMOJI_DENSITY, FACE_EMOJI_SIZE);
        SpannableStringBuilder spannable = new SpannableStringBuilder(ss);
        // Span range 0 to 6 covers all of "bitmap", so the whole text renders as the composite
        // image.
        spannable.setSpan(new CenterImageSpan(drawable, 1), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Inner class so it can read mContext, which destroy sets to null.
     */
    private class BackgroundCacheStuffer extends SpannedCacheStuffer {
        final Paint paint = new Paint();
        @Override
        public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
            super.measure(danmaku, paint, fromWorkerThread);
        }

        @Override
        public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
            paint.setAntiAlias(true); //设置抗锯齿
            // Bounds run from (left, top) to paintWidth horizontally and 45 dp vertically, taken
            // as absolute coordinates.
            Drawable quan = mContext.getResources().getDrawable(R.drawable.quanzhanpiaoping);
            if (quan != null) {
                quan.setBounds(
                        (int)left,
                        (int)top,
                        (int)danmaku.paintWidth,
                        OtherUtils.dpToPx(45)
                );
            }
        }

        @Override
        public void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
            // 禁用描边绘制
        }
    }

    private BaseCacheStuffer.Proxy mCacheStufferAdapter = new BaseCacheStuffer.Proxy() {

        @Override
        public void prepareDrawing(final BaseDanmaku danmaku, boolean fromWorkerThread) {

        }

        @Override
        public void releaseResource(BaseDanmaku danmaku) {
            // Dropping the span text frees the composite bitmap referenced by the image span once
            // the library releases the item.
            if (danmaku.text instanceof Spanned) { // 释放图文内容
                danmaku.text = "";
            }
        }
    };
}
