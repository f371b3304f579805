/*
 * Builds five wrapped factories once, in the constructor, from sets of the component's providers.
 * On each inject it copies the objects those wrappers hold into a ReferralV3Activity, along with
 * two values asked fresh from the component. Construction therefore fixes the factories for the
 * injector's lifetime, and every activity injected through one injector gets the objects held by
 * the same five wrappers. Each held object is cast to a specific Factory type in inject, which
 * throws ClassCastException if the types do not match.
 */
package app.di;

import howitworks.HowItWorksDependencies;
import howitworks.HowItWorksProvider;
import app.referral3.HowItWorksViewModel;
import injection.Injector;
import provider.SingleInstanceProvider;
import app.referral.DependencyFactory;
import app.referral.DependencyHolder;
import app.referral.ReferralViewModel;
import app.referral2.ReferralV3Contract;
import referralcontract.ReferralV3ContractProvider;
import referralcontract.ReferralV3Dependencies;
import app.referral.ui.ReferralComponentDependencies;
import app.referral.ui.ReferralComponentImpl;
import app.referral.ui.ReferralScreenState;
import referralterms.TermsAndReferralDependencies;
import referralterms.TermsAndReferralProvider;
import app.help2.TermsAndReferralViewModel;
import com.gardarel.referralv3.ReferralV3Activity;

public final class ReferralV3ActivityInjector implements Injector {
  public final AppComponent component;

  public SingleInstanceProvider reviewInjectorProvider;

  public SingleInstanceProvider emailPreviewInjectorProvider;

  public SingleInstanceProvider checkoutInjectorProvider;

  public SingleInstanceProvider addressInjectorProvider;

  public SingleInstanceProvider photoInjectorProvider;

  public ReferralV3ActivityInjector(AppComponent component) {
    this.component = component;

    // These constructors receive the component's provider fields themselves, not their get()
    // results. Only this wrapper and checkoutInjectorProvider's also receive referralRepository,
    // userRepository and sessionManager on top of the four providers every wrapper gets.
    reviewInjectorProvider = SingleInstanceProvider.of(new ReferralV3ContractProvider(new ReferralV3Dependencies(component.resources, component.referralRepository, component.urlBuilder, component.userPreferences, component.logger, component.userRepository, component.sessionManager)));

    emailPreviewInjectorProvider = SingleInstanceProvider.of(new HowItWorksProvider(new HowItWorksDependencies(component.resources, component.urlBuilder, component.userPreferences, component.logger)));

    checkoutInjectorProvider = SingleInstanceProvider.of(new ReferralComponentImpl(new ReferralComponentDependencies(component.resources, component.urlBuilder, component.userPreferences, component.logger, component.sessionManager,  component.userRepository, component.referralRepository)));

    addressInjectorProvider = SingleInstanceProvider.of(new DependencyFactory(new DependencyHolder(component.resources, component.urlBuilder, component.userPreferences, component.logger)));

    photoInjectorProvider = SingleInstanceProvider.of(new TermsAndReferralProvider(new TermsAndReferralDependencies(component.resources, component.urlBuilder, component.userPreferences, component.logger)));

  }

  @Override
  public final void inject(Object obj) {
    injectReferralV3Activity((ReferralV3Activity) obj);
  }

  private void injectReferralV3Activity(ReferralV3Activity instance) {
    instance.contractComponent = (ReferralV3Contract.Factory) reviewInjectorProvider.instance;
    instance.viewModelFactory = (HowItWorksViewModel.Factory) emailPreviewInjectorProvider.instance;
    instance.screenComponent = (ReferralScreenState.Factory) checkoutInjectorProvider.instance;
    instance.referralComponent = (ReferralViewModel.Factory) addressInjectorProvider.instance;
    instance.viewModel = (TermsAndReferralViewModel.Factory) photoInjectorProvider.instance;
    // Unlike the five factories, the coordinator and logger are asked from the component on every
    // inject.
    instance.appCoordinator = component.appCoordinator.get();
    instance.logger = component.logger.get();
  }
}
