package app.chat.callbacks

import com.tinder.scarlet.State

object EventTypeFilter : (State) -> Boolean {
	/**
	 * Matches only the connected state; every other state is filtered out. Scarlet announces the socket opened before
	 * it takes sends, and takes them once it reports the connection connected.
	 */
	override fun invoke(state: State): Boolean = state is State.Connected
}
