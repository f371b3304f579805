/*
 * Keeps the system splash screen up while the view model loads the user, and routes the view
 * model's events to SplashEventHandler. onCreate installs the splash, injects dependencies, logs
 * the screen, attaches the event observer and sets the keep-on-screen condition. Only after all of
 * that does it call loadUser, so the observer is already in place when loading starts.
 */
package com.gardarel.android.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.gardarel.repositories.network.user.UserRepository
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import base.BaseActivity
import dagger.android.AndroidInjection
import io.SplashScreen
import javax.inject.Inject
import app.analytics.Logger
import app.navigation4.Navigator
import animation.Picker
import app.session.AppContextHolder
import splash.SplashEventHandler
import splash.SplashStartEvent
import splash.SplashViewModel
import splash.SplashViewModelFactory
import app.review.UserPreferences

class SplashActivity : BaseActivity() {

    /**
     * Built on first access with this activity as the store owner; onCreate reads it twice and
     * gets the same instance both times.
     */
    val viewModelLazy = lazy { ViewModelProvider(this, SplashViewModelFactory(this)).get(SplashViewModel::class.java) }

    @Inject lateinit var appCoordinator: Navigator

    @Inject lateinit var userRepository: UserRepository

    @Inject lateinit var store: UserPreferences

    @Inject lateinit var launchConfig: Picker

    @Inject lateinit var sessionStore: AppContextHolder

    @Inject lateinit var factory: ViewModelProvider.Factory

    @Inject lateinit var logger: Logger

    /**
     * Stays null until onCreate installs the splash, which is why the keep-on-screen call uses a
     * safe call.
     */
    var splashScreen: androidx.core.splashscreen.SplashScreen? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        splashScreen = installSplashScreen()
        AndroidInjection.inject(this)
        logger.trackScreen(SplashScreen.instance)
        viewModelLazy.value.events.observe(this, SplashEventHandler(this))
        splashScreen?.setKeepOnScreenCondition(SplashStartEvent())
        viewModelLazy.value.loadUser()
    }
}
