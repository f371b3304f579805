package app.di;

import injection.Injector;
import com.gardarel.authentication.calculator.EstimationCalculatorFragment;

public final class EstimationCalculatorFragmentInjector implements Injector {
  public final AppComponent component;

  public EstimationCalculatorFragmentInjector(AppComponent component) {
    this.component = component;

  }

  @Override
  public final void inject(Object obj) {
    // A non-EstimationCalculatorFragment argument throws ClassCastException here.
    injectEstimationCalculatorFragment((EstimationCalculatorFragment) obj);
  }

  private void injectEstimationCalculatorFragment(EstimationCalculatorFragment instance) {
    // Both fields are resolved again on every injection.
    instance.logger = component.logger.get();
    instance.factory = component.viewModelFactory.get();
  }
}
