/*
 * Shows the user's bag entries of type gift in a paged grid and sends the selected one through
 * whichever gift picker dialog hosts this fragment. initData fetches the bag over Volley and keeps
 * only gift entries. When the response text differs from the last one shown, showGiftGridView
 * rebuilds one RecyclerView page per GIFT_PER_PAGE items; an empty or failed response gets a
 * single placeholder page instead. The selected index and its page are mirrored into the room
 * state, so onStart can restore them, and resetGiftPager turns that index back into a page.
 * Sending, intro text and the combo button are delegated to the parent, which must be a
 * GiftPickerDialogFragment or an AVChatGiftPickerDialogFragment; under any other parent sendGift
 * returns without sending.
 */
package com.landefen.vika.chat.modules.session.gift.bag;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.landefen.utils.MMKVUtils;
import com.landefen.utils.OtherUtils;
import com.landefen.utils.ScreenUtil;
import com.landefen.utils.ext.ApiExtKt;
import com.landefen.vika.R;
import com.landefen.vika.chat.customview.BaseLazyFragment;
import com.landefen.vika.chat.customview.CommonGiftPickerView;
import com.landefen.vika.chat.customview.GiftEffectButton;
import com.landefen.vika.chat.http.DefaultRetryPolicy;
import com.landefen.vika.chat.http.MySingleton;
import com.faceunity.nama.impl.OnItemTouchListener;
import com.landefen.vika.chat.model.BagItemList;
import com.landefen.vika.chat.model.RoomStateInfo;
import com.landefen.vika.chat.modules.avchat.fragment.AVChatGiftPickerDialogFragment;
import com.landefen.vika.chat.modules.avchat.widgets.AVChatGiftPickerView;
import com.landefen.vika.chat.modules.chatroom.fragment.GiftPickerDialogFragment;
import com.landefen.vika.chat.modules.chatroom.helper.RoomGiftsManager;
import com.landefen.vika.chat.modules.chatroom.helper.giftEffect.RoomSoundPool;
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.GiftChatEntity;
import com.landefen.vika.chat.modules.room.manager.RoomManager;
import com.landefen.vika.chat.modules.session.gift.GiftNumberAdapter;
import com.landefen.vika.chat.modules.session.gift.GiftPickerView;
import com.landefen.vika.chat.utils.ApiUtils;
import com.alibaba.fastjson.JSON;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BagFragment extends BaseLazyFragment implements View.OnClickListener {
	/**
	 * Items per page; the grid has 4 columns, so 8 means two rows. setShowRows rewrites it, and
	 * because it is static the new value is shared by every instance.
	 */
	public static  int   GIFT_PER_PAGE = 8;
	/**
	 * Side of one grid cell in pixels: screen width less 24dp, split over 4 columns, computed once
	 * when the class loads. For example, on a 1080px screen where dpToPx(24) returns 72, the cell
	 * is (1080 - 72) / 4 = 252.
	 */
	public static final int GIFT_SIZE  = (ScreenUtil.getDisplayWidth() - OtherUtils.dpToPx(24)) / 4;
	private       ViewPager         mGiftViewPager;
	private       ConstraintLayout        mGiftBottomLayout;
	private       LinearLayout            pageNumberLayout;
	private       RecyclerView mGiftRecycler;
	private TextView                      mNumberText;
	private TextView button_exchange;
	private TextView button_send;
	/**
	 * Gift entries in display order; every selection index and every page offset points into this
	 * list. showGiftGridView replaces the reference with the list it receives.
	 */
	public List<BagItemList.BagItem> mBagItemList = new ArrayList<>();
	private       GiftNumberAdapter       mGiftAdapter;
	/**
	 * Starts empty; setGiftViewReset later hands the number adapter the selected item's own send
	 * numbers.
	 */
	private List<Integer>                 mGiftNumberList   = new ArrayList<>();
	/**
	 * One grid per page, indexed by page number. The pager adapter hands these views out directly,
	 * so the list must be filled before the pager is notified.
	 */
	private ArrayList<RecyclerView> mViewList = new ArrayList<>();
	/**
	 * Only stored here; sendGift takes the quantity from the number adapter, not from this field.
	 */
	private       int                               mSelectNumber;
	/**
	 * Time of the last plain send that passed the one second gap in sendGift.
	 */
	private long clickGiftTime;
	/**
	 * Set at the end of initView; show does nothing until then, so no view is touched before it is
	 * looked up.
	 */
	private       boolean                           isPrepare;
	private GiftViewPaperAdapter mPagerAdapter;
	/**
	 * Number of gift pages: 0 after clear and 1 for the placeholder page built by setEmpty.
	 */
	private int                  pageCount;
	/**
	 * 当前选中的礼物所在的bagItem
	 */
	private int mDefaultSelected = 0;
	/**
	 * 上次选中的页面索引，默认为0
	 */
	private int mLastSelectedPage = 0;
	/**
	 * Made visible next to the combo button when the send gift tips setting is on; show and gift
	 * action 3 hide it again.
	 */
	private ImageView mTiShiYuView;

	@Override
	protected void lazyLoad() {
		// Same refresh as onStart. show checks visibility and readiness itself, and an unchanged
		// response does not rebuild the pages.
		show();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// initView finds every child through rootView, so the inflated root is kept in that field.
		rootView = createView(R.layout.fragment_bag_layout, inflater, container, savedInstanceState);
		return rootView;
	}

	@Override
	protected void initView() {
		super.initView();

		mGiftBottomLayout = (ConstraintLayout) rootView.findViewById(R.id.gift_layout_bottom);
		button_exchange = rootView.findViewById(R.id.button_exchange);
		button_send = rootView.findViewById(R.id.button_send_gift);
		mNumberText = (TextView) rootView.findViewById(R.id.gift_layout_number_text);
		pageNumberLayout = (LinearLayout) rootView.findViewById(R.id.layout_scr_bottom);

		mGiftRecycler = (RecyclerView) rootView.findViewById(R.id.gift_layout_recycler);
		mGiftAdapter = new GiftNumberAdapter(getActivity(), mGiftNumberList, this);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		mGiftRecycler.setLayoutManager(linearLayoutManager);
		mGiftRecycler.setAdapter(mGiftAdapter);

		mGiftViewPager = (ViewPager) rootView.findViewById(R.id.gift_viewpager);
		ViewGroup.LayoutParams mLayoutPs = mGiftViewPager.getLayoutParams();
		// Two cell heights fit the default 8 items in two rows; setShowRows changes this later.
		mLayoutPs.height = GIFT_SIZE * 2;
		mGiftViewPager.setLayoutParams(mLayoutPs);

		mPagerAdapter = new GiftViewPaperAdapter();

		button_send.setOnClickListener(this);
		button_exchange.setOnClickListener(this);
		// On each page change the indicator dots and the intro text are updated.
		mGiftViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int index) {
				setCurGiftPage(index);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		mGiftViewPager.setAdapter(mPagerAdapter);
		// Neighbour pages stay attached; instantiateItem detaches a grid from any old parent
		// before it is added again.
		mGiftViewPager.setOffscreenPageLimit(1);

		isPrepare = true;

		mTiShiYuView = rootView.findViewById(R.id.tishiyu);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Restores the selected index and page saved in the room state; with no room state the
		// current values are kept.
		RoomStateInfo roomStateInfo = RoomManager.INSTANCE.getRoomStateInfo();
		if (roomStateInfo != null) {
			mDefaultSelected = roomStateInfo.getBagSelected();
			mLastSelectedPage = roomStateInfo.getBagSelectedPage();
		}
		show();
	}

	/**
	 * Resizes the pager to the given number of rows, sets 4 items per row and rebuilds pages from
	 * the current list. For example, 3 rows give 12 per page, so 20 items make ceil(20 / 12) = 2
	 * pages. With an empty list the size still changes but no pages are rebuilt.
	 */
	public void setShowRows(int number) {
		ViewGroup.LayoutParams mLayoutPs = mGiftViewPager.getLayoutParams();
		mLayoutPs.height = GIFT_SIZE * number;
		GIFT_PER_PAGE = number * 4;
		mGiftViewPager.setLayoutParams(mLayoutPs);
		showGiftGridView(mBagItemList);
	}

	public int getSelectNumber() {
		return mSelectNumber;
	}

	public void setSelectNumber(int selectNumber) {
		this.mSelectNumber = selectNumber;
	}

	/**
	 * Unlike setSelectNumber, this also redraws the number adapter; it can be called before
	 * initView because of the null check.
	 */
	public void refreshSelectedNumber(int selectNumber) {
		this.mSelectNumber = selectNumber;
		if (mGiftAdapter != null) {
			mGiftAdapter.notifyDataSetChanged();
		}
	}

	public int getDefaultSelected() {
		return mDefaultSelected;
	}

	/**
	 * The index goes into the room state so a later onStart restores it; the field is updated even
	 * when there is no room state.
	 */
	public void setDefaultSelected(int defaultSelected) {
		RoomStateInfo roomStateInfo = RoomManager.INSTANCE.getRoomStateInfo();
		if (roomStateInfo != null) {
			roomStateInfo.setBagSelected(defaultSelected);
		}
		this.mDefaultSelected = defaultSelected;
	}

	/**
	 * The argument is a page index, saved the same way as the selected index.
	 */
	public void setDefaultSelectedPage(int defaultSelected) {
		RoomStateInfo roomStateInfo = RoomManager.INSTANCE.getRoomStateInfo();
		if (roomStateInfo != null) {
			roomStateInfo.setBagSelectedPage(defaultSelected);
		}
		this.mLastSelectedPage = defaultSelected;
	}

	/**
	 * Needs the fragment to be visible and initView to be done. The fetch is queued, and Volley
	 * delivers the response later, so the parent's bag total and the intro set here still reflect
	 * the list held before the response.
	 */
	private void show() {
		if (isVisible && isPrepare) {
			button_send.setVisibility(View.VISIBLE);
			mTiShiYuView.setVisibility(View.GONE);
			initData();

			if (getParentFragment() instanceof GiftPickerDialogFragment) {
				GiftPickerView giftPickerView = ((GiftPickerDialogFragment) getParentFragment()).getGiftPickerView();
				if (giftPickerView != null) {
					giftPickerView.initBagTotalBeanNeed();
					updateIntro();
				}
			} else if (getParentFragment() instanceof AVChatGiftPickerDialogFragment) {
				AVChatGiftPickerView avChatGiftPickerView = ((AVChatGiftPickerDialogFragment) getParentFragment()).getAVChatGiftPickerView();
				if (avChatGiftPickerView != null) {
					avChatGiftPickerView.initBagTotalBeanNeed();
					updateIntro();
				}
			}
		}
	}

	/**
	 * Pushes the selected item's intro to the parent, or an empty string when it has none; with no
	 * selection the intro is left as it is.
	 */
	private void updateIntro() {
		BagItemList.BagItem bagItem = getSelectedGift();
		if (bagItem != null && bagItem.getItem() != null) {

			if (!TextUtils.isEmpty(bagItem.getItem().getIntro())) {

				setGiftIntro(bagItem.getItem().getIntro());
			} else {
				setGiftIntro("");
			}
		}
	}

	/**
	 * A null or empty intro is passed on as "".
	 */
	public void setGiftIntro(String intro) {
		if (getParentFragment() instanceof GiftPickerDialogFragment) {
			GiftPickerView giftPickerView = ((GiftPickerDialogFragment) getParentFragment()).getGiftPickerView();
			if (giftPickerView != null) {
				giftPickerView.setGiftIntro(TextUtils.isEmpty(intro) ? "" : intro);
			}
		} else if (getParentFragment() instanceof AVChatGiftPickerDialogFragment) {
			AVChatGiftPickerView avChatGiftPickerView = ((AVChatGiftPickerDialogFragment) getParentFragment()).getAVChatGiftPickerView();
			if (avChatGiftPickerView != null) {
				avChatGiftPickerView.setGiftIntro(TextUtils.isEmpty(intro) ? "" : intro);
			}
		}
	}

	/**
	 * Replaces the quantity choices and hides the bottom bar when the list is empty; a null list
	 * leaves everything unchanged.
	 */
	public void setGiftViewReset(List<Integer> giftNum) {

		if (giftNum != null) {
			mGiftAdapter.setData(giftNum);
			mGiftAdapter.notifyDataSetChanged();
			mGiftBottomLayout.setVisibility(giftNum.size() == 0 ? View.GONE : View.VISIBLE);
		}
	}

	/**
	 * Time of the last page rebuild; item taps within one second of it are ignored.
	 */
	private long showTime;

	public void updateBagFragmentShowTime() {
		showTime = System.currentTimeMillis();
	}

	/**
	 * Rebuilds every page grid from the list. Each BagGiftAdapter gets the whole list plus its
	 * start offset page * GIFT_PER_PAGE. Nothing happens for a null or empty list or when no
	 * activity is attached.
	 */
	public void showGiftGridView(List<BagItemList.BagItem> list) {
		if (list == null || list.size() == 0 || getActivity() == null) return;
		mViewList.clear();
		updateBagFragmentShowTime();
		mBagItemList = list;
		// Rounds up: 17 items at 8 per page give ceil(2.125) = 3 pages, and the last page holds
		// one item.
		pageCount = (int) Math.ceil(list.size() / (float) GIFT_PER_PAGE);

		for (int page = 0; page < pageCount; page++) {
			RecyclerView gridView = (RecyclerView) LayoutInflater.from(getActivity()).inflate(R.layout.room_setting_performance_view, null, false);
			// Final copy of the page number for the tap listener below.
			final int pageIndex = page;
			BagGiftAdapter adapter = new BagGiftAdapter(this, getActivity(), mBagItemList, page * GIFT_PER_PAGE);

			gridView.addOnItemTouchListener(new OnItemTouchListener(gridView) {
				@Override
				public void onItemClick(RecyclerView.ViewHolder vh, int position) {
					// Taps in the first second after a rebuild are dropped, which keeps stray taps
					// from selecting a gift while the grid appears.
					if ((System.currentTimeMillis() - showTime) < 1000) {
						return;
					}
					//得到索引
					int index = pageIndex * GIFT_PER_PAGE + position;
					// The index is the page start plus the position on the page; for example, the
					// third cell on the second page is 1 * 8 + 2 = 10. It is stored as the
					// selection.
					setDefaultSelected(index);
					//更新选中
					int currentPage = index / GIFT_PER_PAGE;
					// The tapped page's grid is redrawn so its highlight follows the new
					// selection.
					RecyclerView currentRecyclerView = mViewList.get(currentPage);
					RecyclerView.Adapter currentAdapter = currentRecyclerView.getAdapter();
					if (currentAdapter != null) {
						currentAdapter.notifyDataSetChanged();
					}
					//更新不选中
					if (mLastSelectedPage != currentPage && mLastSelectedPage < mViewList.size()) {
						// The previously selected page still shows the old highlight, so it is
						// redrawn and the new page is stored; the size check skips a stored page
						// that no longer exists after a rebuild.
						RecyclerView lastRecyclerView = mViewList.get(mLastSelectedPage);
						RecyclerView.Adapter lastAdapter = lastRecyclerView.getAdapter();
						if (lastAdapter != null) {
							lastAdapter.notifyDataSetChanged();
						}
						setDefaultSelectedPage(currentPage);
					}
					BagItemList.BagItem selectedGift = getSelectedGift();
					if (selectedGift != null && selectedGift.getItem() != null) {
						updateIntro();
						// Items with to_myself equal to 1 hide the combo button and show both the
						// exchange and send buttons; for other items only the exchange button is
						// hidden.
						if (selectedGift.getItem().getTo_myself() == 1) {
							if (getParentFragment() instanceof GiftPickerDialogFragment) {
								GiftEffectButton giftEffectButton = ((GiftPickerDialogFragment) getParentFragment()).getGiftEffectButton();
								if (giftEffectButton != null)
									giftEffectButton.setVisibility(View.GONE);
							} else if (getParentFragment() instanceof AVChatGiftPickerDialogFragment) {
								GiftEffectButton giftEffectButton = ((AVChatGiftPickerDialogFragment) getParentFragment()).getGiftEffectButton();
								if (giftEffectButton != null)
									giftEffectButton.setVisibility(View.GONE);
							}
							button_exchange.setVisibility(View.VISIBLE);
							button_send.setVisibility(View.VISIBLE);
						} else button_exchange.setVisibility(View.GONE);
						// The quantity choices come from the selected item itself.
						setGiftViewReset(selectedGift.getItem().getSend_number());
					}
				}

				@Override
				public void onLongItemClick(RecyclerView.ViewHolder vh, int position) {
				}
			});

			// Four columns, matching the divisor used for GIFT_SIZE.
			gridView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
			gridView.setAdapter(adapter);

			mViewList.add(gridView);
		}
		// getItemPosition returns POSITION_NONE, so this notify makes the pager recreate every
		// page from the new mViewList.
		mPagerAdapter.notifyDataSetChanged();
		// Jumps to the page that holds the saved selection.
		resetGiftPager();

		BagItemList.BagItem selectedGift = getSelectedGift();
		if (selectedGift != null) {
			updateIntro();
			// Sets the exchange button and the quantity choices for the restored selection without
			// waiting for a tap.
			button_exchange.setVisibility(selectedGift.getItem().getTo_myself() == 1 ? View.VISIBLE : View.GONE);
			setGiftViewReset(selectedGift.getItem().getSend_number());
		}
	}

	/**
	 * type_id of the selected entry, or null when the index is out of range or the entry is null;
	 * the send calls use this as the gift id.
	 */
	private String getSelectedGiftId() {
		if (mDefaultSelected > -1 && mDefaultSelected < mBagItemList.size()) {
			BagItemList.BagItem bagItem = mBagItemList.get(mDefaultSelected);
			if (bagItem != null) {
				return bagItem.getType_id();
			}
		}
		return null;
	}

	/**
	 * Returns null when the stored index is out of range, for example index 10 after the bag
	 * shrank to 6 items.
	 */
	private BagItemList.BagItem getSelectedGift() {
		if (mDefaultSelected > -1 && mDefaultSelected < mBagItemList.size()) {
			return mBagItemList.get(mDefaultSelected);
		}
		return null;
	}

	private void resetGiftPager() {
		// With 8 per page, selected index 10 lands on page 1. The indicator is set directly, so it
		// is right even when the pager stays on the same page.
		int x = mDefaultSelected / GIFT_PER_PAGE;
		setCurGiftPage(x);
		mGiftViewPager.setCurrentItem(x, false);
	}

	private void setCurGiftPage(final int x) {
		setCurPage(x, pageCount);
		updateIntro();
	}

	/**
	 * Keeps the indicator dots in line with the page count and reuses existing children: dots past
	 * the count are hidden, and missing dots are created with the selector drawable at 10dp by
	 * 4dp. For example, 5 dots and 3 pages hide dots 3 and 4, while 2 dots and 3 pages add one.
	 * Only the dot at pos is selected.
	 */
	private void setCurPage(int pos, int totalPage4Current) {
		int currentTotalPage = pageNumberLayout.getChildCount();
		// The loop covers the larger count, so it can both hide extra dots and add missing ones.
		int iteratorLength = Math.max(currentTotalPage, totalPage4Current);

		for (int i = 0; i <iteratorLength; i++) {
			ImageView acItem;
			if (totalPage4Current <= currentTotalPage) {
				if (i >= totalPage4Current) {
					pageNumberLayout.getChildAt(i).setVisibility(View.GONE);
					continue;
				} else {
					acItem = (ImageView) pageNumberLayout.getChildAt(i);
				}
			} else {
				if (i < currentTotalPage) {
					acItem = (ImageView) pageNumberLayout.getChildAt(i);
				} else {
					acItem = new ImageView(getActivity());
					acItem.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.view_pager_indicator_selector));
					pageNumberLayout.addView(acItem, OtherUtils.dpToPx(10), OtherUtils.dpToPx(4));
				}
			}
			acItem.setId(i);
			acItem.setSelected(i == pos);
			acItem.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Last response text that was rendered. An identical response skips the rebuild, so the pages
	 * and the selection stay put; clear resets it, so the next response always renders.
	 */
	private String mLastRequestJson;

	/**
	 * Requests bag_item_list and decodes the reply. Only entries whose type equals gift, ignoring
	 * case, are kept; a bag with none of them shows the placeholder page.
	 */
	private void initData() {
		String url = ApiUtils.INSTANCE.getApiUserInfo("bag_item_list");
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, response -> {
			try {
				JSONObject jsonObject = MySingleton.INSTANCE.decodeJson(getActivity(), response);
				if (jsonObject != null) {
					String json = jsonObject.toString();
					BagItemList bagItems = JSON.parseObject(json, BagItemList.class);
					List<BagItemList.BagItem> bagItemList = bagItems.getBag_item_list();
					// A missing or empty list shows the placeholder page, and the response text is
					// not stored.
					if (bagItemList == null || bagItemList.isEmpty()) {
						setEmpty();
						return;
					}
					// Only a changed response clears and refills the list.
					if (!TextUtils.equals(mLastRequestJson, json)) {
						clear();
						for (BagItemList.BagItem item : bagItemList) {
							if ("gift".equalsIgnoreCase(item.getType())) {
								mBagItemList.add(item);
							}
						}
						if (!mBagItemList.isEmpty()) {
							showGiftGridView(mBagItemList);
						} else {
							setEmpty();
						}
						// Stored only after the list has been rendered, so a failure earlier in
						// this branch does not mark the response as shown.
						mLastRequestJson = json;
					}
				}
			} catch (Exception e) {
				// Parse and render errors are only logged; no placeholder page is shown for them.
				e.printStackTrace();
			}
		}, error -> {
			error.printStackTrace();
			// A network error clears the bag and shows the placeholder page.
			setEmpty();
		});
		DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(5000, 3, 1.0f);
		jsonObjectRequest.setRetryPolicy(retryPolicy);
		MySingleton.INSTANCE.getRequestQueue().add(jsonObjectRequest);
	}

	/**
	 * Drops the items, the pages and the cached response text, and tells the pager. getCount still
	 * reports one page while pageCount is 0.
	 */
	private void clear() {
		mLastRequestJson = null;
		pageCount = 0;
		mBagItemList.clear();
		mViewList.clear();
		mPagerAdapter.notifyDataSetChanged();
	}

	/**
	 * Shows one page holding a single empty-bag cell and hides the indicator and the bottom bar.
	 * pageCount is set before the activity check, so it is 1 even when no page is built.
	 */
	private void setEmpty() {
		clear();
		pageCount = 1;
		// 判断activity
		if(getActivity()==null)return ;
		RecyclerView gridView = (RecyclerView) LayoutInflater.from(getActivity()).inflate(R.layout.room_setting_performance_view, null, false);

		mViewList.add(gridView);

		gridView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
		// Single-item adapter that shows only the empty-bag layout; there is nothing to bind.
		gridView.setAdapter(new RecyclerView.Adapter() {
			@NonNull
			@Override
			public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
				return new ViewHolder(LayoutInflater.from(getActivity()).inflate((R.layout.room_bag_gift_empty), viewGroup, false));
			}

			@Override
			public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
			}

			@Override
			public int getItemCount() {
				return 1;
			}

			class ViewHolder extends RecyclerView.ViewHolder {
				public ViewHolder(View inflate) {
					super(inflate);
				}
			}
		});

		mPagerAdapter.notifyDataSetChanged();
		resetGiftPager();

		// INVISIBLE rather than GONE, so both views keep their space in the layout.
		pageNumberLayout.setVisibility(View.INVISIBLE);
		mGiftBottomLayout.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onClick(View view) {
		// The exchange button sends with sendToSelf true; the send button sends with it false.
		switch (view.getId()) {
			case R.id.button_send_gift:
				sendGift(false);
				break;
			case R.id.button_exchange:
				sendGift(true);
				break;
		}
	}

	//礼物入口
	public void setGiftAction(int giftAction) {
		// Actions 1 and 4 start the parent's animator and send a normal gift; action 2 does
		// nothing; action 3 hides the tip image and the combo button and shows the send button
		// again. Any other value is ignored.
		switch (giftAction) {
			case 1:
			case 4:
				if (getParentFragment() instanceof GiftPickerDialogFragment) {
					((GiftPickerDialogFragment) getParentFragment()).launchAnimator();
				} else if (getParentFragment() instanceof AVChatGiftPickerDialogFragment) {
					((AVChatGiftPickerDialogFragment) getParentFragment()).launchAnimator();
				}
				sendGift(false);
				break;
			case 2:
				break;
			case 3:
				// Returns if initView has not run yet.
				if (mTiShiYuView == null) return;
				mTiShiYuView.setVisibility(View.GONE);
				if (getParentFragment() instanceof GiftPickerDialogFragment) {
					GiftEffectButton giftEffectButton = ((GiftPickerDialogFragment) getParentFragment()).getGiftEffectButton();
					if (giftEffectButton != null) {
						giftEffectButton.setVisibility(View.GONE);
					}
				} else if (getParentFragment() instanceof AVChatGiftPickerDialogFragment) {
					GiftEffectButton giftEffectButton = ((AVChatGiftPickerDialogFragment) getParentFragment()).getGiftEffectButton();
					if (giftEffectButton != null) {
						giftEffectButton.setVisibility(View.GONE);
					}
				}
				button_send.setVisibility(View.VISIBLE);
				break;
		}
	}

	/**
	 * Sends the selected item through the parent picker. sendToSelf is used only when not every
	 * mic is selected.
	 */
	private void sendGift(boolean sendToSelf) {
		GiftEffectButton giftEffectButton = null;
		CommonGiftPickerView giftPickerView = null;
		if (getParentFragment() instanceof GiftPickerDialogFragment) {
			giftPickerView = ((GiftPickerDialogFragment) getParentFragment()).getGiftPickerView();
			giftEffectButton = ((GiftPickerDialogFragment) getParentFragment()).getGiftEffectButton();
		} else if (getParentFragment() instanceof AVChatGiftPickerDialogFragment) {
			giftPickerView = ((AVChatGiftPickerDialogFragment) getParentFragment()).getAVChatGiftPickerView();
			giftEffectButton = ((AVChatGiftPickerDialogFragment) getParentFragment()).getGiftEffectButton();
		}
		if (giftEffectButton == null) return;
		// If the pager is not on the selected item's page, this press only scrolls back to it and
		// sends nothing.
		if (mLastSelectedPage != mGiftViewPager.getCurrentItem() && mLastSelectedPage < pageCount) {
			mGiftViewPager.setCurrentItem(mLastSelectedPage);
			return;
		}
		if (giftPickerView != null) {
			boolean isAllMic = giftPickerView.isAllMicSelected();
			// The quantity comes from the number adapter.
			int num = mGiftAdapter.getGiftNumber();
			BagItemList.BagItem bagItem;
			if (isAllMic) {
				bagItem = getSelectedGift();
				if (bagItem == null) {
					ApiExtKt.toast(getResources().getString(R.string.send_gift_select_limit));
					return;
				}
				// For combo items not meant for oneself, the first press swaps the send button for
				// the combo button and starts its progress animation. Every press plays the send
				// sound when that setting is on and marks a combo send on the parent.
				if (bagItem.getItem().isCombo() && bagItem.getItem().getTo_myself() != 1) {
					if (giftEffectButton.getVisibility() != View.VISIBLE) {
						button_send.setVisibility(View.INVISIBLE);
						giftEffectButton.setVisibility(View.VISIBLE);
						giftEffectButton.startProgressAnimation();
						if (MMKVUtils.INSTANCE.getSendGiftTips())
							mTiShiYuView.setVisibility(View.VISIBLE);
					}
					if (MMKVUtils.INSTANCE.getSendGiftSound()) {
						RoomSoundPool.INSTANCE.startSound(getContext(), "send_gift_music", 0, R.raw.send_gift_music, 0.6f, null);
					}

					if (getParentFragment() instanceof GiftPickerDialogFragment) {
						((GiftPickerDialogFragment) getParentFragment()).setSendCombGift(true);
					} else if (getParentFragment() instanceof AVChatGiftPickerDialogFragment) {
						((AVChatGiftPickerDialogFragment) getParentFragment()).setSendCombGift(true);
					}
					giftEffectButton.setGiftImage(bagItem.getItem().getPic());
				}
				// On the all-mic path only entries whose type is gift are sent, and this check
				// runs after the combo state has been set.
				if (!TextUtils.equals(bagItem.getType(), "gift")) {
					return;
				}
				GiftEffectButton finalGiftEffectButton = giftEffectButton;
				// The callback updates the combo count, using the number RoomGiftsManager holds
				// for the sent gift model, but only while the combo button is showing.
				giftPickerView.sendAllMicGift(num, getSelectedGiftId(), bagItem, entity -> {
					if (finalGiftEffectButton.getVisibility() == View.VISIBLE) {
						if (entity instanceof GiftChatEntity) {
							GiftChatEntity giftChatEntity = (GiftChatEntity) entity;
							finalGiftEffectButton.updateCombo(RoomGiftsManager.INSTANCE.getGiftComboNumber(giftChatEntity.getGiftModel()));
						}

					}
				});

			} else {
				bagItem = getSelectedGift();
				if (bagItem == null) {
					ApiExtKt.toast(getResources().getString(R.string.send_gift_select_limit));
					return;
				}
				// Same combo handling as on the all-mic path; a GiftPickerDialogFragment parent
				// also runs the host animation with the gift picture and the quantity.
				if (bagItem.getItem().isCombo() && bagItem.getItem().getTo_myself() != 1) {
					if (giftEffectButton.getVisibility() != View.VISIBLE) {
						button_send.setVisibility(View.INVISIBLE);
						giftEffectButton.setVisibility(View.VISIBLE);
						giftEffectButton.startProgressAnimation();
						if (MMKVUtils.INSTANCE.getSendGiftTips())
							mTiShiYuView.setVisibility(View.VISIBLE);
					}
					if (MMKVUtils.INSTANCE.getSendGiftSound()) {
						RoomSoundPool.INSTANCE.startSound(getContext(), "send_gift_music", 0, R.raw.send_gift_music, 0.6f, null);
					}
					giftEffectButton.setGiftImage(bagItem.getItem().getPic());
					if (getParentFragment() instanceof GiftPickerDialogFragment) {
						((GiftPickerDialogFragment) getParentFragment()).sendToHostAnimation(bagItem.getItem().getPic(), num);
						((GiftPickerDialogFragment) getParentFragment()).setSendCombGift(true);
					} else if (getParentFragment() instanceof AVChatGiftPickerDialogFragment) {
						((AVChatGiftPickerDialogFragment) getParentFragment()).setSendCombGift(true);
					}

				} else {
					// For other items, the combo button is shown when there is no room state or
					// when the gift view is locked and the item is not for oneself; otherwise the
					// picker is hidden. An AV chat parent always hides the picker.
					if (getActivity() != null && !getActivity().isFinishing()) {
						RoomStateInfo roomStateInfo = RoomManager.INSTANCE.getRoomStateInfo();
						if (roomStateInfo == null || (roomStateInfo.isLock_gift_view() && bagItem.getItem().getTo_myself() != 1)) {
							if (giftEffectButton.getVisibility() != View.VISIBLE) {
								button_send.setVisibility(View.INVISIBLE);
								giftEffectButton.setVisibility(View.VISIBLE);
								giftEffectButton.startProgressAnimation();
								if (MMKVUtils.INSTANCE.getSendGiftTips())
									mTiShiYuView.setVisibility(View.VISIBLE);
							}
							giftEffectButton.setGiftImage(bagItem.getItem().getPic());
						} else {
							giftPickerView.hideGiftPickerView();
						}
						if (getParentFragment() instanceof AVChatGiftPickerDialogFragment) {
							giftPickerView.hideGiftPickerView();
						}
					}
					// The one second gap applies only to non-combo sends, and clickGiftTime is
					// updated only when a send passes it.
					if ((System.currentTimeMillis() - clickGiftTime) < 1000) {
						return;
					}
					clickGiftTime = System.currentTimeMillis();
				}
				GiftEffectButton finalGiftEffectButton = giftEffectButton;
				// sendToSelf reaches the picker only on this path.
				giftPickerView.sendBagGift(num, sendToSelf, getSelectedGiftId(), bagItem, entity -> {
					if (finalGiftEffectButton.getVisibility() == View.VISIBLE) {
						if (entity instanceof GiftChatEntity) {
							GiftChatEntity giftChatEntity = (GiftChatEntity) entity;
							finalGiftEffectButton.updateCombo(RoomGiftsManager.INSTANCE.getGiftComboNumber(giftChatEntity.getGiftModel()));
						}

					}
				});
			}

		}
	}

	/**
	 * Subtracts send_count from the entry whose type_id matches gid, ignoring case. If the result
	 * is 0 or less, for example a stored number of "3" minus 3, the whole bag is fetched again
	 * instead, provided the parent picker view exists. A number string that is not numeric makes
	 * parseLong throw NumberFormatException.
	 */
	public void refreshBagItem(String gid, long send_count) {
		for (int i = 0; i < mBagItemList.size(); i++) {
			if (mBagItemList.get(i).getType_id().equalsIgnoreCase(gid)) {
				long number = Long.parseLong(mBagItemList.get(i).getNumber()) - send_count;
				if (number <= 0) {
					if (getParentFragment() instanceof GiftPickerDialogFragment) {
						if (((GiftPickerDialogFragment) getParentFragment()).getGiftPickerView() != null)
							initData();
					} else if (getParentFragment() instanceof AVChatGiftPickerDialogFragment) {
						if (((AVChatGiftPickerDialogFragment) getParentFragment()).getAVChatGiftPickerView() != null) {
							initData();
						}
					}

					return;
				}
				// The count is stored back as a string, for example "5" minus 2 becomes "3".
				mBagItemList.get(i).setNumber(number + "");
				if (mBagItemList.size() > 0) {
					// This redraws the page of the selected item, which is not always the page of
					// the matched entry.
					int pos = mDefaultSelected / GIFT_PER_PAGE;
					RecyclerView currentRecyclerView = mViewList.get(pos);
					RecyclerView.Adapter currentAdapter = currentRecyclerView.getAdapter();
					if (currentAdapter != null) {
						currentAdapter.notifyDataSetChanged();
					}
				} else {
					setEmpty();
				}
				return;
			}
		}
	}


	/**
	 * Serves the prebuilt grids in mViewList as pager pages.
	 */
	private class GiftViewPaperAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			// Reports at least one page, so the pager always has a page, even right after clear.
			return pageCount == 0 ? 1 : pageCount;
		}

		@Override
		public boolean isViewFromObject(View view, Object o) {
			//必须重写以过滤 不重写报错
			return view == o;
		}

		@Override
		public int getItemPosition(Object object) {
			// Forces every notifyDataSetChanged to destroy and recreate all pages, which is how
			// rebuilt grids replace the old ones.
			return POSITION_NONE;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Only detaches the view; the grid stays in mViewList and is reused.
			container.removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Each page creation makes the indicator row visible again.
			pageNumberLayout.setVisibility(View.VISIBLE);

			//判空
			if (mViewList.size() > position) {
				// A grid can still be attached to an old pager container. Android's addView throws
				// for a view that already has a parent, so that parent's children are removed
				// first.
				ViewParent parent = mViewList.get(position).getParent();
				if (parent != null) {//判断如果有父容器 remove一下  避免崩溃
					((ViewGroup) parent).removeAllViews();
				}
				RecyclerView v = mViewList.get(position);
				container.addView(mViewList.get(position));
				return v;
			}
			// A position without a prebuilt grid returns null.
			return null;
		}
	}
}
