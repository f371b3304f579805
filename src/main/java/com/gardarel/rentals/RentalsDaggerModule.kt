/*
 * Dagger module for the rentals screens. Each @ContributesAndroidInjector method has Dagger create
 * an injector subcomponent, so that activity or fragment can be member-injected through
 * dagger.android. The one @Binds @IntoMap method adds RentalsTabPresenter to the map of ViewModels
 * keyed by class. The module is abstract because it only declares bindings and Dagger supplies
 * their implementations.
 */
package com.gardarel.rentals

import androidx.lifecycle.ViewModel
import com.gardarel.rentals.cancel.RentalCancelFragment
import com.gardarel.rentals.cancel.RentalsCancelReasonFragment
import com.gardarel.rentals.protection.SelectedProtectionPlanInfoFragment
import com.gardarel.rentals.rentalDetails.EditPaymentFragment
import com.gardarel.rentals.rentalDetails.PriceDetailsFragment
import com.gardarel.rentals.rentalDetails.RentalDetailFragment
import com.gardarel.rentals.rentalDetails.RentalDetailsActivity
import com.gardarel.rentals.rentalDetails.RentalInventoryFragment
import com.gardarel.rentals.review.ElreTiaFragment
import com.gardarel.rentals.tab.RentalsTabFragment
import com.gardarel.rentals.tab.RentalsTabPresenter
import com.gardarel.utils.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class RentalsDaggerModule {

  /**
   * These methods need no body, because the return type alone tells Dagger which class the
   * injector is for. A screen left out of this list cannot be injected through this module.
   */
  @ContributesAndroidInjector
  abstract fun rentalTabFragment(): RentalsTabFragment

  @Binds
  @IntoMap
  @ViewModelKey(RentalsTabPresenter::class)
  internal abstract fun rentalsTabPresenter(presenter: RentalsTabPresenter): ViewModel

  @ContributesAndroidInjector
  abstract fun reservationDetailsActivity(): RentalDetailsActivity

  @ContributesAndroidInjector
  abstract fun rentalNextStepsFragment(): RentalNextStepsFragment

  @ContributesAndroidInjector
  abstract fun reservationDetailFragment(): RentalDetailFragment

  @ContributesAndroidInjector
  abstract fun priceDetailsFragment(): PriceDetailsFragment

  @ContributesAndroidInjector
  abstract fun rentalCancelReasonFragment(): RentalsCancelReasonFragment

  @ContributesAndroidInjector
  abstract fun rentalCancelFragment(): RentalCancelFragment

  @ContributesAndroidInjector
  abstract fun rentalEditPaymentFragment(): EditPaymentFragment

  @ContributesAndroidInjector
  abstract fun protectionPlanManagementDialogFragment(): SelectedProtectionPlanInfoFragment

  @ContributesAndroidInjector
  abstract fun rentalInventoryFragment(): RentalInventoryFragment

  @ContributesAndroidInjector
  abstract fun elreTiaFragment(): ElreTiaFragment

}
