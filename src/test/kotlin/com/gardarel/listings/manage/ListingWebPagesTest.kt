/*
 * Checks that the site's instant book and pricing links open the app's embedded web screens, and
 * that a signed-out visitor's link leaves the app. hostWithAListing must run first: it fills host
 * and listing and signs in, and the other helpers rely on both. follow hands a link to
 * DeepLinkActivity and opens the screen it starts. page replays that screen's web view URL against
 * the stubs server, and postToApp plays the page's script talking to the app.
 */
package com.gardarel.listings.manage

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import com.gardarel.android.ProgramTest
import com.gardarel.android.deeplink.DeepLinkActivity
import com.gardarel.android.ui.home.MainActivity
import com.gardarel.js.R
import com.gardarel.listings.reviewpriceupdates.MelsaLixUpdateActivity
import com.gardarel.listings.valrivan.ValriVanActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The site's pages that the app shows embedded from their links: turning on instant book, reviewing pricing. */
class ListingWebPagesTest : ProgramTest() {

    /**
     * Zero until hostWithAListing sets them; the signed-out test never sets them.
     */
    private var host = 0L
    private var listing = 0L

    private fun hostWithAListing() {
        host = server.addUser("ann@example.com", "secret123", "Ann", "Lee").also { server.acceptTerms(it) }
        listing = server.addListing(host, "Austin", "TX", 120.0, "Garage")
        signIn(host)
    }

    /** The screen that [link] opens on the main screen, as the system hands the link to the app. */
    private fun follow(link: String, screen: Class<out Activity>): Activity {
        // setup() takes the activity through its lifecycle to resumed, so it has already acted on
        // the link when get() returns.
        val links = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        val started = awaitOnMain("the link opened no ${screen.simpleName}") {
            // Drains the intents the link started and keeps the first aimed at screen, skipping
            // others such as the main screen; firstOrNull gives null while none matches.
            generateSequence { shadowOf(links).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }
        }
        return open(started)
    }

    /** The page that [screen]'s web view loads, fetched from the stubs server (as the web view does), or its form posted. */
    private fun page(screen: Activity, form: Map<String, String>? = null): String {
        // Only the path and the encoded query of the loaded URL are kept and joined to
        // server.baseUrl(), which ends in a slash, hence trimStart('/').
        val url = Uri.parse(shadowOf(screen.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        val request = Request.Builder().url(server.baseUrl() + url.path!!.trimStart('/') + "?" + url.encodedQuery)
        // Any non-null form, even an empty one, makes the request a POST; null leaves it a GET.
        form?.let { request.post(FormBody.Builder().apply { it.forEach { (k, v) -> add(k, v) } }.build()) }
        return OkHttpClient().newCall(request.build()).execute().use { it.body!!.string() }
    }

    /** What the page's script does: a message to the app's "androidApp" bridge. */
    private fun postToApp(screen: Activity, message: String) {
        val bridge = shadowOf(screen.findViewById<WebView>(R.id.webView)).getJavascriptInterface("androidApp")
        // The interface object is reached by reflection, calling its postMessage(String) with the
        // message wrapped as a JSON object, as the page's script sends it.
        bridge.javaClass.getMethod("postMessage", String::class.java).invoke(bridge, """{"message":"$message"}""")
    }

    @Test
    fun instantBookIsTurnedOnThroughItsPageAndItsLastStepOpensTheListingsTab() {
        hostWithAListing()
        val main = open(landing()) as MainActivity
        val bar = main.findViewById<BottomNavigationView>(R.id.bottomNavView)!!
        bar.selectedItemId = (0 until bar.menu.size()).map { bar.menu.getItem(it) }.first { it.title == "Listings" }.itemId
        awaitOnMain("the eligible host is not asked to turn on instant book") {
            shownTexts(main.window.decorView).takeIf { "Edit your listings to enable Instant Book" in it }
        }

        val screen = follow("https://sitedomain.example/enable-instant-book", ValriVanActivity::class.java)
        // A GET shows the listing off; posting an empty form turns it on, which the eligibility
        // call then confirms on the server.
        assert("Garage, Austin, TX: off" in page(screen))
        assert("Garage, Austin, TX: on" in page(screen, emptyMap()))
        assert("\"already_enabled_on_listing\":true" in call(host, "users/instant_book_eligibility?user_id=$host"))
        postToApp(screen, "listings tab")
        // takeIf gives null until the screen finishes, so the wait lasts until then.
        awaitOnMain("the page's last step does not close it") { screen.isFinishing.takeIf { it } }
        // Closing on "listings tab" also starts MainActivity, which is the next activity the
        // screen launched.
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun thePricingPageTurnsAListingsSmartPricingOffAndClosesWhenDone() {
        hostWithAListing()
        // The listing's choice is its smart_pricing metadata, as the questionnaire leaves it (fixed price: false).
        call(host, "listing_metadata", """[{"listing_id":$listing,"key":"smart_pricing","value":"false"}]""")
        val screen = follow("https://sitedomain.example/review-pricing-updates", MelsaLixUpdateActivity::class.java)
        assert("Garage, Austin, TX: $120 a month, smart pricing off" in page(screen))
        // The first post turns smart pricing on and the second turns it back off, so the server
        // ends with false.
        assert("smart pricing on" in page(screen, mapOf("listing_id" to "$listing", "smart_pricing" to "true")))
        assert("smart pricing off" in page(screen, mapOf("listing_id" to "$listing", "smart_pricing" to "false")))
        assert("\"smart_pricing_enabled\":false" in call(host, "listings/variation?user_id=$host&listing_id=$listing"))
        postToApp(screen, "close")
        awaitOnMain("the page's Done does not close it") { screen.isFinishing.takeIf { it } }
    }

    @Test
    fun aSignedOutVisitorsInstantBookLinkGoesToTheBrowser() {
        // Nobody is signed in here, so the link handler passes the link on instead of opening an
        // app screen.
        val links = Robolectric.buildActivity(DeepLinkActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://sitedomain.example/enable-instant-book"))).setup().get()
        val opened = awaitOnMain("the link opened nothing") { shadowOf(links).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://sitedomain.example/enable-instant-book", opened.dataString)
        // A null component marks an implicit ACTION_VIEW intent, left for the system to hand to a
        // browser.
        assert(opened.component == null)
    }
}
