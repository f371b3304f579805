/*
 * Responds to price details events by opening the protection plan info. A view model flag decides
 * whether this goes through the app coordinator for a result or through a nav graph action. Every
 * other event is ignored.
 */
package com.gardarel.rentals.rentalDetails

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.gardarel.js.R

/**
 * Handles rental details events from the price details screen, navigating as needed
 */
internal class PriceDetailsEventHandler(
    private val fragment: PriceDetailsFragment,
) : (RentalDetailsEvent) -> Unit {

    override fun invoke(event: RentalDetailsEvent) {
       if(event is RentalDetailsEvent.GoToProtectionPlanInfo){

           // When true, the reservation id goes to the coordinator and the result returns through
           // the fragment's launcher; when false, the nav action carries no arguments.
           when(fragment.viewModel.isFeatureTwoEnabled){
               true->{
                   fragment.appCoordinator.openForResult(fragment.requireContext(),event.reservationId,fragment.activityResultLauncher)
               }
               false->{
                   fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.action_priceDetailsFragment_to_selectedProtectionPlanInfoFragment))
               }
           }
       }

    }
}
