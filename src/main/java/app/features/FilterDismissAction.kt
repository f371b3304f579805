package app.features

import androidx.compose.ui.platform.SoftwareKeyboardController
import com.gardarel.search.redesigned.SearchViewModel.ScreenState
import t2.j_2

/**
 * Hides the keyboard, updates [filterSheet] and invokes the screen's back callback, if any.
 */
internal class FilterDismissAction(
    private val drawer: SoftwareKeyboardController?,
    private val filterSheet: j_2,
    private val filterConfig: ScreenState?,
) : () -> Unit {
    /**
     * Hides the keyboard first. The back callback runs last, after filterSheet.n(false).
     */
    override fun invoke() {
        drawer?.hide()
        filterSheet.n(false)
        filterConfig?.onBackClicked?.invoke()
    }
}
