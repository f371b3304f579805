package app.di;

import java.util.Objects;

import injection.Injector;
import com.gardarel.authentication.calculator.EstimationCalculatorFragment;

public final class EstimationCalculatorFragmentSubcomponentFactory implements Injector.Factory {
  public final AppComponent component;

  public EstimationCalculatorFragmentSubcomponentFactory(AppComponent component) {
    this.component = component;

  }

  @Override
  public final Injector create(Object obj) {
    // The cast fails on other types and requireNonNull fails on null. Every call returns a new
    // injector that holds only the component.
    Objects.requireNonNull((EstimationCalculatorFragment) obj);
    return new EstimationCalculatorFragmentInjector(component);
  }
}
