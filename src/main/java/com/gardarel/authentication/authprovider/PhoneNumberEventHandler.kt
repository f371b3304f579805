/*
 * Turns the auth provider view model's navigation events into navigation. A GoToEnterOTPScreen
 * event opens the OTP login screen with the entered number, and any other event is ignored.
 */
package com.gardarel.authentication.authprovider

import androidx.navigation.fragment.findNavController
import auth.ui.ActionAuthProviderSelectionToOtpLoginFragment

class PhoneNumberEventHandler(private val fragment: AuthProviderSelectionFragment) : (AuthProviderViewModel.NavigationEvent) -> Unit {

    override fun invoke(event: AuthProviderViewModel.NavigationEvent) {
        if(event is AuthProviderViewModel.NavigationEvent.GoToEnterOTPScreen){
            // The fragment's NavController is looked up on each event, so the fragment must still
            // be attached to its navigation host.
            fragment.findNavController()
                .navigate(
                    ActionAuthProviderSelectionToOtpLoginFragment(
                        event.enteredNumber,
                    )
                )
        }
    }
}
