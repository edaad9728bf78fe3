/*
 * Lets the user edit one entry of their game list and save it. The "item" argument supplies a
 * GameListShowData.GameListBean. initData fetches that game's area and level options, preselects
 * the ones matching the bean, and fills two four-column grids. Tapping the finish view calls
 * saveGame, which checks the nickname, area and level, then sends an edit request. On success it
 * notifies the parent EditGameDialog's listener and dismisses the dialog. mData is assigned only
 * by a successful load, and it gates saving.
 */
package com.landefen.vika.chat.modules.me.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.landefen.utils.OtherUtils;
import com.landefen.utils.ext.ApiExtKt;
import com.landefen.vika.R;
import com.landefen.vika.chat.customview.BaseLazyFragment;
import com.landefen.vika.chat.http.DefaultRetryPolicy;
import com.landefen.vika.chat.http.MySingleton;
import com.landefen.vika.chat.model.GameListShowData;
import com.landefen.vika.chat.model.GameViewData;
import com.landefen.vika.chat.modules.homepage.widget.EditGameDialog;
import com.landefen.vika.chat.modules.me.adapter.GameAeraAdapter;
import com.landefen.vika.chat.modules.me.adapter.GameLevelAdapter;
import com.landefen.vika.chat.utils.ApiUtils;
import com.alibaba.fastjson.JSON;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 *
 * 编辑游戏
 *
 */

public class EditGameFragment extends BaseLazyFragment implements 	View.OnClickListener{
	/**
	 * Null until a load response parses; saveGame returns at once while it is null, so nothing can
	 * be saved before the options have arrived.
	 */
	private GameViewData mData;
	private TextView mName;
	private EditText mEditText;

