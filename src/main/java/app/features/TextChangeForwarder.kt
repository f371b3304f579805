/*
 * Passes each new query string to the predictions state's onQueryUpdated, if both exist.
 */
package app.features

import app.search.PredictionsState

class TextChangeForwarder(
  private val listener: PredictionsState?
) : (String) -> Unit {
  override fun invoke(query: String) {
    listener?.onQueryUpdated?.invoke(query)
  }
}
