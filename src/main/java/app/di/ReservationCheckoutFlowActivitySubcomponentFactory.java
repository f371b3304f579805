/*
 * Checks that the argument is a non-null ReservationCheckoutFlowActivity and returns a new
 * injector bound to this factory's component; the activity is not stored.
 */
package app.di;

import java.util.Objects;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;
import com.gardarel.checkout.ReservationCheckoutFlowActivity;

public final class ReservationCheckoutFlowActivitySubcomponentFactory implements AndroidInjector.Factory {
  public final DaggerNeighborAppComponent component;

  public ReservationCheckoutFlowActivitySubcomponentFactory(DaggerNeighborAppComponent component) {
    this.component = component;

  }

  @Override
  public final AndroidInjector create(Object obj) {
    // A null argument throws NullPointerException; another type throws ClassCastException at the
    // cast.
    Objects.requireNonNull((ReservationCheckoutFlowActivity) obj);
    return new ReservationCheckoutFlowActivityInjector(component);
  }
}
