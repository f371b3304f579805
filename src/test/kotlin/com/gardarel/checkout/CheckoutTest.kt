package com.gardarel.checkout

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import com.gardarel.chat.ChatMessagesActivity
import com.gardarel.checkout.congrats.CongratsActivity
import com.gardarel.models.Listing
import com.gardarel.repositories.network.reservation.ReservationWithListing
import com.gardarel.search.SearchProgramTest
import com.squareup.moshi.Moshi
import java.net.URL
import org.joda.time.LocalDate
import backend.RentalsApi
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.robolectric.shadows.ShadowDatePickerDialog

/** A renter books a host's space: the checkout flow of a listing that the server holds. */
class CheckoutTest : SearchProgramTest() {

    private val renter by lazy { server.addUser("ann@example.com", "secret123", "Ann", "Lee").also { server.acceptTerms(it) } }

    /** The listing as the app reads it from the server (its page hands it to checkout). */
    private fun listingOf(id: Long): Listing = Moshi.Builder().build().adapter(Listing::class.java).fromJson(listingJson(id))!!

    private fun listingJson(id: Long): String = URL("${server.baseUrl()}listings/$id").openConnection()
        .apply { setRequestProperty("Access-Token", server.tokenFor(renter)) }.getInputStream().reader().readText()

    /** The signed-in renter's checkout of [listing], opened as its book button opens it. */
    private fun checkout(listing: Long): Activity {
        signIn(renter)
        prefs().prefs.edit().putString("activeUserRole", "Renter").apply()
        return open(ReservationCheckoutFlowActivity.intent(context, listingOf(listing), null))
    }

    /** Picks [day] in the move-in date picker that the time step opens. */
    private fun pickMoveIn(checkout: Activity, day: LocalDate) {
        tap(checkout, "Set a move-in date")
        val picker = awaitOnMain("no date picker opens") { ShadowDatePickerDialog.getLatestDialog() as DatePickerDialog? }
        picker.updateDate(day.year, day.monthOfYear - 1, day.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun bookingRequestedLetsTheRenterMessageTheHost() {
        val garage = listing("Austin", 120.0, "garage")
        signIn(renter)
        val moveIn = java.time.LocalDate.now().plusDays(3)
        val id = RentalsApi.addReservation(server, renter, garage, "Pending", moveIn)
        val requested = Moshi.Builder().build().adapter(ReservationWithListing::class.java).fromJson(
            """{"listing": ${listingJson(garage)},
                "reservation": {"id": $id, "user_id": $renter, "listing_id": $garage, "status": "Pending",
                    "start_date": "${moveIn}T00:00:00.000Z"}}""")!!
        val congrats = open(Intent(context, CongratsActivity::class.java).putExtra("reservation", requested))
        tap(congrats, "Coordinate a move-in date")
        val chat = awaitOnMain("messaging the host opens nothing") { shadowOf(congrats).nextStartedActivity }
        assertEquals(ChatMessagesActivity::class.java.name, chat.component!!.className)
    }
}
