package state2

/**
 * Reads the holder's state value on every call rather than capturing it once.
 */
class EnabledStateLambda(private val holder: StateHolder) : () -> Boolean {
    override fun invoke(): Boolean = holder.state.value
}
