/*
 * Holds a screen title and an optional action for its info button.
 */
package app.listing2

data class ScreenHeader(
    val title: String,
    val infoButtonAction: (() -> Unit)?
)
