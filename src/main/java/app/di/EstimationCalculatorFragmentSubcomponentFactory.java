/*
 * Produces an injector for an EstimationCalculatorFragment after checking the argument, sharing
 * the component held here.
 */
package app.di;

import com.gardarel.authentication.calculator.EstimationCalculatorFragment;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class EstimationCalculatorFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final DaggerNeighborAppComponent component;

  public EstimationCalculatorFragmentSubcomponentFactory(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    ((EstimationCalculatorFragment) instance).getClass();
    return new EstimationCalculatorFragmentInjector(component);
  }
}
