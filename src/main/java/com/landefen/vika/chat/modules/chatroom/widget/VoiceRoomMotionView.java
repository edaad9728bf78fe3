/*
 * Plays a one-shot animated motion image inside a room view, hides it after a timed delay, then
 * notifies an optional finish listener. setMotion parses the message content into a motion entity
 * and picks a path. Entries with empty text play the image for the entity's length in
 * milliseconds. Ids 1, 2 and 3 play the animation, then show a result drawable chosen from the
 * entity's first number for 2000 ms. Two handlers split the work: handler drives the hide timers
 * and handlerMsg schedules the text-list refresh, while isStart keeps repeated Fresco image-set
 * callbacks from restarting timers.
 */
package com.landefen.vika.chat.modules.chatroom.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.landefen.utils.OtherUtils;
import com.landefen.vika.R;
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.RoomMotionEntity;
import com.landefen.vika.chat.modules.room.Helper.RoomMsgHelper;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

public class VoiceRoomMotionView extends RelativeLayout {
	private static final String TAG = "VoiceRoomMotionView";
	private Context context;
	/**
	 * 动画view
	 */
	private SimpleDraweeView sdv_motion_webp;
	/**
	 * Runs the hide timers on the thread that created the view. setMotion, reset and each newly
	 * set image clear its queue.
	 */
	private Handler handler = new Handler();
	private Activity activity;
	/**
	 * Set when the first final-image callback of an animation schedules its timers. Cleared by
	 * setMotion, by load failure and by the final hide step, so later callbacks for the same image
	 * are ignored.
	 */
	private boolean isStart = false;

	public VoiceRoomMotionView(Context context) {
		super(context);
		init(context);
	}

