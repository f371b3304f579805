package com.gardarel.search

import android.content.Context
import com.gardarel.models.Listing
import com.gardarel.models.User
import com.gardarel.utils.formattedCurrency
import com.gardarel.utils.fromNeighborStringToJodaDate
import com.gardarel.utils.greaterThan
import com.gardarel.utils.themeColor
import java.util.Locale
import org.joda.time.DateTime

const val MAX_LISTINGS_RETURNED = 200

@Suppress("LongParameterList")
fun Listing.toSearchResultItem(
    listingIndex: Int,
    locale: Locale,
    host: User,
    context: Context,
    superHost: Boolean,
    quickMoveIn: Boolean
): SearchResultsListItem {
    val hasDiscount = hasDiscount()
    // Whole currency units only: decimals = 0 drops the cents.
    val price = context.getString(
        R.string.pricePerMonth,
        monthlyPrice.formattedCurrency(
            locale,
            decimals = 0
        )
    )
    val displayPriceColor: Int
    val displayPrice: String
    // A discounted listing features its first-month price in green and also shows the regular
    // monthly price. Otherwise only the monthly price is shown, in the theme's on-surface color.
    if (hasDiscount) {
        displayPrice = getFirstMonthPriceFormatted(locale, 0)
        displayPriceColor = context.getColor(R.color.green_60_dynamic)
    } else {
        displayPriceColor = context.themeColor(R.attr.colorOnSurface)
        displayPrice = price
    }

    // A zero rating shows the "new" label for listings created within the last two weeks
    val displayRating = when {
        rating == 0 -> {
            val createdAtDate = createdAt.fromNeighborStringToJodaDate()
            // The two-week window is measured back from the current time each time an item is
            // built.
            if (createdAtDate.isAfter(DateTime().minusWeeks(2))) {
                context.getString(R.string._new)
            } else {
                null
            }
        }
        else -> {
            rating?.toDouble().toString()
        }
    }

    // The paging indicator appears only for more than one photo. Null photos give false through
    // the "== true" check.
    return SearchResultsListItem.SearchResultsItem(
        listingId = id,
        listingIndex = listingIndex,
        hostProfile = host.profilePhoto?.url,
        hostInitials = host.initials(),
        hostName = host.name(true),
        photos = carouselPhotoUrls,
        location = if (city.isNullOrEmpty()) {
            // Fallback when the listing has no city; state is then not shown.
            context.getString(R.string.about_0_miles)
        } else {
            ("$city, $state")
        },
        featuredPrice = displayPrice,
        showFullPrice = hasDiscount,
        fullPrice = price,
        title = "${getDimensions()} $storageTypeLabel",
        hasDiscount = hasDiscount(),
        rating = displayRating,
        featuredPriceTextColor = displayPriceColor,
        superHostBadge = superHost,
        firstMonthDiscountBadge = hasDiscount,
        quickMoveIn = quickMoveIn,
        showCarouselPagingIndicator = carouselPhotoUrls?.size?.greaterThan(1, false) == true
    )
}
