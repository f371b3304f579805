/*
 * A fixed SeriesModel with no data points: entries are Kotlin's shared empty list, and every
 * bound, weight and median is zero except the maximum X, which returns the constant weight field,
 * 1.
 */
package app.model;

import app.chart.FloatPoint;
import app.chart.SeriesModel;

import java.util.List;

import kotlin.collections.EmptyList;

public final class PlaceholderItem implements SeriesModel {

  @Override
  public int getId() {
    // Every instance returns the same empty-list singleton, so all instances report the same id.
    return getEntries().hashCode();
  }

  @Override
  public float getMinX() {
    return 0;
  }

  @Override
  public float getMaxX() {
    return weight;
  }

  @Override
  public float getMinY() {
    return 0;
  }

  @Override
  public float getMaxY() {
    return 0;
  }

  @Override
  public float getWeight() {
    return 0;
  }

  @Override
  public float getMedianX() {
    return 0;
  }

  @Override
  public float getMedianY() {
    return 0;
  }

  public final float weight = 1;

  public final EmptyList rows = EmptyList.INSTANCE;

  @Override
  public List<List<FloatPoint>> getEntries() {
    return rows;
  }
}
