/*
 * Returns a new ProfilePhoneEntryFragmentSubcomponentFactory on each get via ProviderDelegate,
 * built from the AppComponent's self field as read at call time.
 */
package app.di;

import app.injection.ProviderDelegate;

public final class ProfilePhoneEntryFragmentSubcomponentFactoryProvider implements ProviderDelegate<Object> {
  public final AppComponent component;

  public ProfilePhoneEntryFragmentSubcomponentFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new ProfilePhoneEntryFragmentSubcomponentFactory(component.self);
  }
}
