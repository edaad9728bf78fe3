package com.landefen.vika.chat.modules.dynamic

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.index.IndexDynamicFragment
import com.landefen.vika.chat.modules.index.IndexDynamicItemFragment
import com.landefen.vika.chat.modules.index.IndexFragment
import com.landefen.vika.chat.modules.index.openHome
import com.landefen.vika.chat.modules.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.Backend
import com.landefen.vika.scrollTo
import com.landefen.vika.texts
import com.landefen.vika.waitForScreen

/** The home tab's post feed: a comment written under a post shows under it. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class IndexDynamicItemFragmentTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun commentShowsUnderThePost() {
        val main = openHome()
        val home = main.supportFragmentManager.findFragmentByTag(MainActivity.TAB_INDEX) as IndexFragment
        home.requireView().findViewById<LinearLayout>(R.id.tab_index)!!.children.first { it.texts() == listOf("Posts") }.performClick()
        val feed = home.childFragmentManager.fragments.filterIsInstance<IndexDynamicFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<IndexDynamicItemFragment>().single()
        val list = feed.requireView().findViewById<RecyclerView>(R.id.lrv_one_to_one_list)!!
        waitForScreen { list.scrollTo("Singing tonight") != null }
        list.scrollTo("Singing tonight")!!.findViewById<View>(R.id.homepage_dynamic_msg)!!.performClick()
        val input = ShadowDialog.getLatestDialog()
        input.findViewById<EditText>(R.id.et_input)!!.setText("hi")
        input.findViewById<View>(R.id.btn_send)!!.performClick()
        waitForScreen { list.scrollTo("Singing tonight")?.texts()?.any { it.endsWith("hi") } == true }
        assertEquals("hi", Backend.store().find("dynamics", "id", 1)!!.getAsJsonArray("comments").last().asJsonObject["content"].asString)
    }
}
