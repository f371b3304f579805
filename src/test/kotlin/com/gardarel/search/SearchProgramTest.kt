package com.gardarel.search

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import backend.SearchApi
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyRecyclerView
import com.gardarel.android.ProgramTest
import com.gardarel.js.R

/** What the search tests share: a host's listings on the server, and a renter's way to the search screens. */
abstract class SearchProgramTest : ProgramTest() {

    protected val host by lazy { server.addUser("hal@example.com", "secret123", "Hal", "Moe", "2125550101", false, true) }
    protected val renter by lazy { server.addUser("ann@example.com", "secret123", "Ann", "Lee").also { SearchApi.phoneVerified(server, it) } }

    /** A published listing of the host's in [city] with the given fields (coordinates, exposure, size, ...). */
    protected fun listing(city: String, price: Double, type: String, vararg fields: Pair<String, Any>): Long =
        server.addListing(host, city, "TX", price, type).also { SearchApi.update(server, it, mapOf("status" to "Published", *fields)) }

    /** The texts shown on the screen, in order, in classic views and in compose content alike. */
    protected fun texts(activity: Activity): List<String> {
        fun walk(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOf(view.text.toString())
            view is ViewRootForTest -> generateSequence(listOf(view.semanticsOwner.unmergedRootSemanticsNode)) { nodes ->
                nodes.flatMap { it.children }.takeIf { it.isNotEmpty() }
            }.flatten().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }.toList()
            view is ViewGroup -> (0 until view.childCount).flatMap { walk(view.getChildAt(it)) }
            else -> emptyList()
        }
        return walk(activity.window.decorView)
    }

    /** The windows of [activity] (its own, and its dialogs and popups), the topmost first. */
    private fun windows(activity: Activity): List<View> {
        val tokens = mutableSetOf(activity.window.attributes.token)
        return WindowManagerGlobal.getInstance().windowViews.filter { root ->
            (root.isShown && (root.layoutParams as? WindowManager.LayoutParams)?.token in tokens).also { if (it) tokens += root.windowToken }
        }.reversed()
    }

    /** Taps the shown view or compose node that reads or describes itself as [text] (or its clickable parent), once it takes taps. */
    protected fun tap(activity: Activity, text: String) {
        fun find(view: View): (() -> Unit)? = when {
            !view.isShown -> null
            view is TextView && view.text.toString() == text -> {
                var target: View = view
                while (!target.isClickable && target.parent is View) target = target.parent as View
                // Not before the screen takes the tap (the quiz's choices get their listeners once the storage types load).
                if (target.isClickable) ({ target.performClick() }) else null
            }
            view is ViewRootForTest -> generateSequence(listOf(view.semanticsOwner.unmergedRootSemanticsNode)) { nodes ->
                nodes.flatMap { it.children }.takeIf { it.isNotEmpty() }
            }.flatten().firstOrNull { node ->
                (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                    node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).any { it == text }
            }?.let { node -> generateSequence(node) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnClick) } }
                ?.let { click -> { click.action?.invoke() } }
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        awaitOnMain("\"$text\" is not shown") { windows(activity).firstNotNullOfOrNull { find(it) } }()
    }

    /** Puts [text] into the [index]th text field of the compose content, as typing does. */
    protected fun type(activity: Activity, index: Int, text: String) = awaitOnMain("no text field $index") {
        nodes(activity.window.decorView).filter { SemanticsProperties.EditableText in it.config }.getOrNull(index)
    }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))

    /** The titles of the results in the list, in order, once it holds some (rows below the screen too). */
    protected fun results(search: Activity): List<String> = awaitOnMain("no result shows") {
        (search.findViewById<EpoxyRecyclerView>(R.id.epoxyList)?.takeIf { it.isShown }?.adapter as? EpoxyControllerAdapter)
            ?.copyOfModels?.filterIsInstance<SearchResultEpoxyModel>()?.map { it.resultsItem.title }?.takeIf { it.isNotEmpty() }
    }

    /**
     * A signed-in renter's search for [place]: the search screen, as the older search tab opens it for the place that
     * its autocomplete picks (the program's main screen, ui.home.MainActivity, shows the newer search home instead).
     */
    protected fun search(place: String): Activity {
        server.acceptTerms(renter)
        signIn(renter)
        prefs().prefs.edit().putString("activeUserRole", "Renter").apply()
        return open(SearchActivity.prepareIntent(context, place))
    }
}
