/*
 * Runs the one-time-code login screen and catches the code SMS through the Play services SMS
 * Retriever. onCreate injects dependencies, builds a receiver whose listener points back at this
 * fragment, and starts the retriever. The receiver is registered in onResume, unregistered in
 * onPause and dropped in onDestroy, so it only listens while the screen is in the foreground.
 * onViewCreated routes the OTP view model's navigation events either to the follow-up screen or to
 * the activity-scoped AuthViewModel, then renders the screen state with Compose.
 */
package com.gardarel.authentication.login.otp

import io.PhoneLoginScreen
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.dimensionResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.authentication.flow.AuthViewModel
import app.authentication.flow.SmsRetrieverReceiver
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.gardarel.js.R
import com.gardarel.repositories.network.user.UserRepository
import app.navigation4.Navigator
import app.navigation4.SessionManager
import app.auth.AuthRepository
import app.session.AdvertisingIdFetcher
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.models.ListingFormState
import app.analytics.Logger
import app.ui.theme.ContentContainer
import otp.compose.FunctionObserver
import verification.OtpLoginArgs
import otp.compose.OtpLoginToAuthFollowUpAction
import verification.OtpSmsListener
import otp.compose.OtpViewModelFactory
import verification.SmsRegistration

class OtpLoginFragment : Fragment() {

  @Inject
  lateinit var factory: ViewModelProvider.Factory

  /**
   * Scoped to this fragment as its ViewModelStoreOwner and created on first access, which in this
   * class is onViewCreated.
   */
  internal val otpViewModel by lazy { ViewModelProvider(this, OtpViewModelFactory(this))[OtpViewModel::class.java] }

  /**
   * Shared with the host activity, so a completed login reported here reaches the activity's other
   * users of the same instance; it needs the injected factory, so it must not be read before
   * inject runs.
   */
  private val loginViewModel by activityViewModels<AuthViewModel> { factory }

  @Inject
  lateinit var adIdProvider: AdvertisingIdFetcher

  @Inject
  lateinit var appCoordinator: Navigator

  @Inject
  lateinit var userRepository: UserRepository

  @Inject
  lateinit var sessionManager: SessionManager

  @Inject
  lateinit var authRepository: AuthRepository

  @Inject
  lateinit var logger: Logger

  @Inject
  lateinit var appConfig: ListingFormState

  /**
   * Nullable because it only exists between onCreate and onDestroy.
   */
  private var smsReceiver: SmsRetrieverReceiver? = null

  val navArgs = navArgs<OtpLoginArgs>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Must run first, because every lateinit field and the activity view model factory are filled
    // here.
    AndroidSupportInjection.inject(this)

    val intentFilter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
    smsReceiver = SmsRetrieverReceiver().apply {
      // The listener keeps a reference to this fragment, so a retrieved SMS is passed back into
      // this screen.
      listener = OtpSmsListener(this@OtpLoginFragment)
    }
    val smsClient = SmsRetriever.getClient(requireActivity())
    // Starts waiting for a matching SMS; the result arrives as a broadcast with the SMS_RETRIEVED
    // action, caught by the receiver registered in onResume.
    smsClient.startSmsRetriever()
  }

  /**
   * Returns an empty ComposeView; its content is set later in onViewCreated.
   */
  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View = ComposeView(requireContext())

  override fun onDestroy() {
    super.onDestroy()
    smsReceiver = null
  }

  override fun onPause() {
    super.onPause()
    // Pairs with the registration in onResume, so each resume and pause registers and unregisters
    // the receiver exactly once.
    requireActivity().unregisterReceiver(smsReceiver)
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, so coming back to this screen is tracked again.
    logger.trackScreen(PhoneLoginScreen.instance)

    // On Android 13 and above, registration goes through the SmsRegistration helper; older
    // versions use the plain registerReceiver call.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      SmsRegistration.registerSmsReceiver(
              requireActivity(),
              smsReceiver,
              IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
      )
    } else {
      requireActivity().registerReceiver(
              smsReceiver,
              IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
      )
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Tied to viewLifecycleOwner, so the observer is dropped with the view and added again when a
    // new view is created.
    otpViewModel.navigationEvents.observe(viewLifecycleOwner, FunctionObserver { navigationEvent ->
      when (navigationEvent) {
        is OtpViewModel.NavigationEvent.GoToAuthFollowUpScreen -> {
          findNavController().navigate(
              OtpLoginToAuthFollowUpAction(
                  user = navigationEvent.user
              )
          )
        }
        is OtpViewModel.NavigationEvent.NotifyParentAboutSuccessfulLogin -> {
          // This path ends login through the shared view model instead of navigating.
          loginViewModel.onLoginCompleted(user = navigationEvent.user)
        }
      }
    })

    // Always true here because onCreateView returns a ComposeView; the check gives the smart cast
    // needed for setContent.
    if (view is ComposeView) {
      view.setContent {
        ContentContainer {
          OtpScreenContent()
        }
      }
    }
  }

  @Composable
  private fun OtpScreenContent() {
    Scaffold(
        topBar = {
          TopAppBar(
              title = {},
              navigationIcon = {
                IconButton(
                    onClick = { requireActivity().onBackPressedDispatcher.onBackPressed() }
                ) {
                  Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                }
              },
              backgroundColor = MaterialTheme.colors.background,
          )
        },
        backgroundColor = MaterialTheme.colors.background,
    ) { innerPadding ->
      val screenState by otpViewModel.screenState.observeAsState()
      Column(
          modifier = Modifier
              .fillMaxSize()
              .padding(horizontal = dimensionResource(R.dimen.activity_horizontal_padding)),
      ) {
        // Copying the delegated state into a local allows the null smart cast; nothing is drawn
        // until the first state arrives.
        val state = screenState
        if (state != null) {
          // innerPadding is passed on so the content can keep clear of the top bar.
          OtpContent(state, innerPadding)
        }
      }
    }
  }
}
