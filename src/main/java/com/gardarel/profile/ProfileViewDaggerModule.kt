/*
 * Registers profile screens and presenters with Dagger. Each @ContributesAndroidInjector method
 * has Dagger generate a subcomponent that can inject the returned fragment or activity type. A
 * screen calls AndroidInjection.inject to receive its @Inject fields, as
 * NotificationSettingsActivity does. Each @Binds @IntoMap method adds a presenter to a map of
 * ViewModel providers under the class key given by ViewModelKey. An injected
 * ViewModelProvider.Factory can draw on that map when a screen asks for its presenter. None of
 * this takes effect until a Dagger component includes this module.
 */
package com.gardarel.profile

import androidx.lifecycle.ViewModel

import com.gardarel.profile.edit.NotificationSettingsActivity
import com.gardarel.profile.edit.NotificationSettingsPresenter
import com.gardarel.profile.edit.flow.EditProfileFlowActivity
import com.gardarel.profile.edit.flow.EditProfileFlowPresenter
import com.gardarel.profile.edit.flow.steps.govtid.GovtIDUploadPresenter
import com.gardarel.profile.edit.flow.steps.govtid.ProfileGovtIDFragment
import com.gardarel.profile.edit.flow.steps.password.ChangePasswordFragment
import com.gardarel.profile.edit.flow.steps.password.ChangePasswordPresenter
import com.gardarel.profile.edit.flow.steps.phone.ProfileCodeVerificationFragment
import com.gardarel.profile.edit.flow.steps.phone.ProfileCodeVerificationPresenter
import com.gardarel.profile.edit.flow.steps.phone.ProfilePhoneEntryFragment
import com.gardarel.profile.edit.flow.steps.phone.ProfilePhoneEntryPresenter
import com.gardarel.profile.edit.privateinfo.EditPrivateProfileActivity
import com.gardarel.profile.edit.privateinfo.EditPrivateProfilePresenter
import com.gardarel.profile.edit.publicinfo.EditPublicProfileActivity
import com.gardarel.profile.edit.publicinfo.EditPublicProfileFragment
import com.gardarel.profile.edit.publicinfo.EditPublicProfilePresenter
import com.gardarel.profile.publicview.PublicProfileActivity
import com.gardarel.profile.publicview.PublicProfileFragment
import com.gardarel.profile.tab.ProfileTabFragment
import com.gardarel.profile.tab.ProfileTabPresenter
import com.gardarel.utils.ViewModelKey

import dagger.Binds
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * The abstract methods are never called from code; Dagger's annotation processor reads only their
 * signatures, hence the unused suppression.
 */
@Suppress("unused")
@dagger.Module
abstract class ProfileViewDaggerModule {

    // FRAGMENTS
    // The @ContributesAndroidInjector annotation below specifies the fragments that need to be
    // injectable.

    @ContributesAndroidInjector
    abstract fun profile(): ProfileTabFragment

    @ContributesAndroidInjector
    abstract fun publicProfileFragment(): PublicProfileFragment

    /**
     * Every fragment that asks to be injected needs its own entry here, otherwise dagger-android
     * finds no injector factory for its class and fails at runtime.
     */
    @ContributesAndroidInjector
    abstract fun editPublicProfileFragment(): EditPublicProfileFragment

    @ContributesAndroidInjector
    abstract fun changePasswordFragment(): ChangePasswordFragment

    @ContributesAndroidInjector
    abstract fun phoneEntryFragment(): ProfilePhoneEntryFragment

    @ContributesAndroidInjector
    abstract fun codeVerificationFragment(): ProfileCodeVerificationFragment

    @ContributesAndroidInjector
    abstract fun govtIdUploadFragment(): ProfileGovtIDFragment

    // ACTIVITIES
    // The @ContributesAndroidInjector automatically creates subcomponents which make activities
    // injectable and bind them.

    @ContributesAndroidInjector
    abstract fun publicProfileActivity(): PublicProfileActivity

    @ContributesAndroidInjector
    abstract fun editProfileFlowActivity(): EditProfileFlowActivity

    @ContributesAndroidInjector
    abstract fun editPublicProfileActivity(): EditPublicProfileActivity

    @ContributesAndroidInjector
    abstract fun editPrivateProfileActivity(): EditPrivateProfileActivity

    /**
     * NotificationSettingsActivity relies on this entry when it calls AndroidInjection.inject at
     * the start of onCreate.
     */
    @ContributesAndroidInjector
    abstract fun notificationSettingsActivity(): NotificationSettingsActivity

    // VIEW MODELS
    // Each presenter is bound into the ViewModel map, keyed by its class.

    @Binds
    @IntoMap
    @ViewModelKey(ProfileTabPresenter::class)
    internal abstract fun profilePresenter(tabPresenter: ProfileTabPresenter): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EditPrivateProfilePresenter::class)
    internal abstract fun editPrivateProfilePresenter(presenter: EditPrivateProfilePresenter): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EditPublicProfilePresenter::class)
    internal abstract fun editPublicProfilePresenter(presenter: EditPublicProfilePresenter): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EditProfileFlowPresenter::class)
    internal abstract fun editProfileFlowPresenter(presenter: EditProfileFlowPresenter): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ChangePasswordPresenter::class)
    internal abstract fun changePasswordPresenter(presenter: ChangePasswordPresenter): ViewModel

    /**
     * The key must be the presenter's own class, because NotificationSettingsActivity asks for
     * NotificationSettingsPresenter by that class through viewModels.
     */
    @Binds
    @IntoMap
    @ViewModelKey(NotificationSettingsPresenter::class)
    internal abstract fun notificationSettingsPresenter(presenter: NotificationSettingsPresenter): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProfilePhoneEntryPresenter::class)
    internal abstract fun phoneEntryPresenter(presenter: ProfilePhoneEntryPresenter): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProfileCodeVerificationPresenter::class)
    internal abstract fun codeVerificationPresenter(presenter: ProfileCodeVerificationPresenter): ViewModel

    /**
     * Dagger rejects two entries with the same ViewModelKey at compile time as a duplicate map
     * key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(GovtIDUploadPresenter::class)
    internal abstract fun govtIDUploadPresenter(presenter: GovtIDUploadPresenter): ViewModel
}
