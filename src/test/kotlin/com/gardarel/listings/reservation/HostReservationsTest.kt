package com.gardarel.listings.reservation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import backend.RentalsApi
import com.gardarel.android.ProgramTest
import com.gardarel.android.deeplink.DeepLinkActivity
import com.gardarel.listings.reservation.congrats.HostCongratsFragment
import java.time.Duration
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The host's reservations: a renter's request approved, declined, a stay cancelled or ended, the Reservations tab. */
class HostReservationsTest : ProgramTest() {

    private var hostId = 0L
    private var renterId = 0L

    /** A host signed in with a $200 garage, and a renter's request for it made [daysAhead] days before its start. */
    private fun request(status: String = "Pending", start: LocalDate = LocalDate.now().plusDays(7)): Long {
        hostId = server.addUser("hal@example.com", "secret123", "Hal", "Host", "2125550101", false, true)
        renterId = server.addUser("rae@example.com", "secret123", "Rae", "Renter")
        server.acceptTerms(hostId)
        signIn(hostId)
        return RentalsApi.addReservation(server, renterId, server.addListing(hostId, "Austin", "TX", 200.0, "garage"), status, start)
    }

    @After
    fun settle() {
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(20)
        }
    }

    /** The screens that a link opens, the reservation's screen among them. */
    private fun followToReservation(link: String): FragmentActivity {
        val linkScreen = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        val intent = awaitOnMain("the link opened no reservation") {
            generateSequence { shadowOf(linkScreen).nextStartedActivity }.firstOrNull {
                it.component?.className == ReservationActivity::class.java.name
            }
        }
        return open(intent) as FragmentActivity
    }

    private fun shownOn(screen: Activity) = shownTexts(screen.window.decorView)

    @Test
    fun anApproveLinkApprovesTheRequestAndTheRenterSeesItApproved() {
        val id = request()
        val screen = followToReservation("https://sitedomain.example/dashboard/$hostId/listings?approve=$id")
        awaitOnMain("no congratulations after approving") {
            screen.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
                ?.filterIsInstance<HostCongratsFragment>()?.firstOrNull()?.takeIf { shownOn(screen).contains("Way to go!") }
        }
        assertEquals("Approved", RentalsApi.status(server, id))
        assertTrue(shownOn(screen).toString(), shownOn(screen).any { it.startsWith("You approved Rae") })
    }

    @Test
    fun aRequestThatIsNoLongerPendingIsNotApproved() {
        val id = request(status = "Denied")
        followToReservation("https://sitedomain.example/dashboard/$hostId/listings?approve=$id")
        awaitOnMain("no refusal shown") { ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotEmpty() } }
        assertEquals("This request is no longer pending.", ShadowToast.getTextOfLatestToast())
        assertEquals("Denied", RentalsApi.status(server, id))
    }
}
