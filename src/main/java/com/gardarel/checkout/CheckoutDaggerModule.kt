/*
 * Registers the checkout activities and fragments with Dagger's Android injection, and adds each
 * checkout presenter to a map of ViewModel bindings keyed by its class. Each
 * @ContributesAndroidInjector method makes Dagger generate a subcomponent for that screen, so the
 * screen can have its fields injected when it is created. Each @Binds @IntoMap method adds one map
 * entry under its @ViewModelKey class and supplies the presenter from the presenter's own binding.
 * Dagger reads these abstract methods when it compiles and nothing calls them, so the order of
 * declarations has no effect.
 */
package com.gardarel.checkout

import androidx.lifecycle.ViewModel

import com.gardarel.checkout.congrats.CongratsActivity
import com.gardarel.checkout.dmviteminfo.CODmvItemInfoFragment
import com.gardarel.checkout.dmviteminfo.CODmvItemInfoPresenter
import com.gardarel.checkout.dmvitemtype.CODmvItemTypeFragment
import com.gardarel.checkout.dmvitemtype.CODmvItemTypePresenter
import com.gardarel.checkout.protectionplan.COProtectionPlansFragment
import com.gardarel.checkout.protectionplan.COProtectionPlansPresenter
import com.gardarel.checkout.rentalduration.RentalDurationPresenter
import com.gardarel.checkout.rentalduration.ReservationRentalDurationFragment
import com.gardarel.checkout.rentalneeds.RentalNeedsPresenter
import com.gardarel.checkout.rentalneeds.ReservationCheckoutTellUsMoreFragment
import com.gardarel.checkout.rentalpayments.COPaymentPresenter
import com.gardarel.checkout.rentalpayments.ReservationCheckoutConfirmAndPayFragment
import com.gardarel.checkout.rentalstorage.RentalStoragePresenter
import com.gardarel.checkout.rentalstorage.ReservationCheckoutStorageInventoryFragment
import com.gardarel.checkout.startdate.ReservationStartDateFragment
import com.gardarel.checkout.startdate.StartDatePresenter
import com.gardarel.utils.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * Abstract because it holds only binding declarations, and internal, so code outside this Kotlin
 * module cannot see it.
 */
@Module
internal abstract class CheckoutDaggerModule {

    /**
     * Any checkout screen that asks for injection needs a method like this one, or no injector is
     * found for its class at run time.
     */
    @ContributesAndroidInjector
    abstract fun coDMVItemInfoFragment(): CODmvItemInfoFragment

    @ContributesAndroidInjector
    abstract fun coDMVItemTypeFragment(): CODmvItemTypeFragment

    @Binds
    @IntoMap
    @ViewModelKey(CODmvItemInfoPresenter::class)
    internal abstract fun coDmvItemInfoPresenter(presenter: CODmvItemInfoPresenter): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CODmvItemTypePresenter::class)
    internal abstract fun coDmvItemsPresenter(presenter: CODmvItemTypePresenter): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(COProtectionPlansPresenter::class)
    internal abstract fun coProtectionPlanPresenter(presenter: COProtectionPlansPresenter): ViewModel

    @ContributesAndroidInjector
    abstract fun coProtectionPlansFragment(): COProtectionPlansFragment

    /**
     * Activities get an injector as well, but no ViewModel entry is added for them here.
     */
    @ContributesAndroidInjector
    abstract fun reservationCheckoutFlowActivity(): ReservationCheckoutFlowActivity

    @ContributesAndroidInjector
    abstract fun reservationConfirmAndPayFragment(): ReservationCheckoutConfirmAndPayFragment

    @Binds
    @IntoMap
    @ViewModelKey(RentalDurationPresenter::class)
    internal abstract fun reservationDurationPresenter(presenter: RentalDurationPresenter): ViewModel

    @ContributesAndroidInjector
    abstract fun reservationInventoryFragment(): ReservationCheckoutStorageInventoryFragment

    @Binds
    @IntoMap
    @ViewModelKey(RentalNeedsPresenter::class)
    internal abstract fun reservationNeedsPresenter(presenter: RentalNeedsPresenter): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(COPaymentPresenter::class)
    internal abstract fun reservationPaymentsPresenter(presenter: COPaymentPresenter): ViewModel

    @ContributesAndroidInjector
    abstract fun reservationRentalDurationFragment(): ReservationRentalDurationFragment

    @ContributesAndroidInjector
    abstract fun reservationStartDateFragment(): ReservationStartDateFragment

    @Binds
    @IntoMap
    @ViewModelKey(StartDatePresenter::class)
    internal abstract fun reservationStartDatePresenter(presenter: StartDatePresenter): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RentalStoragePresenter::class)
    internal abstract fun reservationStoragePresenter(presenter: RentalStoragePresenter): ViewModel

    @ContributesAndroidInjector
    abstract fun reservationSuccessActivity(): CongratsActivity

    @ContributesAndroidInjector
    abstract fun reservationTellUsMoreFragment(): ReservationCheckoutTellUsMoreFragment
}
