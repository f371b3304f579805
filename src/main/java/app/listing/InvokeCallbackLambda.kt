package app.listing

// Lambda class to invoke the action's onExpansionToggled callback
class InvokeCallbackLambda(val action: AddressRow.AddressHeaderRow) : () -> Unit {
    /**
     * Runs the header's expansion callback; this class holds no expansion state itself.
     */
    override fun invoke() {
        action.onExpansionToggled()
    }
}
