/*
 * Applies one game-page result to IndexGameFragment: the coin text is always set, and unless the
 * handler was built for a coin-only refresh it also rebuilds the fragment's two game lists and
 * picks which more-game views show.
 */
package com.landefen.vika.chat.modules.index.game

import com.landefen.vika.chat.model.IndexGameData

/**
 * 游戏页 home_game_list|game_list_ad|open_home_game|bean 的结果：更新金币；非只刷金币时，
 * 前 MORE_GAME_MAX_COUNT 个游戏进“更多游戏”，其余的留给“点击更多”
 */
class BannerResultHandler(
    private val refreshCoin: Boolean,
    private val fragment: IndexGameFragment
) : (IndexGameData?) -> Unit {
    override fun invoke(data: IndexGameData?) {
        data ?: return
        // A result that arrives after the fragment has left its activity is dropped before any
        // binding view is touched.
        if (!fragment.isAdded) return
        fragment.binding.coin.text = data.bean
        if (refreshCoin) return
        val games = data.home_game_list.orEmpty()
        // Both lists are cleared first, so a repeated result replaces them. With a limit of N,
        // take keeps games 0..N-1 and drop keeps the rest, so fewer than N games leave
        // clickMoreGameList empty.
        fragment.moreGameList.clear()
        fragment.clickMoreGameList.clear()
        fragment.moreGameList.addAll(games.take(IndexGameFragment.MORE_GAME_MAX_COUNT))
        fragment.clickMoreGameList.addAll(games.drop(IndexGameFragment.MORE_GAME_MAX_COUNT))
        // 开关打开且有游戏时显示“更多游戏”入口，否则全部隐藏
        if (data.open_home_game == 1 && games.isNotEmpty()) {
            fragment.hideMoreView()
        } else {
            fragment.hideAllMoreGame()
        }
    }
}
