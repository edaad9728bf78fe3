/*
 * Replays a doodle gift on a transparent SurfaceView placed above other views. setData stops any
 * earlier run, clears the surface, allocates a screen-sized off-screen bitmap and starts a
 * DrawImage thread. That thread stamps the gift bitmap at each doodle point and posts the growing
 * picture about every 50 ms. When the thread ends, MyHandler calls onDrawFinish; rest stops the
 * thread before each new setData and on detach.
 */
package com.landefen.vika.chat.modules.chatroom.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.landefen.utils.OtherUtils;
import com.landefen.vika.chat.model.GiftLogData;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 礼物 特效 画图类
 * <p>
 * 绘制礼物特效view
 */

public class DoodleGiftView extends SurfaceView implements SurfaceHolder.Callback {
    private SurfaceHolder mSurfaceHolder = null;
    private int mScreenHeight;
    private int mScreenWidth;
    /**
     * Edge length in pixels of each stamped gift image, which is centred on its point.
     */
    private float mPicSize = OtherUtils.dpToPx(34);
    private Bitmap mBitmap;
    private GiftLogData mGiftModel;
    /**
     * Off-screen bitmap that accumulates every stamp drawn so far; setData allocates a new one for
     * each run.
     */
    private Bitmap mLastBp = null;

    private onDrawListener mListener;

    private DrawImage drawImg = null;

    private MyHandler mMyHandler;

    public DoodleGiftView(Context context) {
        super(context);
        init();
    }

    public DoodleGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DoodleGiftView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mSurfaceHolder = getHolder();
        mSurfaceHolder.addCallback(this);
        setFocusable(true);//可获取到焦点
        setZOrderOnTop(true);// 使SurfaceView置于最上层
        getHolder().setFormat(PixelFormat.TRANSLUCENT);// 视图层设置background为透明的，需要将Surfaceview置于顶层
        // Handler() binds to the looper of the thread constructing the view, so onDrawFinish is
        // delivered there rather than on the drawing thread.
        mMyHandler = new MyHandler(this);

        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setOnDrawListener(onDrawListener listener) {
        this.mListener = listener;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        mSurfaceHolder.setFormat(PixelFormat.TRANSPARENT);

    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

    }

    /**
     * A null model or bitmap draws nothing and reports finish at once; the screen size is read on
     * first use and then cached.
     */
    public void setData(GiftLogData model, Bitmap bitmap) {
        rest();
        clearScreen();
        mGiftModel = model;
        mBitmap = bitmap;
        if (model != null && bitmap != null) {
            if (mScreenHeight == 0 || mScreenWidth == 0) {
                mScreenHeight = OtherUtils.getScreenHeight(getContext());
                mScreenWidth = OtherUtils.getScreenWidth(getContext());
            }
            mLastBp = Bitmap.createBitmap(mScreenWidth, mScreenHeight, Bitmap.Config.ARGB_8888);
            drawImg = new DrawImage();
            drawImg.start();
        } else {
            if (mListener != null) {
                mListener.onDrawFinish();
            }
        }
    }


    public void clearScreen() {
        Canvas canvas = null;
        try {
            // lockCanvas can return null before the surface exists; the resulting exception is
            // caught and the surface is left as it was.
            canvas = mSurfaceHolder.lockCanvas();
            canvas.drawColor(Color.WHITE);
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        } catch (Exception e) {
            e.getStackTrace();
        } finally {
            if (canvas != null)
                mSurfaceHolder.unlockCanvasAndPost(canvas);
        }
    }


    private void rest() {
        try {
            if (drawImg != null) {
                drawImg.interrupt();
                // Joining before clearing the handler means the finish message that the stopping
                // thread sends from its finally block is removed, so a replaced run does not
                // report finish.
                drawImg.join();
                drawImg = null;
            }
            if (mMyHandler != null) {
                mMyHandler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    private void finish() {
        if (mListener != null) {
            mListener.onDrawFinish();
        }
    }


    private static class MyHandler extends Handler {
        private final WeakReference<DoodleGiftView> mDoodleGiftView;

        private MyHandler(DoodleGiftView giftView) {
            this.mDoodleGiftView = new WeakReference<>(giftView);
        }

        @Override
        public void handleMessage(Message msg) {
            DoodleGiftView giftView = mDoodleGiftView.get();
            if (giftView == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    giftView.finish();
                    break;
            }
        }
    }

    private class DrawImage extends Thread {

        @Override
        public void run() {
            Canvas canvas = null;
            try {
                List<List<GiftLogData.Data.GiftLog.DoodleData>> mList = mGiftModel.getData().getGift_log().getDoodle();

                // Adds a dummy point at (0,0) to the last stroke because each frame shows only
                // earlier stamps, so one extra frame is needed for the last real stamp to appear.
                // An empty doodle list makes get(-1) throw; the outer catch absorbs it and finish
                // is still signalled.
                mList.get(mList.size() - 1).add(new GiftLogData.Data.GiftLog.DoodleData((float) 0, (float) 0));
                //循环取画礼物像素点
                for (List<GiftLogData.Data.GiftLog.DoodleData> data : mList) {
                    for (GiftLogData.Data.GiftLog.DoodleData dood : data) {
                        // Coordinates are fractions of the screen: x 0.5 on a 1080-px-wide screen
                        // gives 540, and with mPicSize 102 the stamp spans 489 to 591.
                        float du_x = dood.getX() * mScreenWidth;
                        float du_y = dood.getY() * mScreenHeight;
                        try {
                            canvas = mSurfaceHolder.lockCanvas();
                            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);  // 清除背景
                            // Shows everything stamped so far; setBitmap then retargets this
                            // canvas to mLastBp, so the next draw adds the current stamp off
                            // screen for the following frame.
                            canvas.drawBitmap(mLastBp, 0, 0, new Paint(Paint.ANTI_ALIAS_FLAG));
                            canvas.setBitmap(mLastBp);
                            canvas.drawBitmap(mBitmap, null, new RectF(du_x - mPicSize / 2, du_y - mPicSize / 2, du_x + mPicSize / 2, du_y + mPicSize / 2), new Paint(Paint.ANTI_ALIAS_FLAG));

                        } catch (Exception e) {
                            e.getStackTrace();
                        } finally {
                            if (canvas != null) {
                                mSurfaceHolder.unlockCanvasAndPost(canvas);
                            }
                            // Sleeping in finally paces frames even after a failed draw; an
                            // interrupt from rest throws here and ends the loop.
                            sleep(50);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Signals completion whether the walk finished, failed or was interrupted.
                if (mMyHandler != null) {
                    mMyHandler.sendEmptyMessage(1);
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the drawing thread and drops any pending finish message once the view leaves the
        // window.
        rest();
    }


    public interface onDrawListener {
        void onDrawFinish();
    }

}
