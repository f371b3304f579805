/*
 * Entry activity for deep links: it injects its dependencies, shows its layout and passes every
 * action that DeepLinkViewModel publishes to a DeepLinkActionHandler. Most injected fields are
 * nullable JvmField properties and stay null until AndroidInjection.inject runs in onCreate. The
 * view model is created lazily on its first access, which comes after injection.
 */
package com.gardarel.android.deeplink

import app.analytics.Logger
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import app.di.chatviewmodel.StartConversationUseCase
import com.gardarel.js.databinding.ActivityDeepLinkBinding
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.user.UserRepository
import environment.AppEnvironment
import javax.inject.Inject
import app.links.UrlBuilder
import app.models.ListingFormState
import app.navigation4.Navigator
import app.navigation4.SessionManager
import dagger.android.AndroidInjection
import shortener.UrlShortenerRepository
import deeplink.DeepLinkViewModelFactory

class DeepLinkActivity: BaseActivity() {

    @Inject
    @JvmField
    var appConfig: ListingFormState? = null

    @Inject
    lateinit var appCoordinator: Navigator

    @Inject
    @JvmField
    var sessionManager: SessionManager? = null

    @Inject
    @JvmField
    var logger: Logger? = null

    @Inject
    @JvmField
    var getOrCreateConversationUseCase: StartConversationUseCase? = null

    @Inject
    @JvmField
    var reservationRepository: ReservationRepository? = null

    @Inject
    @JvmField
    var neighborUrlHelper: UrlBuilder? = null

    @Inject
    @JvmField
    var userRepository: UserRepository? = null

    @Inject
    @JvmField
    var urlShortenerRepository: UrlShortenerRepository? = null

    @Inject
    @JvmField
    var environment: AppEnvironment? = null

    /**
     * Built on first use. ViewModelProvider keeps the instance across configuration changes, so
     * the factory runs only when the store has no DeepLinkViewModel yet.
     */
    private val viewModel by lazy {
        val viewModelFactory = DeepLinkViewModelFactory(this)
        ViewModelProvider(this, viewModelFactory).get(DeepLinkViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Placed after super.onCreate, so the injected fields are still null while the base class
        // runs its own onCreate.
        AndroidInjection.inject(this)
        val binding = ActivityDeepLinkBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        val deepLinkActionHandler = DeepLinkActionHandler(this)
        // Observing with this activity as owner means the handler gets actions only while the
        // activity is at least started, and it is detached on destroy.
        viewModel.actionLiveData.observe(this, deepLinkActionHandler)
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
