package app.cards

/**
 * Forwards the clicked card index to the view model.
 */
class CardClickHandler constructor(val card: InboxViewModel) : (Int) -> Unit {
    /**
     * The index is passed on unchanged, without a range check here.
     */
    override operator fun invoke(index: Int) {
        card.markAsRead(index)
    }
}
