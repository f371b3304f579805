/*
 * A callable that dismisses its SingleListingDialogHost, used as the sheet's dismiss lambda.
 */
package confirmdialog

class SingleListingDismissAction(private val owner: SingleListingDialogHost) : () -> Unit {
    override fun invoke() {
        owner.dismiss()
    }
}
