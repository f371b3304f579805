package app.di;

import java.util.Objects;

import injection.Injector;
import com.gardarel.referralv3.emailpreview.ReferralV3EmailPreviewActivity;

public final class ReferralV3EmailPreviewActivitySubcomponentFactory implements Injector.Factory {
  public final AppComponent component;

  public ReferralV3EmailPreviewActivitySubcomponentFactory(AppComponent component) {
    this.component = component;

  }

  @Override
  public final Injector create(Object obj) {
    // The cast and the null check are the only uses of the argument. Each call yields a new
    // injector over the same component.
    Objects.requireNonNull((ReferralV3EmailPreviewActivity) obj);
    return new ReferralV3EmailPreviewActivityInjector(component);
  }
}
