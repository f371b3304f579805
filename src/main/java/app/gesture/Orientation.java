/*
 * Enumerates two axis values, Vertical then Horizontal.
 */
package app.gesture;

public enum Orientation {
  Vertical,
  Horizontal;
}
