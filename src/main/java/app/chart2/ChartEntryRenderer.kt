/*
 * Declares a chart renderer that draws axes and also draws a list of entries inside given bounds,
 * where each entry pairs a screen location with its data point, color and index.
 */
package app.chart2

import android.graphics.RectF
import androidx.annotation.ColorInt
import app.chart.FloatPoint
import app.chart.axis.AxisDrawer
import app.geometry.Point
import app.model.ChartValuesModel
import app.search.measure.DelegatingMeasure

internal interface ChartEntryRenderer : AxisDrawer {

    fun drawEntries(
        measure: DelegatingMeasure, bounds: RectF,
        entries: List<EntryModel>,
        model: ChartValuesModel
    )

    data class EntryModel(
        val location: Point,
        val entry: FloatPoint,
        @ColorInt val color: Int,
        val index: Int
    )

}
