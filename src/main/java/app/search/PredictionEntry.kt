/*
 * Plain text of one Places prediction: its primary, secondary and full text.
 */
package app.search

data class PredictionEntry(
    val title: String,
    val subtitle: String,
    val fullText: String
)
