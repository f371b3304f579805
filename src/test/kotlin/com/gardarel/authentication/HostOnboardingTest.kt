/*
 * Checks the role choice on the sign-in screen. A renter goes straight to the main screen with the
 * role stored. A host sees the onboarding slides, whose sign-up button opens the provider choice
 * in sign-up mode for a host. The second slide's button opens the earnings calculator, whose
 * estimate starts from a default city and is recomputed from the server's listings once a place is
 * chosen.
 */
package com.gardarel.authentication

import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.gardarel.android.ui.home.MainActivity
import com.gardarel.authentication.authprovider.AuthProviderScreenMode
import com.gardarel.authentication.authprovider.AuthProviderSelectionFragment
import com.gardarel.authentication.calculator.EstimationCalculatorFragment
import com.gardarel.authentication.onboarding.HostOnboardingFragment
import com.gardarel.js.R
import com.gardarel.models.UserRole
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.AddressComponents
import com.google.android.libraries.places.api.model.Place
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** 1.1 and 1.10: the role choice, the host's onboarding slides, and the earnings estimate they offer. */
class HostOnboardingTest : SignInFlow() {

    private fun onboarding(auth: AuthActivity): HostOnboardingFragment {
        // Tapping the host's container opens the slides.
        auth.window.decorView.tap(R.id.containerBecomeHost)
        return auth.shown(HostOnboardingFragment::class.java)
    }

    @Test
    fun aHostSeesTheSlidesThenSignsUp() {
        val auth = authScreen()
        val slides = onboarding(auth)
        // The pager holds three slides.
        assertEquals(3, slides.binding.viewPager.adapter!!.itemCount)
        slides.requireView().tap(R.id.btnListSpace)
        val choice = auth.shown(AuthProviderSelectionFragment::class.java)
        // The list-space button must set both the sign-up mode and the Host account type on the
        // provider choice.
        assertEquals(AuthProviderScreenMode.SIGNUP_MODE, choice.viewModel.screenMode.value)
        assertEquals(UserRole.Host, choice.viewModel.accountType)
    }

    @Test
    fun aRenterGoesStraightToTheMainScreen() {
        val auth = authScreen()
        auth.window.decorView.tap(R.id.containerFindStorage)
        opened(auth, MainActivity::class.java)
        // The renter choice is kept under "activeUserRole" as "Renter".
        assertEquals("Renter", prefs().prefs.getString("activeUserRole", null))
    }

    @Test
    fun theEstimateFollowsTheAddressAndTheStorageType() {
        val host = server.addUser("hal@example.com", "secret123", "Hal", "Oak", "2125550100", false, true)
        // This Austin, TX listing is what the estimate for that address is priced from.
        server.addListing(host, "Austin", "TX", 150.0, "garage")
        val auth = authScreen()
        val slides = onboarding(auth)
        // Jumps to the second slide without animation, so its page is created without waiting on a
        // scroll.
        slides.binding.viewPager.setCurrentItem(1, false)
        val estimateButton = awaitOnMain("the second slide has no estimate button") {
            // The slides are child fragments of the pager, and the button is taken from the one
            // where it is visible.
            slides.childFragmentManager.fragments.mapNotNull { it.view?.findViewById<View>(R.id.btnEstimationCalculator) }
                .firstOrNull { it.visibility == View.VISIBLE }
        }
        // Goes through tap so the one-second idle passes before the click.
        estimateButton.rootView.tap(estimateButton.id)
        val calculator = auth.shown(EstimationCalculatorFragment::class.java)
        // With no address yet the estimate is for the default city: 20 x 20 feet at a dollar a foot, a year.
        awaitOnMain("no estimate for the default city") { calculator.viewModel.estimateText.value?.takeIf { it == "$4,800" } }

        // The place carries locality "Austin" and region "TX", which match the listing. The
        // default estimate was 400 × 1 × 12 = 4,800; the same 400 square feet at $1.50 gives 400 ×
        // 1.5 × 12 = 7,200, shown as "$7,200".
        calculator.onPlaceSelected(Place.builder().setFormattedAddress("1 Main St, Austin, TX 78701, USA")
            .setLocation(LatLng(30.27, -97.74))
            .setAddressComponents(AddressComponents.newInstance(listOf(
                AddressComponent.builder("Austin", listOf("locality")).build(),
                AddressComponent.builder("TX", listOf("administrative_area_level_1")).build()))).build())
        // Austin's listing rents at $1.50 a square foot.
        awaitOnMain("the estimate shown did not follow the address") {
            (calculator.binding.priceSwitcher.currentView as TextView).text.toString().takeIf { it == "$7,200" } }
    }
}
