/*
 * Builds a help page URL and reports it as LaunchCustomChromeTab through onStatusChanged.
 */
package app.di.viewmodel

import app.links.QueryPairFormatter

class OpenHelpUrlAction(private val model: TopHostDependencies) : () -> Unit {
  override fun invoke() {
    // An empty defaultParams list adds nothing; otherwise two pairs x and y, each formatted by
    // QueryPairFormatter, give ?x&y.
    val query = model.neighborUrlHelper.defaultParams
      .takeIf { it.isNotEmpty() }
      ?.joinToString("&", "?", transform = QueryPairFormatter).orEmpty()
    model.onStatusChanged(
      TopHostViewModel.TopHostEvent.LaunchCustomChromeTab(
        "https://help.example/top-host-Sk4yoHyMj$query",
      ),
    )
  }
}
