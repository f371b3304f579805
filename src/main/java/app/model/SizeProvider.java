/*
 * Interface whose four methods each take a SeriesModel; measure returns a boxed Float.
 */
package app.model;

import app.chart.SeriesModel;

public interface SizeProvider<Model> {

    void bind(SeriesModel model);

    void unbind(SeriesModel model);

    void update(SeriesModel model);

    Float measure(SeriesModel model);
}
