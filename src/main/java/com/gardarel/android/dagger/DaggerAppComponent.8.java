/*
 * Wires dependencies into profile-editing, public-profile and listing-questionnaire activities and
 * fragments. Each nested class is a per-screen subcomponent that is built with a reference to the
 * enclosing component. When its inject method is called, it fills the screen's fields through
 * static MembersInjector setters. Every value is read at that moment from a provider field or
 * method on the parent, so all subcomponents share whatever instances those parent providers hand
 * out. Fields are set only when inject runs, so a screen must be injected before it touches them.
 */
package com.gardarel.android.dagger;

import android.content.Context;
import androidx.lifecycle.ViewModelProvider;
import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.listings.ListingDaggerModule_LQBasePriceFragment;
import com.gardarel.listings.ListingDaggerModule_LQIntroFragment;
import com.gardarel.listings.ListingDaggerModule_LQReferralFragment;
import com.gardarel.listings.ListingDaggerModule_LQVouchesFragment;
import com.gardarel.listings.ListingDaggerModule_LQWelcomeFragment;
import com.gardarel.listings.ListingDaggerModule_LqObvaRioFragment;
import com.gardarel.listings.questionnaire.intro.LQIntroFragment;
import com.gardarel.listings.questionnaire.obvaRio.LQObvaRioFragment;
import com.gardarel.listings.questionnaire.obvaRio.LQObvaRioFragment_MembersInjector;
import com.gardarel.listings.questionnaire.price.LQBasePriceFragment;
import com.gardarel.listings.questionnaire.price.LQBasePriceFragment_MembersInjector;
import com.gardarel.listings.questionnaire.referral.LQReferralFragment;
import com.gardarel.listings.questionnaire.referral.LQReferralFragment_MembersInjector;
import com.gardarel.listings.questionnaire.vouches.LQVouchesFragment;
import com.gardarel.listings.questionnaire.vouches.LQVouchesFragment_MembersInjector;
import com.gardarel.listings.questionnaire.welcome.LQWelcomeFragment;
import com.gardarel.listings.questionnaire.welcome.LQWelcomeFragment_MembersInjector;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.models.AppConfig;
import com.gardarel.neighborutils.NeighborURLHelper;
import com.gardarel.neighborutils.PersonaHelper;
import com.gardarel.profile.ProfileViewDaggerModule_ChangePasswordFragment;
import com.gardarel.profile.ProfileViewDaggerModule_CodeVerificationFragment;
import com.gardarel.profile.ProfileViewDaggerModule_EditPrivateProfileActivity;
import com.gardarel.profile.ProfileViewDaggerModule_EditProfileFlowActivity;
import com.gardarel.profile.ProfileViewDaggerModule_GovtIdUploadFragment;
import com.gardarel.profile.ProfileViewDaggerModule_PhoneEntryFragment;
import com.gardarel.profile.ProfileViewDaggerModule_PublicProfileActivity;
import com.gardarel.profile.ProfileViewDaggerModule_PublicProfileFragment;
import com.gardarel.profile.edit.flow.EditProfileFlowActivity;
import com.gardarel.profile.edit.flow.EditProfileFlowActivity_MembersInjector;
import com.gardarel.profile.edit.flow.steps.govtid.ProfileGovtIDFragment;
import com.gardarel.profile.edit.flow.steps.govtid.ProfileGovtIDFragment_MembersInjector;
import com.gardarel.profile.edit.flow.steps.password.ChangePasswordFragment;
import com.gardarel.profile.edit.flow.steps.password.ChangePasswordFragment_MembersInjector;
import com.gardarel.profile.edit.flow.steps.phone.ProfileCodeVerificationFragment;
import com.gardarel.profile.edit.flow.steps.phone.ProfileCodeVerificationFragment_MembersInjector;
import com.gardarel.profile.edit.flow.steps.phone.ProfilePhoneEntryFragment;
import com.gardarel.profile.edit.flow.steps.phone.ProfilePhoneEntryFragment_MembersInjector;
import com.gardarel.profile.edit.privateinfo.EditPrivateProfileActivity;
import com.gardarel.profile.edit.privateinfo.EditPrivateProfileActivity_MembersInjector;
import com.gardarel.profile.publicview.PublicProfileActivity;
import com.gardarel.profile.publicview.PublicProfileActivity_MembersInjector;
import com.gardarel.profile.publicview.PublicProfileFragment;
import com.gardarel.profile.publicview.PublicProfileFragment_MembersInjector;
import com.gardarel.repositories.PlayStoreReviewHelper;
import com.gardarel.repositories.Store;
import com.gardarel.repositories.network.listing.ListingRepository;
import com.gardarel.repositories.network.reservation.ReservationRepository;
import com.gardarel.repositories.network.review.ReviewRepository;
import com.gardarel.repositories.network.user.UserRepository;
import com.gardarel.usecases.GetOrCreateConversationUseCase;
import com.gardarel.utils.CoroutineContextProvider;
import com.gardarel.utils.abtest.RemoteConfigRepository;

