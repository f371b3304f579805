package com.gardarel.testutils

import com.gardarel.models.ListingStorageExposure

object TestData {

    object StorageTypes {
        /**
         * R is not imported, so it resolves to the R class of this package; these drawables must
         * exist there.
         */
        val indoor = ListingStorageExposure(
            value = "indoor",
            description = "Garages, warehouses, etc.",
            title = "Indoor",
            image = R.drawable.ic_indoor_garage
        )
        val outdoorUncovered = ListingStorageExposure(
            value = "outdoor_uncovered",
            description = "Driveway, parking, etc.",
            title = "Outdoor & Uncovered",
            image = R.drawable.ic_outdoor
        )
        val outdoorCovered = ListingStorageExposure(
            value = "outdoor_covered",
            description = "Pavilion, underground parking, etc.",
            title = "Outdoor & Covered",
            image = R.drawable.ic_outdoor_cover_car
        )
    }
}
