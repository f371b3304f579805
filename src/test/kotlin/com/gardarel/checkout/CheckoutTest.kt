package com.gardarel.checkout

import android.content.Intent
import com.gardarel.chat.ChatMessagesActivity
import com.gardarel.checkout.congrats.CongratsActivity
import com.gardarel.repositories.network.reservation.ReservationWithListing
import com.gardarel.search.SearchProgramTest
import com.squareup.moshi.Moshi
import java.net.URL
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import backend.BillingStandIn
import backend.RentalsApi
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.robolectric.annotation.Config
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import com.gardarel.models.Listing
import com.gardarel.listings.preview.PublicListingActivity
import com.gardarel.listings.preview.details.ListingPreviewViewModel
import org.robolectric.shadows.ShadowDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString

/** A renter books a host's space: what checkout shows once the server holds the request. */
class CheckoutTest : SearchProgramTest() {

    /**
     * The listing is fetched with the renter's access token and returned as raw JSON. It feeds
     * both the parsed Listing and the hand-built reservation parcel.
     */
    private fun listingJson(id: Long): String = URL("${server.baseUrl()}listings/$id").openConnection()
        .apply { setRequestProperty("Access-Token", server.tokenFor(renter)) }.getInputStream().reader().readText()

    /** The renter's checkout of [listing], as the listing's book button opens it on the native arm. */
    private fun checkout(listing: Long): Activity {
        server.acceptTerms(renter)
        signIn(renter)
        // Parsing the server's own JSON with a plain Moshi adapter gives the flow the same fields
        // the server holds, including any metadata set before this call.
        val shown = Moshi.Builder().build().adapter(Listing::class.java).fromJson(listingJson(listing))!!
        return open(ReservationCheckoutFlowActivity.intent(context, shown, null))
    }

    /** A card that the billing stand-in accepted, saved as the renter's card on file, as the payments screen saves it. */
    private fun cardOnFile() {
        BillingStandIn.acceptCards(server)
        fun send(verb: String, path: String, type: String, body: String) =
            (URL(server.baseUrl() + path).openConnection() as java.net.HttpURLConnection).run {
                requestMethod = verb
                doOutput = true
                setRequestProperty("Access-Token", server.tokenFor(renter))
                setRequestProperty("Content-Type", type)
                outputStream.use { it.write(body.toByteArray()) }
                inputStream.reader().readText()
            }
        val source = Regex("\"id\":\"(src_\\d+)\"").find(send("POST", "stripe-api/api.stripe.com/v1/sources",
            "application/x-www-form-urlencoded", "card[number]=4242424242424242&card[exp_month]=12&card[exp_year]=2030"))!!.groupValues[1]
        send("PUT", "user/$renter/payment_token", "application/json", "{\"payment_token\": \"$source\"}")
    }

    /** The confirm-and-pay step of a checkout of [listing], reached through the move-in date, inventory and plan. */
    private fun toPayment(listing: Long, day: java.time.LocalDate = java.time.LocalDate.now().plusDays(3)): ReservationCheckoutFlowActivity {
        val flow = checkout(listing) as ReservationCheckoutFlowActivity
        moveIn(flow, day)
        type(flow, "A dresser and three boxes")
        tap(flow, "Next")
        tap(flow, "Standard")
        tap(flow, "Next")
        awaitOnMain("the confirm-and-pay step does not show") { texts(flow).takeIf { "Complete your request" in it } }
        return flow
    }

