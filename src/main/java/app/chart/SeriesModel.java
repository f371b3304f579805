/*
 * Describes a chart series: x and y bounds and medians, an id, a weight, and points grouped as
 * lists of lists.
 */
package app.chart;

import java.util.List;

public interface SeriesModel {
    float getMinX();

    float getMaxX();

    float getMinY();

    List<List<FloatPoint>> getEntries();

    float getMaxY();

    float getMedianX();

    float getMedianY();

    int getId();

    float getWeight();
}
