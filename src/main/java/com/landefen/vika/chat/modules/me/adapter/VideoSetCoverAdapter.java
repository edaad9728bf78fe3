/*
 * Shows a grid of local images as cover candidates, drawing a pink backing behind each image whose
 * Image reports itself selected. The adapter only reads that flag; it never sets it. Taps on an
 * image are forwarded to the AdapterView.OnItemClickListener given to the constructor, where a
 * caller can change flags and refresh. The list is kept as the caller's own object, so the item
 * count follows that list.
 */
package com.landefen.vika.chat.modules.me.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.landefen.vika.R;
import com.landefen.vika.chat.model.Image;
import com.landefen.vika.chat.utils.ImageUtil;

import java.util.List;

public class VideoSetCoverAdapter extends RecyclerView.Adapter<VideoSetCoverAdapter.ImgVh> {

    private Context context;
    private List<Image> imgList;

    /**
     * A null listener is allowed; taps are then ignored.
     */
    public VideoSetCoverAdapter(Context context, AdapterView.OnItemClickListener listen,List<Image> imgList) {
        this.context = context;
        this.onItemClickListener = listen;
        this.imgList = imgList;
    }

    private AdapterView.OnItemClickListener onItemClickListener;
    @Override
    public VideoSetCoverAdapter.ImgVh onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoSetCoverAdapter.ImgVh(LayoutInflater.from(context).inflate(R.layout.item_me_video_set_cover_recyclerview,parent,false));
    }

    @Override
    public void onBindViewHolder(VideoSetCoverAdapter.ImgVh holder, final int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return imgList == null ? 0 : imgList.size();
    }

    public class ImgVh extends RecyclerView.ViewHolder {
        private ImageView ivImg;
        private View vBg;


        public ImgVh(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.small_img);
            vBg=itemView.findViewById(R.id.vBg);
        }

        public void setData(final int position) {
            final String imagePath = "file://" + imgList.get(position).getFilename();

            if(imgList.get(position).isSelected()){
                vBg.setBackgroundColor(Color.parseColor("#FE5F99"));


            }else{
                // Clears the highlight on a recycled view.
                vBg.setBackgroundColor(Color.TRANSPARENT);
            }

            ImageUtil.INSTANCE.loadImage(ivImg, imagePath, true, false, 0);
            ivImg.setOnClickListener(v -> {
                if(onItemClickListener != null){
                    // There is no AdapterView or child view here, so both are passed as null and
                    // the adapter position fills both the position and id slots.
                    onItemClickListener.onItemClick(null,null,position,position);
                }
            });
        }

    }



}
