package app.di;

import androidx.lifecycle.ViewModel;
import app.injection.Factory;
import app.injection.LazyProvider;
import app.injection.MapProvider;
import java.util.Map;

public final class ViewModelFactoryProvider implements Factory {
  public final LazyProvider<Map<Class<? extends ViewModel>, LazyProvider<ViewModel>>> viewModelProviders;

  public ViewModelFactoryProvider(MapProvider viewModelProviders) {
    // Only the provider is stored here. The map itself is not resolved until get() is called.
    this.viewModelProviders = viewModelProviders;
  }

  @Override
  public Object get() {
    // The map is resolved again on every call and wrapped in a new ViewModelFactory, so no factory
    // is shared between calls.
    Map<Class<? extends ViewModel>, LazyProvider<ViewModel>> viewModelProviders = this.viewModelProviders.get();
    return new ViewModelFactory(viewModelProviders);
  }
}
