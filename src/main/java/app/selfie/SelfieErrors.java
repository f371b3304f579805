/*
 * Maps selfie error codes 1 to 6 to names and back, with a strict and a lenient code-to-name
 * variant, and offers a helper that joins three strings into one info-level log line.
 */
package app.selfie;

import android.util.Log;

public final class SelfieErrors {
  /**
   * Joins the parts in argument order and logs them under tag; for example ("a", "b", "c", "T")
   * logs "abc" with tag T.
   */
  public static void logInfo(final String prefix, final String middle, final String suffix,
      final String tag) {
    final StringBuilder builder = new StringBuilder(prefix);
    builder.append(middle);
    builder.append(suffix);
    Log.i(tag, builder.toString());
  }

  /**
   * Codes outside 1 to 6, such as 0, throw NullPointerException through throw null.
   */
  public static String toString(int error) {
    switch (error) {
      case 1:
        return "FaceNotCentered";
      case 2:
        return "FaceTooClose";
      case 3:
        return "FaceNotFound";
      case 4:
        return "IncorrectPose";
      case 5:
        return "FaceDetectionUnsupported";
      case 6:
        return "Other";
      default:
        throw null;
    }
  }

  /**
   * Same mapping, but an unknown code returns the text "null", not a null reference.
   */
  public static String toStringOrNull(int error) {
    switch (error) {
      case 1:
        return "FaceNotCentered";
      case 2:
        return "FaceTooClose";
      case 3:
        return "FaceNotFound";
      case 4:
        return "IncorrectPose";
      case 5:
        return "FaceDetectionUnsupported";
      case 6:
        return "Other";
      default:
        return "null";
    }
  }

  /**
   * Exact, case-sensitive inverse of toString: "FaceTooClose" gives 2, "facetooclose" throws
   * IllegalArgumentException, and null throws NullPointerException.
   */
  public static int fromString(String name) {
    if (name == null) {
      throw new NullPointerException("Name is null");
    }
    if (name.equals("FaceNotCentered")) {
      return 1;
    }
    if (name.equals("FaceTooClose")) {
      return 2;
    }
    if (name.equals("FaceNotFound")) {
      return 3;
    }
    if (name.equals("IncorrectPose")) {
      return 4;
    }
    if (name.equals("FaceDetectionUnsupported")) {
      return 5;
    }
    if (!name.equals("Other")) {
      throw new IllegalArgumentException(
          "No enum constant com.jalrador.sdk2.inquiry.selfie.SelfieError.".concat(name));
    }
    return 6;
  }
}
