/*
 * Static helpers convert upload state codes 1 to 4 to and from their constant names, with a strict
 * and a lenient variant for the code-to-name direction. The instance method is independent of
 * these helpers and serves the ColorTransfer interface.
 */
package app.inquiry.steps;

import color.model.ColorTransfer;

// Names of the document upload states; the instance method is the sRGB encoding curve.
public final class UploadState implements ColorTransfer {

  /**
   * Any code outside 1 to 4 throws NullPointerException through throw null.
   */
  public static String constantName(int state) {
    if (state == 1) {
      return "CreateDocument";
    }
    if (state == 2) {
      return "UploadFiles";
    }
    if (state == 3) {
      return "DeleteFiles";
    }
    if (state != 4) {
      throw null;
    }
    return "ReadyToSubmit";
  }

  /**
   * Same mapping, but an unknown code returns the four-letter text "null", not a null reference.
   */
  public static String constantNameOrNull(int state) {
    if (state == 1) {
      return "CreateDocument";
    }
    if (state == 2) {
      return "UploadFiles";
    }
    if (state == 3) {
      return "DeleteFiles";
    }
    if (state == 4) {
      return "ReadyToSubmit";
    }
    return "null";
  }

  /**
   * Exact, case-sensitive inverse of constantName; for example "DeleteFiles" gives 3, while
   * "deletefiles" throws IllegalArgumentException.
   */
  public static int ordinalOf(String name) {
    if (name == null) {
      throw new NullPointerException("Name is null");
    }
    if (name.equals("CreateDocument")) {
      return 1;
    }
    if (name.equals("UploadFiles")) {
      return 2;
    }
    if (name.equals("DeleteFiles")) {
      return 3;
    }
    if (!name.equals("ReadyToSubmit")) {
      throw new IllegalArgumentException("No enum constant com.jalrador.sdk2.inquiry.document.DocumentWorkflow.State.UploadState."
          .concat(name));
    }
    return 4;
  }

  @Override
  public double toSrgb(final double value) {
    // Works on the magnitude, and the sign is restored at the end.
    final double sign = value < 0.0 ? -value : value;
    final double linear;
    final double divisor;
    // Above the threshold the power branch gives 1.055·x^(1/2.4) − 0.055; for example 0.5 gives
    // (0.7492 − 0.0521) / 0.9479 ≈ 0.7354. Below it the linear branch gives x·12.92, so 0.001
    // gives 0.01292.
    if (sign >= 0.0031308049535603718) {
      final double base = sign;
      linear = Math.pow(base, 0.4166666666666667) - 0.05213270142180095;
      divisor = 0.9478672985781991;
    } else {
      linear = sign;
      divisor = 0.07739938080495357;
    }
    // copySign makes the curve odd-symmetric, so -0.5 gives about -0.7354.
    return Math.copySign(linear / divisor, value);
  }
}
