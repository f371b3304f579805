/*
 * Dagger module that adds EmailConfirmationActivity's injector factory to the class-keyed map used
 * by dispatching injection, and declares the subcomponent that factory creates.
 */
package com.gardarel.android.dagger;

import com.gardarel.android.ui.emailconfirmation.EmailConfirmationActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AppDaggerModule_EmailConfirmationActivity.EmailConfirmationActivitySubcomponent.class
)
public abstract class AppDaggerModule_EmailConfirmationActivity {
  private AppDaggerModule_EmailConfirmationActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(EmailConfirmationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EmailConfirmationActivitySubcomponent.Factory builder);

  /**
   * Subcomponent tied to one EmailConfirmationActivity instance; dispatching injection creates a
   * new one through Factory on each inject request.
   */
  @Subcomponent
  public interface EmailConfirmationActivitySubcomponent extends AndroidInjector<EmailConfirmationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EmailConfirmationActivity> {
    }
  }
}