	private GameAeraAdapter mGameAeraAdapter;
	private GameLevelAdapter mGameLevelAdapter;
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return createView(R.layout.fragment_edit_game, inflater, container, savedInstanceState);
	}

	@Override
	protected void initView() {
		super.initView();
		mName = rootView.findViewById(R.id.game_tittle_text);
		RecyclerView mGameAeraRecyclerView= rootView.findViewById(R.id.game_aera_recyclerview);
		RecyclerView mGameLevelRecyclerView= rootView.findViewById(R.id.game_level_recyclerview);
		mEditText= rootView.findViewById(R.id.game_nickname_eidt);

		// Each grid has four columns and has change animations turned off. Rebinding a cell after
		// a selection change then does not play the change animation.
		mGameAeraRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
		mGameAeraRecyclerView.setAdapter(mGameAeraAdapter = new GameAeraAdapter(getActivity()));
		SimpleItemAnimator gameAeraAnimator = (SimpleItemAnimator) mGameAeraRecyclerView.getItemAnimator();
		if (gameAeraAnimator != null) {
			gameAeraAnimator.setSupportsChangeAnimations(false);
		}
		mGameAeraRecyclerView.setHasFixedSize(true);
		// Adds a 14dp gap below every cell and no side spacing.
		mGameAeraRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
			final int padding = OtherUtils.dpToPx(14);
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				super.getItemOffsets(outRect, view, parent, state);
				outRect.set(0, 0, 0, padding);
			}
		});

		// Same grid setup as the area list, applied to the level list.
		mGameLevelRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
		mGameLevelRecyclerView.setAdapter(mGameLevelAdapter = new GameLevelAdapter(getActivity()));
		SimpleItemAnimator animator = (SimpleItemAnimator) mGameLevelRecyclerView.getItemAnimator();
		if (animator != null) {
			animator.setSupportsChangeAnimations(false);
		}
		mGameLevelRecyclerView.setHasFixedSize(true);
		mGameLevelRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
			final int padding = OtherUtils.dpToPx(14);
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				super.getItemOffsets(outRect, view, parent, state);
				outRect.set(0, 0, 0, padding);
			}
		});

		rootView.findViewById(R.id.finish).setOnClickListener(this);

		// A missing key or a value of another type fails the instanceof test, which leaves mBean
		// null so that initData returns without a request.
		if (getArguments()!=null && getArguments().getSerializable("item") instanceof  GameListShowData.GameListBean){
			mBean=(GameListShowData.GameListBean) getArguments().getSerializable("item");
		}
		// Loading starts here as soon as the view is built, which is why lazyLoad below is empty.
		initData();
	}



	@Override
	protected void lazyLoad() {}
	private GameListShowData.GameListBean mBean;
	public void initData(){
		// Without a bean there is no game id, so no request is made and no error view is shown.
		if (mBean==null){
			return;
		}
		// The query fragment uses the game's id, for example game_id 7 gives "&id=7".
		String s = "&id=" + mBean.getGame_id();
		String getApiGameView = ApiUtils.INSTANCE.getApiGameView(s);
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(getApiGameView, null, response -> {
			try {
				// If decoding yields null, mData is not assigned here and the error view below
				// reflects whatever mData already holds.
				JSONObject jObj = MySingleton.INSTANCE.decodeJson(getActivity(), response);
				if (jObj != null) {
					mData = JSON.parseObject(jObj.toString(), GameViewData.class);
					if (mData != null){
						mName.setText(mBean.getGame_name());

						if (mBean!=null && !TextUtils.isEmpty(mBean.getNickname())){
							mEditText.setText(mBean.getNickname());
						}
						if (mData.getArea_list()!=null && mData.getArea_list().size()!=0){

							// The selected index is set before the items are added. The loop does
							// not stop at a match, so the last matching entry wins. For example,
							// area_id "3" on the second entry selects index 1.
							for (int j = 0; j< mData.getArea_list().size(); j++){
								if (mBean!=null &&  TextUtils.equals(mBean.getArea_id(), mData.getArea_list().get(j).getId())){
									mGameAeraAdapter.setmSelected(j);
								}
							}
							mGameAeraAdapter.addAll(mData.getArea_list());
						}

						if (mData.getLevel_list()!=null && mData.getLevel_list().size()!=0){

							for (int j = 0; j< mData.getLevel_list().size(); j++){
								if (mBean!=null &&  TextUtils.equals(mBean.getLevel_id(), mData.getLevel_list().get(j).getId())){
									mGameLevelAdapter.setmSelected(j);
								}
							}
							mGameLevelAdapter.addAll(mData.getLevel_list());
						}
					}
				}

				// Shows content when mData is set, otherwise the error view, whose retry re-runs
				// initData.
				showErrorView(mData!=null, view -> initData());

			} catch (Exception e) {
				e.printStackTrace();
			}
		}, error -> showErrorView(false, view -> initData()));

		jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 3, 1.0F));
		MySingleton.INSTANCE.getRequestQueue().add(jsonObjectRequest);
	}

	/**
	 * The checks run in order, and the first one that fails shows its toast and stops the save.
	 */
	private void saveGame(){
		if (mData==null){
			return;
		}

		// The nickname is trimmed, so whitespace alone counts as empty, and the trimmed value is
		// what gets sent.
		if (TextUtils.isEmpty(mEditText.getText().toString().trim())) {
			ApiExtKt.toast(getResources().getString(R.string.game_name_toast));
			return;
		}

		// A null id from either adapter means nothing has been chosen in that grid.
		if (mGameAeraAdapter.getId()==null) {
			ApiExtKt.toast(getResources().getString(R.string.game_aera_toast));
			return;
		}

		if(mGameLevelAdapter.getId()==null) {
			ApiExtKt.toast(getResources().getString(R.string.game_level_toast));
			return;
		}

		// Saving needs both the original "item" argument and mBean. "id" carries the entry's own
		// id, while "game_id" identifies the game.
		if (getArguments()!=null && getArguments().getSerializable("item")!=null){
			if (mBean==null){
				return;
			}

			// The nickname is URL-encoded, so an "&" or "=" in it stays part of its value.
			String s = "&id=" + mBean.getId() +
					"&game_id=" + mBean.getGame_id() +
					"&area_id=" + mGameAeraAdapter.getId() +
					"&level_id=" + mGameLevelAdapter.getId() +
					"&nickname="+android.net.Uri.encode(mEditText.getText().toString().trim());
			String getApiUserGameEdit = ApiUtils.INSTANCE.getApiUserGameEdit(s);

			JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(getApiUserGameEdit, null, response -> {
				JSONObject jObj = MySingleton.INSTANCE.decodeJson(getActivity(), response);

				// Success is recognised only when decoding returns an object; otherwise nothing is
				// shown.
				if (jObj != null) {
					ApiExtKt.toast(getResources().getString(R.string.game_edit_success_toast));
					// The listener is called before dismissing, and both happen only when this
					// fragment is hosted inside an EditGameDialog.
					if (getParentFragment() instanceof EditGameDialog){
						EditGameDialog.onFinishListener listener = ((EditGameDialog) getParentFragment()).getListener();
						if (listener!=null){
							listener.onFinish();
						}
						((EditGameDialog) getParentFragment()).dismiss();
					}
				}
			}, error -> {
				// On failure only a toast appears and the dialog stays open, so the user can tap
				// finish again.
				ApiExtKt.toast(getResources().getString(R.string.save_fail));
			});

			jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 3, 1.0F));
			MySingleton.INSTANCE.getRequestQueue().add(jsonObjectRequest);
		}
	}


	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.finish) {
			saveGame();
		}
	}
}
