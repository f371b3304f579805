package earnings

/** Calls the owner's [EarningsScreenState.onDismiss] callback. */
internal class RefreshAction(val owner: EarningsScreenState) : () -> Unit {
    /**
     * Any exception thrown by onDismiss propagates to whoever invokes this action.
     */
    override fun invoke() {
        owner.onDismiss()
    }
}
