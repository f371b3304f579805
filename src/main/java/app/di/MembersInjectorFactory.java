package app.di;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;

/**
 * The injector factory of a screen whose generated members injector sets all its fields, as the subcomponent
 * that dagger-android generates for a ContributesAndroidInjector screen does.
 */
public final class MembersInjectorFactory {
  private MembersInjectorFactory() {
  }

  public static <T> Provider<AndroidInjector.Factory<?>> of(MembersInjector<T> members) {
    return () -> (AndroidInjector.Factory<T>) instance -> members::injectMembers;
  }
}
