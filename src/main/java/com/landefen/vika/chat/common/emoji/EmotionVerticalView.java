/*
 * Compound view that lazily fills a seven-column RecyclerView grid of emoji on the first show call
 * and forwards a tapped emoji's text to an IEmoticonSelectedListener. The grid is built only once;
 * later show calls just replace the listener. The click handler reads the field at click time, so
 * the newest non-null listener receives selections.
 */
package com.landefen.vika.chat.common.emoji;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.landefen.vika.R;
import com.landefen.vika.chat.common.adapter.EmotionVerticalAdapter;
import com.landefen.vika.chat.customview.CustomBaseViewLinear;
import com.faceunity.nama.impl.OnItemTouchListener;

public class EmotionVerticalView extends CustomBaseViewLinear {

    private RecyclerView mRecyclerView;

    /**
     * Guards the one-time grid setup so repeated show calls don't stack adapters and touch
     * listeners.
     */
    private boolean mLoaded = false;

    private IEmoticonSelectedListener mListener;

    public EmotionVerticalView(@NonNull Context context) {
        super(context);
    }

    public EmotionVerticalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.emotion_vertical_view;
    }

    @Override
    protected void initView() {
        mRecyclerView = findViewById(R.id.emotion_recyclerview);
    }

    public void show(IEmoticonSelectedListener listener){
        setListener(listener);
        if (!mLoaded){
            mLoaded=true;
            show();
        }
    }

    private void setListener(IEmoticonSelectedListener listener){
        // A null listener keeps the previous one rather than clearing it.
        if (listener!=null){
            this.mListener=listener;
        }
    }

    private void show(){
        EmotionVerticalAdapter emotionVerticalAdapter = new EmotionVerticalAdapter(getContext());
        // Seven columns match the adapter's cells, each sized to a seventh of the display width.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),7);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(emotionVerticalAdapter);
        // The cast relies on the RecyclerView's item animator being a SimpleItemAnimator.
        // Disabling change animations and zeroing their duration stops rebinds from cross-fading
        // cells.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator)mRecyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        itemAnimator.setChangeDuration(0);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addOnItemTouchListener(new OnItemTouchListener(mRecyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh , int position) {
                if (mListener !=null){
                    String emojiText = EmojiRes.getEmojiText(position);
                    // Positions whose emoji text is empty are ignored, so no empty string reaches
                    // the listener.
                    if (! TextUtils.isEmpty(emojiText)){
                        mListener.onEmojiSelected(emojiText);
                    }

                }
            }

            @Override
            public void onLongItemClick(RecyclerView.ViewHolder vh, int position) {

            }
        });

        emotionVerticalAdapter.notifyDataSetChanged();
    }
}
