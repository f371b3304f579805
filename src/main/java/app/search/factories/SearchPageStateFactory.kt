/*
 * Factory that builds a new ComponentMeasurement from its held start, end and step values and its
 * two change callbacks each time it is invoked, passing them in that order.
 */
package app.search.factories

import app.features.ComponentMeasurement

class SearchPageStateFactory(
    val startValue: Float,
    val endValue: Float,
    val stepValue: Float,
    val onStartChanged: (Int) -> Unit,
    val onEndChanged: (Int) -> Unit
) : kotlin.jvm.functions.Function0<ComponentMeasurement> {
    override fun invoke(): ComponentMeasurement {
        return ComponentMeasurement(
            startValue,
            endValue,
            stepValue,
            onStartChanged,
            onEndChanged
        )
    }
}
