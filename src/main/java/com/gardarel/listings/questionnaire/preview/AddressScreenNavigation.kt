/*
 * When invoked, posts a LaunchForEdit event for the address screen to the preview view model's
 * navigation events.
 */
package com.gardarel.listings.questionnaire.preview

import com.gardarel.listings.questionnaire.LQScreen

class AddressScreenNavigation(private val viewModel: PreviewViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.navigationEvents.value = PreviewEvent.LaunchForEdit(LQScreen.AddressScreen)
    }
}
