/*
 * Runs a game session for one room. On create it reads the room and game ids from the intent and
 * requests start data through the repository view model. It then passes the returned code, ids,
 * keys and language to QuickStartGameViewModel. That view model publishes the game view through
 * gameViewLiveData, which the activity adds to or clears from gameContainer. Resume, pause, back
 * and destroy events are forwarded to the game view model.
 */
package com.landefen.vika.chat.modules.index.game

import androidx.activity.viewModels
import android.os.Bundle
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.model.GameSudStartData
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ActivityIndexGameBinding
import tech.sud.mgp.core.SudMGP

class IndexGameActivity : BaseActivity() {
    private val viewModel by viewModels<IndexGameViewModel>()
    private val gameViewModel = QuickStartGameViewModel()
    private var roomId: String? = null
    lateinit var binding: ActivityIndexGameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIndexGameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        gameViewModel.updateActivity(this)
        intent?.let {
            roomId = it.getStringExtra("room_id")
            initRoomData(it.getLongExtra("game_id", 0L),roomId)
        }
        // 隐藏游戏背景和桌面图片
        val gameConfigModel = gameViewModel.getGameConfigModel()
        gameConfigModel.ui.game_bg.hide = true
        gameConfigModel.ui.game_table_image.hide = true
        // 不显示游戏加载背景
        SudMGP.getCfg().showLoadingGameBg = false
        gameViewModel.gameViewLiveData.observe(this) { view ->
            if (null == view) {
                binding.gameContainer.removeAllViews()
            } else {
                // Both -1 values are MATCH_PARENT, so the game view fills the container.
                binding.gameContainer.addView(view, -1, -1)
            }
        }
    }

    private fun initRoomData(gameId: Long,roomId: String?) {
        // A null roomId is interpolated as text, for example gameId 12 gives
        // "&id=12&room_id=null".
        val randParam = "&id=$gameId&room_id=$roomId"
        viewModel.requestRepository(ApiUtils.getApiGameSudData(randParam), GameSudStartData::class.java) {
            // With no response or an empty code there is nothing to launch, so the activity
            // closes.
            if (null == it || it.code.isNullOrEmpty()) {
                finish()
                return@requestRepository
            }
            ImageUtil.loadImageBitmap(this,it.background){
                binding.bg.setImageBitmap(it)
            }
            // Falls back to "en-US" when the server sends no language, and to game id 0 when none
            // is sent.
            gameViewModel.langCode = it.lang?:"en-US"
            gameViewModel.switchGame(this, it.code, it.room_id, it.game_id?:0L, it.app_id, it.app_key)
        }
    }

    /**
     * Reuses the roomId field stored in onCreate and passes the returned code to listener, or null
     * when the response or code is missing.
     */
    fun initErrorCode(gameId: Long,listener: (String?) -> Unit) {
        val randParam = "&game_id=$gameId&room_id=$roomId"
        viewModel.requestRepository(ApiUtils.getApiGameSudData(randParam), GameSudStartData::class.java) {
            if (null == it || it.code.isNullOrEmpty()) {
                listener.invoke(null)
                return@requestRepository
            } else {
                listener.invoke(it.code)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        gameViewModel.onResume()
    }

    @Override
    override fun onPause() {
        super.onPause()
        gameViewModel.onPause()
    }


    /**
     * The game view model is destroyed here before the activity finishes, and onDestroy calls it
     * again.
     */
    override fun onBackPressed() {
        gameViewModel.onDestroy()
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        gameViewModel.onDestroy()
    }


}
