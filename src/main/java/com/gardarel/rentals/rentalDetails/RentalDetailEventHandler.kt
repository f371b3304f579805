/*
 * Turns each RentalDetailsEvent from the rental detail screen into one side effect on the owning
 * fragment. Most events navigate through the fragment's NavController. The others hand off to the
 * fragment's appCoordinator with the fragment's context. Every branch reads the fragment when the
 * event arrives, so the fragment must be attached at that moment; requireContext and
 * findNavController throw otherwise.
 */
package com.gardarel.rentals.rentalDetails

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.gardarel.js.R
import com.gardarel.rentals.rentalDetails.RentalDetailsEvent.DismissEvent
import com.gardarel.rentals.rentalDetails.RentalDetailsEvent.GoToEditVehiclePage
import com.gardarel.rentals.rentalDetails.RentalDetailsEvent.GoToProtectionPlanInfo
import com.gardarel.rentals.rentalDetails.RentalDetailsEvent.GoToReservationEvent
import com.gardarel.rentals.rentalDetails.RentalDetailsEvent.InitiateEmailDraft
import com.gardarel.rentals.rentalDetails.RentalDetailsEvent.NavigateBackEvent
import com.gardarel.rentals.rentalDetails.RentalDetailsEvent.NextPaymentEvent
import com.gardarel.rentals.rentalDetails.RentalDetailsEvent.ElreTiaEvent
import app.rentals.edit.ActionRentalDetailToEditVehicleInfo
import app.rentals.edit.ActionRentalDetailToElreTia
import rentaldetail.ActionRentalDetailToReservation

/**
 * Implementing the function type lets this object be passed directly wherever an event callback is
 * expected.
 */
class RentalDetailEventHandler(private val fragment: RentalDetailFragment) :
    (RentalDetailsEvent) -> Unit {

    override operator fun invoke(event: RentalDetailsEvent) {
        when (event) {
            is NextPaymentEvent -> {
                fragment.appCoordinator.openHelpCenter(fragment.requireContext())
            }

            is DismissEvent -> {
                fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.action_rentalDetail_to_priceDetails))
            }

            is ElreTiaEvent -> {
                val directions = ActionRentalDetailToElreTia(event.initialStarSelection)
                fragment.findNavController().navigate(directions)
            }

            is GoToProtectionPlanInfo -> {

                // The feature flag picks the path. When it is on, the coordinator starts a flow
                // for the reservation and returns its result through the fragment's launcher. When
                // it is off, in-graph navigation runs and never uses the reservation id.
                if (fragment.viewModel.isFeatureTwoEnabled) {
                    with(fragment) {
                        appCoordinator.openForResult(requireContext(), event.reservationId, activityResultLauncher)
                    }
                } else {
                    fragment.findNavController().navigate(
                        ActionOnlyNavDirections(R.id.action_rentalDetailFragment_to_selectedProtectionPlanInfoFragment)
                    )
                }
            }

            is InitiateEmailDraft -> {
                fragment.appCoordinator.openShareSheet(
                    fragment.requireContext(),
                    event.recipientEmail,
                    event.subject,
                    event.body
                )
            }

            // Matched without is, so NavigateBackEvent is a single object. Despite its name, it
            // navigates to the next-steps destination by id with no arguments or options instead
            // of popping the back stack.
            NavigateBackEvent -> {
                fragment.findNavController().navigate(R.id.rentalNextStepsFragment, null, null)
            }

            is GoToReservationEvent -> {
                val directions = ActionRentalDetailToReservation(event.reservationId)
                fragment.findNavController().navigate(directions)
            }

            is GoToEditVehiclePage -> {
                // Both the reservation id and the listing travel as navigation arguments.
                val directions = ActionRentalDetailToEditVehicleInfo(event.reservationId, event.listing)
                fragment.findNavController().navigate(directions)
            }
        }
    }
}
