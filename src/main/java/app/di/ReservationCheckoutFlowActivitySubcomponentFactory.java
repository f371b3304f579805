package app.di;

import java.util.Objects;

import injection.Injector;
import com.gardarel.checkout.ReservationCheckoutFlowActivity;

public final class ReservationCheckoutFlowActivitySubcomponentFactory implements Injector.Factory {
  public final AppComponent component;

  public ReservationCheckoutFlowActivitySubcomponentFactory(AppComponent component) {
    this.component = component;

  }

  @Override
  public final Injector create(Object obj) {
    // Fails fast on null or a mismatched activity type before the injector is built. The activity
    // itself is discarded.
    Objects.requireNonNull((ReservationCheckoutFlowActivity) obj);
    return new ReservationCheckoutFlowActivityInjector(component);
  }
}
