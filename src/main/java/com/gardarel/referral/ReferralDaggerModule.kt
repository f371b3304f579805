/*
 * Dagger module for the referral feature. It has Dagger generate Android injectors for the
 * referral, track-invites and how-it-works activities. It also binds the referral and
 * track-invites presenters into the ViewModel multibinding map, each under its own class as the
 * key.
 */
package com.gardarel.referral

import androidx.lifecycle.ViewModel
import com.gardarel.referral.howitworks.HowItWorksActivity
import com.gardarel.referral.trackinvites.TrackInvitesActivity
import com.gardarel.referral.trackinvites.TrackInvitesPresenter
import com.gardarel.utils.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class ReferralDaggerModule {

    @ContributesAndroidInjector
    abstract fun referralActivity(): ReferralActivity

    @Binds
    @IntoMap
    @ViewModelKey(ReferralPresenter::class)
    internal abstract fun referralPresenter(presenter: ReferralPresenter): ViewModel

    @ContributesAndroidInjector
    abstract fun trackInvitesActivity(): TrackInvitesActivity

    @Binds
    @IntoMap
    @ViewModelKey(TrackInvitesPresenter::class)
    internal abstract fun trackInvitesPresenter(presenter: TrackInvitesPresenter): ViewModel

    /**
     * Only an injector is generated for this activity; this module binds no presenter for it.
     */
    @ContributesAndroidInjector
    abstract fun howItWorksActivity(): HowItWorksActivity
}
