/*
 * Event handler that finishes the search activity on BackEvent and ignores every other event.
 */
package com.gardarel.search.redesigned

internal class SearchEventFinishLambda(
  private val activity: SearchPageActivity,
) : Function1<SearchViewModel.SearchEvent, Unit> {
  override fun invoke(it: SearchViewModel.SearchEvent) {
    if (it == SearchViewModel.SearchEvent.BackEvent) activity.finish()
  }
}
