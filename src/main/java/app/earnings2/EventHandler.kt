/*
 * Maps each view-model effect to a sheet action. DismissEffect closes the sheet,
 * LaunchChromeTabEffect opens its URL through the navigator, and RefreshEffect opens a search with
 * a null query from the host activity.
 */
package app.earnings2

internal class EventHandler(private val sheet: EarningsBottomSheet) :
    Function1<PayoutViewModel.ViewEffect, Unit> {

    override fun invoke(event: PayoutViewModel.ViewEffect) {
        when (event) {
            PayoutViewModel.ViewEffect.DismissEffect -> sheet.dismiss()
            is PayoutViewModel.ViewEffect.LaunchChromeTabEffect ->
                sheet.appCoordinator.openWebPage(
                    sheet.requireContext(),
                    event.url,
                    false,
                    true
                )

            PayoutViewModel.ViewEffect.RefreshEffect ->
                sheet.appCoordinator.openSearchQuery(sheet.requireActivity(), null)
        }
    }
}
