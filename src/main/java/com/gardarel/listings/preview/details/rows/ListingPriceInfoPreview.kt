/*
 * Shows the PriceInfo row twice in a top-start Column with identical price strings, once with
 * showInsurance true and once false, for side-by-side comparison.
 */
package com.gardarel.listings.preview.details.rows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.gardarel.listings.preview.details.ListingDetailItem

@Composable
fun ListingPriceInfoPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PriceInfo(
            priceInfo = ListingDetailItem.PriceInfo(
                showInsurance = true,
                pricePerMonth = "$84.00/month",
                estInsuranceCostPerMonth = "$7.43/month"
            )
        )

        // The insurance cost string is still supplied here even though showInsurance is false;
        // only the flag differs from the row above.
        PriceInfo(
            priceInfo = ListingDetailItem.PriceInfo(
                showInsurance = false,
                pricePerMonth = "$84.00/month",
                estInsuranceCostPerMonth = "$7.43/month"
            )
        )
    }
}
