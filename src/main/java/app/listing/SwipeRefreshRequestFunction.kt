package app.listing

/**
 * Same steps as SwipeRefreshFunction, so keep the two aligned when editing.
 */
class SwipeRefreshRequestFunction(private val receiver: ListingsManagementViewModel) :
    Function0<Unit> {
    override fun invoke() {
        // Mark the list as refreshing before requesting fresh data
        receiver.isLoading.value = true
        receiver.onDismiss.invoke()
    }
}
