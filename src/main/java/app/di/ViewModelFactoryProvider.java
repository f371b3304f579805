/*
 * Implements dagger's internal Factory, where each get builds a new ViewModelFactory around the
 * map from view-model classes to their providers.
 */
package app.di;

import androidx.lifecycle.ViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.MapProviderFactory;
import java.util.Map;

public final class ViewModelFactoryProvider implements Factory {
  public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders;

  public ViewModelFactoryProvider(MapProviderFactory viewModelProviders) {
    this.viewModelProviders = viewModelProviders;
  }

  @Override
  public Object get() {
    // The map provider is queried on every get, so each ViewModelFactory receives the map returned
    // by that call.
    Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders = this.viewModelProviders.get();
    return new ViewModelFactory(viewModelProviders);
  }
}
