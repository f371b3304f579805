/*
 * Maps each off-boarding view effect to an action. The actions are opening a web page through the
 * navigator, finishing the activity, navigating to another fragment, or reloading the reservation
 * in the shared rental view model.
 */
package com.gardarel.rentals.offboarding

import androidx.navigation.fragment.findNavController
import app.offboarding.ActionToElreTiaFragment

internal class StateEventHandler(private val fragment: RenterOffBoardingFragment) :
    (OffboardingViewModel.ScreenEffect) -> Unit {
    override fun invoke(event: OffboardingViewModel.ScreenEffect) {
        // OpenCustomChromeTab carries a URL, so it is matched by type, while the other effects are
        // compared by equality. Any effect that matches no branch is ignored.
        when {
            event is OffboardingViewModel.ScreenEffect.OpenCustomChromeTab -> fragment.appCoordinator.openWebPage(
                fragment.requireContext(), event.url, false, true
            )
            event == OffboardingViewModel.ScreenEffect.CloseScreen -> fragment.requireActivity().finish()
            event == OffboardingViewModel.ScreenEffect.GoBack -> fragment.findNavController().navigate(
                ActionToElreTiaFragment(0)
            )
            event == OffboardingViewModel.ScreenEffect.ExitOffboarding -> fragment.rentalDetailsViewModel.loadReservation()
        }
    }
}
