/*
 * Drives the renter's rental screens under Robolectric against the ProgramTest server.
 * renterWithAGarage creates a host, a renter and a listing, and each test then adds reservations
 * through RentalsApi. The test opens the Rentals tab, a rental's details, or the protection or
 * payments screens, acts on them, and polls with awaitOnMain until the server or the screen
 * reflects the action. View-based screens are read through texts and RecyclerView holders; Compose
 * screens are read through the semantics tree gathered by nodes, on which control, tap and
 * shownTexts are built. details and shown find fragments inside the rental details' navigation
 * host, and answer walks the cancel questionnaire in the order its questions appear. settle runs
 * after each test, draining the main looper while requests still in flight finish.
 */
package com.gardarel.rentals

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.RentalsApi
import com.gardarel.android.ProgramTest
import com.gardarel.android.ui.home.HomeTabItem
import com.gardarel.android.ui.home.MainActivity
import com.gardarel.js.R
import com.gardarel.rentals.offboarding.OffboardingViewModel
import com.gardarel.rentals.offboarding.RenterOffBoardingFragment
import backend.BillingStandIn
import com.gardarel.rentals.payment.PaymentsActivity
import com.gardarel.rentals.payment.paymentMethod.PaymentMethodScreenFragment
import com.gardarel.rentals.protection.SelectedProtectionPlanInfoFragment
import com.gardarel.rentals.protection.management.PPManagementActivity
import com.gardarel.rentals.rentalDetails.EditVehicleInfoFragment
import com.gardarel.rentals.rentalDetails.RentalDetailFragment
import com.gardarel.rentals.rentalDetails.RentalDetailsRow
import com.gardarel.rentals.review.ElreTiaFragment
import com.gardarel.rentals.review.ReviewViewModel
import com.gardarel.rentals.rentalDetails.RentalDetailsActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The renter's rentals: the Rentals tab, a rental's details, and what the renter does with it. */
class RentalsTest : ProgramTest() {

    /**
     * Set by renterWithAGarage; both stay 0 until it runs.
     */
    private var hostId = 0L
    private var renterId = 0L

    /** A host's 10′×10′ garage at $200 a month, and a renter signed in with the renter's tabs. */
    private fun renterWithAGarage(): Long {
        // The host is created first because the listing returned below belongs to it; only the
        // renter accepts terms and signs in.
        hostId = server.addUser("hal@example.com", "secret123", "Hal", "Host", "2125550101", false, true)
        renterId = server.addUser("rae@example.com", "secret123", "Rae", "Renter")
        server.acceptTerms(renterId)
        signIn(renterId)
        // The role is stored before any screen opens, so the main screen starts with the renter's
        // tabs.
        prefs().prefs.edit().putString("activeUserRole", "Renter").apply()
        // The listing is priced at 200.0; the screens in these tests show it as $220.00 a month.
        return server.addListing(hostId, "Austin", "TX", 200.0, "garage")
    }

