/*
 * Predicate that keeps only wrappers carrying a non-null socketMessage, with one shared instance
 * for reuse.
 */
package app.chat.callbacks

import com.gardarel.chat.SocketMessageWrapper

class SocketMessageFilter : ((SocketMessageWrapper) -> Boolean) {
    override fun invoke(wrapper: SocketMessageWrapper): Boolean = wrapper.socketMessage != null

    companion object {
        @JvmField
        val HAS_SOCKET_MESSAGE = SocketMessageFilter()
    }
}
