package pricing

import com.gardarel.models.ListingFee

/**
 * One month's adjusted fees: the discounted amounts and the calculated fees.
 */
class FeeBreakdown(val discounts: List<ListingFee>, val fees: List<ListingFee>)
