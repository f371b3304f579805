package com.gardarel.search

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import backend.SearchApi
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyRecyclerView
import com.gardarel.android.ProgramTest
import com.gardarel.js.R
import com.google.android.material.bottomnavigation.BottomNavigationView

/** What the search tests share: a host's listings on the server, and a renter's way to the search screens. */
abstract class SearchProgramTest : ProgramTest() {

    protected val host by lazy { server.addUser("hal@example.com", "secret123", "Hal", "Moe", "2125550101", false, true) }

    /** A listing of the host's in [city] with the given fields (coordinates, exposure, size, ...). */
    protected fun listing(city: String, price: Double, type: String, vararg fields: Pair<String, Any>): Long =
        server.addListing(host, city, "TX", price, type).also { SearchApi.update(server, it, mapOf(*fields)) }

    /** The texts shown on the screen, in order. */
    protected fun texts(activity: Activity): List<String> {
        fun walk(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOf(view.text.toString())
            view is ViewGroup -> (0 until view.childCount).flatMap { walk(view.getChildAt(it)) }
            else -> emptyList()
        }
        return walk(activity.window.decorView)
    }

    /** Taps the shown view that reads [text] (or its clickable parent), once it shows. */
    protected fun tap(activity: Activity, text: String) {
        fun find(view: View): View? = when {
            !view.isShown -> null
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var view = awaitOnMain("\"$text\" is not shown") { find(activity.window.decorView) }
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
    }

    /** The titles of the results in the list, in order, once it holds some (rows below the screen too). */
    protected fun results(search: Activity): List<String> = awaitOnMain("no result shows") {
        (search.findViewById<EpoxyRecyclerView>(R.id.epoxyList)?.takeIf { it.isShown }?.adapter as? EpoxyControllerAdapter)
            ?.copyOfModels?.filterIsInstance<SearchResultEpoxyModel>()?.map { it.resultsItem.title }?.takeIf { it.isNotEmpty() }
    }

    /** A renter on the main screen with the search tab selected, who searches for [place]: the search screen. */
    protected fun search(place: String): Activity {
        val renter = server.addUser("ann@example.com", "secret123", "Ann", "Lee")
        server.acceptTerms(renter)
        signIn(renter)
        prefs().prefs.edit().putString("activeUserRole", "Renter").apply()
        val main = open(landing())
        main.findViewById<BottomNavigationView>(R.id.main_nav_view)!!.selectedItemId = R.id.search_tab_nav_graph
        val input = awaitOnMain("the search tab shows no search field") {
            main.findViewById<EditText>(R.id.places_autocomplete_search_input)?.takeIf { it.isShown }
        }
        input.setText(place)
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        return next(main)
    }
}
