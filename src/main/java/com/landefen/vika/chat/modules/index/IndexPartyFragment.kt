/*
 * Builds the party tab's pages from the cached party menu through bindMenuPages, one
 * IndexVoiceItemFragment per entry.
 */
package com.landefen.vika.chat.modules.index

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.landefen.utils.MMKVUtils
import com.landefen.vika.R

/**
 * 首页派对 tab：party_menu 的每一项是一页 IndexVoiceItemFragment（params = 菜单 type）
 */
class IndexPartyFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_index_menu_pager, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val menu = MMKVUtils.getPartyMenu()
        // The page list is not kept, so nothing is routed to the pages.
        bindMenuPages(this, view, menu?.menu, menu?.first ?: 0) { IndexVoiceItemFragment() }
    }
}
