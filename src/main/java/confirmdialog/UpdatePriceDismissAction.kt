/*
 * A callable that dismisses its UpdatePriceDialogHost, used as the price sheet's dismiss lambda.
 */
package confirmdialog

class UpdatePriceDismissAction(private val owner: UpdatePriceDialogHost) : () -> Unit {
    override fun invoke() {
        owner.dismiss()
    }
}
