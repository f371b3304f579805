package app.search

/**
 * Plain-text primary, secondary and full text of one prediction.
 */
internal data class PredictionEntry(
    val title: String,
    val subtitle: String,
    val fullText: String
)
