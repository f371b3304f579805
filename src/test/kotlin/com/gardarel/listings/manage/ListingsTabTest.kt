package com.gardarel.listings.manage

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.gardarel.android.ProgramTest
import com.gardarel.android.ui.home.MainActivity
import com.gardarel.js.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Test

/** The host's Listings tab on the main screen: the host's listings by address, published and unpublished. */
class ListingsTabTest : ProgramTest() {

    private fun call(userId: Long, path: String, json: String? = null): String = OkHttpClient().newCall(
        Request.Builder().url(server.baseUrl() + path).header("Access-Token", server.tokenFor(userId)).header("Uid", "$userId")
            .apply { json?.let { post(it.toRequestBody("application/json".toMediaType())) } }.build()
    ).execute().use { it.body!!.string() }

    /** The semantics nodes of compose content under [view]. */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> generateSequence(listOf(view.apply { measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode)) {
            nodes -> nodes.flatMap { it.children }.takeIf { it.isNotEmpty() }
        }.flatten().toList()
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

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
