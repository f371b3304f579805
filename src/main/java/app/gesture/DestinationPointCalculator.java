/*
 * Computes a destination coordinate on a spherical Earth from a start point, a distance in metres
 * and a compass heading, using great-circle destination formulas with angles converted to radians
 * and back. The same class also acts as a WebView provider factory that reports no features and
 * refuses to supply a compat converter.
 */
package app.gesture;

import com.google.android.gms.maps.model.LatLng;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

import webview.WebViewProviderFactory;

public final class DestinationPointCalculator implements WebViewProviderFactory {
  public static final String[] EMPTY_STRING_ARRAY = new String[0];

  public DestinationPointCalculator() {}

  /**
   * Returns the point reached by travelling {@code distance} metres from {@code sourcePoint} along
   * the heading {@code angle} (in degrees) on a sphere with the Earth's mean radius.
   */
  public static LatLng destinationPoint(LatLng sourcePoint, double distance, double angle) {
    // Arc length divided by the radius gives the angular distance in radians; 6,371,009 m becomes
    // exactly 1 radian.
    double angDistance = distance / 6.371009E06;
    double angDegrees = Math.toRadians(angle);
    double sourceLat = Math.toRadians(sourcePoint.latitude);
    double sourceLon = Math.toRadians(sourcePoint.longitude);
    double sourceLatDistCos = Math.cos(angDistance);
    double sourceLatDistSin = Math.sin(angDistance);
    double sourceLatSin = Math.sin(sourceLat);
    double sourceLatCos = Math.cos(sourceLat);
    double sourceLatCosAngSin = sourceLatDistSin * sourceLatCos;
    // Sine of the destination latitude. From (0, 0) with heading 0 and angular distance π/2 this
    // is 0·0 + 1·1·1 = 1, so the result is the North Pole.
    double destLatSin = sourceLatDistCos * sourceLatSin + sourceLatCosAngSin * Math.cos(angDegrees);
    // atan2 yields the longitude offset. From (0, 0) with heading 90 and angular distance 1, the
    // latitude sine is 0 and the offset is atan2(sin 1, cos 1) = 1 radian, about 57.3 degrees
    // east.
    double destLon = sourceLon + Math.atan2((
            Math.sin(angDegrees) * sourceLatCosAngSin),
        sourceLatDistCos - sourceLatSin * destLatSin);

    return new LatLng(Math.toDegrees(Math.asin(destLatSin)), Math.toDegrees(destLon));
  }

  @Override
  public String[] getWebViewFeatures() {
    return EMPTY_STRING_ARRAY;
  }

  @Override
  public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
    throw new UnsupportedOperationException(
        "This should never happen, if this method was called it means we're trying to reach into"
            + " WebView APK code on an incompatible device. This most likely means the current"
            + " method is being called too early, or is being called on start-up rather than"
            + " lazily");
  }
}