    /** Lets the screens' last requests finish before the server stops (runs before ProgramTest's own @After). */
    @After
    fun settle() {
        // 50 rounds, each advancing the main looper's clock by 16 ms and sleeping the test thread
        // for 20 ms: 800 ms of looper time and 1 s of real time, so that background responses
        // arrive and their main-thread callbacks run.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(20)
        }
    }

    /** The texts of the views under [view] that are shown. */
    private fun texts(view: View): List<String> = when {
        // A hidden view adds nothing, and neither does anything under it.
        !view.isShown -> emptyList()
        // A TextView gives its own text without looking further.
        view is TextView -> listOf(view.text.toString())
        // A ViewGroup concatenates its children's texts in child order, so the result follows the
        // layout's order; any other view adds nothing.
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun rentalsTab(): Activity {
        val main = open(landing())
        assertEquals(MainActivity::class.java, main.javaClass)
        val bar = main.findViewById<BottomNavigationView>(R.id.bottomNavView)!!
        // Menu index 1 is the Rentals tab.
        bar.selectedItemId = bar.menu.getItem(1).itemId
        return main
    }

    @Test
    fun myRentalsShowsRentedAndPastReservationsAndOpensOnesDetails() {
        val garage = renterWithAGarage()
        // One reservation that started 10 days ago is running, and one from six months ago has
        // ended.
        val active = RentalsApi.addReservation(server, renterId, garage, "Active", LocalDate.now().minusDays(10))
        RentalsApi.addReservation(server, renterId, garage, "Ended", LocalDate.now().minusMonths(6))
        val main = rentalsTab()
        // The list counts as loaded once its shown texts include the section title.
        val list = awaitOnMain("the rentals list shows no rented space") {
            main.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { texts(it).contains("Rented spaces") }
        }
        // The rented space under its section, then the history's header (the past rental stays folded under it).
        assertEquals(listOf("Rented spaces", "10′×10′ garage", "$220.00/month"), texts(list))
        // The adapter holds three items, although the folded past rental adds no shown text.
        assertEquals(3, list.adapter!!.itemCount)
        // Position 1 is the rented space, just after the section title.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Robolectric records the started intent instead of launching it, so the test reads it
        // from the shadow's queue.
        val details = awaitOnMain("no rental details opened") { shadowOf(main).nextStartedActivity }
        assertEquals(RentalDetailsActivity::class.java.name, details.component!!.className)
        // The extra is an Int, so the Long id is narrowed before comparing; the default of 0
        // cannot match a real id.
        assertEquals(active.toInt(), details.getIntExtra("reservationId", 0))
    }

    @Test
    fun findSpaceOnAnEmptyRentalsListOpensTheSearchTab() {
        renterWithAGarage()
        val main = rentalsTab()
        val list = awaitOnMain("the rentals list shows no empty state") {
            main.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { texts(it).contains("Find space") }
        }
        list.findViewById<TextView>(R.id.callToAction)!!.performClick()
        val bar = main.findViewById<BottomNavigationView>(R.id.bottomNavView)!!
        // The empty state's call to action must switch the bottom bar to the search tab's id.
        assertEquals(HomeTabItem.SearchTab.instance.tabId,
            awaitOnMain("the search tab is not selected") { bar.selectedItemId.takeIf { it == HomeTabItem.SearchTab.instance.tabId } })
    }

    @Test
    fun rentalDetailsShowTheRentalsStatusPriceAndItems() {
        val garage = renterWithAGarage()
        val id = RentalsApi.addReservation(server, renterId, garage, "Active", LocalDate.now().minusDays(10))
        // intent takes an Int reservation id, hence toInt().
        val screen = open(RentalDetailsActivity.intent(context, id.toInt())) as FragmentActivity
        val rows = awaitOnMain("the rental's rows are not shown") {
            // The list is ready once it shows the Monthly price label.
            screen.findViewById<RecyclerView>(R.id.epoxyList)?.takeIf { texts(it).contains("Monthly price") }
        }
        // The failure message prints every shown text.
        assertTrue(texts(rows).toString(), texts(rows).containsAll(listOf("10x10 garage", "Active", "$220.00", "Not protected")))
        // The details fragment is a child of the activity's primary navigation fragment (its nav
        // host), and single() fails if there are none or several.
        val details = screen.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<RentalDetailFragment>().single()
        assertEquals(id.toInt(), details.viewModel.reservation.id)
    }

    /** The rental's details open on [reservation], with their rows loaded. */
    private fun details(reservation: Long): Pair<FragmentActivity, RentalDetailFragment> {
        val screen = open(RentalDetailsActivity.intent(context, reservation.toInt())) as FragmentActivity
        val details = screen.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<RentalDetailFragment>().single()
        // Here readiness means the view model's actions have data, rather than any text being
        // shown.
        awaitOnMain("the rental's rows are not shown") { details.viewModel.actionsLiveData.value?.data }
        return screen to details
    }

    /** The screen the rental details' graph shows now. */
    private inline fun <reified T> shown(screen: FragmentActivity): T = awaitOnMain("${T::class.simpleName} is not shown") {
        // The host's primary navigation fragment is its current destination; the safe cast gives
        // null until that destination is of type T, so awaitOnMain keeps polling.
        screen.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as? T
    }

    /** Answers the cancel screen's questions, as the user taps them: still storing, the issue, the reason. */
    private fun answer(offBoarding: OffboardingViewModel, status: OffboardingViewModel.StorageStatus) {
        // Waits for a non-null screen state; each answer calls it again because the issue and
        // reason questions are read with !! and only the latest state, after the previous answer,
        // has them.
        fun state() = awaitOnMain("no cancel screen") { offBoarding.screenState.value }
        // The option whose tag matches is clicked with its own tag; single() fails if none or
        // several match.
        state().areYouStillStoringQuestion.optionItems.single { it.tagObject == status }.let { it.onOptionClicked(it.tagObject) }
        state().issueQuestion!!.optionItems.single { it.tagObject == OffboardingViewModel.IssueReason.SituationChanged }
            .let { it.onOptionClicked(it.tagObject) }
        state().reasonQuestion!!.optionItems.single { it.tagObject == OffboardingViewModel.ReasonOption.NoLongerOwnItems }
            .let { it.onOptionClicked(it.tagObject) }
    }

    private fun rentalAction(details: RentalDetailFragment) =
        details.viewModel.actionsLiveData.value!!.data!!.filterIsInstance<RentalDetailsRow.RentalAction>().single()

    @Test
    fun movingOutEndsTheReservationOnTheServer() {
        val garage = renterWithAGarage()
        val id = RentalsApi.addReservation(server, renterId, garage, "Active", LocalDate.now().minusDays(10))
        val (screen, details) = details(id)
        rentalAction(details).cancelButtonClickAction()
        val offBoarding = shown<RenterOffBoardingFragment>(screen).offBoardingViewModel
        answer(offBoarding, OffboardingViewModel.StorageStatus.AlreadyMovedOut)
        // Waits until the cancel button's state is enabled, then runs its click action.
        awaitOnMain("cancelling is not enabled") { offBoarding.screenState.value?.cancelButtonState?.takeIf { it.enabled } }
            .clickAction()
        awaitOnMain("the screen did not close") { screen.isFinishing.takeIf { it } }
        // The server's reservation status must end up Ended.
        assertEquals("Ended", RentalsApi.status(server, id))
    }

    @Test
    fun aReasonPickedForAnotherIssueDoesNotEnableCancelling() {
        val garage = renterWithAGarage()
        val id = RentalsApi.addReservation(server, renterId, garage, "Active", LocalDate.now().minusDays(10))
        val (screen, details) = details(id)
        rentalAction(details).cancelButtonClickAction()
        val offBoarding = shown<RenterOffBoardingFragment>(screen).offBoardingViewModel
        answer(offBoarding, OffboardingViewModel.StorageStatus.AlreadyMovedOut)
        // The host's issues don't list the reason picked under "my situation changed".
        offBoarding.screenState.value!!.issueQuestion!!.optionItems
            .single { it.tagObject == OffboardingViewModel.IssueReason.IssueWithHost }.let { it.onOptionClicked(it.tagObject) }
        val state = awaitOnMain("the host's issue is not chosen") {
            // Waits until the host's issue is the single selected option before reading the button
            // state.
            offBoarding.screenState.value?.takeIf { it.issueQuestion!!.optionItems.single { o -> o.isSelected }.tagObject == OffboardingViewModel.IssueReason.IssueWithHost }
        }
        // With the earlier reason not among the host's options, cancelling must stay disabled.
        assertFalse(state.cancelButtonState.enabled)
    }

    @Test
    fun cancellingIsFreeBeforeTheMoveInAndChargedAfter() {
        val garage = renterWithAGarage()
        // This one is approved and moves in 7 days from now.
        val upcoming = RentalsApi.addReservation(server, renterId, garage, "Approved", LocalDate.now().plusDays(7))
        // This one has been running since 2 days ago.
        val started = RentalsApi.addReservation(server, renterId, garage, "Active", LocalDate.now().minusDays(2))
        // Opens the details for the reservation, starts cancelling, answers as never moved in and
        // returns the fee block that the screen shows.
        fun feeBlock(reservation: Long): OffboardingViewModel.CancellationFeeBlock {
            val (screen, details) = details(reservation)
            rentalAction(details).cancelButtonClickAction()
            val offBoarding = shown<RenterOffBoardingFragment>(screen).offBoardingViewModel
            answer(offBoarding, OffboardingViewModel.StorageStatus.NeverMovedIn)
            return awaitOnMain("no fee block") { offBoarding.screenState.value?.cancellationFeeEducationBlock }
        }
        // The upcoming reservation costs nothing to cancel.
        assertEquals(OffboardingViewModel.CancellationFeeBlock.NoChargeBlock, feeBlock(upcoming))
        // Three days of a $220 month.
        assertEquals(OffboardingViewModel.CancellationFeeBlock.ProratedChargeBlock("$22.00"), feeBlock(started))
    }

    @Test
    fun editingAVehicleSavesItOnTheRental() {
        val garage = renterWithAGarage()
        val id = RentalsApi.addReservation(server, renterId, garage, "Active", LocalDate.now().minusDays(10))
        // The renter's vehicles, saved as the app's checkout saves them.
        call(renterId, "reservation_metadata", org.json.JSONObject(mapOf("reservation_id" to id, "key" to "vehicles",
            "value" to """[{"license":"ABC123","make":"Honda","model":"Civic","year":"2019","color":"Red"}]""")).toString())
        // The vehicles were saved through reservation_metadata before the details open, so the
        // first load already includes them.
        val (screen, details) = details(id)
        details.viewModel.actionsLiveData.value!!.data!!.filterIsInstance<RentalDetailsRow.RentalVehicleItems>().single()
            .onEditVehicleInfoClicked()
        val edit = shown<EditVehicleInfoFragment>(screen)
        // Waits until there is exactly one vehicle item and changes its colour through that item's
        // own update action.
        awaitOnMain("no vehicle to edit") { edit.getPresenter().dmvItems.value?.data?.singleOrNull() }.colorUpdateAction("Blue")
        // This tap is the Compose helper below: it finds a clickable node whose text is Save.
        tap(screen, "Save")
        val saved = awaitOnMain("the vehicle is not saved") {
            // Reads the reservation's metadata back over the API and keeps the vehicles value once
            // it contains Blue.
            val rows = org.json.JSONArray(call(renterId, "reservation_metadata?reservation_id=$id"))
            (0 until rows.length()).map { rows.getJSONObject(it) }.firstOrNull { it.getString("key") == "vehicles" }
                ?.getString("value")?.takeIf { "Blue" in it }
        }
        // Only the colour may change; every other field and the field order stay as they were
        // saved.
        assertEquals("""[{"license":"ABC123","make":"Honda","model":"Civic","year":"2019","color":"Blue"}]""", saved)
    }

    @Test
    fun aSavedVehicleShowsOnTheRentalsDetails() {
        val garage = renterWithAGarage()
        val id = RentalsApi.addReservation(server, renterId, garage, "Active", LocalDate.now().minusDays(10))
        call(renterId, "reservation_metadata", org.json.JSONObject(mapOf("reservation_id" to id, "key" to "vehicles",
            "value" to """[{"license":"ABC123","make":"Honda","model":"Civic","year":"2019","color":"Red"}]""")).toString())
        val (screen, details) = details(id)
        // Returns null while the data is missing or the row is not unique, so it can be polled.
        fun vehicles() = details.viewModel.actionsLiveData.value?.data?.filterIsInstance<RentalDetailsRow.RentalVehicleItems>()?.singleOrNull()
        vehicles()!!.onEditVehicleInfoClicked()
        val edit = shown<EditVehicleInfoFragment>(screen)
        awaitOnMain("no vehicle to edit") { edit.getPresenter().dmvItems.value?.data?.singleOrNull() }.colorUpdateAction("Blue")
        tap(screen, "Save")
        // The details load again once the vehicle is saved, and show it as saved, not as it was.
        assertEquals("2019 Blue Honda Civic (ABC123)",
            awaitOnMain("the rental's details still show the vehicle as it was") { vehicles()?.inventory?.takeIf { "Blue" in it } })
    }

    @Test
    fun removingTheFirstVehicleLeavesTheNextOneEditable() {
        val garage = renterWithAGarage()
        val id = RentalsApi.addReservation(server, renterId, garage, "Active", LocalDate.now().minusDays(10))
        call(renterId, "reservation_metadata", org.json.JSONObject(mapOf("reservation_id" to id, "key" to "vehicles",
            "value" to """[{"license":"ABC123","make":"Honda","model":"Civic","year":"2019","color":"Red"},""" +
                """{"license":"XYZ789","make":"Ford","model":"Focus","year":"2020","color":"Grey"}]""")).toString())
        val (screen, details) = details(id)
        details.viewModel.actionsLiveData.value!!.data!!.filterIsInstance<RentalDetailsRow.RentalVehicleItems>().single()
            .onEditVehicleInfoClicked()
        val edit = shown<EditVehicleInfoFragment>(screen)
        // Waits for both vehicles and removes the first one.
        awaitOnMain("no vehicles to edit") { edit.getPresenter().dmvItems.value?.data?.takeIf { it.size == 2 } }.first()
            .removeButtonAction()
        // The one item left gets the new colour.
        edit.getPresenter().dmvItems.value!!.data!!.single().colorUpdateAction("Blue")
        // The remaining item must be the second vehicle with the changed colour, which shows the
        // removal did not shift the edit onto the wrong entry.
        assertEquals(listOf("XYZ789" to "Blue"),
            edit.getPresenter().dmvItems.value!!.data!!.map { it.dmvItemInfo.licensePlateNumber to it.dmvItemInfo.color })
    }

    /** Rates [stars] with [comment] on the review screen and submits, as the user does. */
    private fun review(screen: FragmentActivity, stars: Int, comment: String) {
        // The review screen's view model, found once the details' host shows ElreTiaFragment.
        val review = shown<ElreTiaFragment>(screen).review
        fun loaded() = awaitOnMain("the review form is not shown") {
            review.state.value as? ReviewViewModel.ScreenState.LoadedScreenState
        }
        // Each step reads the loaded state again, so every action runs on the latest state.
        loaded().onStarUpdated(stars)
        loaded().reviewTextInfo!!.valueUpdated(comment)
        // Submits through the state's button data, as the button itself would.
        loaded().submitButtonData!!.onClick()
    }

    @Test
    fun aReviewOfAnEndedRentalShowsOnTheListing() {
        val garage = renterWithAGarage()
        // An ended reservation from three months ago.
        val id = RentalsApi.addReservation(server, renterId, garage, "Ended", LocalDate.now().minusMonths(3))
        // As the chat's review request opens it (AppNavigator.openPickerForResult).
        val intent = RentalDetailsActivity.intent(context, id.toInt()).putExtra("launchMode", "modeAskReview")
            .putExtra("initialStarSelected", 4)
        // The extras open the details straight into the review flow, with 4 stars preselected.
        val screen = open(intent) as FragmentActivity
        review(screen, 5, "Dry, clean and easy to reach.")
        awaitOnMain("the review screen did not close") { screen.isFinishing.takeIf { it } }
        // The submitted 5-star rating must be the only rating published for the listing.
        assertEquals(listOf(5), RentalsApi.publishedStars(server, garage))
    }

    @Test
    fun aReviewWhileTheRentalLastsWaitsUntilItIsOver() {
        val garage = renterWithAGarage()
        val id = RentalsApi.addReservation(server, renterId, garage, "Active", LocalDate.now().minusDays(10))
        val (screen, details) = details(id)
        // Picking 4 stars on the rating row opens the review screen that review fills in.
        details.viewModel.actionsLiveData.value!!.data!!.filterIsInstance<RentalDetailsRow.RatingInputRow>().single()
            .onStarSelected(4)
        review(screen, 4, "Good so far.")
        val rating = awaitOnMain("the rating row does not show the review") {
            details.viewModel.actionsLiveData.value?.data?.filterIsInstance<RentalDetailsRow.RatingInputRow>()?.single()
                ?.takeIf { it.currentStarSelection == 4 && !it.showIndicator }
        }
        assertEquals(4, rating.currentStarSelection)
        // While the rental runs, the review is held back: nothing is published.
        assertEquals(emptyList<Int>(), RentalsApi.publishedStars(server, garage))
    }

    /** The Compose nodes of [screen], merged as the user sees and taps them. */
    private fun nodes(screen: Activity): List<SemanticsNode> {
        // A RootForTest is a Compose host view; views that are not ViewGroups are ignored.
        fun roots(view: View): List<RootForTest> = when (view) {
            is RootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        // Flattens the tree with each parent before its children.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        // rootSemanticsNode is the merged tree, so a node's text and click action appear together
        // on the node the user taps.
        return roots(screen.window.decorView).flatMap { all(it.semanticsOwner.rootSemanticsNode) }
    }

    /** The control of [screen] that shows [text] and can be tapped. */
    private fun control(screen: Activity, text: String) = awaitOnMain("no \"$text\" to tap") {
        // Takes the first node that has a click action and a Text entry equal to text; Text is a
        // list, so orEmpty makes a node without text no match.
        nodes(screen).firstOrNull { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }
    }

    /**
     * Invokes the node's OnClick lambda directly; the action is nullable, hence the !!.
     */
    private fun tap(screen: Activity, text: String) = control(screen, text).config[SemanticsActions.OnClick].action!!()

    /** The protection plan screen of a rental, as the rental details open it (AppNavigator.openForResult). */
    private fun protectionPlans(reservation: Long) =
        open(Intent(context, PPManagementActivity::class.java).putExtra("reservationId", reservation.toInt()))

    @Test
    fun addingAProtectionPlanSubscribesTheRental() {
        val garage = renterWithAGarage()
        val id = RentalsApi.addReservation(server, renterId, garage, "Active", LocalDate.now().minusDays(10))
        // The reservation started 10 days ago.
        val screen = protectionPlans(id)
        tap(screen, "Standard")
        tap(screen, "Next")
        tap(screen, "Submit payment")
        // The screen closes once the payment is submitted.
        awaitOnMain("the protection plan screen did not close") { screen.isFinishing.takeIf { it } }
        // The server must record the standard plan on the reservation.
        assertEquals("standard", RentalsApi.plan(server, id))
    }

    @Test
    fun pastTheWindowAPlanCanOnlyBeLoweredOrCancelled() {
        val garage = renterWithAGarage()
        // The rental is 40 days in, with a moderate plan.
        val id = RentalsApi.addReservation(server, renterId, garage, "Active", LocalDate.now().minusDays(40))
        RentalsApi.subscribe(server, id, "moderate")
        val screen = protectionPlans(id)
        // Past the window, raising to Standard is disabled, while lowering to Minimum stays
        // available.
        assertTrue(SemanticsProperties.Disabled in control(screen, "Standard").config)
        assertFalse(SemanticsProperties.Disabled in control(screen, "Minimum").config)
        tap(screen, "No protection plan")
        tap(screen, "Next")
        tap(screen, "Confirm")
        awaitOnMain("the protection plan screen did not close") { screen.isFinishing.takeIf { it } }
        // Choosing no plan leaves the reservation with none.
        assertNull(RentalsApi.plan(server, id))
    }

    @Test
    fun theHelpOfAPlanStillInItsWindowSaysItCanBeChanged() {
        val garage = renterWithAGarage()
        // Plans can be changed for 30 days after the move-in: 20 days are left.
        val id = RentalsApi.addReservation(server, renterId, garage, "Active", LocalDate.now().minusDays(10))
        RentalsApi.subscribe(server, id, "standard")
        val (screen, details) = details(id)
        awaitOnMain("no protection plan row") {
            details.viewModel.actionsLiveData.value?.data?.filterIsInstance<RentalDetailsRow.TitledRow.ProtectionPlanRow>()?.singleOrNull()
        }.onClick!!()
        shown<SelectedProtectionPlanInfoFragment>(screen)
        val help = awaitOnMain("the plan's help is not shown") {
            // Finds the help text by its opening words.
            shownTexts(screen).firstOrNull { it.startsWith("Your items are covered by the Standard plan") }
        }
        // The failure message prints the whole help text.
        assertTrue(help, help.contains("You can change or cancel your plan until"))
    }

    /** The texts that [screen] shows, in the order it lays them out. */
    private fun shownTexts(screen: Activity) =
        nodes(screen).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    @Test
    fun paymentHistoryShowsEachRentalAndItsPaidAndScheduledPayments() {
        val garage = renterWithAGarage()
        // A rental 40 days in has two begun months and one to come.
        RentalsApi.addReservation(server, renterId, garage, "Active", LocalDate.now().minusDays(40))
        // As the app opens the payments (AppNavigator.openHelpCenter).
        val screen = open(Intent(context, PaymentsActivity::class.java))
        val rental = awaitOnMain("no rental in the payment history") {
            // The history counts as loaded once its section title is shown.
            shownTexts(screen).takeIf { "Approved rentals" in it }
        }
        assertTrue(rental.toString(), rental.containsAll(listOf("10′×10′ garage", "Monthly price:", "$220.00")))
        // Tapping the rental's title opens its payments.
        tap(screen, "10′×10′ garage")
        val payments = awaitOnMain("the rental's payments are not shown") {
            shownTexts(screen).takeIf { "Confirmed" in it }
        }
        // The monthly price in the header; the next month scheduled; the two months begun, both paid; each charge with
        // Texas's sales tax.
        assertEquals(listOf("$220.00", "Pending", "$233.75", "Confirmed", "Paid", "$233.75", "Paid", "$233.75"),
            payments.filter { it in setOf("Pending", "Confirmed", "Paid", "Scheduled", "$220.00", "$233.75") })
    }

    /** Enters a card and a billing address on the payment method screen and submits them, as the user does. */
    private fun saveCard(screen: FragmentActivity, number: String): PaymentMethodScreenFragment {
        // Waits until the details' host shows the payment method fragment.
        val method = shown<PaymentMethodScreenFragment>(screen)
        method.binding.cardInputWidget.apply {
            setCardNumber(number)
            // The expiry is two years ahead of the current year, so the card is not expired.
            setExpiryDate(12, LocalDate.now().year + 2)
            setCvcCode("123")
        }
        // Reads the billing address state again for each update.
        fun form() = awaitOnMain("no billing address form") { method.viewModel.screenState.value }.billingAddressState
        form().onAddress1Updated("12 Main St")
        form().onCityUpdated("Austin")
        form().onStateUpdated("Texas")
        form().onZipCodeUpdated("78701")
        awaitOnMain("the card can't be submitted") {
            method.viewModel.screenState.value?.submitButtonData?.takeIf { it.isEnabled }
        }.onClick()
        return method
    }

    @Test
    fun aNewCardBecomesThePaymentMethodOnFile() {
        renterWithAGarage()
        // The server accepts cards only after this call; the declined-card test below skips it.
        BillingStandIn.acceptCards(server)
        val screen = open(Intent(context, PaymentsActivity::class.java)) as FragmentActivity
        tap(screen, "Edit payment method")
        saveCard(screen, "4242424242424242")
        // The saved card shows by its last four digits.
        awaitOnMain("the card on file is not shown") { shownTexts(screen).takeIf { "Card ending in 4242" in it } }
    }

    @Test
    fun aDeclinedCardIsNotSaved() {
        renterWithAGarage()
        val screen = open(Intent(context, PaymentsActivity::class.java)) as FragmentActivity
        tap(screen, "Edit payment method")
        val method = saveCard(screen, "4242424242424242")
        // Without accepting cards, the server's decline message must reach the screen.
        assertEquals("Your card was declined.", awaitOnMain("no error is shown") { method.viewModel.screenState.value?.errorMessage })
        // After the decline, no card is recorded as the current payment method.
        assertEquals(app.payment.card.PaymentMethodState.Empty, method.viewModel.screenState.value!!.currentPaymentCardInfoItem)
    }
}
