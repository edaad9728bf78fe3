/*
 * Robolectric tests for the withdrawal ways screen reached from the Me tab. The first checks the
 * bind labels on the USDT and Bank rows, and that the unbound Bank opens BankActivity. The second
 * runs an ID card upload through UpLoadAuthDialog, a simulated album result and the backend's
 * tx_info, oss_objects and file/get-token records. The third adds a url-type channel and checks
 * which links WebViewActivity loads itself and which it hands to an ACTION_VIEW intent. Teardown
 * stops Koin and resets the MMKV shadow.
 */
package com.landefen.vika.chat.modules.me

import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.webkit.WebView
import android.widget.TextView
import com.google.gson.JsonParser
import com.landefen.utils.GlobalContext
import com.landefen.vika.waitUntil
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Backend
import com.landefen.vika.row

/** The ways to withdraw show what is bound; an unbound bank opens the bank form; the ID card is uploaded. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class WithdrawalWayActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun waysShowWhatIsBoundAndOpenTheirForms() {
        val main = openMeTab()
        main.tap(R.id.withdrawal_receive)
        val ways = follow(main, WithdrawalWayActivity::class.java)
        // USDT is already bound, so its button offers change_bind; Bank is not, so its button
        // offers go_bind and opens the bank form.
        assertEquals(ways.getString(R.string.change_bind), ways.row("USDT").findViewById<TextView>(R.id.btn)!!.text.toString())
        val bank = ways.row("Bank").findViewById<TextView>(R.id.btn)!!
        assertEquals(ways.getString(R.string.go_bind), bank.text.toString())
        bank.tap()
        follow(ways, BankActivity::class.java)
    }

    // The ID card is typed in, its photo picked from the album and uploaded, and submitted with auth/card;
    // reopened, the form shows the card on file, locked.
    @Test
    fun idCardFromTheAlbumIsSubmittedAndShowsAsUploaded() {
        // As in a fresh process, the libraries' global context (the uploads') is this application.
        GlobalContext.mContext = RuntimeEnvironment.getApplication()
        val main = openMeTab()
        main.tap(R.id.withdrawal_receive)
        val ways = follow(main, WithdrawalWayActivity::class.java)
        // The right-hand button reads upload_user_information while no card is on file; the test
        // waits for that label before tapping it.
        waitUntil { ways.text(R.id.right) == ways.getString(R.string.upload_user_information) }
        ways.tap(R.id.right)
        val card = dialogShown(ways.supportFragmentManager, "UpLoadAuthDialog")
        waitUntil { card.findViewById<TextView>(R.id.intro)!!.text.toString() == "Upload the front of your ID card; withdrawals are paid to this name." }
        card.findViewById<EditText>(R.id.edit_nickname)!!.setText("Nguyen")
        card.findViewById<EditText>(R.id.edit_info_number)!!.setText("079123456789")
        card.findViewById<View>(R.id.add_image)!!.tap()
        // The album hands back a photo.
        val photo = File(ways.cacheDir, "card.png")
        // A blank 600 by 400 RGB image is written to the cache, so the returned Uri points to a
        // real, decodable file.
        ImageIO.write(BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB), "png", photo)
        // The add_image tap started an activity for a result; that request is taken and answered
        // with RESULT_OK and the photo's file Uri, as an album would answer.
        val album = shadowOf(ways).nextStartedActivityForResult
        shadowOf(ways).receiveResult(album.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // Waiting for add to hide shows that the picked photo was taken in before submit is
        // tapped.
        waitUntil { card.findViewById<View>(R.id.add)!!.visibility == View.GONE }
        card.findViewById<View>(R.id.submit)!!.tap()

        waitUntil { lastToast() == ways.getString(R.string.toast_upload_success) }
        assertEquals(ways.getString(R.string.user_information_uploaded), ways.text(R.id.right))
        // The backend keeps the submitted card under the key "1001" in tx_info.
        val stored = Backend.store().map("tx_info").getAsJsonObject("1001")
        assertEquals("Nguyen", stored.get("card_name").asString)
        assertEquals("079123456789", stored.get("card_id").asString)
        // card_front holds the uploaded object's path; finding that path in oss_objects shows the
        // file reached storage, and its uid is checked against 1001 below.
        val front = Backend.store().find("oss_objects", "path", stored.get("card_front").asString)!!
        // The upload token must have been requested with type card_pic.
        assertEquals("card_pic", Backend.lastCall("file/get-token")!!.param("type"))
        assertEquals(1001L, front.get("uid").asLong)

        ways.tap(R.id.right)
        val again = dialogShown(ways.supportFragmentManager, "UpLoadAuthDialog")
        val number = again.findViewById<EditText>(R.id.edit_info_number)!!
        // Once a card is on file, the reopened form is filled in from it with the number field
        // disabled, and submit is hidden.
        waitUntil { number.text.toString() == "079123456789" && !number.isEnabled }
        assertEquals("Nguyen", again.findViewById<EditText>(R.id.edit_nickname)!!.text.toString())
        assertEquals(View.GONE, again.findViewById<View>(R.id.submit)!!.visibility)
    }

    // A way that is a web page opens in the app; a link there to another site goes to the browser, not into the page
    // that holds the app's bridge.
    @Test
    fun webWayOpensInTheAppAndLinksToOtherSitesGoToTheBrowser() {
        val main = openMeTab()
        // The channel url sits under the backend's own address, and the channel is added before
        // the ways screen opens, so it appears as the Wallet row.
        Backend.store().list("tx_channels").add(JsonParser.parseString("""{"type": "url", "name": "Wallet", "pic": "", "tips": "", "url": "${Backend.url()}h5/wallet"}"""))
        main.tap(R.id.withdrawal_receive)
        val ways = follow(main, WithdrawalWayActivity::class.java)
        ways.row("Wallet").findViewById<TextView>(R.id.btn)!!.tap()
        val page = follow(ways, WebViewActivity::class.java)
        val web = page.findViewById<WebView>(R.id.web_view)!!
        // The page loads the channel url followed by "?", which means the app adds query
        // parameters; on failure, the assertion message prints the url actually loaded.
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.startsWith(Backend.url() + "h5/wallet?"))

        // Calling the client's shouldOverrideUrlLoading directly acts as a link tapped in the
        // page: a link on the backend's host loads in the same WebView.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, Backend.url() + "h5/wallet-help")
        assertEquals(Backend.url() + "h5/wallet-help", shadowOf(web).lastLoadedUrl)
        // A link to another host leaves the last loaded url unchanged and instead starts an
        // ACTION_VIEW intent carrying that address.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://pay.example/")
        assertEquals(Backend.url() + "h5/wallet-help", shadowOf(web).lastLoadedUrl)
        val browser = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(Uri.parse("https://pay.example/"), browser.data)
    }
}
