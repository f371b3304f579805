/*
 * Registers the listing, listing-questionnaire and reservation screens with the dagger.android
 * graph. Each @ContributesAndroidInjector method makes Dagger generate a subcomponent and an
 * injector factory for the returned activity or fragment, so that type can have its fields
 * injected. Each @Binds @IntoMap method adds a presenter, upcast to ViewModel, to a multibound map
 * under the key given by @ViewModelKey. None of these methods is called at run time; Dagger reads
 * them at compile time, so their order and names carry no meaning.
 */
package com.gardarel.listings

import androidx.lifecycle.ViewModel
import com.gardarel.listings.deactivatedlist.DeactivatedListActivity
import com.gardarel.listings.deactivatedlist.DeactivatedListPresenter
import com.gardarel.listings.edit.EditListingActivity
import com.gardarel.listings.edit.deactivate.DeactivateListingFragment
import com.gardarel.listings.edit.review.ListingReviewFragment
import com.gardarel.listings.preview.PublicListingActivity
import com.gardarel.listings.preview.details.ListingDetailFragment
import com.gardarel.listings.preview.details.RenterReviewsFragment
import com.gardarel.listings.preview.sizeguide.SizeGuideActivity
import com.gardarel.listings.questionnaire.ListingQuestionnaireActivity
import com.gardarel.listings.questionnaire.access.LQAccessFragment
import com.gardarel.listings.questionnaire.address.LQAddressFragment
import com.gardarel.listings.questionnaire.address.map.LQAddressMapFragment
import com.gardarel.listings.questionnaire.bio.LQPBioFragment
import com.gardarel.listings.questionnaire.bio.LQPBioPresenter
import com.gardarel.listings.questionnaire.complete.LQCompleteFragment
import com.gardarel.listings.questionnaire.complete.LQCompletePresenter
import com.gardarel.listings.questionnaire.confirmation.LQConfirmationFragment
import com.gardarel.listings.questionnaire.confirmation.LQConfirmationPresenter
import com.gardarel.listings.questionnaire.description.LQDescriptionFragment
import com.gardarel.listings.questionnaire.description.examples.LQDescExampleFragment
import com.gardarel.listings.questionnaire.description.examples.LQDescExamplePresenter
import com.gardarel.listings.questionnaire.features.CynoMexFragment
import com.gardarel.listings.questionnaire.initial.LQInitialLoadingFragment
import com.gardarel.listings.questionnaire.intro.LQIntroFragment
import com.gardarel.listings.questionnaire.intro.LQIntroPresenter
import com.gardarel.listings.questionnaire.name.LQNameFragment
import com.gardarel.listings.questionnaire.obvaRio.LQObvaRioFragment
import com.gardarel.listings.questionnaire.obvaRio.LQObvaRioPresenter
import com.gardarel.listings.questionnaire.photoupload.LQPhotoUploadFragment
import com.gardarel.listings.questionnaire.prestart.LQPreStartActivity
import com.gardarel.listings.questionnaire.prestart.LQPreStartPresenter
import com.gardarel.listings.questionnaire.price.LQBasePriceFragment
import com.gardarel.listings.questionnaire.profilephoto.LQPPhotoFragment
import com.gardarel.listings.questionnaire.profilephoto.LQPPhotoPresenter
import com.gardarel.listings.questionnaire.quickmovein.LQQuickMoveInFragment
import com.gardarel.listings.questionnaire.quickmovein.LQQuickMoveInPresenter
import com.gardarel.listings.questionnaire.referral.LQReferralFragment
import com.gardarel.listings.questionnaire.referral.LQReferralPresenter
import com.gardarel.listings.questionnaire.reminder.LQReminderFragment
import com.gardarel.listings.questionnaire.section.LQSectionFragment
import com.gardarel.listings.questionnaire.siteprep.LQSitePrepFragment
import com.gardarel.listings.questionnaire.siteprep.LQSitePrepPresenter
import com.gardarel.listings.questionnaire.size.LQSizeFragment
import com.gardarel.listings.questionnaire.type.LQTypeFragment
import com.gardarel.listings.questionnaire.verification.LQPVerificationFragment
import com.gardarel.listings.questionnaire.verification.LQPVerificationPresenter
import com.gardarel.listings.questionnaire.vouches.LQVouchesFragment
import com.gardarel.listings.questionnaire.vouches.LQVouchesPresenter
import com.gardarel.listings.questionnaire.welcome.LQWelcomeFragment
import com.gardarel.listings.reservation.ReservationActivity
import com.gardarel.listings.reservation.cancel.HostCancelReservationFragment
import com.gardarel.listings.reservation.congrats.HostCongratsFragment
import com.gardarel.listings.reservation.decline.DeclineFragment
import com.gardarel.listings.reservation.details.ReservationDetailFragment
import com.gardarel.listings.reservation.end.HostEndReservationFragment
import com.gardarel.listings.reservation.evict.EvictionConfirmationFragment
import com.gardarel.listings.reservation.initial.ReservationInitialLoadingFragment
import com.gardarel.listings.tab.ListingsTabFragment
import com.gardarel.listings.tab.ListingsTabPresenter
import com.gardarel.utils.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class ListingDaggerModule {
    //Listing
    @ContributesAndroidInjector
    abstract fun listings(): ListingsTabFragment

    /**
     * No modules are listed on these annotations, so each generated subcomponent sees only the
     * bindings of the component that includes this module.
     */
    @ContributesAndroidInjector
    abstract fun listingDetailsFragment(): ListingDetailFragment

    @ContributesAndroidInjector
    abstract fun publicListingActivity(): PublicListingActivity

    @ContributesAndroidInjector
    abstract fun deactivatedListActivity(): DeactivatedListActivity

    //Listing Edit
    @ContributesAndroidInjector
    abstract fun listingQuestionnaireActivity(): ListingQuestionnaireActivity

    /**
     * A screen that uses dagger.android injection needs an entry like this; without one, asking
     * for its injector fails at run time because no factory is bound for that class.
     */
    @ContributesAndroidInjector
    abstract fun initialLoadingFragment(): LQInitialLoadingFragment

    @ContributesAndroidInjector
    abstract fun review(): ListingReviewFragment

    @ContributesAndroidInjector
    abstract fun reservationCongratsFragment(): HostCongratsFragment

    @ContributesAndroidInjector
    abstract fun lQIntroFragment(): LQIntroFragment

    @ViewModelKey(LQIntroPresenter::class)
    @Binds
    @IntoMap
    internal abstract fun lqIntroPresenter(presenter: LQIntroPresenter): ViewModel

    /**
     * A fragment and its presenter are registered by separate methods that need not sit next to
     * each other; the module does not link them.
     */
    @ContributesAndroidInjector
    abstract fun lqPVerificationFragment(): LQPVerificationFragment

    @ContributesAndroidInjector
    abstract fun lqPPhotoFragment(): LQPPhotoFragment

    @ViewModelKey(LQPPhotoPresenter::class)
    @Binds
    @IntoMap
    internal abstract fun lqPPhotoPresenter(presenter: LQPPhotoPresenter): ViewModel

    @ViewModelKey(LQPVerificationPresenter::class)
    @Binds
    @IntoMap
    internal abstract fun lqPVerificationPresenter(presenter: LQPVerificationPresenter): ViewModel

    @ContributesAndroidInjector
    abstract fun lQSectionFragment(): LQSectionFragment

    @ContributesAndroidInjector
    abstract fun lQWelcomeFragment(): LQWelcomeFragment

    @ViewModelKey(LQReferralPresenter::class)
    @Binds
    @IntoMap
    internal abstract fun lqReferralPresenter(presenter: LQReferralPresenter): ViewModel

    /**
     * Some fragments here, such as the name, access and address steps, have no presenter entry in
     * this module, so whatever they inject must come from other bindings in the graph.
     */
    @ContributesAndroidInjector
    abstract fun lQReferralFragment(): LQReferralFragment

    @ContributesAndroidInjector
    abstract fun lqQuickMoveInFragment(): LQQuickMoveInFragment

    @ContributesAndroidInjector
    abstract fun lqPBioFragment(): LQPBioFragment

    @ViewModelKey(LQPBioPresenter::class)
    @Binds
    @IntoMap
    internal abstract fun lqPBioPresenter(presenter: LQPBioPresenter): ViewModel

    @ContributesAndroidInjector
    abstract fun lqNameFragment(): LQNameFragment

    @ContributesAndroidInjector
    abstract fun lqAccessFragment(): LQAccessFragment

    @ContributesAndroidInjector
    abstract fun lqAddressFragment(): LQAddressFragment

    /**
     * Binds the presenter for the quick move-in step whose fragment is registered above; the
     * pairing exists only through what the fragment injects.
     */
    @ViewModelKey(LQQuickMoveInPresenter::class)
    @Binds
    @IntoMap
    internal abstract fun lqQuickMoveInPresenter(presenter: LQQuickMoveInPresenter): ViewModel

    @ContributesAndroidInjector
    abstract fun lqCompleteFragment(): LQCompleteFragment

    @ViewModelKey(LQCompletePresenter::class)
    @Binds
    @IntoMap
    internal abstract fun lqCompletePresenter(presenter: LQCompletePresenter): ViewModel

    @ContributesAndroidInjector
    abstract fun editListingActivity(): EditListingActivity

    /**
     * The following entries register reservation screens alongside the listing ones; they share
     * this module but each still gets its own generated subcomponent.
     */
    @ContributesAndroidInjector
    abstract fun declineFragment(): DeclineFragment

    @ContributesAndroidInjector
    abstract fun hostEndReservationFragment(): HostEndReservationFragment

    @ContributesAndroidInjector
    abstract fun evictionConfirmationFragment(): EvictionConfirmationFragment

    @ContributesAndroidInjector
    abstract fun renterReviewFragment(): RenterReviewsFragment

    @ContributesAndroidInjector
    abstract fun hostCancellationFragment(): HostCancelReservationFragment

    @ContributesAndroidInjector
    abstract fun reservationInitialLoadingFragment(): ReservationInitialLoadingFragment

    @ContributesAndroidInjector
    abstract fun reservationActivity(): ReservationActivity

    @ContributesAndroidInjector
    abstract fun reservationDetailFragment(): ReservationDetailFragment

    @ViewModelKey(ListingsTabPresenter::class)
    @Binds
    @IntoMap
    internal abstract fun listingPresenter(tabPresenter: ListingsTabPresenter): ViewModel

    /**
     * Like every map binding in this module, the key class equals the parameter type, so a
     * presenter is looked up under its own class.
     */
    @ViewModelKey(DeactivatedListPresenter::class)
    @Binds
    @IntoMap
    internal abstract fun deactivatedListPresenter(presenter: DeactivatedListPresenter): ViewModel

    @ContributesAndroidInjector
    abstract fun sizeGuideActivity(): SizeGuideActivity

    @ContributesAndroidInjector
    abstract fun lqConfirmationFragment(): LQConfirmationFragment

    @ViewModelKey(LQConfirmationPresenter::class)
    @Binds
    @IntoMap
    internal abstract fun lqConfirmationPresenter(presenter: LQConfirmationPresenter): ViewModel

    @ContributesAndroidInjector
    abstract fun lqSitePrepFragment(): LQSitePrepFragment

    @ContributesAndroidInjector
    abstract fun lqSizeFragment(): LQSizeFragment

    @ContributesAndroidInjector
    abstract fun lqTypeFragment(): LQTypeFragment

    /**
     * The method name need not match the returned type; Dagger goes by the return type, here
     * CynoMexFragment.
     */
    @ContributesAndroidInjector
    abstract fun lqFeatureFragment(): CynoMexFragment

    @ContributesAndroidInjector
    abstract fun lqDescFragment(): LQDescriptionFragment

    @ContributesAndroidInjector
    abstract fun lqDescExampleFragment(): LQDescExampleFragment

    /**
     * Same pattern as the other presenters: removing this entry leaves no ViewModel in the map
     * under LQDescExamplePresenter.
     */
    @ViewModelKey(LQDescExamplePresenter::class)
    @Binds
    @IntoMap
    internal abstract fun lqDescExamplePresenter(presenter: LQDescExamplePresenter): ViewModel

    @ContributesAndroidInjector
    abstract fun lQBasePriceFragment(): LQBasePriceFragment

    @ContributesAndroidInjector
    abstract fun lQVouchesFragment(): LQVouchesFragment

    @ViewModelKey(LQVouchesPresenter::class)
    @Binds
    @IntoMap
    internal abstract fun lqVouchesPresenter(presenter: LQVouchesPresenter): ViewModel

    @ContributesAndroidInjector
    abstract fun lqObvaRioFragment(): LQObvaRioFragment

    /**
     * Follows the same key-equals-type rule, so LQObvaRioPresenter is found under
     * LQObvaRioPresenter::class.
     */
    @ViewModelKey(LQObvaRioPresenter::class)
    @Binds
    @IntoMap
    internal abstract fun lqObvaRioPresenter(presenter: LQObvaRioPresenter): ViewModel

    @ContributesAndroidInjector
    abstract fun lqPhotoUploadFragment(): LQPhotoUploadFragment

    @ContributesAndroidInjector
    abstract fun lqReminderFragment(): LQReminderFragment

    /**
     * Declared well after LQSitePrepFragment, which has no effect since Dagger ignores declaration
     * order.
     */
    @ViewModelKey(LQSitePrepPresenter::class)
    @Binds
    @IntoMap
    internal abstract fun lqSitePrepPresenter(presenter: LQSitePrepPresenter): ViewModel

    @ContributesAndroidInjector
    abstract fun lQAddressMapFragment(): LQAddressMapFragment

    /**
     * An activity rather than a fragment; its injector is generated in the same way as for the
     * fragments.
     */
    @ContributesAndroidInjector
    abstract fun lqPreStartActivity(): LQPreStartActivity

    /**
     * Binds the presenter for the pre-start activity registered just above under its own class
     * key.
     */
    @ViewModelKey(LQPreStartPresenter::class)
    @Binds
    @IntoMap
    internal abstract fun lqPreStartPresenter(presenter: LQPreStartPresenter): ViewModel

    /**
     * Last entry; a new screen or presenter can go anywhere in the class as long as it carries the
     * same annotations.
     */
    @ContributesAndroidInjector
    abstract fun deactivateListingFragment(): DeactivateListingFragment
}
