/*
 * Connects the listings screens, both activities and fragments, to their own per-screen
 * subcomponents. The component keeps a reference to itself, and for each screen type it nests a
 * small static factory that stores that reference. A factory's create method takes the screen
 * instance and rejects null through Preconditions.checkNotNull, which throws a
 * NullPointerException. It then builds a new subcomponent implementation from the shared component
 * plus that one screen object. No factory caches a result, so every create call shown yields a
 * fresh subcomponent, while all of them point back to the same DaggerAppComponent.
 */
package com.gardarel.android.dagger;

import com.gardarel.listings.ListingDaggerModule_EditListingActivity;
import com.gardarel.listings.ListingDaggerModule_EvictionConfirmationFragment;
import com.gardarel.listings.ListingDaggerModule_LQAddressMapFragment;
import com.gardarel.listings.ListingDaggerModule_LQSectionFragment;
import com.gardarel.listings.ListingDaggerModule_ListingDetailsFragment;
import com.gardarel.listings.ListingDaggerModule_Listings;
import com.gardarel.listings.ListingDaggerModule_LqAccessFragment;
import com.gardarel.listings.ListingDaggerModule_LqAddressFragment;
import com.gardarel.listings.ListingDaggerModule_LqDescExampleFragment;
import com.gardarel.listings.ListingDaggerModule_LqDescFragment;
import com.gardarel.listings.ListingDaggerModule_LqFeatureFragment;
import com.gardarel.listings.ListingDaggerModule_LqNameFragment;
import com.gardarel.listings.ListingDaggerModule_LqPPhotoFragment;
import com.gardarel.listings.ListingDaggerModule_LqPhotoUploadFragment;
import com.gardarel.listings.ListingDaggerModule_LqPreStartActivity;
import com.gardarel.listings.ListingDaggerModule_LqQuickMoveInFragment;
import com.gardarel.listings.ListingDaggerModule_LqReminderFragment;
import com.gardarel.listings.ListingDaggerModule_LqSitePrepFragment;
import com.gardarel.listings.ListingDaggerModule_LqSizeFragment;
import com.gardarel.listings.ListingDaggerModule_LqTypeFragment;
import com.gardarel.listings.ListingDaggerModule_PublicListingActivity;
import com.gardarel.listings.ListingDaggerModule_RenterReviewFragment;
import com.gardarel.listings.ListingDaggerModule_ReservationActivity;
import com.gardarel.listings.ListingDaggerModule_ReservationCongratsFragment;
import com.gardarel.listings.ListingDaggerModule_ReservationDetailFragment;
import com.gardarel.listings.ListingDaggerModule_ReservationInitialLoadingFragment;
import com.gardarel.listings.ListingDaggerModule_Review;
import com.gardarel.listings.ListingDaggerModule_SizeGuideActivity;
import com.gardarel.listings.edit.EditListingActivity;
import com.gardarel.listings.edit.review.ListingReviewFragment;
import com.gardarel.listings.preview.PublicListingActivity;
import com.gardarel.listings.preview.details.ListingDetailFragment;
import com.gardarel.listings.preview.details.RenterReviewsFragment;
import com.gardarel.listings.questionnaire.access.LQAccessFragment;
import com.gardarel.listings.questionnaire.address.LQAddressFragment;
import com.gardarel.listings.questionnaire.address.map.LQAddressMapFragment;
import com.gardarel.listings.questionnaire.description.LQDescriptionFragment;
import com.gardarel.listings.questionnaire.features.CynoMexFragment;
import com.gardarel.listings.questionnaire.name.LQNameFragment;
import com.gardarel.listings.questionnaire.photoupload.LQPhotoUploadFragment;
import com.gardarel.listings.questionnaire.prestart.LQPreStartActivity;
import com.gardarel.listings.questionnaire.profilephoto.LQPPhotoFragment;
import com.gardarel.listings.questionnaire.quickmovein.LQQuickMoveInFragment;
import com.gardarel.listings.questionnaire.reminder.LQReminderFragment;
import com.gardarel.listings.questionnaire.section.LQSectionFragment;
import com.gardarel.listings.questionnaire.siteprep.LQSitePrepFragment;
import com.gardarel.listings.questionnaire.size.LQSizeFragment;
import com.gardarel.listings.questionnaire.type.LQTypeFragment;
import com.gardarel.listings.reservation.ReservationActivity;
import com.gardarel.listings.reservation.congrats.HostCongratsFragment;
import com.gardarel.listings.reservation.details.ReservationDetailFragment;
import com.gardarel.listings.reservation.evict.EvictionConfirmationFragment;
import com.gardarel.listings.reservation.initial.ReservationInitialLoadingFragment;
import com.gardarel.listings.tab.ListingsTabFragment;
import dagger.internal.Preconditions;

