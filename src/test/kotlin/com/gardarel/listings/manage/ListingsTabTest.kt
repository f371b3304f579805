package com.gardarel.listings.manage

import androidx.compose.ui.semantics.SemanticsActions
import com.gardarel.android.ProgramTest
import com.gardarel.android.ui.home.MainActivity
import com.gardarel.js.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test

/** The host's Listings tab on the main screen: the host's listings by address, published and unpublished. */
class ListingsTabTest : ProgramTest() {

    private fun tap(main: MainActivity, text: String) = awaitOnMain("nothing to tap shows \"$text\"") {
        nodes(main.window.decorView).lastOrNull { SemanticsActions.OnClick in it.config && text in it.texts() }
    }.config[SemanticsActions.OnClick].action!!()

    /** A host with a listing in Austin and an unfinished draft in Dallas, on the main screen's Listings tab. */
    private fun listingsTab(): MainActivity {
        val host = server.addUser("ann@example.com", "secret123", "Ann", "Lee").also { server.acceptTerms(it) }
        server.addListing(host, "Austin", "TX", 120.0, "Garage")
        call(host, "listings/draft", """{"storage_type":"Shed","street1":"1 Elm St","city":"Dallas","state":"TX"}""")
        signIn(host)
        val main = open(landing()) as MainActivity
        val bar = main.findViewById<BottomNavigationView>(R.id.bottomNavView)!!
        bar.selectedItemId = (0 until bar.menu.size()).map { bar.menu.getItem(it) }.first { it.title == "Listings" }.itemId
        return main
    }

    @Test
    fun theListingsTabShowsTheHostsListingsByAddressPublishedAndUnpublished() {
        val main = listingsTab()
        tap(main, "Austin, TX")
        awaitOnMain("the published listing's row does not show") { shownTexts(main.window.decorView).takeIf { "Garage" in it && "$120" in it } }
        tap(main, "Unpublished")
        tap(main, "1 Elm St, Dallas, TX")
        awaitOnMain("the draft's row does not show") { shownTexts(main.window.decorView).takeIf { "Shed" in it && "Draft" in it } }
    }
}
