package com.gardarel.checkout

import android.content.Intent
import com.gardarel.chat.ChatMessagesActivity
import com.gardarel.checkout.congrats.CongratsActivity
import com.gardarel.repositories.network.reservation.ReservationWithListing
import com.gardarel.search.SearchProgramTest
import com.squareup.moshi.Moshi
import java.net.URL
import backend.RentalsApi
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.junit.Test

/** A renter books a host's space: what checkout shows once the server holds the request. */
class CheckoutTest : SearchProgramTest() {

    private fun listingJson(id: Long): String = URL("${server.baseUrl()}listings/$id").openConnection()
        .apply { setRequestProperty("Access-Token", server.tokenFor(renter)) }.getInputStream().reader().readText()

    @Test
    fun bookingRequestedLetsTheRenterMessageTheHost() {
        val garage = listing("Austin", 120.0, "garage")
        server.acceptTerms(renter)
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
