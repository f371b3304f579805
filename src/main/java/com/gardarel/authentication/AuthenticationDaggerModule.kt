/*
 * Registers the authentication activity and fragments with Dagger's Android injection and adds one
 * presenter to the ViewModel multibinding map. Each @ContributesAndroidInjector method makes
 * Dagger generate a subcomponent that injects members into the returned type. App code never calls
 * these abstract methods. The @Binds @IntoMap method enters EstimationCalculatorPresenter into a
 * map of ViewModel providers keyed by its class.
 */
package com.gardarel.authentication

import androidx.lifecycle.ViewModel

import com.gardarel.authentication.authprovider.AuthProviderSelectionFragment
import com.gardarel.authentication.calculator.EstimationCalculatorFragment
import com.gardarel.authentication.calculator.EstimationCalculatorPresenter
import com.gardarel.authentication.create_account.CreateAccountFragment
import com.gardarel.authentication.followup.AuthFollowUpFragment
import com.gardarel.authentication.login.EmailLoginFragment
import com.gardarel.authentication.onboarding.HostOnboardingFragment
import com.gardarel.authentication.passwordreset.ResetPasswordFragment
import com.gardarel.authentication.signupconfirmation.SignupConfirmationFragment
import com.gardarel.authentication.user_type.InitialRoleSelectionFragment
import com.gardarel.utils.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * Abstract because Dagger only reads the annotated signatures; it needs no instance of this
 * module.
 */
@Module
internal abstract class AuthenticationDaggerModule {

    // Activities
    @ContributesAndroidInjector
    abstract fun auth(): AuthActivity

    // Fragments
    @ContributesAndroidInjector
    abstract fun authProvider(): AuthProviderSelectionFragment

    @ContributesAndroidInjector
    abstract fun login(): EmailLoginFragment

    @ContributesAndroidInjector
    abstract fun initialRoleSelection(): InitialRoleSelectionFragment

    @ContributesAndroidInjector
    abstract fun createAccount(): CreateAccountFragment

    @ContributesAndroidInjector
    abstract fun authFollowUpFragment(): AuthFollowUpFragment

    /**
     * The returned fragment lives in this package, hence no import, even though the method name
     * says reset password.
     */
    @ContributesAndroidInjector
    abstract fun resetPasswordEmailFragment(): ForgotPasswordEmailEntryFragment

    @ContributesAndroidInjector
    abstract fun signupConfirmationFragment(): SignupConfirmationFragment

    @ContributesAndroidInjector
    abstract fun resetPasswordFragment(): ResetPasswordFragment

    @ContributesAndroidInjector
    abstract fun hostOnBoarding(): HostOnboardingFragment

    /**
     * Only the fragment gets an injector here; its presenter is reached through the map binding
     * below instead of field injection of a subcomponent.
     */
    @ContributesAndroidInjector
    abstract fun estimationCalculatorFragment(): EstimationCalculatorFragment


    // Presenters
    @Binds
    @IntoMap
    @ViewModelKey(EstimationCalculatorPresenter::class)
    internal abstract fun estimationCalculatorPresenter(presenter: EstimationCalculatorPresenter): ViewModel

}
