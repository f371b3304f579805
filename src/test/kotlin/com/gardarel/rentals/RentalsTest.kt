package com.gardarel.rentals

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.RentalsApi
import com.gardarel.android.ProgramTest
import com.gardarel.android.ui.MainActivity
import com.gardarel.js.R
import com.gardarel.rentals.rentalDetails.RentalDetailFragment
import com.gardarel.rentals.rentalDetails.RentalDetailsActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The renter's rentals: the Rentals tab, a rental's details, and what the renter does with it. */
class RentalsTest : ProgramTest() {

    private var hostId = 0L
    private var renterId = 0L

    /** A host's 10′×10′ garage at $200 a month, and a renter signed in with the renter's tabs. */
    private fun renterWithAGarage(): Long {
        hostId = server.addUser("hal@example.com", "secret123", "Hal", "Host", "2125550101", false, true)
        renterId = server.addUser("rae@example.com", "secret123", "Rae", "Renter")
        server.acceptTerms(renterId)
        signIn(renterId)
        prefs().prefs.edit().putString("activeUserRole", "Renter").apply()
        return server.addListing(hostId, "Austin", "TX", 200.0, "garage")
    }

    /** Lets the screens' last requests finish before the server stops (runs before ProgramTest's own @After). */
    @After
    fun settle() {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(20)
        }
    }

    /** The texts of the views under [view] that are shown. */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun rentalsTab(): Activity {
        val main = open(landing())
        assertEquals(MainActivity::class.java, main.javaClass)
        val bar = main.findViewById<BottomNavigationView>(R.id.main_nav_view)!!
        bar.selectedItemId = bar.menu.getItem(2).itemId
        return main
    }

    @Test
    fun myRentalsShowsRentedAndPastReservationsAndOpensOnesDetails() {
        val garage = renterWithAGarage()
        val active = RentalsApi.addReservation(server, renterId, garage, "Active", LocalDate.now().minusDays(10))
        RentalsApi.addReservation(server, renterId, garage, "Ended", LocalDate.now().minusMonths(6))
        val main = rentalsTab()
        val list = awaitOnMain("the rentals list shows no rented space") {
            main.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { texts(it).contains("Rented spaces") }
        }
        // The rented space under its section, then the history's header (the past rental stays folded under it).
        assertEquals(listOf("Rented spaces", "10′×10′ garage", "$220.00/month"), texts(list))
        assertEquals(3, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val details = awaitOnMain("no rental details opened") { shadowOf(main).nextStartedActivity }
        assertEquals(RentalDetailsActivity::class.java.name, details.component!!.className)
        assertEquals(active.toInt(), details.getIntExtra("reservationId", 0))
    }

    @Test
    fun rentalDetailsShowTheRentalsStatusPriceAndItems() {
        val garage = renterWithAGarage()
        val id = RentalsApi.addReservation(server, renterId, garage, "Active", LocalDate.now().minusDays(10))
        val screen = open(RentalDetailsActivity.intent(context, id.toInt())) as FragmentActivity
        val rows = awaitOnMain("the rental's rows are not shown") {
            screen.findViewById<RecyclerView>(R.id.epoxyList)?.takeIf { texts(it).contains("Monthly price") }
        }
        assertTrue(texts(rows).toString(), texts(rows).containsAll(listOf("10x10 garage", "Active", "$220.00", "Not protected")))
        val details = screen.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<RentalDetailFragment>().single()
        assertEquals(id.toInt(), details.viewModel.reservation.id)
    }
}
