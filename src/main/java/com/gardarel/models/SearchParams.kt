/*
 * Reads typed search inputs out of raw query parameters, where each key string maps to one or more
 * values. SearchParamKey gives each parameter its query key, and getValues does every lookup the
 * other readers rely on. getSearchLocation picks a point or text location, and buildFilter
 * assembles a FilterBundle. Both only read the map, so they can be called in any order.
 */
package com.gardarel.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

data class SearchParams(
    val queryParams: HashMap<String, List<String>>
) {
    sealed class SearchLocation : Parcelable {
        @Parcelize
        data class Coordinates(
            val latitude: Double,
            val longitude: Double
        ) : SearchLocation()

        @Parcelize
        data class Text(
            val text: String
        ) : SearchLocation()
    }

    enum class SearchParamKey(val key: String) {
        SEARCH(key = "search"),
        LATITUDE(key = "lat"),
        LONGITUDE(key = "lng"),
        NW_LATITUDE(key = "nw_lat"),
        NW_LONGITUDE(key = "nw_lng"),
        SE_LATITUDE(key = "se_lat"),
        SE_LONGITUDE(key = "se_lng"),
        STORAGE_CLASS(key = "class"),
        EXPOSURES(key = "exposures"),
        MIN_PRICE(key = "min_price"),
        MAX_PRICE(key = "max_price"),
        MIN_LENGTH(key = "min_length"),
        MIN_WIDTH(key = "min_width"),
        FEATURES(key = "features"),
        FIRST_MONTH_DISCOUNT(key = "first_month_discount"),
        SORT_BY(key = "sort_by"),
        SORT_DIRECTION(key = "sort_direction");
    }

    /**
     * A missing key yields an empty list rather than null, so callers can chain firstOrNull or
     * isNotEmpty directly.
     */
    fun getValues(key: SearchParamKey): List<String> {
        return queryParams[key.key] ?: listOf()
    }

    /**
     * Only the first value is read, and the result is null if it is absent or not a number.
     */
    fun getDouble(key: SearchParamKey): Double? {
        return getValues(key).firstOrNull()?.toDoubleOrNull()
    }

    fun getStorageClass(): List<String> {
        return getValues(SearchParamKey.STORAGE_CLASS)
    }

    /**
     * Returns at the first complete source, in this order: lat and lng, then the bounding-box
     * centre, then non-blank search text, else null. For example, nw_lat 40 and se_lat 38 give
     * latitude 39. A lat without lng falls through to the next source.
     */
    fun getSearchLocation(): SearchLocation? {
        getDouble(SearchParamKey.LATITUDE)?.let { latitude ->
            getDouble(SearchParamKey.LONGITUDE)?.let { longitude ->
                return SearchLocation.Coordinates(
                    latitude = latitude,
                    longitude = longitude
                )
            }
        }

        // Without an explicit point, use the center of the bounding box
        getDouble(SearchParamKey.NW_LATITUDE)?.let { nwLatitude ->
            getDouble(SearchParamKey.NW_LONGITUDE)?.let { nwLongitude ->
                getDouble(SearchParamKey.SE_LATITUDE)?.let { seLatitude ->
                    getDouble(SearchParamKey.SE_LONGITUDE)?.let { seLongitude ->
                        return SearchLocation.Coordinates(
                            latitude = ((seLatitude + nwLatitude) / 2),
                            longitude = ((seLongitude + nwLongitude) / 2)
                        )
                    }
                }
            }
        }

        getValues(SearchParamKey.SEARCH).firstOrNull()?.let { searchText ->
            if (searchText.isBlank().not()) {
                return SearchLocation.Text(text = searchText)
            }
        }

        return null
    }

    /**
     * Multi-value keys become sets, which collapses duplicates, or null when they are absent.
     * Numeric keys take the first value, or null if that value is not an integer.
     */
    fun buildFilter(classValues: ArrayList<String>): FilterBundle {
        val queryChars = getValues(SearchParamKey.EXPOSURES).takeIf { it.isNotEmpty() }?.toSet()
        val minPrice = getValues(SearchParamKey.MIN_PRICE).firstOrNull()?.toIntOrNull()
        val maxPrice = getValues(SearchParamKey.MAX_PRICE).firstOrNull()?.toIntOrNull()
        val minWidth = getValues(SearchParamKey.MIN_WIDTH).firstOrNull()?.toIntOrNull()
        val features = getValues(SearchParamKey.FEATURES).takeIf { it.isNotEmpty() }?.toSet()
        // toBoolean is true only for "true" in any letter case, so "1" gives false.
        val firstMonthDiscount = getValues(SearchParamKey.FIRST_MONTH_DISCOUNT).firstOrNull()?.toBoolean()

        val defaultFilter = FilterBundle(
            classValues = classValues,
            queryChars = queryChars,
            minPrice = minPrice,
            maxPrice = maxPrice,
            minWidth = minWidth,
            features = features,
            firstMonthDiscount = firstMonthDiscount
        )
        val minLength = getValues(SearchParamKey.MIN_LENGTH).firstOrNull()?.toIntOrNull()

        // If min_length is absent or not an integer, FilterBundle's own minLength is kept instead
        // of being set to null.
        return defaultFilter.copy(minLength = minLength ?: defaultFilter.minLength)
    }
}
