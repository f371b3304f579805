/*
 * Pairs the selected rating, null when none, with its update callback.
 */
package app.button

data class RatingInputState(

    val selectedRating: Int?,

    val onRatingSelectionUpdated: (Int) -> Unit

)
