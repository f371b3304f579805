/*
 * Adapts a banner's dismiss action into a plain no-argument function.
 */
package app.assessment

import app.di.viewmodel.TopHostViewModel

internal class ClickAction(
    val onClick: TopHostViewModel.NewBannerData,
) : Function0<Unit> {
    /**
     * Each call runs the stored banner's dismissAction once and returns nothing.
     */
    override fun invoke() {
        onClick.dismissAction.invoke()
    }
}
