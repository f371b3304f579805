/*
 * Like TimeWindowSelectionForwarder, it passes each selected StatsPeriod unchanged to the wrapped
 * callback.
 */
package earnings

private class TimeWindowSelectionForwarderB(private val onTimeWindowSelected:(StatsPeriod) -> Unit) :
  (StatsPeriod) -> Unit {
  
  override fun invoke(timeWindow:StatsPeriod) {
    onTimeWindowSelected(timeWindow)
  }
}
