package com.gardarel.search

import android.app.Activity
import android.content.Intent
import com.gardarel.listings.preview.sizeguide.SizeGuideActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The size guide, as the search page's navigator opens it to pick a size. */
class SizeGuideTest : SearchProgramTest() {

    @Test
    fun pickingASizeHandsItsDimensionsBack() {
        val guide = open(Intent(context, SizeGuideActivity::class.java).putExtra("launchedToPickSize", true))
        val shown = awaitOnMain("the guide shows no size") { texts(guide).takeIf { "5x5 space" in it } }
        tap(guide, "Select size")
        assertTrue(guide.isFinishing)
        val result = shadowOf(guide).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(guide).resultCode)
        // The picked size goes back larger side first, as the guide shows it smaller side first.
        val (length, width) = result.getIntExtra("LENGTH", 0) to result.getIntExtra("WIDTH", 0)
        assertTrue("${width}x$length space" in shown && length >= width)
    }
}
