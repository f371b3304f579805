/*
 * Binds the ViewModel factory and adds three presenters to a ViewModel map keyed by class. It also
 * registers the activities, fragment and service that dagger-android may inject. Each
 * @ContributesAndroidInjector generates a subcomponent of AppComponent, so those types see every
 * binding of the component. A type missing from this list fails at runtime when dagger-android is
 * asked to inject it.
 */
package com.gardarel.android.dagger

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.android.deeplink.DeepLinkActivity
import com.gardarel.android.host.dashboard.HostDashboardFragment
import com.gardarel.android.host.dashboard.HostDashboardPresenter
import com.gardarel.android.notification.AppFirebaseMessagingService
import com.gardarel.android.ui.MainActivity
import com.gardarel.android.ui.MainPresenter
import com.gardarel.android.ui.SplashActivity
import com.gardarel.android.ui.debug.DebugActivity
import com.gardarel.android.ui.debug.DebugComposeActivity
import com.gardarel.android.ui.debug.DebugScreenPresenter
import com.gardarel.android.ui.emailconfirmation.EmailConfirmationActivity
import com.gardarel.utils.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
internal abstract class AppDaggerModule {

    /**
     * Any request for ViewModelProvider.Factory receives NeighborViewModelFactory, so Dagger must
     * be able to construct that class itself.
     */
    @Binds
    internal abstract fun bindViewModelFactory(factory: NeighborViewModelFactory): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(MainPresenter::class)
    internal abstract fun mainPresenter(presenter: MainPresenter): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HostDashboardPresenter::class)
    internal abstract fun hostDashboardPresenter(presenter: HostDashboardPresenter): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DebugScreenPresenter::class)
    internal abstract fun debugScreenPresenter(presenter: DebugScreenPresenter): ViewModel


    /**
     * None of these injectors lists extra modules or a scope, so the generated subcomponents only
     * reuse the parent graph.
     */
    @ContributesAndroidInjector
    abstract fun appFirebaseMessagingService(): AppFirebaseMessagingService

    @ContributesAndroidInjector
    abstract fun hostDashboardFragment(): HostDashboardFragment

    @ContributesAndroidInjector
    abstract fun deepLinkActivity(): DeepLinkActivity

    @ContributesAndroidInjector
    abstract fun main(): MainActivity

    @ContributesAndroidInjector
    abstract fun splash(): SplashActivity

    @ContributesAndroidInjector
    abstract fun debugActivity(): DebugActivity

    @ContributesAndroidInjector
    abstract fun debugComposeActivity(): DebugComposeActivity

    @ContributesAndroidInjector
    abstract fun emailConfirmationActivity(): EmailConfirmationActivity

}
