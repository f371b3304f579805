package app.deleteaccount.ui

import com.gardarel.profile.delete.DeleteAccountPresenter

// Content type for reason rows; always null.
class ReasonItemKey(
    val items: List<DeleteAccountPresenter.DeleteScreenState.ReasonOption>
) : (Int) -> Any? {

    /**
     * Evaluating items[index] makes an out-of-range index throw before null is returned.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
