/*
 * Builds, for twenty-seven listing, profile and referral screen types, a factory that turns one
 * screen instance into its own injection subcomponent tied to this DaggerAppComponent. The
 * component keeps a final reference to itself. Each static nested factory receives that reference
 * through its private constructor and keeps it as its only state. Calling create first rejects a
 * null screen through Preconditions.checkNotNull, then constructs a new subcomponent
 * implementation from the component and the screen. A factory must therefore be built with its
 * component before create is called, and every create call yields a separate subcomponent rather
 * than a cached one.
 */
package com.gardarel.android.dagger;
import com.gardarel.listings.ListingDaggerModule_DeactivateListingFragment;
import com.gardarel.listings.ListingDaggerModule_DeactivatedListActivity;
import com.gardarel.listings.ListingDaggerModule_DeclineFragment;
import com.gardarel.listings.ListingDaggerModule_EvictionConfirmationFragment;
import com.gardarel.listings.ListingDaggerModule_HostEndReservationFragment;
import com.gardarel.listings.ListingDaggerModule_InitialLoadingFragment;
import com.gardarel.listings.ListingDaggerModule_LQBasePriceFragment;
import com.gardarel.listings.ListingDaggerModule_LQIntroFragment;
import com.gardarel.listings.ListingDaggerModule_LQReferralFragment;
import com.gardarel.listings.ListingDaggerModule_LQVouchesFragment;
import com.gardarel.listings.ListingDaggerModule_LQWelcomeFragment;
import com.gardarel.listings.ListingDaggerModule_ListingQuestionnaireActivity;
import com.gardarel.listings.ListingDaggerModule_LqObvaRioFragment;
import com.gardarel.listings.deactivatedlist.DeactivatedListActivity;
import com.gardarel.listings.edit.deactivate.DeactivateListingFragment;
import com.gardarel.listings.questionnaire.ListingQuestionnaireActivity;
import com.gardarel.listings.questionnaire.initial.LQInitialLoadingFragment;
import com.gardarel.listings.questionnaire.intro.LQIntroFragment;
import com.gardarel.listings.questionnaire.obvaRio.LQObvaRioFragment;
import com.gardarel.listings.questionnaire.price.LQBasePriceFragment;
import com.gardarel.listings.questionnaire.referral.LQReferralFragment;
import com.gardarel.listings.questionnaire.vouches.LQVouchesFragment;
import com.gardarel.listings.questionnaire.welcome.LQWelcomeFragment;
import com.gardarel.listings.reservation.decline.DeclineFragment;
import com.gardarel.listings.reservation.end.EvictionConfirmationFragment;
import com.gardarel.listings.reservation.end.HostEndReservationFragment;
import com.gardarel.profile.ProfileViewDaggerModule_ChangePasswordFragment;
import com.gardarel.profile.ProfileViewDaggerModule_CodeVerificationFragment;
import com.gardarel.profile.ProfileViewDaggerModule_EditPrivateProfileActivity;
import com.gardarel.profile.ProfileViewDaggerModule_EditProfileFlowActivity;
import com.gardarel.profile.ProfileViewDaggerModule_EditPublicProfileActivity;
import com.gardarel.profile.ProfileViewDaggerModule_EditPublicProfileFragment;
import com.gardarel.profile.ProfileViewDaggerModule_GovtIdUploadFragment;
import com.gardarel.profile.ProfileViewDaggerModule_NotificationSettingsActivity;
import com.gardarel.profile.ProfileViewDaggerModule_PhoneEntryFragment;
import com.gardarel.profile.ProfileViewDaggerModule_Profile;
import com.gardarel.profile.ProfileViewDaggerModule_PublicProfileActivity;
import com.gardarel.profile.ProfileViewDaggerModule_PublicProfileFragment;
import com.gardarel.profile.edit.NotificationSettingsActivity;
import com.gardarel.profile.edit.flow.EditProfileFlowActivity;
import com.gardarel.profile.edit.flow.steps.govtid.ProfileGovtIDFragment;
import com.gardarel.profile.edit.flow.steps.password.ChangePasswordFragment;
import com.gardarel.profile.edit.flow.steps.phone.ProfileCodeVerificationFragment;
import com.gardarel.profile.edit.flow.steps.phone.ProfilePhoneEntryFragment;
import com.gardarel.profile.edit.privateinfo.EditPrivateProfileActivity;
import com.gardarel.profile.edit.publicinfo.EditPublicProfileActivity;
import com.gardarel.profile.edit.publicinfo.EditPublicProfileFragment;
import com.gardarel.profile.publicview.PublicProfileActivity;
import com.gardarel.profile.publicview.PublicProfileFragment;
import com.gardarel.profile.tab.ProfileTabFragment;
import com.gardarel.referral.ReferralActivity;
import com.gardarel.referral.ReferralDaggerModule_ReferralActivity;
import com.gardarel.referral.ReferralDaggerModule_TrackInvitesActivity;
import com.gardarel.referral.trackinvites.TrackInvitesActivity;
import dagger.internal.Preconditions;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Assigned during field initialization, before any constructor body runs, so the reference is
   * already non-null when code in this class creates the nested factories. Those factories are
   * static and have no implicit link to an enclosing instance, so the component has to be handed
   * to them explicitly, and this field is the named handle for that.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Serves the referral module's TrackInvitesActivity binding. Like every factory here, it is
   * static, so its only tie to the dependency graph is the appComponent field set in its
   * constructor.
   */
  private static final class TrackInvitesActivitySubcomponentFactory implements ReferralDaggerModule_TrackInvitesActivity.TrackInvitesActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private TrackInvitesActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ReferralDaggerModule_TrackInvitesActivity.TrackInvitesActivitySubcomponent create(TrackInvitesActivity arg0) {
      // A null activity stops here with a NullPointerException from Preconditions.checkNotNull,
      // before any subcomponent is built, so the Impl constructor never receives null.
      Preconditions.checkNotNull(arg0);
      // A new Impl is built on every call. Two calls for the same TrackInvitesActivity give two
      // distinct subcomponents that share only the one DaggerAppComponent passed in.
      return new TrackInvitesActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class ReferralActivitySubcomponentFactory implements ReferralDaggerModule_ReferralActivity.ReferralActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    /**
     * The constructor is private, yet DaggerAppComponent can still call it, because Java lets a
     * top-level class use the private members of its nested classes. Code outside this class
     * cannot build the factory.
     */
    private ReferralActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ReferralDaggerModule_ReferralActivity.ReferralActivitySubcomponent create(ReferralActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The result is typed as the module's ReferralActivitySubcomponent interface, so callers
      // depend only on that interface and never on ReferralActivitySubcomponentImpl itself.
      return new ReferralActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class NotificationSettingsActivitySubcomponentFactory implements ProfileViewDaggerModule_NotificationSettingsActivity.NotificationSettingsActivitySubcomponent.Factory {
    /**
     * Final and set once, so this factory stays bound to the same component however many
     * NotificationSettingsActivity instances it serves.
     */
    private final DaggerAppComponent appComponent;

    private NotificationSettingsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ProfileViewDaggerModule_NotificationSettingsActivity.NotificationSettingsActivitySubcomponent create(NotificationSettingsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Both the shared component and the specific activity go into the Impl. Anything built for
      // one settings screen is reached through that screen's own subcomponent, while the rest
      // comes from appComponent.
      return new NotificationSettingsActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Separate from the EditPublicProfileActivity factory further down. The fragment and the
   * activity each get their own subcomponent, both built from the same component.
   */
  private static final class EditPublicProfileFragmentSubcomponentFactory implements ProfileViewDaggerModule_EditPublicProfileFragment.EditPublicProfileFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private EditPublicProfileFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ProfileViewDaggerModule_EditPublicProfileFragment.EditPublicProfileFragmentSubcomponent create(EditPublicProfileFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new EditPublicProfileFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Bound through ProfileViewDaggerModule_Profile, whose name does not mention the tab fragment.
   * The target type ProfileTabFragment shows only in the create parameter, so that parameter is
   * the place to look when tracing this binding.
   */
  private static final class ProfileTabFragmentSubcomponentFactory implements ProfileViewDaggerModule_Profile.ProfileTabFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ProfileTabFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ProfileViewDaggerModule_Profile.ProfileTabFragmentSubcomponent create(ProfileTabFragment arg0) {
      // As in the other factories, the null check comes before construction, so a failed check
      // leaves no half-made subcomponent behind.
      Preconditions.checkNotNull(arg0);
      return new ProfileTabFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class EditPublicProfileActivitySubcomponentFactory implements ProfileViewDaggerModule_EditPublicProfileActivity.EditPublicProfileActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private EditPublicProfileActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ProfileViewDaggerModule_EditPublicProfileActivity.EditPublicProfileActivitySubcomponent create(EditPublicProfileActivity arg0) {
      // An EditPublicProfileActivity passed here gets a subcomponent that is independent of any
      // EditPublicProfileFragment subcomponent. Nothing in this factory links the two.
      Preconditions.checkNotNull(arg0);
      return new EditPublicProfileActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Covers the private-profile editing activity. Its create follows the same check-then-construct
   * order as its public-profile counterpart.
   */
  private static final class EditPrivateProfileActivitySubcomponentFactory implements ProfileViewDaggerModule_EditPrivateProfileActivity.EditPrivateProfileActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private EditPrivateProfileActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ProfileViewDaggerModule_EditPrivateProfileActivity.EditPrivateProfileActivitySubcomponent create(EditPrivateProfileActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new EditPrivateProfileActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * The module member is named GovtIdUploadFragment, while the screen type is
   * ProfileGovtIDFragment from the edit flow's govtid step. Renaming either side means updating
   * this implements clause and the create parameter together.
   */
  private static final class ProfileGovtIDFragmentSubcomponentFactory implements ProfileViewDaggerModule_GovtIdUploadFragment.ProfileGovtIDFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ProfileGovtIDFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ProfileViewDaggerModule_GovtIdUploadFragment.ProfileGovtIDFragmentSubcomponent create(ProfileGovtIDFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProfileGovtIDFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * The module member CodeVerificationFragment maps to ProfileCodeVerificationFragment, which sits
   * in the same phone step package as ProfilePhoneEntryFragment. Each of the two fragments still
   * gets its own factory and subcomponent.
   */
  private static final class ProfileCodeVerificationFragmentSubcomponentFactory implements ProfileViewDaggerModule_CodeVerificationFragment.ProfileCodeVerificationFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ProfileCodeVerificationFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ProfileViewDaggerModule_CodeVerificationFragment.ProfileCodeVerificationFragmentSubcomponent create(ProfileCodeVerificationFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProfileCodeVerificationFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Module member and target type share the ChangePasswordFragment name. The imported type comes
   * from the edit flow's password step package.
   */
  private static final class ChangePasswordFragmentSubcomponentFactory implements ProfileViewDaggerModule_ChangePasswordFragment.ChangePasswordFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ChangePasswordFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ProfileViewDaggerModule_ChangePasswordFragment.ChangePasswordFragmentSubcomponent create(ChangePasswordFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // The fragment reference is passed straight into the Impl, so the subcomponent is tied to
      // exactly this ChangePasswordFragment instance.
      return new ChangePasswordFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Pairs the PhoneEntryFragment module member with ProfilePhoneEntryFragment. Apart from those
   * type names, it has the same shape as the code verification factory above.
   */
  private static final class ProfilePhoneEntryFragmentSubcomponentFactory implements ProfileViewDaggerModule_PhoneEntryFragment.ProfilePhoneEntryFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ProfilePhoneEntryFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ProfileViewDaggerModule_PhoneEntryFragment.ProfilePhoneEntryFragmentSubcomponent create(ProfilePhoneEntryFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProfilePhoneEntryFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Serves EditProfileFlowActivity. The flow's step fragments (govtid, password, phone) each have
   * their own factory in this class rather than going through this one.
   */
  private static final class EditProfileFlowActivitySubcomponentFactory implements ProfileViewDaggerModule_EditProfileFlowActivity.EditProfileFlowActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private EditProfileFlowActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ProfileViewDaggerModule_EditProfileFlowActivity.EditProfileFlowActivitySubcomponent create(EditProfileFlowActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Each EditProfileFlowActivity instance passed here yields a fresh Impl, so a recreated
      // activity gets a new subcomponent and not the one built for an earlier instance.
      return new EditProfileFlowActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Public profile view fragment. It is kept apart from the PublicProfileActivity factory below,
   * mirroring the split between the edit fragment and the edit activity.
   */
  private static final class PublicProfileFragmentSubcomponentFactory implements ProfileViewDaggerModule_PublicProfileFragment.PublicProfileFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private PublicProfileFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ProfileViewDaggerModule_PublicProfileFragment.PublicProfileFragmentSubcomponent create(PublicProfileFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PublicProfileFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class PublicProfileActivitySubcomponentFactory implements ProfileViewDaggerModule_PublicProfileActivity.PublicProfileActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private PublicProfileActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ProfileViewDaggerModule_PublicProfileActivity.PublicProfileActivitySubcomponent create(PublicProfileActivity arg0) {
      // Rejecting null here means the Impl constructor can assume a real PublicProfileActivity.
      Preconditions.checkNotNull(arg0);
      return new PublicProfileActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * This starts the listing questionnaire screens declared in ListingDaggerModule. The module
   * member is spelled LqObvaRioFragment, while the target type is LQObvaRioFragment.
   */
  private static final class LQObvaRioFragmentSubcomponentFactory implements ListingDaggerModule_LqObvaRioFragment.LQObvaRioFragmentSubcomponent.Factory {
    /**
     * Holds the same component reference as every other factory. The questionnaire factories from
     * here down differ from each other only in their module and target types.
     */
    private final DaggerAppComponent appComponent;

    private LQObvaRioFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ListingDaggerModule_LqObvaRioFragment.LQObvaRioFragmentSubcomponent create(LQObvaRioFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LQObvaRioFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Not the referral package's ReferralActivity. LQReferralFragment comes from the listing
   * questionnaire's referral package and has its own subcomponent type in ListingDaggerModule.
   */
  private static final class LQReferralFragmentSubcomponentFactory implements ListingDaggerModule_LQReferralFragment.LQReferralFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private LQReferralFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ListingDaggerModule_LQReferralFragment.LQReferralFragmentSubcomponent create(LQReferralFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LQReferralFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Serves LQVouchesFragment from the questionnaire's vouches package, with the same null check
   * and fresh Impl per call.
   */
  private static final class LQVouchesFragmentSubcomponentFactory implements ListingDaggerModule_LQVouchesFragment.LQVouchesFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private LQVouchesFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ListingDaggerModule_LQVouchesFragment.LQVouchesFragmentSubcomponent create(LQVouchesFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LQVouchesFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * The module member and target type names match here, LQWelcomeFragment on both sides.
   */
  private static final class LQWelcomeFragmentSubcomponentFactory implements ListingDaggerModule_LQWelcomeFragment.LQWelcomeFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private LQWelcomeFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ListingDaggerModule_LQWelcomeFragment.LQWelcomeFragmentSubcomponent create(LQWelcomeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LQWelcomeFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Base price step of the questionnaire. Its Impl is built from the component plus the
   * LQBasePriceFragment instance only.
   */
  private static final class LQBasePriceFragmentSubcomponentFactory implements ListingDaggerModule_LQBasePriceFragment.LQBasePriceFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private LQBasePriceFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ListingDaggerModule_LQBasePriceFragment.LQBasePriceFragmentSubcomponent create(LQBasePriceFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LQBasePriceFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class LQIntroFragmentSubcomponentFactory implements ListingDaggerModule_LQIntroFragment.LQIntroFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private LQIntroFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ListingDaggerModule_LQIntroFragment.LQIntroFragmentSubcomponent create(LQIntroFragment arg0) {
      // A null intro fragment fails here with NullPointerException, just as in every other create
      // method in this class.
      Preconditions.checkNotNull(arg0);
      return new LQIntroFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * The module member is InitialLoadingFragment, without the LQ prefix that the target type
   * LQInitialLoadingFragment carries.
   */
  private static final class LQInitialLoadingFragmentSubcomponentFactory implements ListingDaggerModule_InitialLoadingFragment.LQInitialLoadingFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private LQInitialLoadingFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ListingDaggerModule_InitialLoadingFragment.LQInitialLoadingFragmentSubcomponent create(LQInitialLoadingFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LQInitialLoadingFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Serves the questionnaire's host activity. The questionnaire fragments above each have their
   * own factory, so building this activity's subcomponent does not build theirs.
   */
  private static final class ListingQuestionnaireActivitySubcomponentFactory implements ListingDaggerModule_ListingQuestionnaireActivity.ListingQuestionnaireActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ListingQuestionnaireActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ListingDaggerModule_ListingQuestionnaireActivity.ListingQuestionnaireActivitySubcomponent create(ListingQuestionnaireActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ListingQuestionnaireActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Easily confused with the next factory. This one takes DeactivateListingFragment from
   * listings.edit.deactivate, while the next takes DeactivatedListActivity from
   * listings.deactivatedlist.
   */
  private static final class DeactivateListingFragmentSubcomponentFactory implements ListingDaggerModule_DeactivateListingFragment.DeactivateListingFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private DeactivateListingFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ListingDaggerModule_DeactivateListingFragment.DeactivateListingFragmentSubcomponent create(DeactivateListingFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new DeactivateListingFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Serves the activity for the list of deactivated listings. Its subcomponent type lives in
   * ListingDaggerModule_DeactivatedListActivity.
   */
  private static final class DeactivatedListActivitySubcomponentFactory implements ListingDaggerModule_DeactivatedListActivity.DeactivatedListActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private DeactivatedListActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ListingDaggerModule_DeactivatedListActivity.DeactivatedListActivitySubcomponent create(DeactivatedListActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new DeactivatedListActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * HostEndReservationFragment and EvictionConfirmationFragment both come from
   * listings.reservation.end but are bound through separate module members and factories.
   */
  private static final class HostEndReservationFragmentSubcomponentFactory implements ListingDaggerModule_HostEndReservationFragment.HostEndReservationFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private HostEndReservationFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ListingDaggerModule_HostEndReservationFragment.HostEndReservationFragmentSubcomponent create(HostEndReservationFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new HostEndReservationFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * DeclineFragment comes from listings.reservation.decline. Like the other reservation screens,
   * it is registered under ListingDaggerModule, not a separate reservation module.
   */
  private static final class DeclineFragmentSubcomponentFactory implements ListingDaggerModule_DeclineFragment.DeclineFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private DeclineFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ListingDaggerModule_DeclineFragment.DeclineFragmentSubcomponent create(DeclineFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new DeclineFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class EvictionConfirmationFragmentSubcomponentFactory implements ListingDaggerModule_EvictionConfirmationFragment.EvictionConfirmationFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private EvictionConfirmationFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ListingDaggerModule_EvictionConfirmationFragment.EvictionConfirmationFragmentSubcomponent create(EvictionConfirmationFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Last of the factories: each call builds a new EvictionConfirmationFragmentSubcomponentImpl
      // from this factory's component and the given fragment.
      return new EvictionConfirmationFragmentSubcomponentImpl(appComponent, arg0);
    }
  }
}
