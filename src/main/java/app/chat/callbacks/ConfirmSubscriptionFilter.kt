/*
 * Predicate that keeps socket message wrappers whose type is anything but confirm_subscription,
 * with one shared instance exposed for reuse.
 */
package app.chat.callbacks

import com.gardarel.chat.SocketMessageWrapper

class ConfirmSubscriptionFilter : ((SocketMessageWrapper) -> Boolean) {
    override fun invoke(wrapper: SocketMessageWrapper): Boolean =
        wrapper.type != "confirm_subscription"

    companion object {
        @JvmField
        val NOT_CONFIRM_SUBSCRIPTION = ConfirmSubscriptionFilter()
    }
}