/**
 * Parent dependency graph that every nested subcomponent below reads from. The unchecked, rawtypes
 * and cast suppressions cover the explicit casts placed on each provider read.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerAppComponent implements AppComponent {
  // Points at this same component instance. Nested subcomponents receive such a reference through
  // their constructors and reach every shared dependency through it.
  private final DaggerAppComponent appComponent = this;

  // Subcomponent for the private-profile editing activity. It keeps no dependencies of its own, so
  // each injected value comes from the parent's providers at inject time, not at construction.
  private static final class EditPrivateProfileActivitySubcomponentImpl implements ProfileViewDaggerModule_EditPrivateProfileActivity.EditPrivateProfileActivitySubcomponent {
    private final EditPrivateProfileActivitySubcomponentImpl editPrivateProfileActivitySubcomponentImpl = this;
    /**
     * The parent whose provider fields supply every injected value. It is set once in the
     * constructor and never reassigned.
     */
    private final DaggerAppComponent appComponent;

    /**
     * Stores only the parent reference; the activity to fill arrives later through inject.
     */
    private EditPrivateProfileActivitySubcomponentImpl(DaggerAppComponent appComponent,
        EditPrivateProfileActivity editPrivateProfileActivityArg) {
      this.appComponent = appComponent;
    }

    /**
     * The instance returned by the helper is ignored here. The work is the side effect of setting
     * the activity's fields.
     */
    @Override
    public void inject(EditPrivateProfileActivity activity) {
      injectEditPrivateProfileActivity(activity);
    }

    /**
     * Sets four members from four parent providers: app config, view-model factory, logger and app
     * coordinator. None of these steps feeds another. The method returns the same object it was
     * given, so callers can chain on it.
     */
    private EditPrivateProfileActivity injectEditPrivateProfileActivity(
        EditPrivateProfileActivity instance) {
      EditPrivateProfileActivity_MembersInjector.injectAppConfig(instance, (AppConfig) appComponent.provideAppBuildConfigProvider.get());
      EditPrivateProfileActivity_MembersInjector.injectFactory(instance, (ViewModelProvider.Factory) appComponent.neighborViewModelFactoryProvider.get());
      EditPrivateProfileActivity_MembersInjector.injectLogger(instance, (NeighborLogger) appComponent.provideLoggerProvider.get());
      EditPrivateProfileActivity_MembersInjector.injectAppCoordinator(instance, (AppCoordination) appComponent.provideAppCoordinationProvider.get());
      return instance;
    }
  }

  // Subcomponent for the government-ID upload fragment. Besides the shared logger, it is the only
  // screen here that receives the persona helper.
  private static final class ProfileGovtIDFragmentSubcomponentImpl implements ProfileViewDaggerModule_GovtIdUploadFragment.ProfileGovtIDFragmentSubcomponent {
    private final ProfileGovtIDFragmentSubcomponentImpl profileGovtIDFragmentSubcomponentImpl = this;
    /**
     * Same parent reference as in the other subcomponents. It is the only source of the persona
     * helper and logger injected below.
     */
    private final DaggerAppComponent appComponent;

    private ProfileGovtIDFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        ProfileGovtIDFragment profileGovtIDFragmentArg) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ProfileGovtIDFragment fragment) {
      injectProfileGovtIDFragment(fragment);
    }

    /**
     * Two setter calls: persona helper first, then logger, each fetched independently from its own
     * parent provider.
     */
    private ProfileGovtIDFragment injectProfileGovtIDFragment(ProfileGovtIDFragment instance) {
      ProfileGovtIDFragment_MembersInjector.injectPersonaHelper(instance, (PersonaHelper) appComponent.providePersonaHelperProvider.get());
      ProfileGovtIDFragment_MembersInjector.injectLogger(instance, (NeighborLogger) appComponent.provideLoggerProvider.get());
      return instance;
    }
  }

  // Subcomponent for the phone code-verification fragment. It has the smallest dependency set
  // here, a single logger.
  private static final class ProfileCodeVerificationFragmentSubcomponentImpl implements ProfileViewDaggerModule_CodeVerificationFragment.ProfileCodeVerificationFragmentSubcomponent {
    private final ProfileCodeVerificationFragmentSubcomponentImpl profileCodeVerificationFragmentSubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private ProfileCodeVerificationFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        ProfileCodeVerificationFragment profileCodeVerificationFragmentArg) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ProfileCodeVerificationFragment fragment) {
      injectProfileCodeVerificationFragment(fragment);
    }

    /**
     * Only the logger is injected. Any other field the fragment declares is left as the fragment
     * itself initialises it.
     */
    private ProfileCodeVerificationFragment injectProfileCodeVerificationFragment(
        ProfileCodeVerificationFragment instance) {
      ProfileCodeVerificationFragment_MembersInjector.injectLogger(instance, (NeighborLogger) appComponent.provideLoggerProvider.get());
      return instance;
    }
  }

  // Subcomponent for the change-password fragment. It receives navigation coordination and logging
  // but no view-model factory.
  private static final class ChangePasswordFragmentSubcomponentImpl implements ProfileViewDaggerModule_ChangePasswordFragment.ChangePasswordFragmentSubcomponent {
    private final ChangePasswordFragmentSubcomponentImpl changePasswordFragmentSubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private ChangePasswordFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        ChangePasswordFragment changePasswordFragmentArg) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ChangePasswordFragment fragment) {
      injectChangePasswordFragment(fragment);
    }

    /**
     * App coordinator is injected before logger. The two calls are independent, so either can be
     * moved without changing the values delivered.
     */
    private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
      ChangePasswordFragment_MembersInjector.injectAppCoordinator(instance, (AppCoordination) appComponent.provideAppCoordinationProvider.get());
      ChangePasswordFragment_MembersInjector.injectLogger(instance, (NeighborLogger) appComponent.provideLoggerProvider.get());
      return instance;
    }
  }

  // Subcomponent for the phone-entry fragment. Its shape matches the code-verification
  // subcomponent: one parent reference and a logger-only injection.
  private static final class ProfilePhoneEntryFragmentSubcomponentImpl implements ProfileViewDaggerModule_PhoneEntryFragment.ProfilePhoneEntryFragmentSubcomponent {
    private final ProfilePhoneEntryFragmentSubcomponentImpl profilePhoneEntryFragmentSubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private ProfilePhoneEntryFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        ProfilePhoneEntryFragment profilePhoneEntryFragmentArg) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ProfilePhoneEntryFragment fragment) {
      injectProfilePhoneEntryFragment(fragment);
    }

    /**
     * Logger is the sole dependency set. Adding another requires a matching setter on
     * ProfilePhoneEntryFragment_MembersInjector and a parent provider to read from.
     */
    private ProfilePhoneEntryFragment injectProfilePhoneEntryFragment(
        ProfilePhoneEntryFragment instance) {
      ProfilePhoneEntryFragment_MembersInjector.injectLogger(instance, (NeighborLogger) appComponent.provideLoggerProvider.get());
      return instance;
    }
  }

  // Subcomponent for the multi-step profile editing activity. It receives the view-model factory
  // and app config but, unlike the private-profile activity, no logger or coordinator.
  private static final class EditProfileFlowActivitySubcomponentImpl implements ProfileViewDaggerModule_EditProfileFlowActivity.EditProfileFlowActivitySubcomponent {
    private final EditProfileFlowActivitySubcomponentImpl editProfileFlowActivitySubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private EditProfileFlowActivitySubcomponentImpl(DaggerAppComponent appComponent,
        EditProfileFlowActivity editProfileFlowActivityArg) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(EditProfileFlowActivity activity) {
      injectEditProfileFlowActivity(activity);
    }

    /**
     * Factory first, then app config, each read from the parent at the moment of injection.
     */
    private EditProfileFlowActivity injectEditProfileFlowActivity(EditProfileFlowActivity instance) {
      EditProfileFlowActivity_MembersInjector.injectFactory(instance, (ViewModelProvider.Factory) appComponent.neighborViewModelFactoryProvider.get());
      EditProfileFlowActivity_MembersInjector.injectAppConfig(instance, (AppConfig) appComponent.provideAppBuildConfigProvider.get());
      return instance;
    }
  }

  // Subcomponent for the public-profile fragment. It gets coordination and logging, while the
  // heavier repository set goes to the hosting activity's subcomponent below.
  private static final class PublicProfileFragmentSubcomponentImpl implements ProfileViewDaggerModule_PublicProfileFragment.PublicProfileFragmentSubcomponent {
    private final PublicProfileFragmentSubcomponentImpl publicProfileFragmentSubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private PublicProfileFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        PublicProfileFragment publicProfileFragmentArg) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(PublicProfileFragment publicProfileFragment) {
      injectPublicProfileFragment(publicProfileFragment);
    }

    /**
     * Sets the app coordinator and logger on the fragment and returns the same fragment.
     */
    private PublicProfileFragment injectPublicProfileFragment(PublicProfileFragment instance) {
      PublicProfileFragment_MembersInjector.injectAppCoordinator(instance, (AppCoordination) appComponent.provideAppCoordinationProvider.get());
      PublicProfileFragment_MembersInjector.injectLogger(instance, (NeighborLogger) appComponent.provideLoggerProvider.get());
      return instance;
    }
  }

  // Subcomponent for the public-profile activity, the most heavily wired screen in this group. It
  // assembles a conversation use case in addition to injecting repositories directly.
  private static final class PublicProfileActivitySubcomponentImpl implements ProfileViewDaggerModule_PublicProfileActivity.PublicProfileActivitySubcomponent {
    private final PublicProfileActivitySubcomponentImpl publicProfileActivitySubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private PublicProfileActivitySubcomponentImpl(DaggerAppComponent appComponent,
        PublicProfileActivity publicProfileActivityArg) {
      this.appComponent = appComponent;
    }

    /**
     * Builds a new use case on every call from six collaborators: context, store, user repository,
     * chat repository, reservation repository and listing repository. The chat repository comes
     * from the parent's chatRepository() method rather than a provider field. Each injection
     * therefore gets its own use case object, while the collaborators inside it are whatever the
     * parent supplies.
     */
    private GetOrCreateConversationUseCase getOrCreateConversationUseCase() {
      return new GetOrCreateConversationUseCase((Context) appComponent.provideContextProvider.get(), (Store) appComponent.provideStoreProvider.get(), (UserRepository) appComponent.provideUserRepoProvider.get(), appComponent.chatRepository(), (ReservationRepository) appComponent.provideReservationRepositoryProvider.get(), (ListingRepository) appComponent.provideListingRepoProvider.get());
    }

    /**
     * Called once per activity instance to populate its fields. The result of the private helper
     * is discarded.
     */
    @Override
    public void inject(PublicProfileActivity activity) {
      injectPublicProfileActivity(activity);
    }

    /**
     * Sets ten members. The user, listing, reservation and chat repositories plus the store are
     * read here for the activity and read again inside getOrCreateConversationUseCase. Whether the
     * activity and its use case end up holding the same repository objects depends on how the
     * parent's providers and chatRepository() hand out instances.
     */
    private PublicProfileActivity injectPublicProfileActivity(PublicProfileActivity instance) {
      PublicProfileActivity_MembersInjector.injectAppConfig(instance, (AppConfig) appComponent.provideAppBuildConfigProvider.get());
      PublicProfileActivity_MembersInjector.injectFactory(instance, (ViewModelProvider.Factory) appComponent.neighborViewModelFactoryProvider.get());
      PublicProfileActivity_MembersInjector.injectUserRepository(instance, (UserRepository) appComponent.provideUserRepoProvider.get());
      PublicProfileActivity_MembersInjector.injectListingRepository(instance, (ListingRepository) appComponent.provideListingRepoProvider.get());
      PublicProfileActivity_MembersInjector.injectReviewRepository(instance, (ReviewRepository) appComponent.provideReviewRepositoryProvider.get());
      PublicProfileActivity_MembersInjector.injectReservationRepository(instance, (ReservationRepository) appComponent.provideReservationRepositoryProvider.get());
      // Chat repository is taken from a parent method call, not a provider field, unlike the other
      // repositories in this method.
      PublicProfileActivity_MembersInjector.injectChatRepository(instance, appComponent.chatRepository());
      PublicProfileActivity_MembersInjector.injectStore(instance, (Store) appComponent.provideStoreProvider.get());
      // The message use case is constructed at this point, after the repositories above have been
      // injected. It fetches its own collaborators rather than reusing the values just set on the
      // activity.
      PublicProfileActivity_MembersInjector.injectMessageUseCase(instance, getOrCreateConversationUseCase());
      // Remote config repository is injected last. Nothing earlier in this method depends on it.
      PublicProfileActivity_MembersInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) appComponent.provideRemoteConfigManagerProvider.get());
      return instance;
    }
  }

  // Subcomponent for the listing questionnaire step that uses LQObvaRioFragment. It receives the
  // coordinator and view-model factory pair shared by most questionnaire steps.
  private static final class LQObvaRioFragmentSubcomponentImpl implements ListingDaggerModule_LqObvaRioFragment.LQObvaRioFragmentSubcomponent {
    private final LQObvaRioFragmentSubcomponentImpl lQObvaRioFragmentSubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private LQObvaRioFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        LQObvaRioFragment lQObvaRioFragmentArg) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(LQObvaRioFragment fragment) {
      injectLQObvaRioFragment(fragment);
    }

    /**
     * Coordinator, then factory. The fragment receives no logger or store from this path.
     */
    private LQObvaRioFragment injectLQObvaRioFragment(LQObvaRioFragment instance) {
      LQObvaRioFragment_MembersInjector.injectAppCoordinator(instance, (AppCoordination) appComponent.provideAppCoordinationProvider.get());
      LQObvaRioFragment_MembersInjector.injectFactory(instance, (ViewModelProvider.Factory) appComponent.neighborViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Subcomponent for the questionnaire referral step, with the same two dependencies as the
  // LQObvaRioFragment step.
  private static final class LQReferralFragmentSubcomponentImpl implements ListingDaggerModule_LQReferralFragment.LQReferralFragmentSubcomponent {
    private final LQReferralFragmentSubcomponentImpl lQReferralFragmentSubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private LQReferralFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        LQReferralFragment lQReferralFragmentArg) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(LQReferralFragment fragment) {
      injectLQReferralFragment(fragment);
    }

    /**
     * Sets the app coordinator and view-model factory from the parent and returns the fragment
     * unchanged otherwise.
     */
    private LQReferralFragment injectLQReferralFragment(LQReferralFragment instance) {
      LQReferralFragment_MembersInjector.injectAppCoordinator(instance, (AppCoordination) appComponent.provideAppCoordinationProvider.get());
      LQReferralFragment_MembersInjector.injectFactory(instance, (ViewModelProvider.Factory) appComponent.neighborViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Subcomponent for the questionnaire vouches step. It is the only subcomponent shown that
  // injects the URL helper.
  private static final class LQVouchesFragmentSubcomponentImpl implements ListingDaggerModule_LQVouchesFragment.LQVouchesFragmentSubcomponent {
    private final LQVouchesFragmentSubcomponentImpl lQVouchesFragmentSubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private LQVouchesFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        LQVouchesFragment lQVouchesFragmentArg) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(LQVouchesFragment fragment) {
      injectLQVouchesFragment(fragment);
    }

    /**
     * Three setters: coordinator, URL helper, factory. Each reads a separate parent provider, so
     * the URL helper step can be reordered without affecting the others.
     */
    private LQVouchesFragment injectLQVouchesFragment(LQVouchesFragment instance) {
      LQVouchesFragment_MembersInjector.injectAppCoordinator(instance, (AppCoordination) appComponent.provideAppCoordinationProvider.get());
      LQVouchesFragment_MembersInjector.injectNeighborURLHelper(instance, (NeighborURLHelper) appComponent.provideNeighborURLHelperProvider.get());
      LQVouchesFragment_MembersInjector.injectFactory(instance, (ViewModelProvider.Factory) appComponent.neighborViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Subcomponent for the questionnaire welcome step. It adds a logger to the usual coordinator and
  // factory pair.
  private static final class LQWelcomeFragmentSubcomponentImpl implements ListingDaggerModule_LQWelcomeFragment.LQWelcomeFragmentSubcomponent {
    private final LQWelcomeFragmentSubcomponentImpl lQWelcomeFragmentSubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private LQWelcomeFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        LQWelcomeFragment lQWelcomeFragmentArg) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(LQWelcomeFragment fragment) {
      injectLQWelcomeFragment(fragment);
    }

    /**
     * Injects coordinator, factory and logger in that order and hands back the same fragment.
     */
    private LQWelcomeFragment injectLQWelcomeFragment(LQWelcomeFragment instance) {
      LQWelcomeFragment_MembersInjector.injectAppCoordinator(instance, (AppCoordination) appComponent.provideAppCoordinationProvider.get());
      LQWelcomeFragment_MembersInjector.injectFactory(instance, (ViewModelProvider.Factory) appComponent.neighborViewModelFactoryProvider.get());
      LQWelcomeFragment_MembersInjector.injectLogger(instance, (NeighborLogger) appComponent.provideLoggerProvider.get());
      return instance;
    }
  }

  // Subcomponent for the questionnaire base-price step, which takes the widest set among the
  // questionnaire fragments.
  private static final class LQBasePriceFragmentSubcomponentImpl implements ListingDaggerModule_LQBasePriceFragment.LQBasePriceFragmentSubcomponent {
    private final LQBasePriceFragmentSubcomponentImpl lQBasePriceFragmentSubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private LQBasePriceFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        LQBasePriceFragment lQBasePriceFragmentArg) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(LQBasePriceFragment fragment) {
      injectLQBasePriceFragment(fragment);
    }

    /**
     * Sets seven members. Six come from parent providers: coordinator, factory, store, logger,
     * review helper and listing repository. The seventh, the coroutine context provider, is
     * created locally.
     */
    private LQBasePriceFragment injectLQBasePriceFragment(LQBasePriceFragment instance) {
      LQBasePriceFragment_MembersInjector.injectAppCoordinator(instance, (AppCoordination) appComponent.provideAppCoordinationProvider.get());
      LQBasePriceFragment_MembersInjector.injectFactory(instance, (ViewModelProvider.Factory) appComponent.neighborViewModelFactoryProvider.get());
      LQBasePriceFragment_MembersInjector.injectStore(instance, (Store) appComponent.provideStoreProvider.get());
      LQBasePriceFragment_MembersInjector.injectLogger(instance, (NeighborLogger) appComponent.provideLoggerProvider.get());
      LQBasePriceFragment_MembersInjector.injectPlayStoreReviewHelper(instance, (PlayStoreReviewHelper) appComponent.providePlayStoreReviewHelperProvider.get());
      LQBasePriceFragment_MembersInjector.injectListingRepository(instance, (ListingRepository) appComponent.provideListingRepoProvider.get());
      // Constructed with new on every injection instead of being read from a parent provider. Each
      // base-price fragment gets its own instance, not shared with any other screen.
      LQBasePriceFragment_MembersInjector.injectCoroutineContextProvider(instance, new CoroutineContextProvider());
      return instance;
    }
  }

  // Subcomponent for the questionnaire intro step. Like the others, it keeps only the parent
  // component reference.
  private static final class LQIntroFragmentSubcomponentImpl implements ListingDaggerModule_LQIntroFragment.LQIntroFragmentSubcomponent {
    private final LQIntroFragmentSubcomponentImpl lQIntroFragmentSubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private LQIntroFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        LQIntroFragment lQIntroFragmentArg) {
      this.appComponent = appComponent;
    }

    /**
     * Entry point used to populate an intro fragment. Callers see no return value.
     */
    @Override
    public void inject(LQIntroFragment fragment) {
      // Delegates to the private per-type injector, following the same pattern as every other
      // subcomponent here.
      injectLQIntroFragment(fragment);
    }

  }
}
