/*
 * Contract for a chart renderer that draws a series model, renders it and sets its scale, with the
 * model passed as an untyped Object.
 */
package app.chart;

import draw.DrawBounds;
import draw.DrawContext;
import draw.DrawPaint;

public interface ChartRenderer<Model extends SeriesModel> {
    void draw(Object model, DrawContext drawContext, DrawPaint drawPaint, DrawBounds drawBounds);

    void render(Object model);

    void setScale(float scale, Object model);
}
