/*
 * Checks that the argument is a non-null ReferralV3EmailPreviewActivity and returns a new injector
 * bound to this factory's component.
 */
package app.di;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

import java.util.Objects;

import com.gardarel.referralv3.emailpreview.ReferralV3EmailPreviewActivity;

public final class ReferralV3EmailPreviewActivitySubcomponentFactory implements AndroidInjector.Factory {
  public final DaggerNeighborAppComponent component;

  public ReferralV3EmailPreviewActivitySubcomponentFactory(DaggerNeighborAppComponent component) {
    this.component = component;

  }

  @Override
  public final AndroidInjector create(Object obj) {
    // Null fails in requireNonNull and another type fails at the cast, so no injector is built for
    // a bad argument.
    Objects.requireNonNull((ReferralV3EmailPreviewActivity) obj);
    return new ReferralV3EmailPreviewActivityInjector(component);
  }
}
