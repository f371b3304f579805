/*
 * Function object that dismisses the given deletion sheet when invoked.
 */
package app.listing.delete

class DeleteDismiss(val target: DeleteListingContent) : () -> Unit {
    override fun invoke() {
        target.dismiss()
    }
}
