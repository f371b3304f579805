/*
 * Predicate that is true when a YetToUploadPhoto's label equals the given one's.
 */
package app.reservation.details

class SameLabelPredicateAlt(
    private val label: YetToUploadPhoto,
) : (YetToUploadPhoto) -> Boolean {
    override fun invoke(it: YetToUploadPhoto) =
        it.label == label.label
}
