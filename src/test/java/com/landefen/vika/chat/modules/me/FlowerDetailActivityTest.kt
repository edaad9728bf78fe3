package com.landefen.vika.chat.modules.me

import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.landefen.vika.row

/** Me job 22: the flower record, opened from the withdrawal screen, lists what came in and went out. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class FlowerDetailActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun flowerRecordListsMoves() {
        val main = openMeTab()
        main.tap(R.id.flower_withdrawal)
        val withdrawal = follow(main, WithdrawalActivity::class.java)
        withdrawal.tap(R.id.detail)
        val record = follow(withdrawal, FlowerDetailActivity::class.java)
        val row = record.row("Gift from Thu")
        assertEquals("+300", row.withText("+300")!!.text.toString())
    }
}
