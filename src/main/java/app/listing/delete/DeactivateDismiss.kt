/*
 * Function object that dismisses the given deactivation sheet when invoked.
 */
package app.listing.delete

class DeactivateDismiss(val target: DeactivateListingContent) : () -> Unit {
    override fun invoke() {
        target.dismiss()
    }
}
