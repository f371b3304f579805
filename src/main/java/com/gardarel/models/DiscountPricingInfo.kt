/*
 * Derives money figures for a listing from two fee lists, discounted fees and calculated fees,
 * each looked up by ListingFeeType. Every figure is recomputed on each read.
 */
package com.gardarel.models

// Lightweight class for maintaining discount info for host/neighbor
class DiscountPricingInfo(
    private val discounts: List<ListingFee>,
    private val calculatedFees: List<ListingFee>
) {
    /**
     * Only checks that the discount list has entries, not that any amount is nonzero.
     */
    fun hasDiscount(): Boolean {
        return !discounts.isEmpty()
    }

    val subtotal: Money
        get() {
            // The subtotal counts the discounted host and Stripe fees but leaves out the neighbor
            // fee, unlike discountTotal.
            return discounts.getFee(ListingFeeType.HOST).plus(discounts.getFee(ListingFeeType.STRIPE))
        }

    val total: Money
        get() {
            return calculatedFees.getFee(ListingFeeType.HOST).plus(calculatedFees.getFee(ListingFeeType.NEIGHBOR)).plus(calculatedFees.getFee(ListingFeeType.STRIPE))
        }

    val discountTotal: Money
        get() {
            return discounts.getFee(ListingFeeType.HOST).plus(discounts.getFee(ListingFeeType.NEIGHBOR)).plus(discounts.getFee(ListingFeeType.STRIPE))
        }

    val hostPayout: Money
        get() {
            // The payout is the discounted host fee less the discounted Stripe fee.
            return discounts.getFee(ListingFeeType.HOST).minus(discounts.getFee(ListingFeeType.STRIPE))
        }

    val serviceFee: Money
        get() {
            return calculatedFees.getFee(ListingFeeType.NEIGHBOR)
        }
}
