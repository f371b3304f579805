package com.gardarel.android.ui.home

/** A search event from the search home brings the main screen back to the search tab. */
class ActivityRefreshLambda(private val activity: MainActivity) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        activity.navView.selectedItemId = HomeTabItem.SearchTab.instance.tabId
    }
}
