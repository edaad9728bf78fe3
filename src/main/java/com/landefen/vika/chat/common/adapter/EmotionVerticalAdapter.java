/*
 * RecyclerView adapter that shows one emoji text per position, with one item per entry of
 * EmojiRes.emojiRes, each inflated as a square cell a seventh of the display wide.
 */
package com.landefen.vika.chat.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landefen.utils.ScreenUtil;
import com.landefen.vika.R;
import com.landefen.vika.chat.common.emoji.EmojiRes;

public class EmotionVerticalAdapter extends RecyclerView.Adapter<EmotionVerticalAdapter.ViewHolder> {


    private Context context;


    public EmotionVerticalAdapter(Context context){
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emotion_vertical,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The adapter position is the index into the emoji table, so a click handler can look up
        // the same text from the clicked position.
        holder.mEmotion.setText(EmojiRes.getEmojiText(position));
    }

    @Override
    public int getItemCount() {
        return EmojiRes.emojiRes.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        // seven emoji cells per row, square
        private int emotionSize = ScreenUtil.getDisplayWidth()/7;


        private TextView mEmotion;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mEmotion = itemView.findViewById(R.id.emotion);
            ViewGroup.LayoutParams layoutParams = mEmotion.getLayoutParams();
            // Integer division, e.g. 1080 / 7 = 154, so a row can be a few pixels narrower than
            // the screen; the params are edited in place before the cell is first laid out.
            layoutParams.width = emotionSize;
            layoutParams.height = emotionSize;
        }


    }
}
