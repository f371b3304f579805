package app.di;

import com.gardarel.authentication.calculator.EstimationCalculatorFragment;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

/**
 * Fills the screen's fields from the component's providers, in written order; each inject asks
 * every provider again.
 */
public final class EstimationCalculatorFragmentInjector implements AndroidInjector {
  public final DaggerNeighborAppComponent component;

  public EstimationCalculatorFragmentInjector(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object obj) {
    EstimationCalculatorFragment instance = (EstimationCalculatorFragment) obj;
    instance.logger = component.logger.get();
    instance.factory = component.viewModelFactory.get();
  }
}
