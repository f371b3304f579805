/*
 * Shows the host a Compose confirmation screen inside a Fragment after a renter is approved, with
 * the rental summary, payout and messaging rows, and a referral invite block. Dagger fills the
 * injected fields in onCreate. A lazily built HostCongratsPresenter then takes the navigation
 * arguments and those services, and supplies the display values read in onCreateView. Row and
 * button taps call presenter methods. The presenter answers through LiveData events, which
 * setupObservations forwards to appCoordinator to open a custom tab, the referral screen, chat or
 * a share sheet. Injection must run before the presenter is first touched, which happens in
 * onCreateView, so the lifecycle order keeps this.
 */
package com.gardarel.listings.reservation.congrats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.gardarel.appcoordination.AppCoordination
import com.gardarel.appresources.AppTheme
import com.gardarel.appresources.AppThemePreviewBox
import com.gardarel.appresources.DarkThemePreviewParamProvider
import com.gardarel.appresources.NeighborTypography
import com.gardarel.appresources.ProfileAvatar
import com.gardarel.appresources.Black
import com.gardarel.appresources.Blue60
import com.gardarel.appresources.Gray20
import com.gardarel.appresources.Gray40
import com.gardarel.appresources.Gray5
import com.gardarel.appresources.Gray50
import com.gardarel.appresources.Gray60
import com.gardarel.appresources.Gray80
import com.gardarel.appresources.Green60
import com.gardarel.appresources.Transparent
import com.gardarel.appresources.White
import com.gardarel.listings.R
import app.reservation.ReservationViewModel
import com.gardarel.logger.NeighborLogger
import com.gardarel.logger.screens.ScreenHRDeclineConfirmation
import com.gardarel.neighborutils.NeighborURLHelper
import com.gardarel.repositories.Store
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.user.UserRepository
import app.di.chatviewmodel.StartConversationUseCase
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class HostCongratsFragment : Fragment() {
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var urlHelper: NeighborURLHelper

    @Inject
    lateinit var getOrCreateConversationUseCase: StartConversationUseCase

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var reservationRepository: ReservationRepository

    @Inject
    lateinit var store: Store

    @Inject
    lateinit var logger: NeighborLogger

    @Inject
    lateinit var appCoordinator: AppCoordination

    val args: HostCongratsFragmentArgs by navArgs()

    val parentPresenter: ReservationViewModel by activityViewModels()

    /**
     * Scoped to this fragment's ViewModelStore, so the factory runs only when no
     * HostCongratsPresenter exists yet; after a configuration change the stored instance is
     * returned and args.dataBundle is not read again. Being lazy, it is first built when
     * onCreateView's content reads it, after onCreate has injected the fields the factory passes
     * in.
     */
    private val presenter: HostCongratsPresenter by lazy {
        ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                // The factory ignores modelClass and always builds a HostCongratsPresenter, so the
                // unchecked cast holds only because get below asks for exactly that class.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return HostCongratsPresenter(
                        args.dataBundle,
                        urlHelper,
                        getOrCreateConversationUseCase,
                        userRepository,
                        store
                    ) as T
                }
            }
        ).get(HostCongratsPresenter::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and before any injected field is used; onCreateView,
        // onViewCreated and onResume all come later in the lifecycle.
        AndroidSupportInjection.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so returning from chat, a custom tab or the share sheet logs the
        // screen view again.
        logger.logScreenView(ScreenHRDeclineConfirmation)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The presenter properties are read here and passed into Screen as plain arguments; Screen
        // itself never reads them from the presenter.
        setContent {
            AppTheme {
                Screen(
                    listingName = presenter.listingName,
                    renterName = presenter.renterName,
                    monthlyPrice = presenter.monthlyPrice,
                    renterPhotoUrl = presenter.renterPhotoUrl
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so viewLifecycleOwner exists when the observers below are
        // attached.
        setupObservations()
    }

    private fun setupObservations() {
        // Each observer is tied to viewLifecycleOwner, so it is dropped when the view is destroyed
        // and attached again for a new view; the requireContext and requireActivity calls run only
        // while that view lifecycle is active.
        presenter.apply {
            launchCustomChromeTab.observe(
                viewLifecycleOwner,
                { url -> appCoordinator.openCustomChromeTab(requireContext(), url) }
            )
            launchReferralScreen.observe(
                viewLifecycleOwner,
                {
                    appCoordinator.navigateToReferralScreen(
                        requireActivity(),
                        finish = false
                    )
                }
            )
            // The conversation id comes from the presenter's event, while the renter passed along
            // comes straight from the navigation arguments.
            launchChatScreen.observe(
                viewLifecycleOwner,
                { chatDependencies ->
                    appCoordinator.navigateToChatActivity(
                        requireContext(),
                        chatDependencies.conversationId,
                        args.dataBundle.renter
                    )
                }
            )
            // The deep link is appended directly to the localized prefix with nothing added
            // between them; the second argument to shareLink is passed as null.
            launchShareLinkIntent.observe(
                viewLifecycleOwner,
                { deepLink ->
                    appCoordinator.shareLink(
                        requireContext(),
                        null,
                        getString(R.string.sms_share_text) + deepLink
                    )
                }
            )
        }
    }

    /**
     * Lays out the whole screen as one vertically scrolling column; only the child rows' click
     * handlers reach the presenter, so rendering alone does not touch it.
     */
    @Composable
    fun Screen(
        listingName: String,
        renterName: String,
        monthlyPrice: Double?,
        renterPhotoUrl: String?
    ) {
        val scrollState = rememberScrollState()
        Surface(color = MaterialTheme.colors.background) {
            Column(
                Modifier
                    .fillMaxSize()
                    .background(color = MaterialTheme.colors.background)
                    .verticalScroll(scrollState)
            ) {
                Text(
                    text = stringResource(R.string.way_to_go),
                    modifier = Modifier.padding(horizontal = 24.dp),
                    color = MaterialTheme.colors.Black,
                    style = NeighborTypography.h2Bold
                )
                // The price is formatted to two decimals and a trailing ".00" is removed, so 12.0
                // becomes "12.00" and then "12", while 12.5 stays "12.50". A null price is
                // formatted by String.format as the text null. Formatting uses the default locale,
                // so the suffix only matches where the decimal separator is a period.
                Text(
                    text = stringResource(
                        id = R.string.you_approved_X_to_rent_your_Y_for_Z_amount,
                        renterName,
                        listingName,
                        "%.2f".format(monthlyPrice).removeSuffix(".00")
                    ),
                    modifier = Modifier.padding(horizontal = 24.dp),
                    color = MaterialTheme.colors.Gray80,
                    style = NeighborTypography.body2
                )
                Spacer(Modifier.height(16.dp))
                Divider(
                    Modifier.padding(horizontal = 24.dp),
                    color = MaterialTheme.colors.Gray20
                )
                Spacer(Modifier.height(16.dp))
                Text(
                    text = stringResource(R.string.what_happens_now),
                    modifier = Modifier.padding(horizontal = 24.dp),
                    color = MaterialTheme.colors.Black,
                    style = NeighborTypography.subhead2
                )
                FundTransferInfoRow(renterName)
                SendMessageRow(renterPhotoUrl)
                Spacer(Modifier.height(24.dp))
                // This divider has no horizontal padding, unlike the one above, so it spans the
                // full width.
                Divider(
                    color = MaterialTheme.colors.Gray20,
                    thickness = 1.dp
                )
                EarnEvenMoreRow()
            }
        }
    }

    /**
     * Renders Screen with fixed sample values in the light or dark theme, depending on the
     * provided parameter; the presenter is reached only if a row is tapped.
     */
    @Composable
    fun PreviewScreen(
        @PreviewParameter(DarkThemePreviewParamProvider::class) isDarkTheme: Boolean
    ) {
        AppThemePreviewBox(isDarkTheme) {
            Screen(
                listingName = "12 x 12 Garage",
                renterName = "Alex",
                monthlyPrice = 12.0,
                renterPhotoUrl = null
            )
        }
    }

    /**
     * The whole row is the tap target for the payout explanation, not just the help icon at the
     * end of the text.
     */
    @Composable
    private fun FundTransferInfoRow(renterName: String?) {
        Row(
            Modifier
                .clickable(onClick = { presenter.onHowPayoutWorksClicked() })
                .padding(vertical = 16.dp, horizontal = 24.dp)
        ) {
            IconAvatar(
                painter = painterResource(R.drawable.ic_dollar_sign_bold),
                modifier = Modifier.align(Alignment.CenterVertically)
            )
            Spacer(Modifier.width(12.dp))
            Text(
                text = buildAnnotatedString {
                    // Only the fontStyle is taken from body2, so size and weight for this first
                    // part come from Text's default style.
                    pushStyle(
                        SpanStyle(
                            color = MaterialTheme.colors.Gray80,
                            fontStyle = NeighborTypography.body2.fontStyle
                        )
                    )
                    append(stringResource(R.string.part1_congrats_funds_will_be_available))
                    pop()
                    // This style is never popped, so the renter text and the inline help icon both
                    // fall inside the blue subhead2 span.
                    pushStyle(NeighborTypography.subhead2.toSpanStyle().copy(color = MaterialTheme.colors.Blue60))
                    // A null renter name becomes an empty string, so the sentence is still built.
                    append(stringResource(R.string.part2_congrats_30_days_after, renterName ?: ""))
                    // The id must match the inlineContent map key below, or no icon is drawn;
                    // alternateText is what accessibility services read in place of the icon.
                    appendInlineContent(
                        id = "questionMark",
                        alternateText = "Help Icon"
                    )
                },
                inlineContent = mapOf(
                    Pair(
                        "questionMark",
                        InlineTextContent(
                            Placeholder(
                                width = 25.sp,
                                height = 25.sp,
                                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                            )
                        ) {
                            // The 25.dp icon fills the 25.sp placeholder only at the default font
                            // scale; with larger text the placeholder grows and the icon stays
                            // centred within it.
                            Icon(
                                painterResource(R.drawable.ic_help_filled),
                                contentDescription = "",
                                Modifier
                                    .size(25.dp),
                                tint = MaterialTheme.colors.Gray40
                            )
                        }
                    )
                )
            )
        }
    }

    /**
     * The whole row opens chat through the presenter; a null avatar URL is passed on to
     * ProfileAvatar unchanged.
     */
    @Composable
    private fun SendMessageRow(renterAvatarUrl: String?) {
        Row(
            Modifier
                .clickable(onClick = { presenter.onMessageRenterClicked() })
                .padding(vertical = 16.dp, horizontal = 24.dp)
        ) {
            ProfileAvatar(
                photoUrl = renterAvatarUrl,
                modifier = Modifier
                    .size(56.dp)
                    .shadow(4.dp, CircleShape)
                    .align(Alignment.CenterVertically)
            )
            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) gives the text all width left after the avatar and chevron, which keeps
            // the chevron at the row's end and wraps long translations.
            Text(
                text = stringResource(R.string.send_a_quick_message_to_coordinate_a_movein_time),
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                style = NeighborTypography.body2,
                color = MaterialTheme.colors.Gray80
            )
            Icon(
                painterResource(R.drawable.ic_chevron_right),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(25.dp),
                tint = MaterialTheme.colors.Gray60,
                contentDescription = ""
            )
        }
    }

    @Composable
    private fun EarnEvenMoreRow() {
        Surface(color = MaterialTheme.colors.White) {
            Column(Modifier.fillMaxWidth().padding(24.dp)) {
                Text(
                    text = stringResource(R.string.earn_even_more),
                    color = MaterialTheme.colors.Black,
                    style = NeighborTypography.h3
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = buildAnnotatedString {
                        // This paragraph style is never popped, so it covers the whole text,
                        // including both later parts.
                        pushStyle(
                            NeighborTypography.body2.copy(color = MaterialTheme.colors.Gray80)
                                .toParagraphStyle()
                        )
                        append(stringResource(R.string.part1_congrats_invite_friends_to_host))
                        pushStyle(
                            NeighborTypography.subhead2.copy(color = MaterialTheme.colors.Green60)
                                .toSpanStyle()
                        )
                        append(stringResource(R.string.part2_congrats_get_50))
                        // Ends the green span, so the third part returns to the outer paragraph
                        // style.
                        pop()
                        append(
                            stringResource(R.string.part3_congrats_for_each_that_fills)
                        )
                    }
                )
                Spacer(modifier = Modifier.height(20.dp))
                Button(
                    onClick = { presenter.onShareInviteLinkClicked() },
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(16.dp)
                ) {
                    Text(
                        text = stringResource(R.string.share_invite_link),
                        style = NeighborTypography.body1
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                TextButton(
                    onClick = { presenter.inviteLearnMoreClicked() },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(
                        text = stringResource(R.string.common_learn_more),
                        style = NeighborTypography.body1
                    )
                }
            }
        }
    }

    /**
     * Modifier order matters. The caller's modifier is applied first, so its alignment is kept.
     * The shadow is drawn before clipping so it is not cut off. The border comes before the
     * background in the chain, so it is drawn over the grey fill. The 32dp icon centred in the
     * 56dp circle leaves 12dp on each side.
     */
    @Composable
    fun IconAvatar(
        painter: Painter,
        modifier: Modifier = Modifier
    ) {
        Box(
            modifier
                .size(56.dp)
                .shadow(4.dp, CircleShape)
                .clip(CircleShape)
                .border(2.dp, MaterialTheme.colors.White, CircleShape)
                .background(color = MaterialTheme.colors.Gray5)
        ) {
            Icon(
                painter = painter,
                contentDescription = "",
                modifier = Modifier
                    .size(32.dp)
                    .align(Alignment.Center)
                    .background(MaterialTheme.colors.Transparent),
                tint = MaterialTheme.colors.Gray50
            )
        }
    }

    /**
     * Shows IconAvatar alone with the dollar icon, in the theme chosen by the preview parameter.
     */
    @Composable
    fun PreviewIconAvatar(
        @PreviewParameter(DarkThemePreviewParamProvider::class) isDarkTheme: Boolean
    ) {
        AppThemePreviewBox(isDarkTheme) {
            IconAvatar(
                painter = painterResource(R.drawable.ic_dollar_sign_bold)
            )
        }
    }
}
