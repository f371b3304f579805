/*
 * Holds the single navigation argument for the SolsaVik fragment and rebuilds it from a Bundle.
 * fromBundle reads the entry by the path that fits the argument's type and throws rather than
 * return args without a value, whether the key is missing or holds null.
 */
package app.solsavik

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.gardarel.repositories.network.reservation.ReservationDataBundle
import java.io.Serializable

public data class SolsaVikFragmentArgs(
  public val reservationDataBundle: ReservationDataBundle,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SolsaVikFragmentArgs {
      // This is set before any read so the bundle can load the ReservationDataBundle class when it
      // unparcels the value.
      bundle.classLoader = SolsaVikFragmentArgs::class.java.classLoader
      val __reservationDataBundle : ReservationDataBundle?
      if (bundle.containsKey("reservationDataBundle")) {
        // The read path is chosen at runtime: Parcelable or Parcelable array types use get,
        // Serializable types use getSerializable, and any other type throws.
        if (Parcelable::class.java.isAssignableFrom(ReservationDataBundle::class.java) ||
            Array<Parcelable>::class.java.isAssignableFrom(ReservationDataBundle::class.java)) {
          __reservationDataBundle = bundle.get("reservationDataBundle") as ReservationDataBundle?
        }
        else if (Serializable::class.java.isAssignableFrom(ReservationDataBundle::class.java)) {
          __reservationDataBundle =
              bundle.getSerializable("reservationDataBundle") as ReservationDataBundle?
        }
        else {
          throw UnsupportedOperationException(ReservationDataBundle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__reservationDataBundle == null) {
          throw IllegalArgumentException("Argument \"reservationDataBundle\" is marked as non-null but was passed a null value.")
        }
      }
      else {
        throw IllegalArgumentException("Required argument \"reservationDataBundle\" is missing and does not have an android:defaultValue")
      }
      return SolsaVikFragmentArgs(__reservationDataBundle)
    }
  }
}
