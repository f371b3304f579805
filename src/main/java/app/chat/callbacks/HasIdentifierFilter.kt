/*
 * Predicate that keeps only socket message wrappers whose identifier is non-null.
 */
package app.chat.callbacks

import com.gardarel.chat.SocketMessageWrapper

object HasIdentifierFilter : (SocketMessageWrapper) -> Boolean {
    override fun invoke(wrapper: SocketMessageWrapper) = wrapper.identifier != null
}