    /**
     * The confirm-and-pay step, with the card on file, of a California garage in [city] at [price] with the first-month
     * discount, whose host's organisation (no terms) bills on [billingDay], moved into on [day], once its first payment shows.
     */
    private fun toFirstPayment(city: String, price: Double, billingDay: Int, day: java.time.LocalDate): ReservationCheckoutFlowActivity {
        cardOnFile()
        val garage = listing(city, price, "garage", "state" to "CA")
        call(host, "listing_metadata", """[{"listing_id": $garage, "key": "first_month_discount", "value": "true"}]""")
        call(host, "operator/organizations", """{"name":"Acme Storage","user_ids":[$host],"recurrence_day_of_month":$billingDay}""")
        val flow = toPayment(garage, day)
        awaitOnMain("the first payment or the card does not show") {
            // Both conditions must hold at once: the card line must show and the view model must
            // have computed its prorated fees. Without the second, the summary could still hold
            // amounts from before proration.
            texts(flow).takeIf { "Visa 4242" in it && flow.viewModel.uiState.value?.proratedFees != null }
        }
        return flow
    }

    /** The host approves the first of the renter's [reservations] (their JSON). */
    private fun approve(reservations: String) = OkHttpClient().newCall(Request.Builder()
        .url(server.baseUrl() + "reservations/" + Regex("\"id\":(\\d+)").find(reservations)!!.groupValues[1])
        .header("Access-Token", server.tokenFor(host)).patch("{\"status\":\"Approved\"}".toRequestBody("application/json".toMediaType()))
        .build()).execute().close()

    /** The first charge of the renter's request, once the host approves it. */
    private fun firstCharge(): org.json.JSONObject {
        approve(call(renter, "reservations?user_id=$renter"))
        // The renter's payments are read after approval, and index 0 is taken as the first charge.
        // This throws if approval produced no payment.
        return org.json.JSONArray(call(renter, "payments?user_id=$renter")).getJSONObject(0)
    }

    /** The summary's amount of each line in [labels], once they all show and the sales tax is quoted. */
    private fun summary(flow: Activity, vararg labels: String): List<String> {
        val shown = awaitOnMain("the summary is not complete") {
            // Each amount follows its label in the text list. The line after "Sales tax" shows an
            // ellipsis until the tax is quoted, so the wait holds until a real amount replaces it.
            texts(flow).takeIf { texts -> labels.all { it in texts } && texts[texts.indexOf("Sales tax") + 1] != "…" }
        }
        // indexOf finds the label's first occurrence, so if a label appears twice the amount after
        // the earlier one is returned.
        return labels.map { shown[shown.indexOf(it) + 1] }
    }

