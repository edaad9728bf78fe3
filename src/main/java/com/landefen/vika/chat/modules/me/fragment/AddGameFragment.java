/*
 * Loads one game's areas and levels from the server, keyed by the "id" argument, and shows each
 * set in a four-column chip grid. The user picks one area and one level and types a nickname. The
 * finish button then sends a create request built from the two selected ids, the argument id and
 * the nickname. On success, when this fragment sits inside an AddGameDialog, the dialog's listener
 * is told and the dialog is dismissed. mData is set only by the load, and addGame refuses to run
 * without it.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.landefen.utils.OtherUtils;
import com.landefen.utils.ext.ApiExtKt;
import com.landefen.vika.R;
import com.landefen.vika.chat.customview.BaseLazyFragment;
import com.landefen.vika.chat.http.DefaultRetryPolicy;
import com.landefen.vika.chat.http.MySingleton;
import com.landefen.vika.chat.model.GameViewData;
import com.landefen.vika.chat.modules.me.adapter.GameAeraAdapter;
import com.landefen.vika.chat.modules.me.adapter.GameLevelAdapter;
import com.landefen.vika.chat.modules.me.widget.AddGameDialog;
import com.landefen.vika.chat.utils.ApiUtils;
import com.alibaba.fastjson.JSON;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

public class AddGameFragment extends BaseLazyFragment implements View.OnClickListener{

    private GameAeraAdapter mGameAeraAdapter;
    private GameLevelAdapter mGameLevelAdapter;
    private TextView mName;
    private EditText mEditText;
    /**
     * Parsed game detail; it stays null until a load succeeds, which keeps addGame inert.
     */
    private GameViewData mData;

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        return createView(R.layout.fragment_add_game,inflater,container,savedInstanceState);
    }

    @Override
    protected void lazyLoad () {

    }

    @Override
    protected void initView () {
        super.initView();
        mName = rootView.findViewById(R.id.game_tittle_text);
        RecyclerView gameAera = rootView.findViewById(R.id.game_aera_recyclerview);
        RecyclerView gameLevel = rootView.findViewById(R.id.game_level_recyclerview);
        mEditText = rootView.findViewById(R.id.game_nickname_eidt);

        // Four chips per row. Turning off change animations stops the full refresh after each tap
        // from cross-fading every chip.
        gameAera.setLayoutManager(new GridLayoutManager(getActivity(),4));
        gameAera.setAdapter(mGameAeraAdapter = new GameAeraAdapter(getActivity()));
        SimpleItemAnimator gameAeraAnimato = (SimpleItemAnimator) gameAera.getItemAnimator();
        if (gameAeraAnimato != null) {
            gameAeraAnimato.setSupportsChangeAnimations(false);
        }
        gameAera.setHasFixedSize(true);

        // Adds 14dp of space below every chip; the dp value is converted to pixels once, when the
        // decoration is created.
        gameAera.addItemDecoration(new RecyclerView.ItemDecoration() {
            int padding = OtherUtils.dpToPx(14);
            @Override
            public void getItemOffsets (Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0,0,0,padding);
            }
        });

        gameLevel.setLayoutManager(new GridLayoutManager(getActivity(),4));
        gameLevel.setAdapter(mGameLevelAdapter = new GameLevelAdapter(getActivity()));
        SimpleItemAnimator gameLevelAnimato = (SimpleItemAnimator) gameLevel.getItemAnimator();
        if (gameLevelAnimato != null) {
            gameLevelAnimato.setSupportsChangeAnimations(false);
        }
        gameLevel.setHasFixedSize(true);
        gameLevel.addItemDecoration(new RecyclerView.ItemDecoration() {
            int padding = OtherUtils.dpToPx(14);
            @Override
            public void getItemOffsets (Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0,0,0,padding);
            }
        });

        rootView.findViewById(R.id.finish).setOnClickListener(this);

        // Runs after both adapters are attached, because the response handler fills them.
        initData();

    }

    /**
     * Requests the game detail with the query fragment "&id=<argument>"; with no arguments the
     * string stays empty and nothing is sent.
     */
    public void initData(){
        String data = "";
        if(getArguments() != null){
            data = "&id="+getArguments().getString("id");
        }
        if (TextUtils.isEmpty(data)) return;
        String url = ApiUtils.INSTANCE.getApiGameView(data);
        JsonObjectRequest jsonRequest = new JsonObjectRequest(url, null, response -> {

            try {

                JSONObject json = MySingleton.INSTANCE.decodeJson(getActivity(), response);
                // When decodeJson gives null, mData keeps its previous value, null on a first
                // load, and the check below treats the page as failed.
                if (json != null) {
                    mData = JSON.parseObject(json.toString(), GameViewData.class);
                    if(mData != null){
                        mName.setText(mData.getName());
                        // A missing or empty area list leaves the area adapter untouched; the
                        // level list below is handled the same way.
                        if(mData.getArea_list() != null && mData.getArea_list().size() != 0){
                            mGameAeraAdapter.addAll(mData.getArea_list());
                        }

                        if(mData.getLevel_list() != null && mData.getLevel_list().size() != 0){
                            mGameLevelAdapter.addAll(mData.getLevel_list());
                        }
                    }
                }
                // The page counts as loaded only if a game with a non-empty name was parsed;
                // otherwise showErrorView gets false and a handler that reruns initData.
                showErrorView(mData != null && !TextUtils.isEmpty(mData.getName()), v -> {
                    initData();
                });
            } catch (Exception e) {
                // An exception thrown before showErrorView is only printed, so the error view is
                // not updated in that case.
                e.printStackTrace();
            }
        }, error -> {
            // Network errors always take the failed path, with the same retry handler.
            showErrorView(false, v -> {
                initData();
            });
        });
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 3, 1.0f));
        MySingleton.INSTANCE.getRequestQueue().add(jsonRequest);
    }

    /**
     * Checks run in a fixed order and stop at the first failure. No loaded detail or no id
     * argument returns silently, while a blank nickname, no area or no level each shows its own
     * toast. For example, with a nickname typed but neither chip tapped, only the area toast
     * appears.
     */
    public void addGame(){
        if(mData == null) return;
        if(TextUtils.isEmpty(mEditText.getText().toString().trim())){
            ApiExtKt.toast(getResources().getString(R.string.game_name_toast));
            return;
        }

        if(mGameAeraAdapter.getId() == null){
            ApiExtKt.toast(getResources().getString(R.string.game_aera_toast));
            return;
        }

        if(mGameLevelAdapter.getId() == null){
            ApiExtKt.toast(getResources().getString(R.string.game_level_toast));
            return;
        }

        String data = "";
        if(getArguments() != null){
            data = getArguments().getString("id");
        }

        // Unlike initData, the raw id is used here, because it goes into a game_id parameter.
        if (TextUtils.isEmpty(data)) return;

        // The typed nickname is URL-encoded before it is joined into the query string.
        String params = "&game_id="+data+"&area_id="+mGameAeraAdapter.getId()+"&level_id="+mGameLevelAdapter.getId()+"&nickname="+android.net.Uri.encode(mEditText.getText().toString().trim());
        // The area and level ids in the query are non-null here, since both were checked above.
        String url = ApiUtils.INSTANCE.getApiUserGameCreate(params);
        JsonObjectRequest jsonRequest = new JsonObjectRequest(url, null, response -> {
            JSONObject json = MySingleton.INSTANCE.decodeJson(getActivity(), response);
            if (json != null) {
                ApiExtKt.toast(getResources().getString(R.string.game_add_success_toast));
                // The listener is called before dismiss, and only an AddGameDialog parent gets
                // either step; under any other parent the success toast is the only effect.
                if (getParentFragment() != null && getParentFragment() instanceof AddGameDialog){
                    AddGameDialog.onFinishListener listener = ((AddGameDialog)getParentFragment()).getListener();
                    if (listener != null){
                        listener.onFinish();
                    }
                    ((AddGameDialog)getParentFragment()).dismiss();
                }
            }
        }, error -> {
            // Any request failure shows the generic save-failure toast and leaves the form as
            // typed, so finish can be pressed again.
            ApiExtKt.toast(getResources().getString(R.string.save_fail));
        });
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 3, 1.0f));
        MySingleton.INSTANCE.getRequestQueue().add(jsonRequest);
   }

    @Override
    public void onClick (View v) {
        // Only the finish button is registered with this listener, in initView.
        if(v.getId() == R.id.finish){
            addGame();
        }
    }
}
