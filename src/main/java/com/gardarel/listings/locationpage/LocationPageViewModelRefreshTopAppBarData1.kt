/*
 * Callback that, when invoked, passes ScreenEvent.NavigateBack to the view model's uiEvents.
 */
package com.gardarel.listings.locationpage

private class LocationPageViewModelRefreshTopAppBarData1(private val receiver: LocationPageViewModel) : () -> Unit {

	override fun invoke() {
		receiver.uiEvents.l(ScreenEvent.NavigateBack)
	}
}
