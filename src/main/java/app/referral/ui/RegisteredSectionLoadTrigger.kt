/*
 * Loads the next page of registered invites and publishes the longer list, but only when the
 * captured response says more pages exist. It takes the cursor and the current invites from the
 * response it was built with. It asks the view model's repository for up to 10 more under the
 * "Registered" key, inside the view model's scope. It then replaces only the registered section in
 * the live response.
 */
package app.referral.ui

import app.review.Success
import c2.viewModelScope
import com.gardarel.repositories.network.referral.InvitePaginatedResponse
import com.gardarel.repositories.network.referral.ReferralV3InvitesByStatusResponse
import dc.CoroutineLauncher

class RegisteredSectionLoadTrigger(
    private val response: ReferralV3InvitesByStatusResponse,
    private val viewModel: ReferralScreenState
) : () -> Unit {
    override fun invoke() {
        response.registered.pageInfo.let { pageInfo ->
            if (pageInfo.hasMore) {
                CoroutineLauncher.launch(viewModelScope(viewModel)) {
                    when (val fulfilled = viewModel.repository.getInvitesPaginated("Registered", 10, pageInfo.cursor)) {
                        is Success -> {
                            // Old invites from the captured snapshot come first: 10 shown plus 10
                            // fetched gives 20.
                            val response = InvitePaginatedResponse.withInvites(
                                fulfilled.data,
                                this@RegisteredSectionLoadTrigger.response.registered.invites + fulfilled.data.invites
                            )
                            // If the live value or its data is null, the fetched page is dropped,
                            // and failures are ignored.
                            viewModel.responseLiveData.value?.data?.let {
                                viewModel.responseLiveData.value = Success(
                                    it.copy(registered = response)
                                )
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
