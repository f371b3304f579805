/*
 * Closed set of payment list rows. Its only kind is PastPayment, which carries preformatted text,
 * corner styling, a listing image and a click callback.
 */
package app.rentals.edit

import ui.epoxy.CornerConfiguration

sealed class PaymentListItem {
    data class PastPayment(
        val paymentId: Int,
        val date: String,
        val status: String,
        val amount: String,
        val cornerConfiguration: CornerConfiguration,
        val listingImageUrl: String,
        val onClickListing: () -> Unit,
        val hasDivider: Boolean
    ) : PaymentListItem()
}
