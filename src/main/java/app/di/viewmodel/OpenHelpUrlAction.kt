package app.di.viewmodel

class OpenHelpUrlAction(private val model: TopHostDashboardDependencies) : () -> Unit {
  override fun invoke() {
    // With no params the query is empty; two pairs give "?" + first + "&" + second.
    val query = model.urlHelper.queryParams
      .takeIf { it.isNotEmpty() }
      ?.joinToString("&", "?", transform = QueryPairFormatter).orEmpty()
    model.onStatusChanged(
      TopHostViewModel.TopHostEvent.LaunchCustomChromeTab(
        "https://help.example/top-host-Sk4yoHyMj$query",
      ),
    )
  }
}
