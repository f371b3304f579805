/*
 * Turns a ReferralEmailPreviewActivity seed into a new ReferralEmailPreviewMembersInjector over
 * the same component. Another type throws ClassCastException and null throws NullPointerException,
 * so a bad seed gets no injector.
 */
package app.di;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

import com.gardarel.referral.emailpreview.ReferralEmailPreviewActivity;

public final class ReferralEmailPreviewInjectorFactory implements AndroidInjector.Factory {
  public final DaggerNeighborAppComponent component;

  public ReferralEmailPreviewInjectorFactory(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object seedInstance) {
    ((ReferralEmailPreviewActivity) seedInstance).getClass();
    return new ReferralEmailPreviewMembersInjector(component);
  }
}
