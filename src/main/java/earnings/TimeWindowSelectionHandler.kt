/*
 * Persists each selected time window through the view model's persistWindow.
 */
package earnings

private class TimeWindowSelectionHandler(private val viewModel:EarningsViewModel) :
  (StatsPeriod) -> Unit {
  
  override fun invoke(timeWindow:StatsPeriod) {
    viewModel.persistWindow(timeWindow)
  }
}