	public VoiceRoomMotionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public VoiceRoomMotionView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		activity = OtherUtils.scanForActivity(context);
		LayoutInflater.from(context).inflate(R.layout.voice_room_motion_view_layout, this);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// sdv_motion_webp stays null until this runs, which is why both image setters check it
		// before use.
		setupMotionView();
	}

	private void setupMotionView() {
		sdv_motion_webp = findViewById(R.id.sdv_motion_webp);
	}

	private OnAnimationFinishListener mListener;

	public void setMotion(String type, String room_id, String content) {
		setMotion(type,room_id,content,null);
	}

	/**
	 * Cancels hide timers still pending from an earlier motion and resets isStart before loading
	 * the new one, so an old delayed hide cannot cut the new animation short. handlerMsg is not
	 * cleared here, so a pending text refresh still fires.
	 */
	public void setMotion(String type, String room_id, String content,OnAnimationFinishListener listener) {
		handler.removeCallbacksAndMessages(null);
		mListener = listener;
		isStart = false;
		RoomMotionEntity entity = new RoomMotionEntity(room_id, content);
		String id = entity.getId();
		String file_url = OtherUtils.getFileDomainUrl(entity.getPic());
		String length = entity.getLength();
		// Empty text takes the plain path with the domain-prefixed pic URL. Otherwise only ids 1,
		// 2 and 3 play anything, and any other id leaves the view unchanged.
		if (entity.getText().isEmpty()) {
			setImageURI(file_url, length);// 没有text字段的(特殊表情)
		} else {
			if ("1".equalsIgnoreCase(id)) {           // 猜拳
				setImageURI2(type, room_id, content);
			} else if ("2".equalsIgnoreCase(id)) {    // 摇骰子
				setImageURI2(type, room_id, content);
			} else if ("3".equalsIgnoreCase(id)) {    // 鄂尔多斯牌
				setImageURI2(type, room_id, content);
			}
		}
	}

	/**
	 * 设置Webp图片
	 *
	 * @param file_url url
	 */
	public void setImageURI(String file_url, final String length) {
		// Clears any previous drawable and placeholder, shows the view, then loads file_url with a
		// listener that starts the animation and schedules hiding after length milliseconds. For
		// example, length "3000" hides the view three seconds after the image is set.
		if (sdv_motion_webp != null) {
			sdv_motion_webp.setImageDrawable(null);
			sdv_motion_webp.setBackground(null);
			sdv_motion_webp.getHierarchy().setBackgroundImage(context.getResources().getDrawable(R.color.transparent));
			sdv_motion_webp.getHierarchy().reset();
			sdv_motion_webp.setVisibility(VISIBLE);
			BaseControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
				@Override
				public void onFinalImageSet(String id, ImageInfo imageInfo, final Animatable animatable) {
					//如果是动图就手动播放
					if (animatable != null) {
						animatable.start();
					}

					//这句判断不能去，防止高频率 onFinalImageSet
					if (isStart) {
						return;
					}
					// Marked before scheduling so only the first callback posts the finish
					// runnable; the runnable clears it again after hiding.
					isStart = true;
					handler.removeCallbacksAndMessages(null);
					Runnable finishRunnable = new Runnable() {
						@Override
						public void run() {
							// Stops playback only while it is still running, then notifies the
							// listener before the placeholder is cleared and the view hidden.
							if (animatable != null && animatable.isRunning()) {
								animatable.stop();
							}
							if (mListener != null){
								mListener.onFinish();
							}
							sdv_motion_webp.getHierarchy().setBackgroundImage(context.getResources().getDrawable(R.color.transparent));
							sdv_motion_webp.getHierarchy().reset();
							sdv_motion_webp.setVisibility(GONE);
							isStart = false;
						}
					};
					handler.postDelayed(finishRunnable, Long.valueOf(length));
				}

				@Override
				public void onFailure(String id, Throwable throwable) {
					// On load failure nothing is scheduled: the view hides at once and the
					// listener still gets onFinish, so it hears of completion even when no image
					// appears.
					isStart = false;
					sdv_motion_webp.setVisibility(GONE);
					if (mListener != null){
						mListener.onFinish();
					}
				}
			};
			// setOldController lets Fresco reuse the view's previous controller instead of
			// building a new one for every motion.
			AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
					.setControllerListener(controllerListener)
					.setOldController(sdv_motion_webp.getController())
					.setImageRequest(OtherUtils.getImageRequest(Uri.parse(file_url), sdv_motion_webp))
					.build();
			sdv_motion_webp.setController(controller);
		}
	}

	/**
	 * 设置Webp图片2
	 *
	 * @param content 动作消息内容
	 */
	public void setImageURI2(final String type, final String room_id, final String content) {
		// Exceptions from parsing the content or building the request are caught and printed,
		// leaving the view as it was.
		try {
			final RoomMotionEntity roomMotionEntity = new RoomMotionEntity(room_id, content);
			if (sdv_motion_webp != null) {
				sdv_motion_webp.setImageDrawable(null);
				sdv_motion_webp.setBackground(null);
				sdv_motion_webp.setVisibility(VISIBLE);

				BaseControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
					@Override
					public void onFinalImageSet(String id, final ImageInfo imageInfo, final Animatable animatable) {
						//如果是动图就手动播放
						if (animatable != null) {
							animatable.start();
						}

						//这句判断不能去，防止高频率 onFinalImageSet
						if (isStart) {
							return;
						}
						isStart = true;

						handler.removeCallbacksAndMessages(null);
						// Refreshes the room text list after the animation's length. It is posted
						// on handlerMsg so that clearing handler, here and in setMotion, does not
						// cancel it; only reset(false) removes it.
						handlerMsg.postDelayed(new Runnable() {
							@Override
							public void run() {
								RoomMsgHelper.INSTANCE.refreshTextListView(type, room_id, content, false);
							}
						}, Long.parseLong(roomMotionEntity.getLength()));

						// After the animation length, stops playback and swaps in a still result
						// picked from the entity's first list value. For example, id "2" with
						// value 4 shows touzi_4. The result stays for 2000 ms before the view
						// hides and the listener is called.
						Runnable finishRunnable = new Runnable() {
							@Override
							public void run() {
								if (animatable != null && animatable.isRunning()) {
									animatable.stop();
								}
								int res = R.color.transparent;
								if ("1".equalsIgnoreCase(roomMotionEntity.getId())) {
									res = getFingerGuessingRes(roomMotionEntity.getArrayList().get(0));
								} else if ("2".equalsIgnoreCase(roomMotionEntity.getId())) {
									res = getDiceRes(roomMotionEntity.getArrayList().get(0));
								} else if ("3".equalsIgnoreCase(roomMotionEntity.getId())) {
									// For id 3 the empty card goes in as background so the number
									// drawable is drawn over it.
									sdv_motion_webp.setBackground(context.getResources().getDrawable(R.drawable.ernie_empty));
									res = getErnieRes(roomMotionEntity.getArrayList().get(0));
								}
								sdv_motion_webp.setImageDrawable(context.getResources().getDrawable(res));
								// Leaves only the 2000 ms hide step queued on handler.
								handler.removeCallbacksAndMessages(null);
								handler.postDelayed(new Runnable() {
									@Override
									public void run() {
										sdv_motion_webp.setImageDrawable(null);
										sdv_motion_webp.setBackground(null);
										sdv_motion_webp.setVisibility(GONE);
										if (mListener != null){
											mListener.onFinish();
										}
										isStart = false;
									}
								}, 2000);
							}
						};
						handler.postDelayed(finishRunnable, Long.parseLong(roomMotionEntity.getLength()));
					}

					@Override
					public void onFailure(String id, Throwable throwable) {
						sdv_motion_webp.setVisibility(GONE);
						isStart = false;
						if (mListener != null){
							mListener.onFinish();
						}
					}
				};
				AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
						.setControllerListener(controllerListener)
						.setOldController(sdv_motion_webp.getController())
						.setImageRequest(OtherUtils.getImageRequest(Uri.parse(OtherUtils.getFileUrl(roomMotionEntity.getPic())), sdv_motion_webp))
						.build();
				sdv_motion_webp.setController(controller);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setImageURI3(String type, String content) {

	}

	/**
	 * Kept apart from handler so text-list refreshes survive the clearing of hide timers.
	 */
	private Handler handlerMsg = new Handler();

	/**
	 * With reset true only the hide timers are cancelled; false also drops the pending text
	 * refresh. isStart is not cleared here; the next setMotion clears it.
	 */
	public void reset(boolean reset) {
		handler.removeCallbacksAndMessages(null);
		//防止Msg的刷新，打断动画
		if (!reset) {
			handlerMsg.removeCallbacksAndMessages(null);
		}
		if (sdv_motion_webp != null) {
			sdv_motion_webp.getHierarchy().setBackgroundImage(context.getResources().getDrawable(R.color.transparent));
			sdv_motion_webp.getHierarchy().reset();
			sdv_motion_webp.setVisibility(GONE);
			sdv_motion_webp.setImageDrawable(null);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Passes false so neither a delayed text refresh nor a hide step runs after the view has
		// left the window.
		reset(false);
	}


	/**
	 * 根据點數獲取圖片
	 */
	private int getDiceRes(int i) {
		// Maps a die face from 1 to 6 to its drawable. Any other value yields the transparent
		// colour, so nothing visible appears.
		switch (i) {
			case 1:
				return R.drawable.touzi_1;
			case 2:
				return R.drawable.touzi_2;
			case 3:
				return R.drawable.touzi_3;
			case 4:
				return R.drawable.touzi_4;
			case 5:
				return R.drawable.touzi_5;
			case 6:
				return R.drawable.touzi_6;
		}
		return R.color.transparent;
	}

	/**
	 * 根据點數獲取圖片
	 */
	private int getErnieRes(int i) {
		// Accepts 0 to 9, unlike the dice mapping, which starts at 1. Values outside that range
		// fall back to transparent.
		switch (i) {
			case 0:
				return R.drawable.ernie_0;
			case 1:
				return R.drawable.ernie_1;
			case 2:
				return R.drawable.ernie_2;
			case 3:
				return R.drawable.ernie_3;
			case 4:
				return R.drawable.ernie_4;
			case 5:
				return R.drawable.ernie_5;
			case 6:
				return R.drawable.ernie_6;
			case 7:
				return R.drawable.ernie_7;
			case 8:
				return R.drawable.ernie_8;
			case 9:
				return R.drawable.ernie_9;
		}
		return R.color.transparent;
	}

	/**
	 * 根據猜拳的資料返回圖片id(注：資料的id從1開始)
	 */
	private int getFingerGuessingRes(int i) {
		int res;
		// 1, 2 and 3 map to the three hand drawables in that order. 0 and any value above 3 give
		// transparent.
		switch (i) {
			case 1:
				res = R.drawable.caiquan_jiandao;
				break;
			case 2:
				res = R.drawable.caiquan_shitou;
				break;
			case 3:
				res = R.drawable.caiquan_bu;
				break;
			default:
				res = R.color.transparent;
				break;
		}
		return res;
	}

	/**
	 * Passed to setMotion to learn when a motion ends, either after the final hide step or on load
	 * failure.
	 */
	public interface OnAnimationFinishListener {
		void onFinish();
	}
}
