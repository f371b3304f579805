package com.gardarel.listings.manage

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.RentalsApi
import com.gardarel.android.ProgramTest
import com.gardarel.android.deeplink.DeepLinkActivity
import com.gardarel.android.ui.home.MainActivity
import com.gardarel.js.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.gardarel.listings.questionnaire.ListingQuestionnaireActivity
import com.gardarel.listings.variation.EditVariationActivity
import java.time.LocalDate
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The host's Listings tab on the main screen: the host's listings by address, published and unpublished. */
class ListingsTabTest : ProgramTest() {

    private fun tap(main: Activity, text: String) = tap(text) { main.window.decorView }

    /** Taps [text] in the bottom sheet that shows last. */
    private fun tapInSheet(text: String) = tap(text) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }

    private fun tap(text: String, root: () -> View?) = awaitOnMain("nothing to tap shows \"$text\"") {
        root()?.let { nodes(it) }?.lastOrNull { SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config && text in it.texts() }
    }.config[SemanticsActions.OnClick].action!!()

    private fun <T : View> View.shown(type: Class<T>): List<T> = when {
        !isShown -> emptyList()
        type.isInstance(this) -> listOf(type.cast(this))
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shown(type) }
        else -> emptyList()
    }

    /** The tab's bulk edit with the Austin listings [rows] selected, and the action row's [nth] icon (edit, delete, menu) tapped. */
    private fun bulkAction(main: MainActivity, nth: Int, rows: List<String> = listOf("Garage")) {
        tap(main, "Austin, TX")
        tap(main, "Bulk edit")
        rows.forEach { tap(main, it) }
        awaitOnMain("the action row shows no icons") {
            nodes(main.window.decorView).filter { SemanticsActions.OnClick in it.config && it.texts().isEmpty() && it.boundsInRoot.top in 60f..130f }
                .sortedBy { it.boundsInRoot.left }.getOrNull(nth)
        }.config[SemanticsActions.OnClick].action!!()
    }

    private var listing = 0L

    /** The listing as the server gives it to its host. */
    private fun listingOnServer(): String = prefs().getUserId().let { call(it.toLong(), "listings/variation?user_id=$it&listing_id=$listing") }

    /** A host with a listing in Austin (one photo), the [more] that it adds, and an unfinished draft in Dallas, on the main screen's Listings tab. */
    private fun listingsTab(more: (Long) -> Unit = {}): MainActivity {
        val host = server.addUser("ann@example.com", "secret123", "Ann", "Lee").also { server.acceptTerms(it) }
        listing = server.addListing(host, "Austin", "TX", 120.0, "Garage")
        more(host)
        // A listing with a photo: an edit step reads its photos' shapes too.
        call(host, "listings/$listing/s3?filename=space.png&type=image/png", "{}")
        call(host, "listings/draft", """{"storage_type":"Shed","street1":"1 Elm St","city":"Dallas","state":"TX"}""")
        // The server's mark of a host whose approval rate allows instant book.
        call(host, "user_metadata", """{"user_id":$host,"key":"qmi_eligible","value":"true"}""")
        signIn(host)
        // The host has closed the instant book notice, which would push the rows below the screen's edge.
        prefs().saveBoolean("valrebex_notice_dismissed", true)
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

    /** Types [text] into the step's text field (views or Compose). */
    private fun type(step: Activity, text: String) = awaitOnMain("the step shows no field") {
        step.window.decorView.shown(EditText::class.java).firstOrNull()?.apply { setText(text) }
            ?: nodes(step.window.decorView).firstOrNull { SemanticsActions.SetText in it.config }?.apply { config[SemanticsActions.SetText].action!!(AnnotatedString(text)) }
    }

    /**
     * Opens the edit screen from the tab's bulk edit, taps [row], lets [change] edit its questionnaire step and close it
     * with Done, and saves once the edit screen shows the texts [shown]; gives the listing as the server then holds it.
     */
    private fun editThroughStep(row: String, vararg shown: String, change: (Activity) -> Unit): String =
        editThroughSteps(listOf(row to change), *shown)

    /** The edit screen opened from the tab's bulk edit, each of [steps] (a row and its change) edited and staged in turn. */
    private fun staged(steps: List<Pair<String, (Activity) -> Unit>>): EditVariationActivity {
        val main = listingsTab()
        bulkAction(main, 1)
        val edit = next(main) as EditVariationActivity
        for ((row, change) in steps) {
            row(edit, row).config[SemanticsActions.OnClick].action!!()
            val asked = awaitOnMain("the $row row opens nothing") { shadowOf(edit).peekNextStartedActivityForResult() }
            val step = next(edit)
            change(step)
            awaitOnMain("the $row step does not close") { step.isFinishing.takeIf { it } }
            shadowOf(edit).receiveResult(asked.intent, shadowOf(step).resultCode, shadowOf(step).resultIntent)
        }
        return edit
    }

    /** As [editThroughStep], with each of [steps] (a row and its change) edited in turn before the one Save. */
    private fun editThroughSteps(steps: List<Pair<String, (Activity) -> Unit>>, vararg shown: String): String {
        val edit = staged(steps)
        scrolled(edit, "the edit screen does not show the change") { shownTexts(edit.window.decorView).takeIf { it.containsAll(shown.toList()) } }
        tap(edit, "Save")
        awaitOnMain("the edit screen does not close once saved") { edit.isFinishing.takeIf { it } }
        return listingOnServer()
    }

    /** What [find] gives, the edit screen's lazy list scrolled down a row at a time until it gives something. */
    private fun <T> scrolled(edit: EditVariationActivity, missing: String, find: () -> T?): T {
        var index = 0
        return awaitOnMain(missing) {
            find() ?: nodes(edit.window.decorView).firstOrNull { SemanticsActions.ScrollToIndex in it.config }?.let {
                it.config[SemanticsActions.ScrollToIndex].action!!(index++.coerceAtMost(it.config[SemanticsProperties.CollectionInfo].rowCount - 1)); null
            }
        }
    }

    /** The edit screen's [row], once its rows have loaded. */
    private fun row(edit: EditVariationActivity, row: String): SemanticsNode {
        awaitOnMain("the edit screen shows no rows") { shownTexts(edit.window.decorView).takeIf { "Price" in it && "$120" in it } }
        return scrolled(edit, "the edit screen shows no $row row") {
            nodes(edit.window.decorView).lastOrNull { SemanticsActions.OnClick in it.config && row in it.texts() }
        }
    }

    private fun done(step: Activity) = step.window.decorView.shown(TextView::class.java).firstOrNull { it.text == "Done" }?.performClick() ?: tap(step, "Done")

    @Test
    fun aListingsDescriptionIsEditedThroughItsQuestionnaireStepAndSavedOnTheServer() {
        val listing = editThroughStep("Description", "A dry heated garage", "1 field changed") { type(it, "A dry heated garage"); done(it) }
        assert("\"summary\":\"A dry heated garage\"" in listing)
    }

    @Test
    fun aListingsNameIsEditedThroughItsStepAndSavedOnTheServer() {
        val listing = editThroughStep("Name", "Garage by the park", "1 field changed") { type(it, "Garage by the park"); done(it) }
        assert("\"listing_name\":\"Garage by the park\"" in listing)
    }

    @Test
    fun aListingsWelcomeMessageIsEditedThroughItsStepAndSavedOnTheServer() {
        val listing = editThroughStep("Welcome message", "The key is under the mat", "1 field changed") { type(it, "The key is under the mat"); done(it) }
        assert(Regex("\"key\":\"welcome_message\"[^}]*\"value\":\"The key is under the mat\"|\"value\":\"The key is under the mat\"[^}]*\"key\":\"welcome_message\"") in listing)
    }

    @Test
    fun theEditScreenShowsEachValueAsTheHostReadsIt() {
        val main = listingsTab()
        call(prefs().getUserId().toLong(), "listing_metadata", """[{"listing_id":$listing,"key":"access_hours","value":"24/7"},
            {"listing_id":$listing,"key":"features","value":"fenced"}]""")
        bulkAction(main, 1)
        val edit = next(main) as EditVariationActivity
        row(edit, "Price")
        val rows = mutableSetOf<List<String>>()
        scrolled(edit, "the edit screen shows no Access row") {
            nodes(edit.window.decorView).filter { SemanticsActions.OnClick in it.config }.mapTo(rows) { it.texts() }.takeIf { it.any { "Access" in it } }
        }
        assert(listOf("First Month Discount", "Off") in rows && listOf("Welcome message") in rows && listOf("Access", "24/7") in rows)
        // An outdoor-only feature shows among the listing's features too.
        assert(rows.any { "Features" in it && "Fenced" in it }) { "the Features row is not among $rows" }
    }

    @Test
    fun aListingsQuantityIsEditedThroughItsStepAndSavedOnTheServer() {
        val listing = editThroughStep("Quantity", "3", "1 field changed") { type(it, "3"); done(it) }
        assert("\"quantity\":3" in listing)
    }

    @Test
    fun aListingsFeaturesAreEditedThroughTheirStepAndSavedOnTheServer() {
        val listing = editThroughStep("Features", "Lockable", "1 field changed") { step ->
            awaitOnMain("the step shows no Lockable") { step.window.decorView.shown(TextView::class.java).firstOrNull { it.text == "Lockable" } }
                .let { generateSequence<View>(it) { v -> v.parent as? View }.first { v -> v.isClickable } }.performClick()
            done(step)
        }
        // The variation's features, which a reopened edit screen shows.
        assert("\"features\":[\"is_lockable\"]" in listing)
    }

    @Test
    fun eachStepStartsFromTheEditsStagedBeforeItSoBothFieldsAreSaved() {
        val listing = editThroughSteps(listOf("Name" to { s: Activity -> type(s, "Garage by the park"); done(s) },
            "Description" to { s: Activity -> type(s, "A dry heated garage"); done(s) }), "2 fields changed")
        assert("\"listing_name\":\"Garage by the park\"" in listing && "\"summary\":\"A dry heated garage\"" in listing)
    }

    @Test
    fun theQuestionOnLeavingUnsavedChangesOpenAsTheEditScreenIsRebuiltClosesAndTheScreenStays() {
        val edit = staged(listOf("Quantity" to { s: Activity -> type(s, "3"); done(s) }))
        scrolled(edit, "the edit screen does not show the change") { shownTexts(edit.window.decorView).takeIf { "1 field changed" in it } }
        edit.onBackPressedDispatcher.onBackPressed()
        val tag = "confirm_exit_without_save_bottom_sheet"
        awaitOnMain("no question on leaving") { edit.supportFragmentManager.findFragmentByTag(tag) }
        val again = recreate(edit) as EditVariationActivity
        awaitOnMain("the rebuilt edit screen keeps the question") { Unit.takeIf { again.supportFragmentManager.findFragmentByTag(tag) == null } }
        assertFalse(again.isFinishing)
    }

    @Test
    @Config(qualifiers = "w400dp-h6000dp")
    fun theWarningOnEditingSeveralListingsOpenAsTheEditScreenIsRebuiltClosesAndTheScreenStays() {
        val main = listingsTab { server.addListing(it, "Austin", "TX", 90.0, "Shed") }
        bulkAction(main, 1, listOf("Garage", "Shed"))
        val edit = next(main) as EditVariationActivity
        scrolled(edit, "the edit screen shows no Price row") {
            nodes(edit.window.decorView).lastOrNull { SemanticsActions.OnClick in it.config && "Various values" in it.texts() && "Price" in it.texts() }
        }.config[SemanticsActions.OnClick].action!!()
        val tag = "confirm_multi_listing_edit_bottom_sheet"
        awaitOnMain("no warning on editing both listings") { edit.supportFragmentManager.findFragmentByTag(tag) }
        val again = recreate(edit) as EditVariationActivity
        awaitOnMain("the rebuilt edit screen keeps the warning") { Unit.takeIf { again.supportFragmentManager.findFragmentByTag(tag) == null } }
        assertFalse(again.isFinishing)
    }

    /** Taps the checkbox that stands beside the text [label] (it has no text of its own). */
    private fun tapCheckbox(step: Activity, label: String) = awaitOnMain("no checkbox stands beside \"$label\"") {
        val all = nodes(step.window.decorView)
        all.firstOrNull { label in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }?.boundsInRoot?.let { text ->
            all.firstOrNull { SemanticsActions.OnClick in it.config && it.texts().isEmpty() && it.boundsInRoot.center.y in text.top..text.bottom }
        }
    }.config[SemanticsActions.OnClick].action!!()

    @Test
    fun aListingsStorageRestrictionsAreEditedThroughTheirStepSavedOnTheServerAndShownAgain() {
        val saved = editThroughStep("Restrictions", "Boats or watercraft", "1 field changed") { tapCheckbox(it, "Boats or watercraft"); done(it) }
        assert("\"storage_restrictions\":[" in saved && "\"key\":\"boat_or_watercraft\"" in saved)
        // Reopened through the edit link, which loads the listing from the server.
        val link = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW,
            Uri.parse("https://sitedomain.example/dashboard/${prefs().getUserId()}/listings/edit/$listing"))).setup().get()
        val reopened = open(awaitOnMain("the link opens no edit screen") {
            shadowOf(link).nextStartedActivity?.takeIf { it.component?.className == EditVariationActivity::class.java.name }
        }) as EditVariationActivity
        awaitOnMain("the reopened edit screen does not show the restriction") { row(reopened, "Restrictions").takeIf { "Boats or watercraft" in it.texts() } }
    }

    @Test
    fun instantBookIsTurnedOnThroughItsStepAndSavedOnTheServer() {
        val listing = editThroughStep("Instant Book", "2 fields changed") {
            tap(it, "Enable Instant Book")
            // Instant book asks for a welcome message: Next leads to its step.
            tap(it, "Next")
            type(it, "The key is under the mat")
            done(it)
        }
        assert(Regex("\"key\":\"quick_move_in\"[^}]*\"value\":\"true\"|\"value\":\"true\"[^}]*\"key\":\"quick_move_in\"") in listing)
    }

    @Test
    fun aHostBelowTheApprovalRateGoesFromTheInstantBookStepToTheTopHostSubtab() {
        val host = server.addUser("ann@example.com", "secret123", "Ann", "Lee").also { server.acceptTerms(it) }
        listing = server.addListing(host, "Austin", "TX", 120.0, "Garage")
        // One stay ended and one request declined: half the requests approved, below what instant book asks for.
        val renter = server.addUser("rae@example.com", "secret123", "Rae", "Renter")
        RentalsApi.addReservation(server, renter, listing, "Ended", LocalDate.now().minusMonths(2))
        RentalsApi.addReservation(server, renter, listing, "Denied", LocalDate.now())
        signIn(host)
        val link = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW,
            Uri.parse("https://sitedomain.example/dashboard/$host/listings/edit/$listing#valreBex-edit"))).setup().get()
        val edit = open(awaitOnMain("the link opens no edit screen") {
            shadowOf(link).nextStartedActivity?.takeIf { it.component?.className == EditVariationActivity::class.java.name }
        })
        val step = open(awaitOnMain("the edit screen opens no Instant Book step") {
            shadowOf(edit).nextStartedActivity?.takeIf { it.component?.className == ListingQuestionnaireActivity::class.java.name }
        })
        // What the link opened beside the step (the main screen under it) is left behind; the tap opens the next screen.
        while (shadowOf(step).nextStartedActivity != null) Unit
        tap(step, "View approval rate")
        val main = next(step)
        awaitOnMain({ "the main screen does not show the Top host subtab (it shows ${shownTexts(main.window.decorView)})" }) {
            nodes(main.window.decorView).firstOrNull { it.config.getOrNull(SemanticsProperties.Selected) == true && "Top host" in it.texts() }
        }
    }

    @Test
    fun aListingDeactivatedWithAReasonLeavesThePublishedListingsAndSearch() {
        val main = listingsTab()
        assert("Garage" in call(prefs().getUserId().toLong(), "search?search=Austin"))
        bulkAction(main, 2)
        tapInSheet("Deactivate listing")
        tapInSheet("The space is temporarily unavailable")
        tapInSheet("Deactivate listing")
        awaitOnMain("the listing is not deactivated on the server") {
            listingOnServer().takeIf { "\"status\":\"Archived\"" in it && "\"archive_reason\":\"temporarily_unavailable\"" in it }
        }
        assert("Garage" !in call(prefs().getUserId().toLong(), "search?search=Austin"))
        // The tab shows the server's listings: no published one is left, so the unpublished show alone, the deactivated among them.
        awaitOnMain("the deactivated listing's address stays among the published") { shownTexts(main.window.decorView).takeIf { "Published" !in it } }
        tap(main, "Austin, TX")
        awaitOnMain("the deactivated listing is not among the unpublished") { shownTexts(main.window.decorView).takeIf { "Garage" in it } }
    }

    @Test
    fun aDeletedListingIsGoneFromTheServerAndTheTab() {
        val main = listingsTab()
        bulkAction(main, 2)
        tapInSheet("Delete listing")
        tapInSheet("I sold or moved out of the property")
        tapInSheet("Delete")
        awaitOnMain("the listing is not deleted on the server") { listingOnServer().takeIf { "Listing not found" in it } }
        awaitOnMain("the deleted listing stays on the tab") { shownTexts(main.window.decorView).takeIf { "Garage" !in it } }
    }
}