// Generated component; each factory below creates the subcomponent for one screen.
public final class DaggerAppComponent implements AppComponent {
  /**
   * Holds this same instance so it can be handed to the nested factories. Those classes are static
   * and so have no implicit outer reference; they must receive the component explicitly. The field
   * is final and assigned from this, so it is never null and never changes after construction.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Factory for the eviction confirmation fragment's subcomponent. It holds only the component
   * reference and no per-call state, so one factory instance can serve any number of create calls
   * without them affecting each other.
   */
  private static final class EvictionConfirmationFragmentSubcomponentFactory
      implements ListingDaggerModule_EvictionConfirmationFragment.EvictionConfirmationFragmentSubcomponent.Factory {
    /**
     * The component passed into every subcomponent this factory builds. It is set once in the
     * constructor and read on each create call.
     */
    private final DaggerAppComponent appComponent;

    /**
     * The constructor is private, so only code inside DaggerAppComponent can make this factory.
     * The component argument is stored without a null check, unlike the fragment later passed to
     * create.
     */
    private EvictionConfirmationFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ListingDaggerModule_EvictionConfirmationFragment.EvictionConfirmationFragmentSubcomponent create(
        EvictionConfirmationFragment fragment) {
      // Fails fast with a NullPointerException on a null fragment, before any subcomponent object
      // exists. This means no subcomponent is ever built around a null screen.
      Preconditions.checkNotNull(fragment);
      // Returns a new subcomponent per call. For example, two different fragment instances passed
      // in turn give two separate subcomponent objects, both built on the same appComponent.
      return new EvictionConfirmationFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * Registered under the ReservationCongratsFragment module, but what it builds is the
   * subcomponent for HostCongratsFragment. When tracing this binding, search by the fragment type
   * rather than by the module name.
   */
  private static final class HostCongratsFragmentSubcomponentFactory
      implements ListingDaggerModule_ReservationCongratsFragment.HostCongratsFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private HostCongratsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ListingDaggerModule_ReservationCongratsFragment.HostCongratsFragmentSubcomponent create(
        HostCongratsFragment fragment) {
      // Same null guard as every other factory here: a null HostCongratsFragment throws before
      // construction.
      Preconditions.checkNotNull(fragment);
      return new HostCongratsFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * The module name is singular, RenterReviewFragment, while both the fragment and its
   * subcomponent use the plural RenterReviewsFragment.
   */
  private static final class RenterReviewsFragmentSubcomponentFactory
      implements ListingDaggerModule_RenterReviewFragment.RenterReviewsFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private RenterReviewsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ListingDaggerModule_RenterReviewFragment.RenterReviewsFragmentSubcomponent create(
        RenterReviewsFragment fragment) {
      // A null fragment stops here with a NullPointerException; otherwise the fragment becomes the
      // subcomponent's bound instance.
      Preconditions.checkNotNull(fragment);
      return new RenterReviewsFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * Builds the subcomponent for the reservation detail fragment. Module, subcomponent and fragment
   * all share the ReservationDetailFragment name.
   */
  private static final class ReservationDetailFragmentSubcomponentFactory
      implements ListingDaggerModule_ReservationDetailFragment.ReservationDetailFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ReservationDetailFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ListingDaggerModule_ReservationDetailFragment.ReservationDetailFragmentSubcomponent create(
        ReservationDetailFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ReservationDetailFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * Activity factories have the same shape as the fragment ones; only the bound type and the
   * parameter name differ.
   */
  private static final class ReservationActivitySubcomponentFactory
      implements ListingDaggerModule_ReservationActivity.ReservationActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ReservationActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ListingDaggerModule_ReservationActivity.ReservationActivitySubcomponent create(
        ReservationActivity activity) {
      // The activity is null-checked exactly as fragments are, so a null activity never reaches
      // the subcomponent constructor.
      Preconditions.checkNotNull(activity);
      // The resulting subcomponent is tied to this one ReservationActivity instance and to the
      // shared component.
      return new ReservationActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * Builds the subcomponent for the fragment shown while a reservation first loads. The module and
   * fragment names match here.
   */
  private static final class ReservationInitialLoadingFragmentSubcomponentFactory
      implements ListingDaggerModule_ReservationInitialLoadingFragment.ReservationInitialLoadingFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ReservationInitialLoadingFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ListingDaggerModule_ReservationInitialLoadingFragment.ReservationInitialLoadingFragmentSubcomponent create(
        ReservationInitialLoadingFragment fragment) {
      // Rejects a null ReservationInitialLoadingFragment before building anything.
      Preconditions.checkNotNull(fragment);
      return new ReservationInitialLoadingFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * The module is named ListingDetailsFragment, in the plural, yet it maps to the singular
   * ListingDetailFragment and its subcomponent.
   */
  private static final class ListingDetailFragmentSubcomponentFactory
      implements ListingDaggerModule_ListingDetailsFragment.ListingDetailFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ListingDetailFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ListingDaggerModule_ListingDetailsFragment.ListingDetailFragmentSubcomponent create(
        ListingDetailFragment fragment) {
      // Null guard for the listing detail fragment. It throws before a subcomponent is created.
      Preconditions.checkNotNull(fragment);
      return new ListingDetailFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * Builds the subcomponent for PublicListingActivity, the activity type imported from the preview
   * package.
   */
  private static final class PublicListingActivitySubcomponentFactory
      implements ListingDaggerModule_PublicListingActivity.PublicListingActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private PublicListingActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ListingDaggerModule_PublicListingActivity.PublicListingActivitySubcomponent create(
        PublicListingActivity activity) {
      // A null PublicListingActivity fails here instead of producing a subcomponent with no bound
      // instance.
      Preconditions.checkNotNull(activity);
      return new PublicListingActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * The module spells the name LqPreStartActivity in mixed case, while the activity and
   * subcomponent use LQPreStartActivity. Keep both spellings in mind when searching.
   */
  private static final class LQPreStartActivitySubcomponentFactory
      implements ListingDaggerModule_LqPreStartActivity.LQPreStartActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private LQPreStartActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ListingDaggerModule_LqPreStartActivity.LQPreStartActivitySubcomponent create(
        LQPreStartActivity activity) {
      // Same fail-fast null check applied to the pre-start activity.
      Preconditions.checkNotNull(activity);
      return new LQPreStartActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * Builds the subcomponent for the listing edit activity. Module and activity names match.
   */
  private static final class EditListingActivitySubcomponentFactory
      implements ListingDaggerModule_EditListingActivity.EditListingActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private EditListingActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ListingDaggerModule_EditListingActivity.EditListingActivitySubcomponent create(
        EditListingActivity activity) {
      // A null EditListingActivity throws a NullPointerException before construction.
      Preconditions.checkNotNull(activity);
      return new EditListingActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * The module is named simply Listings, yet what it binds is ListingsTabFragment. Search by the
   * fragment type to find this binding.
   */
  private static final class ListingsTabFragmentSubcomponentFactory
      implements ListingDaggerModule_Listings.ListingsTabFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ListingsTabFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ListingDaggerModule_Listings.ListingsTabFragmentSubcomponent create(
        ListingsTabFragment fragment) {
      // Rejects a null tab fragment; otherwise the fragment is bound into a new subcomponent.
      Preconditions.checkNotNull(fragment);
      return new ListingsTabFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * The module is named Review, but the type it binds is ListingReviewFragment from the edit
   * review package.
   */
  private static final class ListingReviewFragmentSubcomponentFactory
      implements ListingDaggerModule_Review.ListingReviewFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ListingReviewFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ListingDaggerModule_Review.ListingReviewFragmentSubcomponent create(
        ListingReviewFragment fragment) {
      // The null check comes before construction, so the subcomponent always receives a non-null
      // ListingReviewFragment.
      Preconditions.checkNotNull(fragment);
      return new ListingReviewFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * One of the few questionnaire modules whose name uses the upper-case LQ prefix, matching
   * LQAddressMapFragment. Most of the other questionnaire modules use Lq.
   */
  private static final class LQAddressMapFragmentSubcomponentFactory
      implements ListingDaggerModule_LQAddressMapFragment.LQAddressMapFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private LQAddressMapFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ListingDaggerModule_LQAddressMapFragment.LQAddressMapFragmentSubcomponent create(
        LQAddressMapFragment fragment) {
      // A null map fragment throws here.
      Preconditions.checkNotNull(fragment);
      return new LQAddressMapFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * Like the address map factory, its module keeps the upper-case LQ prefix, matching
   * LQSectionFragment.
   */
  private static final class LQSectionFragmentSubcomponentFactory
      implements ListingDaggerModule_LQSectionFragment.LQSectionFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private LQSectionFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ListingDaggerModule_LQSectionFragment.LQSectionFragmentSubcomponent create(
        LQSectionFragment fragment) {
      // Guards against a null section fragment before a subcomponent is built.
      Preconditions.checkNotNull(fragment);
      return new LQSectionFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * The module LqFeatureFragment binds CynoMexFragment, whose name is plural and uses different
   * capitalisation.
   */
  private static final class CynoMexFragmentSubcomponentFactory
      implements ListingDaggerModule_LqFeatureFragment.CynoMexFragmentSubcomponent.Factory {
    /**
     * Shared component reference, handed on unchanged to every CynoMexFragment subcomponent this
     * factory builds.
     */
    private final DaggerAppComponent appComponent;

    private CynoMexFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ListingDaggerModule_LqFeatureFragment.CynoMexFragmentSubcomponent create(
        CynoMexFragment fragment) {
      // Throws a NullPointerException for a null CynoMexFragment; the binding otherwise behaves
      // like the others.
      Preconditions.checkNotNull(fragment);
      return new CynoMexFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * The module LqAddressFragment binds LQAddressFragment, from the address package that also holds
   * the map fragment.
   */
  private static final class LQAddressFragmentSubcomponentFactory
      implements ListingDaggerModule_LqAddressFragment.LQAddressFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private LQAddressFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ListingDaggerModule_LqAddressFragment.LQAddressFragmentSubcomponent create(
        LQAddressFragment fragment) {
      // Rejects a null address fragment before construction.
      Preconditions.checkNotNull(fragment);
      return new LQAddressFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * The module name is shortened to LqDescFragment, while the fragment and subcomponent use the
   * full LQDescriptionFragment.
   */
  private static final class LQDescriptionFragmentSubcomponentFactory
      implements ListingDaggerModule_LqDescFragment.LQDescriptionFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private LQDescriptionFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ListingDaggerModule_LqDescFragment.LQDescriptionFragmentSubcomponent create(
        LQDescriptionFragment fragment) {
      // Null guard for the description fragment; the fragment becomes the subcomponent's bound
      // instance.
      Preconditions.checkNotNull(fragment);
      return new LQDescriptionFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * The factory and its implementation carry the LDM_SGA_ prefix, while the subcomponent interface
   * is plainly named SizeGuideActivitySubcomponent. Search by the interface or activity name to
   * find it.
   */
  private static final class LDM_SGA_SizeGuideActivitySubcomponentFactory
      implements ListingDaggerModule_SizeGuideActivity.SizeGuideActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private LDM_SGA_SizeGuideActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * The parameter type is written with its full package name,
     * com.gardarel.listings.preview.sizeguide.SizeGuideActivity, because that class is not among
     * the imports.
     */
    @Override
    public ListingDaggerModule_SizeGuideActivity.SizeGuideActivitySubcomponent create(
        com.gardarel.listings.preview.sizeguide.SizeGuideActivity activity) {
      // Same null check as the other activities, applied to the size guide activity.
      Preconditions.checkNotNull(activity);
      return new LDM_SGA_SizeGuideActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * Builds the subcomponent for LQTypeFragment through the module LqTypeFragment.
   */
  private static final class LQTypeFragmentSubcomponentFactory
      implements ListingDaggerModule_LqTypeFragment.LQTypeFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private LQTypeFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ListingDaggerModule_LqTypeFragment.LQTypeFragmentSubcomponent create(
        LQTypeFragment fragment) {
      // A null type fragment throws before any subcomponent is built.
      Preconditions.checkNotNull(fragment);
      return new LQTypeFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * Site preparation step of the questionnaire. The module LqSitePrepFragment binds
   * LQSitePrepFragment.
   */
  private static final class LQSitePrepFragmentSubcomponentFactory
      implements ListingDaggerModule_LqSitePrepFragment.LQSitePrepFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private LQSitePrepFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ListingDaggerModule_LqSitePrepFragment.LQSitePrepFragmentSubcomponent create(
        LQSitePrepFragment fragment) {
      // Rejects a null LQSitePrepFragment.
      Preconditions.checkNotNull(fragment);
      return new LQSitePrepFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * The module LqSizeFragment binds LQSizeFragment, from the questionnaire size package, which is
   * separate from the size guide activity.
   */
  private static final class LQSizeFragmentSubcomponentFactory
      implements ListingDaggerModule_LqSizeFragment.LQSizeFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private LQSizeFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ListingDaggerModule_LqSizeFragment.LQSizeFragmentSubcomponent create(
        LQSizeFragment fragment) {
      // Null guard before building the size fragment's subcomponent.
      Preconditions.checkNotNull(fragment);
      return new LQSizeFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * The module LqAccessFragment binds LQAccessFragment.
   */
  private static final class LQAccessFragmentSubcomponentFactory
      implements ListingDaggerModule_LqAccessFragment.LQAccessFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private LQAccessFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ListingDaggerModule_LqAccessFragment.LQAccessFragmentSubcomponent create(
        LQAccessFragment fragment) {
      // Throws on a null access fragment; otherwise a new subcomponent is returned for each call.
      Preconditions.checkNotNull(fragment);
      return new LQAccessFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * The module LqQuickMoveInFragment binds LQQuickMoveInFragment.
   */
  private static final class LQQuickMoveInFragmentSubcomponentFactory
      implements ListingDaggerModule_LqQuickMoveInFragment.LQQuickMoveInFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private LQQuickMoveInFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ListingDaggerModule_LqQuickMoveInFragment.LQQuickMoveInFragmentSubcomponent create(
        LQQuickMoveInFragment fragment) {
      // Rejects a null quick move-in fragment.
      Preconditions.checkNotNull(fragment);
      return new LQQuickMoveInFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * The module LqPPhotoFragment binds LQPPhotoFragment, from the profilephoto package. It is a
   * different binding from LQPhotoUploadFragment further down.
   */
  private static final class LQPPhotoFragmentSubcomponentFactory
      implements ListingDaggerModule_LqPPhotoFragment.LQPPhotoFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private LQPPhotoFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ListingDaggerModule_LqPPhotoFragment.LQPPhotoFragmentSubcomponent create(
        LQPPhotoFragment fragment) {
      // Null check for LQPPhotoFragment before construction.
      Preconditions.checkNotNull(fragment);
      return new LQPPhotoFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * The module LqReminderFragment binds LQReminderFragment.
   */
  private static final class LQReminderFragmentSubcomponentFactory
      implements ListingDaggerModule_LqReminderFragment.LQReminderFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private LQReminderFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ListingDaggerModule_LqReminderFragment.LQReminderFragmentSubcomponent create(
        LQReminderFragment fragment) {
      // A null reminder fragment throws here.
      Preconditions.checkNotNull(fragment);
      return new LQReminderFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * The module LqPhotoUploadFragment binds LQPhotoUploadFragment, from the photoupload package.
   */
  private static final class LQPhotoUploadFragmentSubcomponentFactory
      implements ListingDaggerModule_LqPhotoUploadFragment.LQPhotoUploadFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private LQPhotoUploadFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ListingDaggerModule_LqPhotoUploadFragment.LQPhotoUploadFragmentSubcomponent create(
        LQPhotoUploadFragment fragment) {
      // Rejects a null upload fragment before building its subcomponent.
      Preconditions.checkNotNull(fragment);
      return new LQPhotoUploadFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * The module LqNameFragment binds LQNameFragment.
   */
  private static final class LQNameFragmentSubcomponentFactory
      implements ListingDaggerModule_LqNameFragment.LQNameFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private LQNameFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ListingDaggerModule_LqNameFragment.LQNameFragmentSubcomponent create(
        LQNameFragment fragment) {
      // Null guard for the name fragment; a new subcomponent is built per call.
      Preconditions.checkNotNull(fragment);
      return new LQNameFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * Factory registered under the module LqDescExampleFragment for
   * LQDescExampleFragmentSubcomponent. Like its siblings, it stores the shared component in its
   * constructor.
   */
  private static final class LQDescExampleFragmentSubcomponentFactory
      implements ListingDaggerModule_LqDescExampleFragment.LQDescExampleFragmentSubcomponent.Factory {
    /**
     * Component reference for this factory, set once and never reassigned.
     */
    private final DaggerAppComponent appComponent;

    private LQDescExampleFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }
}
