/*
 * Turns a successful preapproval into a copy of the stored inquiry flagged as preapproved, and
 * reads nothing from the Preapproval itself.
 */
package com.gardarel.listings.locationpage

import com.gardarel.models.InquiryInfo
import com.gardarel.models.Preapproval

internal class PreApproveInquiryMapper(
    private val inquiryInfo: InquiryInfo
) : suspend (Preapproval) -> InquiryInfo {
    override suspend fun invoke(
        preapproval: Preapproval
    ): InquiryInfo {
        // Every field except isPreapproved is copied unchanged from the inquiry given at
        // construction.
        return InquiryInfo(
            id = inquiryInfo.id,
            name = inquiryInfo.name,
            message = inquiryInfo.message,
            inquirerRenter = inquiryInfo.inquirerRenter,
            isRead = inquiryInfo.isRead,
            isPreapproved = true
        )
    }
}
