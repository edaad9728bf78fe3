/*
 * Shows background image choices in the same grid-cell layout as the avatar picker and saves the
 * tapped image's filename as the user's background. Images come in through addAll and leave
 * through clear, and onBindViewHolder sizes each cell and loads the Image's filename. The click
 * listener, created once per ViewHoder, uses the stored pos to find its Image and sends it to the
 * user-settings API with key background. On a decoded response, it lets HomepageCoverActivity
 * return RESULT_OK and finish.
 */
package com.landefen.vika.chat.modules.homepage.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landefen.utils.OtherUtils;
import com.landefen.vika.R;
import com.landefen.vika.chat.customview.PopLoading;
import com.landefen.vika.chat.http.DefaultRetryPolicy;
import com.landefen.vika.chat.http.MySingleton;
import com.landefen.vika.chat.model.Image;
import com.landefen.vika.chat.modules.homepage.HomepageCoverActivity;
import com.landefen.vika.chat.utils.ApiUtils;
import com.landefen.vika.chat.utils.ImageUtil;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HomepageConverAdapter extends RecyclerView.Adapter<HomepageConverAdapter.ViewHoder> {
	private List<Image> mDatas=new ArrayList<>();
	private Context context;

	public HomepageConverAdapter(Context context){
		this.context=context;
	}

	/**
	 * Reports only the newly appended range, starting at the old size: adding 4 images to 9
	 * inserts rows 9 to 12. Nothing is notified for an empty list, because addAll then returns
	 * false.
	 */
	public void addAll(List<Image> list){
		int size=mDatas.size();
		if(mDatas.addAll(list)){
			notifyItemRangeInserted(size,list.size());
		}


	}

	/**
	 * Redraws all rows, even when there was nothing to remove.
	 */
	public void clear(){
		if(mDatas!=null){
			mDatas.clear();
		}
		notifyDataSetChanged();

	}

	/**
	 * Throws IndexOutOfBoundsException for a position outside mDatas.
	 */
	public Image getItem(int position){
		return mDatas.get(position);
	}

	@NonNull
	@Override
	public ViewHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view=View.inflate(context, R.layout.homepage_conver_item,null);
		ViewHoder vh=new ViewHoder(view);
		return vh;
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHoder holder, final int position) {
		holder.setPos(position);
		// Requires img to sit inside a LinearLayout in homepage_conver_item, or the cast fails.
		LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) holder.img.getLayoutParams();
		// Cell height is (screen width - 4dp) / 3 in whole pixels. On a 720px screen where
		// dpToPx(4) is 8, the height is 237, with the remainder dropped.
		layoutParams.height=(OtherUtils.getScreenWidth(holder.img.getContext())-OtherUtils.dpToPx(4))/3;
		holder.img.setLayoutParams(layoutParams);
       ImageUtil.INSTANCE.loadImage(holder.img,getItem(position).getFilename(),true,false,0);
	}

	@Override
	public int getItemCount() {
		return mDatas.size();
	}

	public class ViewHoder extends RecyclerView.ViewHolder {
		private ImageView img;
		/**
		 * Updated on each bind, because the click listener below is made once per holder and must
		 * look up whichever Image is currently bound.
		 */
		private int pos;

		public void setPos(int pos) {
			this.pos = pos;
		}

		public ViewHoder(final View view) {
			super(view);
			itemView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
				@Override
				public boolean onPreDraw() {
					return true;
				}
			});
			img=(ImageView) view.findViewById(R.id.img);
			img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					// The loading popup stays up until the request succeeds or fails; both
					// listeners hide it.
					PopLoading.getInstance().setText("正在保存").show(context);
					// Only the filename is sent, as the value for key background.
					String parms="&key=background&value="+ getItem(pos).getFilename();
					String endpoint= ApiUtils.INSTANCE.getApiUserSet(parms);

					JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(endpoint, null, response -> {
						try {
							PopLoading.getInstance().hide(context);
							JSONObject jsonObject = MySingleton.INSTANCE.decodeJson(context, response);

							// A null result from decodeJson counts as failure, so the activity
							// stays open. Only a HomepageCoverActivity context is given the result
							// and closed.
							if (jsonObject != null) {
								if(context instanceof HomepageCoverActivity){
									((HomepageCoverActivity) context).setResult(Activity.RESULT_OK);
									((HomepageCoverActivity) context).finish();
								}
							}
						} catch (Exception e) {
							e.printStackTrace();

						}
					}, error -> {
						PopLoading.getInstance().hide(context);
					});
					// Uses the same retry settings as the avatar adapter, passed to the app's
					// DefaultRetryPolicy, and then queues the request on the shared Volley request
					// queue.
					jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000,3, 1.0f));
					MySingleton.INSTANCE.getRequestQueue().add(jsonObjectRequest);



				}
			});

		}
	}

}
