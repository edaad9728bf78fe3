/*
 * Lists sign-in prizes in a RecyclerView, one row per PrizeBean, showing the prize image and a
 * label made of the name, the letter x and the quantity.
 */
package com.landefen.vika.chat.modules.chatroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landefen.vika.R;
import com.landefen.vika.chat.model.PrizeBean;
import com.landefen.vika.chat.utils.ImageUtil;

import java.util.List;

public class RoomSignInAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    /**
     * The caller's list, kept by reference and not copied, so the caller must notify the adapter
     * after changing it.
     */
    private List<PrizeBean> mDatas;
    public RoomSignInAdapter(Context context, List<PrizeBean> mDatas){
        this.context = context;
        this.mDatas = mDatas;
    }
    @Override
    public RoomSignInAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        return new RoomSignInAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_room_sign_in,parent,false));
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position){
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        final RoomSignInAdapter.ViewHolder viewHolder = (RoomSignInAdapter.ViewHolder) holder;
        // Name and number are joined with a bare x, so a prize named Coin with number 5 reads
        // Coinx5.
        viewHolder.mBean.setText(mDatas.get(position).getName()+"x"+mDatas.get(position).getNumber());
        ImageUtil.INSTANCE.loadImage(viewHolder.mImage, mDatas.get(position).getPic(),true,false, 0);
    }
    @Override
    public int getItemCount(){
        return mDatas.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView mImage;
        private TextView mBean;
        public ViewHolder(View itemView){
            super(itemView);
            mImage = (ImageView)itemView.findViewById(R.id.item_sign_in_image);
            mBean = (TextView)itemView.findViewById(R.id.item_sign_in_tv);
        }
    }
}
