/*
 * Maps each screen instance, meaning a fragment or an activity from the checkout, earnings,
 * listing questionnaire and chat areas, to a scoped subcomponent built against one shared
 * DaggerAppComponent. Each nested factory is built with a reference to that root component and
 * keeps it in a final field. Later calls to create pass that reference on, together with the
 * screen they receive. A null screen is rejected by Preconditions.checkNotNull before any
 * subcomponent is built. A factory must therefore be constructed with its component before create
 * can run, and every create call builds a new SubcomponentImpl.
 */
package com.gardarel.android.dagger;

import com.gardarel.chat.ChatDaggerModule_PrivaDorFragment;
import com.gardarel.chat.ChatDaggerModule_LordeLinFragment;
import com.gardarel.chat.privador.PrivaDorFragment;
import com.gardarel.chat.lordelin.LordeLinFragment;
import com.gardarel.checkout.CheckoutDaggerModule_CoDMVItemInfoFragment;
import com.gardarel.checkout.CheckoutDaggerModule_CoDMVItemTypeFragment;
import com.gardarel.checkout.CheckoutDaggerModule_CoProtectionPlansFragment;
import com.gardarel.checkout.CheckoutDaggerModule_ReservationCheckoutFlowActivity;
import com.gardarel.checkout.CheckoutDaggerModule_ReservationConfirmAndPayFragment;
import com.gardarel.checkout.CheckoutDaggerModule_ReservationInventoryFragment;
import com.gardarel.checkout.CheckoutDaggerModule_ReservationRentalDurationFragment;
import com.gardarel.checkout.CheckoutDaggerModule_ReservationStartDateFragment;
import com.gardarel.checkout.CheckoutDaggerModule_ReservationSuccessActivity;
import com.gardarel.checkout.CheckoutDaggerModule_ReservationTellUsMoreFragment;
import com.gardarel.checkout.ReservationCheckoutFlowActivity;
import com.gardarel.checkout.congrats.CongratsActivity;
import com.gardarel.checkout.dmviteminfo.CODmvItemInfoFragment;
import com.gardarel.checkout.dmvitemtype.CODmvItemTypeFragment;
import com.gardarel.checkout.protectionplan.COProtectionPlansFragment;
import com.gardarel.checkout.rentalduration.ReservationRentalDurationFragment;
import com.gardarel.checkout.rentalneeds.ReservationCheckoutTellUsMoreFragment;
import com.gardarel.checkout.rentalpayments.ReservationCheckoutConfirmAndPayFragment;
import com.gardarel.checkout.rentalstorage.ReservationCheckoutStorageInventoryFragment;
import com.gardarel.checkout.startdate.ReservationStartDateFragment;
import com.gardarel.earnings.EarningsActivity;
import com.gardarel.earnings.InitialLoadingFragment;
import com.gardarel.earnings.connectbank.ConnectBankFragment;
import com.gardarel.earnings.history.PayoutHistoryFragment;
import com.gardarel.earnings.monthlybreakdown.MonthlyBreakdownFragment;
import com.gardarel.earnings.reservationpayouts.ReservationPayoutsFragment;
import com.gardarel.earnings.stripeintro.StripeIntroFragment;
import com.gardarel.earnings.tab.EarningsDaggerModule_ConnectBankFragment;
import com.gardarel.earnings.tab.EarningsDaggerModule_EarningsActivity;
import com.gardarel.earnings.tab.EarningsDaggerModule_EarningsTabFragment;
import com.gardarel.earnings.tab.EarningsDaggerModule_InitialLoadingFragment;
import com.gardarel.earnings.tab.EarningsDaggerModule_MonthlyEarningBreakdown;
import com.gardarel.earnings.tab.EarningsDaggerModule_PayoutHistoryFragment;
import com.gardarel.earnings.tab.EarningsDaggerModule_ReservationPayoutsFragment;
import com.gardarel.earnings.tab.EarningsDaggerModule_StripeIntroFragment;
import com.gardarel.earnings.tab.EarningsTabFragment;
import com.gardarel.listings.ListingDaggerModule_HostCancellationFragment;
import com.gardarel.listings.ListingDaggerModule_LqCompleteFragment;
import com.gardarel.listings.ListingDaggerModule_LqConfirmationFragment;
import com.gardarel.listings.ListingDaggerModule_LqDescExampleFragment;
import com.gardarel.listings.ListingDaggerModule_LqPBioFragment;
import com.gardarel.listings.ListingDaggerModule_LqPVerificationFragment;
import com.gardarel.listings.questionnaire.bio.LQPBioFragment;
import com.gardarel.listings.questionnaire.complete.LQCompleteFragment;
import com.gardarel.listings.questionnaire.confirmation.LQConfirmationFragment;
import com.gardarel.listings.questionnaire.description.examples.LQDescExampleFragment;
import com.gardarel.listings.questionnaire.verification.LQPVerificationFragment;
import com.gardarel.listings.reservation.cancel.HostCancelReservationFragment;
import dagger.internal.Preconditions;

