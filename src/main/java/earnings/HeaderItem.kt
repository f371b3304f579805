/*
 * Sealed set of earnings page header states: loaded, error and loading.
 */
package earnings

import app.models.Money

sealed class HeaderItem {
  
  /**
   * Loaded state; chartGraphData is nullable, so a header can be built without graph data.
   */
  data class EarningsPageHeader(
    val totalEarnings: Money,
    val selectedTimeWindow: StatsPeriod,
    val isRefreshing: Boolean,
    val timeWindowsDropdownOptions: List<StatsPeriod>,
    val chartGraphData: EarningGraphData?,
    val onTimeWindowSelected: (StatsPeriod) -> Unit,
  ) : HeaderItem()
  
  /**
   * Error state carries a message and a retry callback instead of totals, and keeps the
   * time-window dropdown.
   */
  data class ErrorHeaderItem(
    val selectedTimeWindow: StatsPeriod,
    val timeWindowsDropdownOptions: List<StatsPeriod>,
    val onTimeWindowSelected: (StatsPeriod) -> Unit,
    val message: String,
    val retryAction: () -> Unit,
  ) : HeaderItem()
  
  /**
   * Loading state keeps only the dropdown options, current selection and selection callback.
   */
  data class LoadingHeaderItem(
    val selectedTimeWindow: StatsPeriod,
    val timeWindowsDropdownOptions: List<StatsPeriod>,
    val onTimeWindowSelected: (StatsPeriod) -> Unit
  ) : HeaderItem()
}
