package app.listing

/**
 * Lambda class to set the loader state and call onLongPress callback
 */
class DismissAndNotifyLambda(val loader: Loader, val action: AddressRow.AddressHeaderRow) : () -> Unit {
    /**
     * The loader state is reset first; a null onLongPress skips the callback.
     */
    override fun invoke() {
        loader.setState(0)
        action.onLongPress?.invoke(action.variationAddress)
    }
}
