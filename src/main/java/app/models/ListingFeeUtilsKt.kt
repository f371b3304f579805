/*
 * Reads fees out of a listing's fee list, treating a missing fee type as a zero fee rather than
 * failing.
 */
package app.models

import com.gardarel.models.AdjustedFee
import com.gardarel.models.ListingFee
import com.gardarel.models.ListingFeeType

val List<AdjustedFee>.firstZeroMonthFee: AdjustedFee?
    get() = firstOrNull { it.month == 0 }

fun List<ListingFee>.findFeeOfType(type: ListingFeeType) : Money {
    // With only HOST present, asking for STRIPE returns the amount of ListingFee(STRIPE, 0).
    return (find { it.fee == type } ?: ListingFee(type, 0)).toAmount()
}

fun List<ListingFee>.sumHostAndStripeFees(): Money {
    return findFeeOfType(ListingFeeType.HOST) + findFeeOfType(ListingFeeType.STRIPE)
}

fun List<ListingFee>.totalFees(): Money {
    // Sums the HOST, STRIPE and NEIGHBOR fees.
    return sumHostAndStripeFees() + findFeeOfType(ListingFeeType.NEIGHBOR)
}
