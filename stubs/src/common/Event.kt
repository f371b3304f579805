// Stand-ins for the chat SDK's one-time event, its observer and its team model (the SDK core is not in the tree).
package common

import androidx.lifecycle.Observer
import java.io.Serializable

/** A value that is handled once, however often it is observed. */
class Event<out T>(private val content: T) {
    private var handled = false

    fun contentIfNotHandled(): T? = if (handled) null else content.also { handled = true }
}

class EventObserver<T>(private val onEvent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        value.contentIfNotHandled()?.let(onEvent)
    }
}

data class KusTeam(val displayName: String) : Serializable
