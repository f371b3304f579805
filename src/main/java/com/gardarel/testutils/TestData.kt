/*
 * Shared ListingStorageExposure fixtures for the three storage types, so tests compare against the
 * same values the app builds.
 */
package com.gardarel.testutils

import com.gardarel.models.ListingStorageExposure

object TestData {

    object StorageTypes {
        /**
         * paramValue is the snake_case key, while desc and label are display text; R resolves to
         * this package's R class because there is no import.
         */
        val indoor = ListingStorageExposure(
            paramValue = "indoor",
            desc = "Garages, warehouses, etc.",
            label = "Indoor",
            iconRes = R.drawable.ic_indoor_garage
        )
        val outdoorUncovered = ListingStorageExposure(
            paramValue = "outdoor_uncovered",
            desc = "Driveway, parking, etc.",
            label = "Outdoor & Uncovered",
            iconRes = R.drawable.ic_outdoor
        )
        val outdoorCovered = ListingStorageExposure(
            paramValue = "outdoor_covered",
            desc = "Pavilion, underground parking, etc.",
            label = "Outdoor & Covered",
            iconRes = R.drawable.ic_outdoor_cover_car
        )
    }
}
