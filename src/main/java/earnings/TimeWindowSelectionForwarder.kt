/*
 * Wraps a time-window callback and passes each selected StatsPeriod straight to it.
 */
package earnings

private class TimeWindowSelectionForwarder(private val onTimeWindowSelected:(StatsPeriod) -> Unit
) : (StatsPeriod) -> Unit {
  
  override fun invoke(timeWindow:StatsPeriod) {
    onTimeWindowSelected(timeWindow)
  }
}
