/*
 * A suspend function object that preapproves one inquiry and must run inside a coroutine. It marks
 * the helper's inquiry state as loading and sends the renter id and inquiry id to preapprove. It
 * then reports failure or success to the helper and publishes the mapped result.
 */
package com.gardarel.listings.locationpage

import com.gardarel.models.InquiryInfo
import com.gardarel.models.Preapproval
import com.gardarel.neighborutils.ErrorUtils
import com.gardarel.neighborutils.mapSuspend
import com.gardarel.repositories.Failure
import com.gardarel.repositories.RefreshCoordinator
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Success

internal class PreApproveInquiryCoroutine(
    private val helper: LocationPageOperationHelper,
    private val inquiryInfo: InquiryInfo
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val preferences = helper.inquiryState
        // Loading is marked before the service call, so observers see the loading state for the
        // whole request.
        RefreshCoordinator.markLoading(preferences)
        val preapproveResource: Resource<Preapproval> = helper.listingService.preapprove(
            inquiryInfo.inquirerRenter.id,
            inquiryInfo.id
        )
        // A resource that is neither Failure nor Success fires no helper callback, but it is still
        // published below.
        if (preapproveResource is Failure) {
            helper.onError(ErrorUtils.toErrorMessage(preapproveResource, null))
        } else if (preapproveResource is Success) {
            helper.onPreapproved()
        }
        // Publishes the result with the inquiry marked as preapproved
        preferences.l(
            preapproveResource.mapSuspend(PreApproveInquiryMapper(inquiryInfo))
                .withInquiry(inquiryInfo)
        )
    }
}
