package app.contract

/**
 * Reads holder.getActiveSession() on every call, so callers see the current value, not a snapshot.
 */
internal class DeclineViewModel(
    @JvmField val holder: SessionHolder
) : () -> Any? {
    override fun invoke(): Any? {
        return holder.getActiveSession();
    }
}
