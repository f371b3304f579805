package app.features

import com.gardarel.search.redesigned.SearchViewModel.ScreenState

/**
 * Invokes the [ScreenState.onBackClicked] callback, if any.
 */
internal class ClearCallback(private val config: ScreenState?) : () -> Unit {
    /**
     * Does nothing when config or its callback is null.
     */
    override fun invoke() {
        config?.onBackClicked?.invoke()
    }
}
