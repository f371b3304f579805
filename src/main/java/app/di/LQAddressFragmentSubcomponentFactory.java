package app.di;

import java.util.Objects;

import injection.Injector;
import com.gardarel.listings.questionnaire.address.LQAddressFragment;

public final class LQAddressFragmentSubcomponentFactory implements Injector.Factory {
  public final AppComponent component;

  public LQAddressFragmentSubcomponentFactory(AppComponent component) {
    this.component = component;

  }

  @Override
  public final Injector create(Object obj) {
    // Null or a non-LQAddressFragment argument throws here. The fragment is not passed to the new
    // injector.
    Objects.requireNonNull((LQAddressFragment) obj);
    return new LQAddressFragmentInjector(component);
  }
}
