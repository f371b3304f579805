/*
 * Declares the application-wide Dagger graph. The listed modules are merged into one
 * singleton-scoped component, so each @Singleton binding in them exists once per component
 * instance. Extending AndroidInjector<NeighborApp> lets the application be injected. Through
 * AndroidInjectionModule, it also lets the types registered with @ContributesAndroidInjector be
 * injected from this same graph.
 */
package com.gardarel.android.dagger

import com.gardarel.android.NeighborApp
import com.gardarel.android.ui.SplashActivity
import com.gardarel.authentication.AuthenticationDaggerModule
import com.gardarel.chat.ChatDaggerModule
import com.gardarel.chat.ScarletModule
import com.gardarel.checkout.CheckoutDaggerModule
import com.gardarel.earnings.tab.EarningsDaggerModule
import com.gardarel.listings.ListingDaggerModule
import com.gardarel.profile.ProfileViewDaggerModule
import com.gardarel.referral.ReferralDaggerModule
import com.gardarel.rentals.RentalsDaggerModule
import com.gardarel.search.SearchDaggerModule
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.AndroidInjector
import javax.inject.Singleton

/**
 * NeighborAppModule takes the Application in its constructor, so Dagger cannot create it itself
 * and an instance must be supplied when the component is built.
 */
@Singleton
@Component(
    modules = [
        AndroidInjectionModule::class,
        AppDaggerModule::class,
        AuthenticationDaggerModule::class,
        ChatDaggerModule::class,
        CheckoutDaggerModule::class,
        CustomerIOModule::class,
        EarningsDaggerModule::class,
        ListingDaggerModule::class,
        NeighborAppModule::class,
        NetworkingModule::class,
        ProfileViewDaggerModule::class,
        ReferralDaggerModule::class,
        RentalsDaggerModule::class,
        RepositoryModule::class,
        SearchDaggerModule::class,
        ServiceModule::class,
        ScarletModule::class
    ]
)
interface AppComponent : AndroidInjector<NeighborApp> {
    fun inject(splashActivity: SplashActivity)
}
