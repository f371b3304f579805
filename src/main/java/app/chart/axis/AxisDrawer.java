/*
 * Declares two drawing calls: the axis line, given a MeasureContext and a ComponentView, and a
 * tick at a float position, given a MutableMeasureContext.
 */
package app.chart.axis;

import measure.MeasureContext;
import measure.MutableMeasureContext;

import render.ComponentView;

public interface AxisDrawer {

    void drawAxisLine(
            MeasureContext context,
            AxisPosition position,
            ComponentView renderer);

    void drawTick(
            MutableMeasureContext context,
            float position,
            AxisPosition axisPosition
    );
}