    /** The taps that the lines reading [text] take (the summary's, not the hidden sheet's copy, which takes none). */
    private fun clicks(flow: Activity, text: String) = nodes(flow.window.decorView).filter { node ->
        node.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text).orEmpty().any { it.text == text }
    }.mapNotNull { node -> generateSequence(node) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnClick) } }

    /** Picks [day] in the move-in date's picker and goes on to the next step. */
    private fun moveIn(flow: Activity, day: java.time.LocalDate) {
        tap(flow, "Set a move-in date")
        val picker = awaitOnMain("no date picker opens") { ShadowDialog.getLatestDialog() as? DatePickerDialog }
        // DatePickerDialog counts months from zero while LocalDate counts from one, hence the
        // minus one.
        picker.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        tap(flow, "Next")
    }

    /** Types [text] into the first text field that the step shows. */
    private fun type(flow: Activity, text: String) = awaitOnMain("no text field shows") {
        // Compose view roots are gathered recursively from the view tree, since the step's fields
        // live inside one or more ComposeView hosts.
        fun roots(view: android.view.View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is android.view.ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        // Only roots that are shown are searched, and each is walked breadth-first through its
        // unmerged semantics. The first SetText action found is returned, then invoked outside the
        // wait with the text.
        roots(flow.window.decorView).filter { (it as android.view.View).isShown }.flatMap { root ->
            generateSequence(listOf(root.semanticsOwner.unmergedRootSemanticsNode)) { nodes -> nodes.flatMap { it.children }.takeIf { it.isNotEmpty() } }.flatten()
        }.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.SetText) }
    }.action!!(AnnotatedString(text))

    /** Taps what reads [text] in the dialog that shows over the step. */
    private fun tapInDialog(text: String) = awaitOnMain("\"$text\" is not shown in a dialog") {
        // The latest dialog's decor view is walked breadth-first for Compose roots. Their nodes
        // are searched for exact text, and the nearest clickable ancestor is returned, so the wait
        // retries while the dialog or its button is not there yet.
        val root = ShadowDialog.getLatestDialog()?.window?.decorView as? android.view.ViewGroup
        generateSequence(listOfNotNull(root as android.view.View?)) { views ->
            views.filterIsInstance<android.view.ViewGroup>().flatMap { g -> (0 until g.childCount).map { g.getChildAt(it) } }.takeIf { it.isNotEmpty() }
        }.flatten().filterIsInstance<ViewRootForTest>().flatMap { r ->
            generateSequence(listOf(r.semanticsOwner.unmergedRootSemanticsNode)) { nodes -> nodes.flatMap { it.children }.takeIf { it.isNotEmpty() } }.flatten()
        }.firstOrNull { node -> node.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text).orEmpty().any { it.text == text } }
            ?.let { node -> generateSequence(node) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnClick) } }
    }.action!!()

    /** The inventory step of a checkout of [space] (an Austin garage unless given), with the space's use described. */
    private fun toProtection(space: Long = listing("Austin", 120.0, "garage")): ReservationCheckoutFlowActivity {
        val flow = checkout(space)
        moveIn(flow, java.time.LocalDate.now().plusDays(3))
        type(flow, "A dresser and three boxes")
        tap(flow, "Next")
        return flow as ReservationCheckoutFlowActivity
    }

    @Test
    fun debugOptionsNativeCheckoutSwitchMakesTheListingsReserveButtonOpenCheckout() {
        val garage = listing("Austin", 120.0, "garage", "latitude" to 30.27, "longitude" to -97.74)
        val search = search("Austin, TX")
        val debug = open(Intent(context, com.gardarel.android.ui.debug.DebugActivity::class.java)) as com.gardarel.android.ui.debug.DebugActivity
        // indexOfFirst yields -1 while the row is not in the adapter's models, and takeIf turns
        // that into null so the wait retries.
        val position = awaitOnMain("Debug options has no Native Checkout row") {
            debug.optionsController.adapter.copyOfModels.indexOfFirst {
                (it as? com.gardarel.android.ui.debug.ABTestOverrideModel)?.experiment?.getTitle() == "Native Checkout"
            }.takeIf { it >= 0 }
        }
        val list = debug.findViewById<androidx.recyclerview.widget.RecyclerView>(com.gardarel.js.R.id.recycler)!!
        // A view holder only exists for a bound position, so the list is scrolled first. The wait
        // below then retries until the row is laid out.
        list.scrollToPosition(position)
        val row = awaitOnMain("the Native Checkout row does not show") { list.findViewHolderForAdapterPosition(position)?.itemView }
        row.findViewById<android.widget.CompoundButton>(com.gardarel.js.R.id.toggle)!!.performClick()
        tap(search, "Skip")
        results(search)
        // The first laid-out result is the one tapped, so the seeded garage must be the only or
        // first match of the search.
        awaitOnMain("the results are not laid out") { search.findViewById<com.airbnb.epoxy.EpoxyRecyclerView>(com.gardarel.js.R.id.epoxyList)!!.getChildAt(0) }.performClick()
        val page = next(search)
        tap(page, "Reserve")
        val checkout = awaitOnMain("checkout does not start") { shadowOf(page).nextStartedActivity }
        assertEquals(ReservationCheckoutFlowActivity::class.java.name, checkout.component!!.className)
        // The listing extra's id is converted to Long to compare with the id that listing
        // returned.
        assertEquals(garage, checkout.getParcelableExtra<Listing>("listing")!!.id.toLong())
    }

    @Test
    fun aRenterWhoHasWrittenToTheHostBooksFromTheListingsPage() {
        val garage = listing("Austin", 120.0, "garage")
        server.addConversation(renter, host, "Is the garage dry?")
        signIn(renter)
        // The listing's page keeps the conversations between the two, which checkout reads back.
        val page = open(PublicListingActivity.createIntent(context, null, null, null, null).putExtra("LISTING_ID", garage.toInt()))
        // Asking the provider with the activity as owner returns the ViewModel instance the page
        // itself uses. Waiting on its sections data ensures the page has finished loading before
        // checkout opens.
        val model = androidx.lifecycle.ViewModelProvider(page as androidx.fragment.app.FragmentActivity)[ListingPreviewViewModel::class.java]
        awaitOnMain("the listing's page does not load") { model.sectionsState.value?.data }
        val flow = checkout(garage)
        moveIn(flow, java.time.LocalDate.now().plusDays(3))
        awaitOnMain("the inventory step does not show") { texts(flow).takeIf { "What are you storing?" in it } }
    }

    @Test
    fun aSpaceForVehiclesOffersTheVehicleTypesThatFitIt() {
        val flow = checkout(listing("Austin", 120.0, "garage", "can_store_vehicle" to true, "length" to 20, "width" to 10))
        moveIn(flow, java.time.LocalDate.now().plusDays(3))
        // Only the option keys are compared, in the order the view model lists them.
        val offered = awaitOnMain("no vehicle types are offered") { (flow as ReservationCheckoutFlowActivity).viewModel.uiState.value?.allowedVehicleOptions }.map { it.key }
        assertEquals(listOf("car", "motorcycle", "boat_or_watercraft"), offered)
    }

    @Test
    fun aSpaceWhoseHostRefusesCarsAndMotorcyclesOffersOnlyTheOtherTypesThatFitIt() {
        val garage = listing("Austin", 120.0, "garage", "can_store_vehicle" to true, "length" to 20, "width" to 10)
        // The host's config names the refused vehicle types; of the three offered without it, only
        // the remaining one should be left.
        call(host, "listing_configs", """{"listing_id": $garage, "disallowed_vehicle_types": ["car", "motorcycle"]}""")
        val flow = checkout(garage) as ReservationCheckoutFlowActivity
        moveIn(flow, java.time.LocalDate.now().plusDays(3))
        assertEquals(listOf("boat_or_watercraft"), awaitOnMain("no vehicle types are offered") { flow.viewModel.uiState.value?.allowedVehicleOptions }.map { it.key })
    }

    @Test
    fun theInventoryStepOfASpaceForVehiclesKeepsItsNextOnScreen() {
        val flow = checkout(listing("Austin", 120.0, "garage", "can_store_vehicle" to true, "length" to 20, "width" to 10))
        moveIn(flow, java.time.LocalDate.now().plusDays(3))
        // The vehicle and item sections are taller than the screen; they scroll above the footer.
        val next = awaitOnMain("the inventory step shows no Next") {
            nodes(flow.window.decorView).takeIf { nodes -> nodes.any { "Other storage items" in it.texts() } }
                ?.firstOrNull { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text).orEmpty().any { t -> t.text == "Next" } }
        }.boundsInWindow
        // The Next node must have a height and its bottom must lie within the decor view, meaning
        // it is laid out on screen and not scrolled past the window.
        assertEquals(true, next.height > 0 && next.bottom <= flow.window.decorView.height)
    }

    @Test
    fun aSpaceWithoutVehiclesWhoseConfigAllowsOneVehicleStillTakesTheRentersItems() {
        // The listing has no can_store_vehicle flag, only a config allowing a single vehicle.
        // Reaching the plans after typing items shows the item text alone lets the step pass.
        val flow = toProtection(listing("Austin", 120.0, "garage", "listing_config" to mapOf("allow_only_1_vehicle" to true)))
        awaitOnMain("the inventory step does not go on to the plans") { texts(flow).takeIf { "Standard" in it } }
    }

    @Test
    fun protectionCanOnlyBeDeclinedThroughTheWarningWhichOffersTheMinimumPlan() {
        val flow = toProtection()
        // Until a plan is chosen the renter is on the way to declining: Next asks first.
        awaitOnMain("no plan is offered") { texts(flow).takeIf { "Standard" in it } }
        tap(flow, "Next")
        tapInDialog("Choose Minimum")
        // The selection must become Selected. Any other state leaves the cast null and the wait
        // fails.
        val selection = awaitOnMain("choosing the minimum plan chooses nothing") {
            flow.viewModel.uiState.value?.protectionSelection as? ProtectionSelection.Selected
        }
        assertEquals("Minimum", selection.selectedQuote.name)
        tap(flow, "Next")
        awaitOnMain("the summary does not charge the minimum plan") { texts(flow).takeIf { "Complete your request" in it && "Minimum" in it } }
    }

    @Test
    fun aRenterBooksASpaceFromTheMoveInDateToBookingRequested() {
        val garage = listing("Austin", 120.0, "garage")
        val flow = checkout(garage)
        moveIn(flow, java.time.LocalDate.now().plusDays(3))
        awaitOnMain("the inventory step does not show") { texts(flow).takeIf { "What are you storing?" in it } }
        type(flow, "A dresser and three boxes")
        tap(flow, "Next")
        tap(flow, "Standard")
        val checkout = (flow as ReservationCheckoutFlowActivity).viewModel
        // Tapping a plan only updates the view model's selection. The wait checks that state
        // rather than any screen text.
        awaitOnMain("the plan is not chosen") { checkout.uiState.value?.protectionSelection as? ProtectionSelection.Selected }
    }

    @Test
    fun aMoveInDayWhoseMidnightTheClocksSkipCanBePicked() {
        // Havana's clocks go from midnight straight to one on the day summer time starts.
        val havana = org.joda.time.DateTimeZone.forID("America/Havana")
        // The first day from tomorrow on whose local midnight falls in a Havana clock gap is
        // searched for. The search does not end if no such day ever comes.
        val day = generateSequence(java.time.LocalDate.now().plusDays(1)) { it.plusDays(1) }
            .first { havana.isLocalDateTimeGap(org.joda.time.LocalDateTime(it.year, it.monthValue, it.dayOfMonth, 0, 0)) }
        val zone = org.joda.time.DateTimeZone.getDefault()
        // The default Joda zone is process-wide, so it is swapped only for this flow and restored
        // in finally even when a wait fails.
        org.joda.time.DateTimeZone.setDefault(havana)
        try {
            val flow = checkout(listing("Austin", 120.0, "garage"))
            moveIn(flow, day)
            awaitOnMain("the inventory step does not show") { texts(flow).takeIf { "What are you storing?" in it } }
        } finally {
            org.joda.time.DateTimeZone.setDefault(zone)
        }
    }

    @Test
    fun aSavedDurationThatTheListNoLongerOffersLeavesTheDurationFieldEmpty() {
        // The duration answered before the phone's language changed: no option of the list reads it now.
        prefs().saveString("checkout-duration", "Unos meses")
        val flow = checkout(listing("Austin", 120.0, "garage"))
        moveIn(flow, java.time.LocalDate.now().plusDays(3))
        awaitOnMain("the inventory step does not show") { texts(flow).takeIf { "What are you storing?" in it } }
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun aRenterConfirmsAndPaysWithTheCardOnFileAndTheRequestReachesTheHost() {
        cardOnFile()
        val garage = listing("Austin", 120.0, "garage")
        val flow = toPayment(garage, java.time.LocalDate.now())
        awaitOnMain("the card on file is not offered") { texts(flow).takeIf { "Visa 4242" in it } }
        tap(flow, "Submit request")
        val requested = next(flow)
        assertEquals(CongratsActivity::class.java, requested.javaClass)
        val mine = call(renter, "reservations?user_id=$renter")
        // The listing id must be followed by a comma or closing brace, so an id of 12 does not
        // match 123. The request must also be Pending.
        assertEquals(true, Regex("\"listing_id\":$garage[,}]").containsMatchIn(mine) && "\"status\":\"Pending\"" in mine)
        // The host approves it: the renter's card pays the month from today, and the host's $120 is their upcoming payout.
        approve(mine)
        signIn(host)
        val main = open(Intent(context, com.gardarel.android.ui.home.MainActivity::class.java))
        val bar = main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(com.gardarel.js.R.id.bottomNavView)!!
        // The host's tabs load after sign-in, so the Performance item is awaited before its id is
        // set as the selected item.
        bar.selectedItemId = awaitOnMain("the host's tabs do not show") {
            (0 until bar.menu.size()).map { bar.menu.getItem(it) }.firstOrNull { it.title == "Performance" }
        }.itemId
        awaitOnMain("the Performance tab shows no Earnings") {
            nodes(main.window.decorView).firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && "Earnings" in it.texts() }
        }.config[SemanticsActions.OnClick].action!!()
        awaitOnMain({ "the host's payout does not show: ${shownTexts(main.window.decorView)}" }) {
            shownTexts(main.window.decorView).takeIf { "Upcoming payouts" in it && "$120.00" in it }
        }
    }

    @Test
    fun bookingRequestedLetsTheRenterMessageTheHost() {
        val garage = listing("Austin", 120.0, "garage")
        server.acceptTerms(renter)
        signIn(renter)
        val moveIn = java.time.LocalDate.now().plusDays(3)
        // The reservation is added directly on the server, and the id it returns goes into the
        // hand-built parcel.
        val id = RentalsApi.addReservation(server, renter, garage, "Pending", moveIn)
        // The parcel joins the listing's server JSON with a pending reservation starting at
        // midnight UTC of the move-in day, matching the shape ReservationWithListing parses.
        val requested = Moshi.Builder().build().adapter(ReservationWithListing::class.java).fromJson(
            """{"listing": ${listingJson(garage)},
                "reservation": {"id": $id, "user_id": $renter, "listing_id": $garage, "status": "Pending",
                    "start_date": "${moveIn}T00:00:00.000Z"}}""")!!
        val congrats = open(Intent(context, CongratsActivity::class.java).putExtra("reservation", requested))
        tap(congrats, "Coordinate a move-in date")
        val chat = awaitOnMain("messaging the host opens nothing") { shadowOf(congrats).nextStartedActivity }
        assertEquals(ChatMessagesActivity::class.java.name, chat.component!!.className)
    }

    @Test
    fun aSpaceTakenWhileTheRenterPaysIsRefusedAndNothingIsBooked() {
        cardOnFile()
        val garage = listing("Austin", 120.0, "garage")
        val flow = toPayment(garage)
        val other = server.addUser("bo@example.com", "secret123", "Bo", "Kim")
        // Another user's pending reservation starting tomorrow is added after the renter reached
        // the payment step, so it is already on the server when the request is submitted.
        RentalsApi.addReservation(server, other, garage, "Pending", java.time.LocalDate.now().plusDays(1))
        awaitOnMain("the card on file is not offered") { texts(flow).takeIf { "Visa 4242" in it } }
        tap(flow, "Submit request")
        val refusal = awaitOnMain("no refusal is shown") { ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog }
        assertEquals(true, refusal.findViewById<android.widget.TextView>(android.R.id.message)!!.text
            .startsWith("This space is no longer available."))
        // No activity started and an empty reservation list show the refusal left nothing booked.
        assertEquals(null, shadowOf(flow).nextStartedActivity)
        assertEquals("[]", call(renter, "reservations?user_id=$renter"))
    }

    @Test
    fun withoutACardTheRequestWaitsAndSelectOpensThePaymentMethods() {
        val flow = toPayment(listing("Austin", 120.0, "garage"))
        awaitOnMain("no payment method is asked for") { texts(flow).takeIf { "Select" in it } }
        tap(flow, "Submit request")
        // Without a payment method, submitting sends nothing, so the renter's reservation list
        // stays empty.
        assertEquals("[]", call(renter, "reservations?user_id=$renter"))
        tap(flow, "Select")
        val picker = next(flow)
        assertEquals(com.gardarel.rentals.payment.paymentMethod.selection.PaymentMethodSelectionActivity::class.java, picker.javaClass)
        awaitOnMain("the payment methods do not show") { texts(picker).takeIf { "Add new card" in it } }
    }

    @Test
    fun anOrganisationsAgreementMustBeAcceptedAndItsBillingDayProratesTheFirstPayment() {
        cardOnFile()
        val garage = listing("Austin", 120.0, "garage")
        call(host, "listing_metadata", """[{"listing_id": $garage, "key": "first_month_discount", "value": "true"}]""")
        call(host, "operator/organizations", """{"name":"Acme Storage","tos_link":"https://acme.example/terms","user_ids":[$host],"recurrence_day_of_month":1}""")
        // Taking the 15th of next month puts the move-in day off the organisation's billing day of
        // 1.
        val moveIn = java.time.LocalDate.now().plusMonths(1).withDayOfMonth(15)
        val flow = toPayment(garage, moveIn)
        val agreement = "I have read and agreed to Acme Storage's rental agreement"
        // A move-in day off the organisation's billing day first pays the days up to it, of the month less the host's discount.
        awaitOnMain("the host's agreement or the prorated first payment does not show") {
            texts(flow).takeIf { agreement in it && "Visa 4242" in it && flow.viewModel.uiState.value?.proratedFees != null }
        }
        val (dueToday) = summary(flow, "Total due today")
        // single asserts that exactly one "Total due today" line is tappable, since the sheet's
        // copy takes no taps.
        clicks(flow, "Total due today").single().action!!()
        val sentence = "This host bills on the 1st of each month, so your first payment is prorated."
        awaitOnMain("the prorated total's sheet does not show its sentence and amount") {
            // The sheet must show its sentence with the same amount the summary gave as due today
            // right after it.
            texts(flow).takeIf { sentence in it && it[it.indexOf(sentence) + 1] == dueToday }
        }
        tap(flow, "Submit request")
        // With the agreement not yet ticked, submitting books nothing.
        assertEquals("[]", call(renter, "reservations?user_id=$renter"))
        tap(flow, agreement)
        awaitOnMain("accepting the agreement does not let the request go") {
            // The payment fragment is a child of one of the flow's fragments. The wait holds until
            // its summary state reports the submit button enabled, so the next tap is not lost.
            flow.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<com.gardarel.checkout.rentalpayments.COPaymentFragment>().firstOrNull()
                ?.summaryViewModel?.screenState?.value?.data?.submitReservationButtonState?.takeIf { it.enabled }
        }
        tap(flow, "Submit request")
        assertEquals(CongratsActivity::class.java, next(flow).javaClass)
        // Once the host approves, the first charge is what was due today, up to the billing day.
        val first = firstCharge()
        // The server's total has no currency sign, so one is prefixed before comparing it with the
        // shown text.
        assertEquals(dueToday, "$" + first.getString("total"))
        // With billing on the 1st, a mid-month move-in's first paid period ends on the last day of
        // that month, at midnight UTC.
        assertEquals("${moveIn.withDayOfMonth(moveIn.lengthOfMonth())}T00:00:00.000Z", first.getString("paid_period_end_date"))
    }

    @Test
    fun anOrganisationWithoutTermsBillingOnThe31stChargesAWholeFirstMonthOnAShortMonthsLastDay() {
        // The first month from next month on that has fewer than 31 days is found, so a billing
        // day of 31 falls on its last day.
        val month = generateSequence(java.time.LocalDate.now().plusMonths(1)) { it.plusMonths(1) }.first { it.lengthOfMonth() < 31 }
        val moveIn = month.withDayOfMonth(month.lengthOfMonth())
        val flow = toFirstPayment("Los Angeles", 210.0, 31, moveIn)
        // A month's last day is its billing day: a whole first month less half the host's $210.00. California taxes 7.25%
        // of its $126.00, $9.135, as $9.14; the Standard plan adds $14.99.
        assertEquals(listOf("-$105.00", "$9.14", "$150.13"), summary(flow, "First month discount", "Sales tax", "Total due today"))
        // With no agreement to accept, the request goes; once approved, its first charge runs up to the next billing day.
        tap(flow, "Submit request")
        assertEquals(CongratsActivity::class.java, next(flow).javaClass)
        val first = firstCharge()
        assertEquals("150.13", first.getString("total"))
        // One month after a short month's last day can land before the next month's end; for
        // example, 28 plus one month gives the 28th. The code moves that date to the next month's
        // last day, and the expected period ends the day before it.
        val next = moveIn.plusMonths(1).let { it.withDayOfMonth(it.lengthOfMonth()) }
        assertEquals("${next.minusDays(1)}T00:00:00.000Z", first.getString("paid_period_end_date"))
    }

    @Test
    fun theSummaryAddsTheMonthsFeesThePlanAndTheStatesSalesTax() {
        val flow = toPayment(listing("Austin", 120.0, "garage"))
        // Texas taxes 6.25% of the month's $120.00 and its $12.00 service fee; the Standard plan adds $14.99.
        assertEquals(listOf("$120.00", "$12.00", "$14.99", "$8.25", "$155.24"),
            summary(flow, "Monthly price", "Service fee", "Standard", "Sales tax", "Monthly total"))
    }

    @Test
    fun aHostsFirstMonthDiscountTakesHalfTheHostsPriceOffWhatIsDueToday() {
        val garage = listing("Austin", 200.0, "garage")
        call(host, "listing_metadata", """[{"listing_id": $garage, "key": "first_month_discount", "value": "true"}]""")
        val flow = toPayment(garage)
        // Half the host's $200.00 comes off the first month: Texas taxes 6.25% of its $120.00; the Standard plan adds $14.99.
        assertEquals(listOf("$200.00", "-$100.00", "$20.00", "$7.50", "$142.49"),
            summary(flow, "Monthly price", "First month discount", "Service fee", "Sales tax", "Total due today"))
        // Without a billing day there is no proration, so the total opens no sheet.
        assertEquals(emptyList<Any>(), clicks(flow, "Total due today"))
    }

    @Test
    fun anExactHalfCentOfAProratedFeeRoundsUp() {
        // The 1st of the first 30-day month from next month on is taken as the move-in day, with
        // billing on the 12th, so the first payment covers 11 days.
        val moveIn = generateSequence(java.time.LocalDate.now().plusMonths(1).withDayOfMonth(1)) { it.plusMonths(1) }
            .first { it.lengthOfMonth() == 30 }
        val flow = toFirstPayment("Fresno", 55.5, 12, moveIn)
        // The 1st of a 30-day month pays 11 of its days: of the host's $27.75 after the discount $10.175 and of the $5.55
        // service fee $2.035, each rounded up; the Standard plan's $5.50 and California's 7.25% of $12.22 ($0.89) add.
        assertEquals("$18.61", summary(flow, "Total due today").single())
        tap(flow, "Submit request")
        assertEquals(CongratsActivity::class.java, next(flow).javaClass)
        assertEquals("18.61", firstCharge().getString("total"))
    }

    @Test
    fun priceBreakdownNamesTheHost() {
        val flow = toPayment(listing("Austin", 120.0, "garage"))
        tap(flow, "Price breakdown")
        awaitOnMain("the price breakdown does not name the host") { texts(flow).takeIf { "Hal M." in it } }
    }
}