/**
 * Root component that implements AppComponent. Its nested factory classes are private static
 * final, so they hold no hidden link to an enclosing instance and can be built only from inside
 * this class; each one therefore receives the component explicitly as a constructor argument.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Factory for the host cancellation screen. It turns a HostCancelReservationFragment into its
     * subcomponent.
     */
    private static final class HostCancelReservationFragmentSubcomponentFactory implements ListingDaggerModule_HostCancellationFragment.HostCancelReservationFragmentSubcomponent.Factory {
        /**
         * Root component shared by every subcomponent this factory creates; it is final, so it is
         * fixed for the factory's lifetime.
         */
        private final DaggerAppComponent appComponent;

        private HostCancelReservationFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Rejects a null fragment, then builds a new subcomponent each time. Calling create twice
         * with the same fragment yields two distinct HostCancelReservationFragmentSubcomponentImpl
         * objects.
         */
        @Override
        public ListingDaggerModule_HostCancellationFragment.HostCancelReservationFragmentSubcomponent create(HostCancelReservationFragment arg0) {
            // Throws NullPointerException when arg0 is null, so the Impl constructor below is
            // never reached with a null fragment.
            Preconditions.checkNotNull(arg0);
            return new HostCancelReservationFragmentSubcomponentImpl(appComponent,arg0);
        }
    }
    /**
     * Factory binding an LQConfirmationFragment to its subcomponent, using the same root-component
     * pattern as the other factories here.
     */
    private static final class LQConfirmationFragmentSubcomponentFactory implements ListingDaggerModule_LqConfirmationFragment.LQConfirmationFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        /**
         * The constructor is private, so only DaggerAppComponent and its nested classes can create
         * this factory.
         */
        private LQConfirmationFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Returns a freshly allocated LQConfirmationFragmentSubcomponentImpl for a non-null
         * fragment; a null fragment raises NullPointerException.
         */
        @Override
        public ListingDaggerModule_LqConfirmationFragment.LQConfirmationFragmentSubcomponent create(LQConfirmationFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new LQConfirmationFragmentSubcomponentImpl(appComponent,arg0);
        }
    }

    /**
     * Factory producing the LQCompleteFragment subcomponent from the stored root component.
     */
    private static final class LQCompleteFragmentSubcomponentFactory implements ListingDaggerModule_LqCompleteFragment.LQCompleteFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private LQCompleteFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * The null check comes first, so the Impl is constructed only with a real fragment. The
         * component argument is always the one fixed at construction.
         */
        @Override
        public ListingDaggerModule_LqCompleteFragment.LQCompleteFragmentSubcomponent create(LQCompleteFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new LQCompleteFragmentSubcomponentImpl(appComponent,arg0);
        }
    }

    /**
     * Factory producing the LQPVerificationFragment subcomponent.
     */
    private static final class LQPVerificationFragmentSubcomponentFactory implements ListingDaggerModule_LqPVerificationFragment.LQPVerificationFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private LQPVerificationFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Each call allocates a new LQPVerificationFragmentSubcomponentImpl; nothing is cached
         * between calls.
         */
        @Override
        public ListingDaggerModule_LqPVerificationFragment.LQPVerificationFragmentSubcomponent create(LQPVerificationFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new LQPVerificationFragmentSubcomponentImpl(appComponent,arg0);
        }
    }

    /**
     * Factory producing the LQPBioFragment subcomponent.
     */
    private static final class LQPBioFragmentSubcomponentFactory implements ListingDaggerModule_LqPBioFragment.LQPBioFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private LQPBioFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Same contract as the other listing factories: non-null input, and a new Impl built from
         * appComponent and the fragment.
         */
        @Override
        public ListingDaggerModule_LqPBioFragment.LQPBioFragmentSubcomponent create(LQPBioFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new LQPBioFragmentSubcomponentImpl(appComponent,arg0);
        }
    }

    /**
     * Factory for EarningsActivity. It is the only earnings-area factory whose input is an
     * activity rather than a fragment.
     */
    private static final class EarningsActivitySubcomponentFactory implements EarningsDaggerModule_EarningsActivity.EarningsActivitySubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private EarningsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Builds an EarningsActivitySubcomponentImpl from the shared component and the activity,
         * after rejecting null.
         */
        @Override
        public EarningsDaggerModule_EarningsActivity.EarningsActivitySubcomponent create(EarningsActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new EarningsActivitySubcomponentImpl(appComponent,arg0);
        }
    }

    /**
     * Factory producing the MonthlyBreakdownFragment subcomponent. The implemented interface is
     * nested in EarningsDaggerModule_MonthlyEarningBreakdown, whose name differs from the
     * fragment's.
     */
    private static final class MonthlyBreakdownFragmentSubcomponentFactory implements EarningsDaggerModule_MonthlyEarningBreakdown.MonthlyBreakdownFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private MonthlyBreakdownFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Returns a new MonthlyBreakdownFragmentSubcomponentImpl for each non-null fragment.
         */
        @Override
        public EarningsDaggerModule_MonthlyEarningBreakdown.MonthlyBreakdownFragmentSubcomponent create(MonthlyBreakdownFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new MonthlyBreakdownFragmentSubcomponentImpl(appComponent,arg0);
        }
    }

    /**
     * Factory producing the ConnectBankFragment subcomponent.
     */
    private static final class ConnectBankFragmentSubcomponentFactory implements EarningsDaggerModule_ConnectBankFragment.ConnectBankFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private ConnectBankFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * The null check throws before allocation, so a failed call creates no subcomponent.
         */
        @Override
        public EarningsDaggerModule_ConnectBankFragment.ConnectBankFragmentSubcomponent create(ConnectBankFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new ConnectBankFragmentSubcomponentImpl(appComponent,arg0);
        }
    }

    /**
     * Factory producing the PayoutHistoryFragment subcomponent.
     */
    private static final class PayoutHistoryFragmentSubcomponentFactory implements EarningsDaggerModule_PayoutHistoryFragment.PayoutHistoryFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private PayoutHistoryFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Pairs the stored component with the given PayoutHistoryFragment in a new Impl.
         */
        @Override
        public EarningsDaggerModule_PayoutHistoryFragment.PayoutHistoryFragmentSubcomponent create(PayoutHistoryFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new PayoutHistoryFragmentSubcomponentImpl(appComponent,arg0);
        }
    }

    /**
     * Factory producing the ReservationPayoutsFragment subcomponent.
     */
    private static final class ReservationPayoutsFragmentSubcomponentFactory implements EarningsDaggerModule_ReservationPayoutsFragment.ReservationPayoutsFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private ReservationPayoutsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Non-null fragment in, fresh ReservationPayoutsFragmentSubcomponentImpl out.
         */
        @Override
        public EarningsDaggerModule_ReservationPayoutsFragment.ReservationPayoutsFragmentSubcomponent create(ReservationPayoutsFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new ReservationPayoutsFragmentSubcomponentImpl(appComponent,arg0);
        }
    }

    /**
     * Factory producing the InitialLoadingFragment subcomponent.
     */
    private static final class InitialLoadingFragmentSubcomponentFactory implements EarningsDaggerModule_InitialLoadingFragment.InitialLoadingFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private InitialLoadingFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Builds a new InitialLoadingFragmentSubcomponentImpl per call, so two loading fragments
         * never share one.
         */
        @Override
        public EarningsDaggerModule_InitialLoadingFragment.InitialLoadingFragmentSubcomponent create(InitialLoadingFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new InitialLoadingFragmentSubcomponentImpl(appComponent,arg0);
        }
    }

    /**
     * Factory producing the StripeIntroFragment subcomponent.
     */
    private static final class StripeIntroFragmentSubcomponentFactory implements EarningsDaggerModule_StripeIntroFragment.StripeIntroFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private StripeIntroFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Rejects null, then passes the shared component and the fragment to the Impl constructor
         * in that order.
         */
        @Override
        public EarningsDaggerModule_StripeIntroFragment.StripeIntroFragmentSubcomponent create(StripeIntroFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new StripeIntroFragmentSubcomponentImpl(appComponent,arg0);
        }
    }

    /**
     * Factory producing the EarningsTabFragment subcomponent.
     */
    private static final class EarningsTabFragmentSubcomponentFactory implements EarningsDaggerModule_EarningsTabFragment.EarningsTabFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private EarningsTabFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Returns a new EarningsTabFragmentSubcomponentImpl for each non-null tab fragment.
         */
        @Override
        public EarningsDaggerModule_EarningsTabFragment.EarningsTabFragmentSubcomponent create(EarningsTabFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new EarningsTabFragmentSubcomponentImpl(appComponent,arg0);
        }
    }

    /**
     * Factory producing the COProtectionPlansFragment subcomponent in the checkout area.
     */
    private static final class COProtectionPlansFragmentSubcomponentFactory implements CheckoutDaggerModule_CoProtectionPlansFragment.COProtectionPlansFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private COProtectionPlansFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * A null fragment throws NullPointerException. Otherwise a new Impl is built around
         * appComponent.
         */
        @Override
        public CheckoutDaggerModule_CoProtectionPlansFragment.COProtectionPlansFragmentSubcomponent create(COProtectionPlansFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new COProtectionPlansFragmentSubcomponentImpl(appComponent,arg0);
        }
    }

    /**
     * Factory producing the CODmvItemInfoFragment subcomponent. The interface is nested in
     * CheckoutDaggerModule_CoDMVItemInfoFragment, which capitalises the name differently from the
     * fragment.
     */
    private static final class CODmvItemInfoFragmentSubcomponentFactory implements CheckoutDaggerModule_CoDMVItemInfoFragment.CODmvItemInfoFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private CODmvItemInfoFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Each call allocates a new CODmvItemInfoFragmentSubcomponentImpl from the stored
         * component.
         */
        @Override
        public CheckoutDaggerModule_CoDMVItemInfoFragment.CODmvItemInfoFragmentSubcomponent create(CODmvItemInfoFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new CODmvItemInfoFragmentSubcomponentImpl(appComponent,arg0);
        }
    }

    /**
     * Factory producing the CODmvItemTypeFragment subcomponent.
     */
    private static final class CODmvItemTypeFragmentSubcomponentFactory implements CheckoutDaggerModule_CoDMVItemTypeFragment.CODmvItemTypeFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private CODmvItemTypeFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Same null-then-construct sequence as the item info factory above.
         */
        @Override
        public CheckoutDaggerModule_CoDMVItemTypeFragment.CODmvItemTypeFragmentSubcomponent create(CODmvItemTypeFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new CODmvItemTypeFragmentSubcomponentImpl(appComponent,arg0);
        }
    }

    /**
     * Factory producing the ReservationRentalDurationFragment subcomponent.
     */
    private static final class ReservationRentalDurationFragmentSubcomponentFactory implements CheckoutDaggerModule_ReservationRentalDurationFragment.ReservationRentalDurationFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private ReservationRentalDurationFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Returns a new ReservationRentalDurationFragmentSubcomponentImpl for a non-null fragment.
         */
        @Override
        public CheckoutDaggerModule_ReservationRentalDurationFragment.ReservationRentalDurationFragmentSubcomponent create(ReservationRentalDurationFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new ReservationRentalDurationFragmentSubcomponentImpl(appComponent,arg0);
        }
    }

    /**
     * Factory for CongratsActivity. It implements the interface nested in
     * CheckoutDaggerModule_ReservationSuccessActivity, so the module name and the activity name
     * differ.
     */
    private static final class CongratsActivitySubcomponentFactory implements CheckoutDaggerModule_ReservationSuccessActivity.CongratsActivitySubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private CongratsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Rejects a null activity, then builds a new CongratsActivitySubcomponentImpl.
         */
        @Override
        public CheckoutDaggerModule_ReservationSuccessActivity.CongratsActivitySubcomponent create(CongratsActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new CongratsActivitySubcomponentImpl(appComponent,arg0);
        }
    }

    /**
     * Factory producing the ReservationCheckoutConfirmAndPayFragment subcomponent.
     */
    private static final class ReservationCheckoutConfirmAndPayFragmentSubcomponentFactory implements CheckoutDaggerModule_ReservationConfirmAndPayFragment.ReservationCheckoutConfirmAndPayFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private ReservationCheckoutConfirmAndPayFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Builds one Impl per call from the shared component and the given fragment; a null
         * fragment throws first.
         */
        @Override
        public CheckoutDaggerModule_ReservationConfirmAndPayFragment.ReservationCheckoutConfirmAndPayFragmentSubcomponent create(
                ReservationCheckoutConfirmAndPayFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new ReservationCheckoutConfirmAndPayFragmentSubcomponentImpl(appComponent,arg0);
        }
    }

    /**
     * Factory producing the ReservationCheckoutTellUsMoreFragment subcomponent. Its module class
     * is named ReservationTellUsMoreFragment.
     */
    private static final class ReservationCheckoutTellUsMoreFragmentSubcomponentFactory implements CheckoutDaggerModule_ReservationTellUsMoreFragment.ReservationCheckoutTellUsMoreFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private ReservationCheckoutTellUsMoreFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Returns a fresh ReservationCheckoutTellUsMoreFragmentSubcomponentImpl after the null
         * check.
         */
        @Override
        public CheckoutDaggerModule_ReservationTellUsMoreFragment.ReservationCheckoutTellUsMoreFragmentSubcomponent create(
                ReservationCheckoutTellUsMoreFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new ReservationCheckoutTellUsMoreFragmentSubcomponentImpl(appComponent,arg0);
        }
    }

    /**
     * Factory producing the ReservationCheckoutStorageInventoryFragment subcomponent. Its module
     * class is named ReservationInventoryFragment.
     */
    private static final class ReservationCheckoutStorageInventoryFragmentSubcomponentFactory implements CheckoutDaggerModule_ReservationInventoryFragment.ReservationCheckoutStorageInventoryFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private ReservationCheckoutStorageInventoryFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * A non-null fragment yields a new Impl bound to the stored root component.
         */
        @Override
        public CheckoutDaggerModule_ReservationInventoryFragment.ReservationCheckoutStorageInventoryFragmentSubcomponent create(
                ReservationCheckoutStorageInventoryFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new ReservationCheckoutStorageInventoryFragmentSubcomponentImpl(appComponent,arg0);
        }
    }

    /**
     * Factory for ReservationCheckoutFlowActivity, the only activity input in the checkout group
     * besides CongratsActivity.
     */
    private static final class ReservationCheckoutFlowActivitySubcomponentFactory implements CheckoutDaggerModule_ReservationCheckoutFlowActivity.ReservationCheckoutFlowActivitySubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private ReservationCheckoutFlowActivitySubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Null raises NullPointerException. Otherwise a new
         * ReservationCheckoutFlowActivitySubcomponentImpl is built.
         */
        @Override
        public CheckoutDaggerModule_ReservationCheckoutFlowActivity.ReservationCheckoutFlowActivitySubcomponent create(ReservationCheckoutFlowActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new ReservationCheckoutFlowActivitySubcomponentImpl(appComponent,arg0);
        }
    }

    /**
     * Factory producing the ReservationStartDateFragment subcomponent.
     */
    private static final class ReservationStartDateFragmentSubcomponentFactory implements CheckoutDaggerModule_ReservationStartDateFragment.ReservationStartDateFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private ReservationStartDateFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Each call allocates a new ReservationStartDateFragmentSubcomponentImpl tied to
         * appComponent.
         */
        @Override
        public CheckoutDaggerModule_ReservationStartDateFragment.ReservationStartDateFragmentSubcomponent create(ReservationStartDateFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new ReservationStartDateFragmentSubcomponentImpl(appComponent,arg0);
        }
    }

    /**
     * Factory producing the PrivaDorFragment subcomponent in the chat area.
     */
    private static final class PrivaDorFragmentSubcomponentFactory implements ChatDaggerModule_PrivaDorFragment.PrivaDorFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private PrivaDorFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Rejects null, then constructs PrivaDorFragmentSubcomponentImpl with the component and
         * the fragment.
         */
        @Override
        public ChatDaggerModule_PrivaDorFragment.PrivaDorFragmentSubcomponent create(PrivaDorFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new PrivaDorFragmentSubcomponentImpl(appComponent,arg0);
        }
    }

    /**
     * Factory producing the LordeLinFragment subcomponent in the chat area.
     */
    private static final class LordeLinFragmentSubcomponentFactory implements ChatDaggerModule_LordeLinFragment.LordeLinFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private LordeLinFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Same contract as the PrivaDor factory: a non-null fragment gives a new Impl every call.
         */
        @Override
        public ChatDaggerModule_LordeLinFragment.LordeLinFragmentSubcomponent create(LordeLinFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new LordeLinFragmentSubcomponentImpl(appComponent, arg0);
        }
    }

    /**
     * Factory producing the LQDescExampleFragment subcomponent from the listing questionnaire.
     */
    private static final class LQDescExampleFragmentSubcomponentFactory implements ListingDaggerModule_LqDescExampleFragment.LQDescExampleFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private LQDescExampleFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Builds a new LQDescExampleFragmentSubcomponentImpl after confirming the fragment is not
         * null.
         */
        @Override
        public ListingDaggerModule_LqDescExampleFragment.LQDescExampleFragmentSubcomponent create(LQDescExampleFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new LQDescExampleFragmentSubcomponentImpl(appComponent,arg0);
        }
    }
    /**
     * Set by the instance initializer to the component being constructed, so it refers to the same
     * object as this in a field typed for the factory constructors above.
     */
    private final DaggerAppComponent appComponent = this;

}
