package earnings

import com.patrykandpatrick.vico.core.chart.values.AxisValuesOverrider
import com.patrykandpatrick.vico.core.entry.ChartEntryModel

/**
 * Only getMaxY computes anything; the other bounds are left to the chart (null).
 */
class PayoutScaleProvider(private val payouts: List<EarningGraphColumn>) :
    AxisValuesOverrider<ChartEntryModel> {
    override fun getMinX(model: ChartEntryModel): Float? = null

    override fun getMaxX(model: ChartEntryModel): Float? = null

    override fun getMinY(model: ChartEntryModel): Float? = null

    override fun getMaxY(model: ChartEntryModel): Float? {
        // Find highest value
        val currentMax: Int = payouts.fold(null as Int?) { currentMax, payout ->
            val total = payout.graphLineTotal
            val value = total.amount
            if (currentMax == null || currentMax < value) {
                value
            } else {
                currentMax
            }
        } ?: return null // There is no max for an empty list

        // Integer division drops the remainder, so an amount of 123456 gives 1234.
        val normalized = currentMax / 100
        // The step grows with magnitude: 1234 is under 10000, so the step is 500.
        val scale =
            when {
                normalized < 100 -> 50
                normalized < 1000 -> 100
                normalized < 10000 -> 500
                else -> 1000
            }

        // Next multiple of the step above the normalized maximum
        val scaleMax: Float = (normalized / scale + 1).toFloat() * scale

        // The result is always above the maximum, even on an exact multiple: 1234 gives 1500, and
        // 1000 also gives 1500.
        return scaleMax
    }
}
