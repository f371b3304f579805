/*
 * Maps a storage space's two sides to the guide images that exist for that size, each tagged with
 * the storage type it shows. Four fixed per-type size lists are joined into one list.
 * getExamplesForSize orders the input sides, filters that list for an exact match and builds each
 * image URL through makeGuideImageUrl. getAllExamples builds the same examples without filtering.
 * All state is immutable and built at construction, so the methods can be called in any order.
 */
package com.gardarel.neighborutils

import androidx.annotation.StringRes
import com.gardarel.repositories.R

import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.max
import kotlin.math.min

/**
## Size Guide Conventions

* Largest Dimension: always the 2nd dimension. Ex: 5 × 10, use 10
* Smallest Dimension: always the 1st dimension. Ex: 5 × 10, use 5
* Item guides for the sizes in `onlyRoomSuffixItemDims` use the plain suffix ‘Room’.
* All other guides use the suffix of their [GuideType].

**Filenames**: {min}x{max}{TypeSuffix}.png

**Examples**:

* `5x5Room.png`: small storage item size.
* `10x15RoomBase.png`: larger storage item size.
* `10x15RoomCar.png`: car storage.
 */
@Singleton
class SizeGuideHelper @Inject constructor() {
    /**
     * The same GuideDim can appear under several types, each giving its own image.
     */
    data class AvailableGuide(val guideDim: GuideDim, val guideType: GuideType)

    /**
     * Lookups compare both fields exactly, so the smaller side must come first: a GuideDim(10, 5)
     * would never match.
     */
    data class GuideDim(val minDimension: Int, val maxDimension: Int)

    data class SizeGuideExample(
        val minDim: Int, val maxDim: Int,
        val guideType: GuideType,
        val url: String
    )

    /**
     * urlSuffix follows the "{min}x{max}" part of the filename; isVehicle is true for cars, boats
     * and RVs and false for items.
     */
    sealed class GuideType(
        internal val urlSuffix: String,
        @StringRes val typeNameStringRes: Int,
        val isVehicle: Boolean,
    ) {
        object StorageItems : GuideType("RoomBase", R.string.storage_content_items, false)
        object StorageCars : GuideType("RoomCar", R.string.storage_content_cars, true)
        object StorageBoats : GuideType("RoomBoat", R.string.storage_content_boats, true)
        object StorageRVs : GuideType("RoomRV", R.string.storage_content_rvs, true)
    }

    /**
     * Only consulted when the type is StorageItems; vehicle guides of the same size keep their own
     * suffix.
     */
    private val onlyRoomSuffixItemDims = listOf(
        GuideDim(5, 5),
        GuideDim(5, 10),
        GuideDim(5, 15),
        GuideDim(7, 7),
        GuideDim(10, 10)
    )

    /**
     * The first five sizes are those in onlyRoomSuffixItemDims; the other six get the RoomBase
     * suffix.
     */
    private val guidForItems = listOf(
        GuideDim(5, 5),
        GuideDim(5, 10),
        GuideDim(5, 15),
        GuideDim(7, 7),
        GuideDim(10, 10),
        GuideDim(10, 15),
        GuideDim(10, 20),
        GuideDim(10, 25),
        GuideDim(10, 30),
        GuideDim(20, 20),
        GuideDim(20, 30),
    ).map {
        AvailableGuide(it, GuideType.StorageItems)
    }


    private val guidForCars = listOf(
        GuideDim(10, 15),
        GuideDim(10, 20),
        GuideDim(10, 25),
        GuideDim(10, 30),
        GuideDim(20, 20),
        GuideDim(20, 30),
    ).map {
        AvailableGuide(it, GuideType.StorageCars)
    }


    private val guidForBoats = listOf(
        GuideDim(10, 20),
        GuideDim(10, 25),
        GuideDim(10, 30),
        GuideDim(20, 20),
        GuideDim(20, 30),
    ).map {
        AvailableGuide(it, GuideType.StorageBoats)
    }


    private val guidForRVs = listOf(
        GuideDim(10, 30),
        GuideDim(20, 30),
    ).map {
        AvailableGuide(it, GuideType.StorageRVs)
    }

    /**
     * The join order sets result order: a 10 × 30 lookup returns items, cars, boats and RVs in
     * that order.
     */
    private val allAvailableGuides =
        guidForItems + guidForCars + guidForBoats + guidForRVs

    /**
     * Length and width are interchangeable: (15, 10) and (10, 15) both give dim1 10 and dim2 15,
     * and return the item and car guides. An unlisted size gives an empty list.
     */
    fun getExamplesForSize(length: Int, width: Int): List<SizeGuideExample> {
        val dim1 = min(length, width,)
        val dim2 = max(length, width,)
        return allAvailableGuides.filter { guide ->
            guide.guideDim.minDimension == dim1
                    && guide.guideDim.maxDimension == dim2
        }.map {
            SizeGuideExample(
                minDim = dim1,
                maxDim = dim2,
                guideType = it.guideType,
                url = makeGuideImageUrl(it)
            )
        }
    }

    private fun makeGuideImageUrl(
        guide: AvailableGuide
    ): String {
        // Example: 5 × 10 items gives "5x10Room.png", 10 × 15 items gives "10x15RoomBase.png", and
        // 10 × 15 cars gives "10x15RoomCar.png".
        val suffix = if(
            guide.guideType == GuideType.StorageItems
                    && onlyRoomSuffixItemDims.contains(guide.guideDim)
        ) {
            "Room"
        } else {
            guide.guideType.urlSuffix
        }
        return "https://size-guides.example/img/size_guide/" +
                "${guide.guideDim.minDimension}x${guide.guideDim.maxDimension}$suffix.png"
    }

    /**
     * Returns one example per available guide, 24 in all (11 items, 6 cars, 5 boats, 2 RVs), in
     * allAvailableGuides order.
     */
    fun getAllExamples(): List<SizeGuideExample> = allAvailableGuides.map {
        SizeGuideExample(
            minDim = it.guideDim.minDimension,
            maxDim = it.guideDim.maxDimension,
            guideType = it.guideType,
            url = makeGuideImageUrl(it)
        )
    }
}
