/*
 * Checks the size guide from two directions. Opened in pick mode, its Select size button finishes
 * the guide with RESULT_OK and the picked size as LENGTH and WIDTH extras. From a carport's public
 * listing page, a touch on the size guide link starts the guide.
 */
package com.gardarel.search

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.gardarel.listings.preview.PublicListingActivity
import com.gardarel.listings.preview.sizeguide.SizeGuideActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The size guide, as the search page's navigator opens it to pick a size. */
class SizeGuideTest : SearchProgramTest() {

    @Test
    fun pickingASizeHandsItsDimensionsBack() {
        val guide = open(Intent(context, SizeGuideActivity::class.java).putExtra("launchedToPickSize", true))
        // The shown texts are kept so that the dimensions handed back can be matched against a
        // size the guide displayed.
        val shown = awaitOnMain("the guide shows no size") { texts(guide).takeIf { "5x5 space" in it } }
        tap(guide, "Select size")
        assertTrue(guide.isFinishing)
        val result = shadowOf(guide).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(guide).resultCode)
        // The picked size goes back larger side first, as the guide shows it smaller side first.
        val (length, width) = result.getIntExtra("LENGTH", 0) to result.getIntExtra("WIDTH", 0)
        // For example, if the guide shows "5x10 space", LENGTH 10 and WIDTH 5 rebuild that label
        // and also pass the larger-first check.
        assertTrue("${width}x$length space" in shown && length >= width)
    }

    @Test
    @Config(qualifiers = "w400dp-h6000dp")
    fun aListingWhoseSizeHasNoGuidePictureOpensTheSizeGuide() {
        // The test's name expects a 16 by 9 carport to have no guide picture, which is why its
        // page offers the size guide link.
        val carport = listing("Austin", 90.0, "carport", "length" to 16, "width" to 9, "can_store_vehicle" to true, "exposure" to "outdoor_covered")
        server.acceptTerms(renter)
        signIn(renter)
        val page = open(PublicListingActivity.createIntent(context, null, null, null, null).putExtra("LISTING_ID", carport.toInt()))
        // The link is clickable text, which only a touch reaches.
        val link = awaitOnMain("the page shows no size guide link") {
            nodes(page.window.decorView).firstOrNull { node -> "See the size guide" in node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        }.boundsInWindow.center
        // A down and then an up at the link's centre, in window coordinates, sent to the decor
        // view, make one tap.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) page.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, link.x, link.y, 0))
        // next gives the activity that the page started, and its class must be the size guide.
        assertEquals(SizeGuideActivity::class.java, next(page).javaClass)
    }
}
