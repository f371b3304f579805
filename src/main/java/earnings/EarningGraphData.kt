package earnings

import app.models.Money

/**
 * A data class represents all the data needed to populate the earnings chart view.
 *
 * @param visibleColumns A list of [EarningGraphColumn] models to show in the earnings graph
 * @param totalPaidOutMoney The total paid out money
 * @param totalPendingMoney The total pending money
 * @param totalMissedEarningsMoney The total missed earnings money
 */
data class EarningGraphData(
    val visibleColumns: List<EarningGraphColumn>,
    val totalPaidOutMoney: Money,
    val totalPendingMoney: Money,
    val totalMissedEarningsMoney: Money
)
