package com.gardarel.search

import android.content.Intent
import androidx.lifecycle.Lifecycle
import com.gardarel.search.redesigned.SearchPageActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/** The redesigned search page, as the search home opens it for a typed place. */
class SearchPageTest : SearchProgramTest() {

    @Test
    fun thePageOpensForTheTypedPlace() {
        server.acceptTerms(renter)
        signIn(renter)
        val intent = Intent(context, SearchPageActivity::class.java).putExtra("initialSearchLoc", "Austin, TX")
        val page = Robolectric.buildActivity(SearchPageActivity::class.java, intent).setup().get()
        assertEquals(Lifecycle.State.RESUMED, page.lifecycle.currentState)
    }
}
