/*
 * Immutable pair of camera options, a long dynamic range and a preview stabilization flag, with
 * value-based equals, hashCode and toString. Both constructors yield the same values, dynamic
 * range 1 and stabilization off, so any two instances compare equal.
 */
package app.camera2;

import text.StringBuilders;

public final class ExtraCameraOptions {
  public final long dynamicRange;

  public final boolean previewStabilization;

  public ExtraCameraOptions() {
    this(0);
  }

  /** The argument is ignored; the default option values are always used. */
  public ExtraCameraOptions(int mask) {
    dynamicRange = 1L;
    previewStabilization = false;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ExtraCameraOptions)) {
      return false;
    }
    ExtraCameraOptions other = (ExtraCameraOptions) o;
    if (this.dynamicRange != other.dynamicRange) {
      return false;
    }
    return previewStabilization == other.previewStabilization;
  }

  @Override
  public final int hashCode() {
    long range = this.dynamicRange;
    // The long is folded by XOR-ing its high 32 bits into the low ones before the flag is mixed
    // in; with the fixed values this is (1 ^ 0) * 31 + 0 = 31.
    return (int) (range ^ range >>> 32) * 31 + (previewStabilization ? 1 : 0);
  }

  @Override
  public final String toString() {
    return StringBuilders.appendClosing(
        new StringBuilder("ExtraCameraOptions(dynamicRange=").append(dynamicRange)
            .append(", previewStabilization="),
        previewStabilization,
        ')');
  }
}
