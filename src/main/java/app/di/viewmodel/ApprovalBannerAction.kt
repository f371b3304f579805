/*
 * Reports a navigation event through onStatusChanged, chosen by the approved flag.
 */
package app.di.viewmodel

class ApprovalBannerAction(
  private val approved: Boolean?,
  private val model: TopHostDependencies,
) : () -> Unit {
  override fun invoke() {
    model.onStatusChanged(
      when (approved == true) {
        true -> TopHostViewModel.TopHostEvent.OpenReferrals
        false -> TopHostViewModel.TopHostEvent.OpenReservations
      },
    )
  }
}
