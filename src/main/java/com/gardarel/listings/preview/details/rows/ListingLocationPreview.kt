/*
 * Renders three LocationMapRow variants stacked in a top-start Column, all built from the same
 * coordinates so that only the pin and flag settings differ between them. Every click callback is
 * an empty lambda, so tapping anything in the preview does nothing. Each row is given its own
 * rememberMapViewWithLifecycle() result rather than sharing one map view.
 */
package com.gardarel.listings.preview.details.rows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.google.android.gms.maps.model.LatLng
import com.gardarel.listings.preview.details.ListingDetailItem

@Composable
fun ListingLocationPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // First case: pinLocation is null and isApproximate is true, with allow10MileStorageUpdate
        // on.
        LocationMapRow(
            addressItem = ListingDetailItem.AddressItem(
                exactLocation = LatLng(40.3955899, -111.8880319),
                pinLocation = null,
                isApproximate = true,
                allow10MileStorageUpdate = true,
                onMapClick = {},
                onLocationClick = {},
                onPrivacyPolicyClick = {},
                onLearnMoreClick = {}
            ),
            mapView = rememberMapViewWithLifecycle()
        )

        // Second case: the pin sits exactly on exactLocation and isApproximate is false; it
        // differs from the third row only in allow10MileStorageUpdate being true.
        LocationMapRow(
            addressItem = ListingDetailItem.AddressItem(
                exactLocation = LatLng(40.3955899, -111.8880319),
                pinLocation = LatLng(40.3955899, -111.8880319),
                isApproximate = false,
                allow10MileStorageUpdate = true,
                onMapClick = {},
                onLocationClick = {},
                onPrivacyPolicyClick = {},
                onLearnMoreClick = {}
            ),
            mapView = rememberMapViewWithLifecycle()
        )

        // Third case: identical to the second except allow10MileStorageUpdate is false, so
        // comparing the two isolates that flag's effect on the row.
        LocationMapRow(
            addressItem = ListingDetailItem.AddressItem(
                exactLocation = LatLng(40.3955899, -111.8880319),
                pinLocation = LatLng(40.3955899, -111.8880319),
                isApproximate = false,
                allow10MileStorageUpdate = false,
                onMapClick = {},
                onLocationClick = {},
                onPrivacyPolicyClick = {},
                onLearnMoreClick = {}
            ),
            mapView = rememberMapViewWithLifecycle()
        )
    }
}
