/*
 * Shows avatar image paths as grid cells and, when one is tapped, sends it to the user-settings
 * API as the new avatar. Rows are added with addAll, which notifies only the inserted range, and
 * removed with clear. Each ViewHoder remembers the position it was last bound to, so its click
 * listener, set once in the constructor, can look up the matching path. On a decoded response, the
 * hosting HomePageAvatarActivity returns RESULT_OK and finishes.
 */
package com.landefen.vika.chat.modules.homepage.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.landefen.utils.OtherUtils;
import com.landefen.vika.R;
import com.landefen.vika.chat.customview.PopLoading;
import com.landefen.vika.chat.http.DefaultRetryPolicy;
import com.landefen.vika.chat.http.MySingleton;
import com.landefen.vika.chat.modules.homepage.HomePageAvatarActivity;
import com.landefen.vika.chat.utils.ApiUtils;
import com.landefen.vika.chat.utils.ImageUtil;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HomePageAvatarAdapter extends RecyclerView.Adapter<HomePageAvatarAdapter.ViewHoder> {
	private List<String> mDatas=new ArrayList<>();
	private Context context;

	public HomePageAvatarAdapter(Context context){
		this.context=context;
	}

	/**
	 * Captures the old size as the start of the insert: with 6 rows and 3 new paths, rows 6 to 8
	 * are reported as inserted. An empty list makes addAll return false, so nothing is notified.
	 */
	public void addAll(List<String> list){
		int size=mDatas.size();
		if(mDatas.addAll(list)){
			notifyItemRangeInserted(size,list.size());
		}
	}

	/**
	 * Notifies a full redraw even when the list was already empty.
	 */
	public void clear(){
		if(mDatas!=null){
			mDatas.clear();
		}
		notifyDataSetChanged();

	}

	public String getItem(int position){
		return mDatas.get(position);
	}

	@Override
	public ViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view=View.inflate(context, R.layout.homepage_conver_item,null);
		ViewHoder vh=new ViewHoder(view);
		return vh;
	}

	@Override
	public void onBindViewHolder(ViewHoder holder, final int position) {
		holder.setPos(position);
		// The cast requires img's parent in homepage_conver_item to be a LinearLayout.
		LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) holder.img.getLayoutParams();
		// Height is a third of the screen width minus 4dp, using integer division. A 1080px screen
		// where dpToPx(4) is 12 gives (1080 - 12) / 3 = 356px.
		layoutParams.height=(OtherUtils.getScreenWidth(holder.img.getContext())-OtherUtils.dpToPx(4))/3;
		holder.img.setLayoutParams(layoutParams);
		ImageUtil.INSTANCE.loadImage(holder.img, getItem(position), true, false, 0);

	}

	@Override
	public int getItemCount() {
		return mDatas.size();
	}

	public class ViewHoder extends RecyclerView.ViewHolder {
		private ImageView img;
		/**
		 * Set on every bind, so the click handler reads the path for the row now shown rather than
		 * the row from when the holder was created.
		 */
		private int pos;

		public void setPos(int pos) {
			this.pos = pos;
		}

		public ViewHoder(final View view) {
			super(view);
			img=(ImageView) view.findViewById(R.id.img);
			img.setOnClickListener(v -> {
				PopLoading.getInstance().show(context);
				// The chosen path is sent as the avatar value, tagged created_in=avatar.
				String parms="&created_in=avatar&key=avatar&value="+ getItem(pos);
				String endpoint=ApiUtils.INSTANCE.getApiUserSet(parms);

				JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(endpoint, null, response -> {
					try {
						// The loading popup is hidden before decoding, so it disappears on success
						// as well as failure; the error listener also hides it.
						PopLoading.getInstance().hide(context);
						JSONObject jsonObject = MySingleton.INSTANCE.decodeJson(context, response);

						// A null result from decodeJson counts as failure and leaves the screen
						// open. The result is only set when the adapter's context is the
						// HomePageAvatarActivity.
						if (jsonObject != null) {
							if(context instanceof HomePageAvatarActivity){
								((HomePageAvatarActivity) context).setResult(Activity.RESULT_OK);
								((HomePageAvatarActivity) context).finish();
							}
						}
					} catch (Exception e) {
						e.printStackTrace();

					}
				}, error -> {
					PopLoading.getInstance().hide(context);
				});
				// The request uses the app's own DefaultRetryPolicy with 5000, 3 and 1.0f and runs
				// on the shared Volley request queue.
				jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000,3, 1.0f));
				MySingleton.INSTANCE.getRequestQueue().add(jsonObjectRequest);
			});
		}
	}

}
