/*
 * Draws outlined text using a second, unattached TextView that paints with a stroke style. onDraw
 * draws it first, so this view's normal fill lands on top of the outline. Text is copied to the
 * inner view in setText and onMeasure, and measure, layout, layout params and visibility are
 * forwarded to it.
 */
package com.landefen.vika.chat.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.landefen.utils.OtherUtils;

public class StrokeTextView extends AppCompatTextView {

	//在文字下方绘制描边的TextView
	private TextView textView=null;   

	public StrokeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		textView=new TextView(context, attrs); 
	}

	public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		textView=new TextView(context, attrs, defStyle); 
	}

	public StrokeTextView(Context context) {
		super(context);
		textView=new TextView(context);
	}  
	/**
	 * 设置描边颜色，描边宽度为字号除以 2dp
	 * @param color
	 */
	public void setStroke(int color) {
		// Stroke width is the text size divided by dpToPx(2). For example, a 48px size with
		// dpToPx(2) returning 6 gives an 8px stroke. Call this after the size is final.
		TextPaint tp = textView.getPaint(); 
		tp.setStrokeWidth(textView.getTextSize()/OtherUtils.dpToPx(2)); 
		tp.setStyle(Paint.Style.STROKE); 
		textView.setTextColor(color); 
		textView.setGravity(this.getGravity());
		postInvalidate();
	}

	public void setStrokeTextSize(int unit, float size) { 
		super.setTextSize(unit, size); 
		// Replaces the inner TextView with a new one built without attributes, so any stroke set
		// before is lost and setStroke must be called again. Its text stays empty until the next
		// onMeasure copies it.
		textView=new TextView(getContext()); 
		textView.setTextSize(unit, size); 
	} 

	@Override
	public void setBackgroundResource(int resid) { 
		super.setBackgroundResource(resid); 
	} 

	@Override
	protected void onDraw(Canvas canvas) { 
		textView.draw(canvas); 
		super.onDraw(canvas); 
	} 

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) { 
		super.onLayout(changed, left, top, right, bottom); 
		textView.layout(left, top, right, bottom);
	} 

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { 
		CharSequence textOld=textView.getText();
		// Text is copied only when it has changed, which avoids a redraw request on every measure
		// pass.
		if(textOld==null||!textOld.equals(getText())){
			textView.setText(getText());
			postInvalidate();
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec); 
		textView.measure(widthMeasureSpec, heightMeasureSpec); 
	} 

	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params) { 
		super.setLayoutParams(params);
		textView.setLayoutParams(params); 
	} 

	@Override
	public void setText(CharSequence text, BufferType type) { 
		super.setText(text, BufferType.NORMAL);
		// The null check is needed because the superclass constructor can call setText before the
		// field is assigned.
		if(textView!=null){
			textView.setText(text);
		}
	} 

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		textView.setVisibility(visibility);
	} 
}
