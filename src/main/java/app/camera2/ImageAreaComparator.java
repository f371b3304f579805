/*
 * Comparator over SelfieState entries ranked by image width times height; any other element type
 * fails the cast.
 */
package app.camera2;

import java.util.Comparator;

import comparisons.BooleanComparisons;

/** Orders entries by the area of their image, largest first. */
public final class ImageAreaComparator<T> implements Comparator {
  @Override
  public int compare(Object selfie1, Object selfie2) {
    // Areas are taken in swapped order, second argument first, which reverses the comparison.
    int area1 =
        ((SelfieState) selfie2).image.getWidth() * ((SelfieState) selfie2).image.getHeight();
    int area2 =
        ((SelfieState) selfie1).image.getWidth() * ((SelfieState) selfie1).image.getHeight();

    return BooleanComparisons.compare(area1, area2);
  }
}
