/*
 * Contacts the listing's host through contactUseCase and, on success, fetches that host and hands
 * a ShowHost event to uiEvents. A Failure yields a ShowError event, and any other result calls
 * showLoadError.
 */
package com.gardarel.listings.locationpage

import com.gardarel.models.User
import com.gardarel.neighborutils.ErrorUtils
import com.gardarel.neighborutils.ResourceUtils
import com.gardarel.repositories.Failure
import com.gardarel.repositories.network.user.UserRepository

internal suspend fun LocationPageViewModel.handleMessageHostClick() {
    val listing = listingState.d()?.data()
    val listingId = listing?.id
    // With no loaded listing, host id 0 and a null listing id are passed.
    val resource = contactUseCase.execute(listing?.hostId ?: 0, listingId)
    if (ResourceUtils.isSuccess(resource)) {
        val response = userRepository.getUser(listing?.hostId ?: 0)
        val user: User? = response.data()
        if (user != null) {
            uiEvents.l(ScreenEvent.ShowHost(user))
        }
    } else if (resource is Failure) {
        uiEvents.l(ScreenEvent.ShowError(ErrorUtils.getErrorMessage(resource as Failure<*>?, null)))
    } else {
        showLoadError()
    }
}
