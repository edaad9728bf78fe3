/*
 * Image span, clickable through ClickableImageSpan, that centres its drawable on the vertical
 * middle of the surrounding font. getSize widens the line's font metrics around that middle to fit
 * the drawable, and draw translates the canvas to the same middle before painting. The constructor
 * chosen decides the extras: with params a click opens the params link in MyWebView, and with text
 * draw also paints that text in a white stroke.
 */
package com.landefen.vika.chat.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.landefen.utils.model.SystemMsgData;
import com.landefen.vika.chat.customview.webview.MyWebView;

import java.lang.ref.WeakReference;

public class CenterImageSpan extends ClickableImageSpan {
	/**
	 * Weak cache of the drawable; if it has been cleared, getCachedDrawable fetches the drawable
	 * again.
	 */
	private WeakReference<Drawable> mDrawableRef;


	private Context context;

	private SystemMsgData.Custom.Params params;

	private Paint paintText;

	private String text;



	public CenterImageSpan(Context context, Bitmap bitmap, int verticalAlignment) {
		super(context, bitmap, verticalAlignment);
	}

	public CenterImageSpan(Drawable d, int verticalAlignment) {
		super(d, verticalAlignment);
	}

	/**
	 * Only constructor that sets context and params; with other constructors onClick does nothing.
	 */
	public CenterImageSpan(Context context,final SystemMsgData.Custom.Params params, Drawable d, int verticalAlignment) {
		super(d, verticalAlignment);
		this.context = context;
		this.params = params;
	}

	/**
	 * Only constructor that sets text and paintText, which draw uses.
	 */
	public CenterImageSpan(Drawable d,String text, int verticalAlignment) {
		super(d, verticalAlignment);
		this.text = text;
		paintText = new Paint();
		paintText.setColor(Color.WHITE);//设置画笔颜色
		paintText.setStrokeWidth(0.5f);//设置线宽
		paintText.setStyle(Paint.Style.STROKE);
	}


	@Override
	public void onClick(View widget) {

		if(params!=null && params.getLink()!=null){
			MyWebView.getInstance()
					.setTitle("图片")
					.setUrl(params.getLink())
					.show(context);
		}
	}

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
		Drawable d = getDrawable();
		// No drawable gives zero width.
		if (d == null) {
			return 0;
		}
		Rect rect = d.getBounds();
		if (fm != null) {
			Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
			int fontHeight = fmPaint.descent - fmPaint.ascent;
			int drHeight = rect.bottom - rect.top;
			// For example ascent -30 and descent 10 give fontHeight 40 and centerY -10; a 20-pixel
			// drawable then makes ascent -20 and bottom 0. The width returned is bounds.right,
			// which is the full width only when bounds start at 0.
			int centerY = fmPaint.ascent + fontHeight / 2;

			fm.ascent = centerY - drHeight / 2;
			fm.top = fm.ascent;
			fm.bottom = centerY + drHeight / 2;
			fm.descent = fm.bottom;
		}
		return rect.right;
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
		try {
			Drawable b = getCachedDrawable();
			if (null != b) {
				canvas.save();

				Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
				int fontHeight = fmPaint.descent - fmPaint.ascent;
				// For example baseline y 100, descent 10 and fontHeight 40 give a centre of 90; a
				// 20-pixel drawable then gives transY 80.
				float fontCenterY = y + fmPaint.descent - fontHeight / 2;
				float transY = fontCenterY - (b.getBounds().bottom - b.getBounds().top) / 2;
				canvas.translate(x, transY);
				if (!TextUtils.isEmpty(this.text)) {
					// Drawn before the drawable, so the drawable paints over any overlap.
					canvas.drawText(this.text, x + transY, transY, paintText);
				}
				b.draw(canvas);
				canvas.restore();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private Drawable getCachedDrawable() {
		WeakReference<Drawable> wr = mDrawableRef;
		Drawable d = null;
		if (wr != null)
			d = wr.get();
		if (d == null) {
			d = getDrawable();
			mDrawableRef = new WeakReference<>(d);
		}
		return d;
	}

}
