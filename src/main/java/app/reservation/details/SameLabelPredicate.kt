/*
 * Predicate that is true for a YetToUploadPhoto with the same label.
 */
package app.reservation.details

class SameLabelPredicate(
    private val label: YetToUploadPhoto,
) : (YetToUploadPhoto) -> Boolean {
    override fun invoke(it: YetToUploadPhoto) =
        it.label == label.label
}
