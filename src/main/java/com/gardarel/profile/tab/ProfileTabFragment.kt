/*
 * Shows the profile tab as an Epoxy list. The injected ProfileTabPresenter publishes
 * ProfileTabItem lists, buildModels turns each item into an Epoxy model, and row clicks return
 * through the ProfileTabInterface methods. Those methods call the presenter, start an edit or
 * settings activity, or navigate through AppCoordination or TabCoordinator. The fragment registers
 * itself with the presenter in onCreate, observes rows and email confirmations against the view
 * lifecycle in onViewCreated, and logs a screen view on each resume.
 */
package com.gardarel.profile.tab

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import animation.PickerHelper
import app.binding3.EpoxyRefreshBinding
import com.airbnb.epoxy.EpoxyController
import com.github.dhaval2404.imagepicker.ImagePicker
import com.gardarel.appcoordination.AppCoordination
import com.gardarel.appcoordination.TabCoordinator
import com.gardarel.logger.NeighborLogger
import com.gardarel.logger.screens.ScreenProfileTab
import com.gardarel.models.AppConfig
import com.gardarel.neighborutils.NeighborURLHelper
import com.gardarel.profile.R
import com.gardarel.profile.edit.notificationprefrences.NotificationPreferencesActivity
import com.gardarel.profile.edit.privateinfo.EditPrivateProfileActivity
import com.gardarel.profile.edit.publicinfo.EditPublicProfileActivity
import com.gardarel.utils.ThemeManager
import com.gardarel.utils.ui.epoxy.BlankSpaceEpoxyModel
import com.gardarel.utils.ui.epoxy.HorizontalDividerEpoxyModel
import com.gardarel.utils.ui.epoxy.IconDescriptionRowEpoxyModel
import com.gardarel.utils.ui.epoxy.ReferralPromptEpoxyModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The profile tab: account rows built by [ProfileTabPresenter], pull to refresh, and the actions of
 * [ProfileTabInterface].
 */
class ProfileTabFragment : Fragment(), ProfileTabInterface {
    @Inject
    lateinit var appCoordinator: AppCoordination

    @Inject
    lateinit var logger: NeighborLogger

    /**
     * Owns the rows and the sign-out, refresh, email and photo actions; it calls back through
     * profileTabInterface.
     */
    @Inject
    lateinit var tabPresenter: ProfileTabPresenter

    @Inject
    lateinit var urlHelper: NeighborURLHelper

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var themeManager: ThemeManager

    /**
     * Used only to switch to the search tab.
     */
    @Inject
    lateinit var tabCoordinator: TabCoordinator

    /**
     * Set in onCreateView; reading it before then throws, since it is lateinit.
     */
    private lateinit var binding: EpoxyRefreshBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here, after super.onCreate, so no injected field may be read before
        // onCreate.
        AndroidSupportInjection.inject(this)
        // The presenter's rows call back into this fragment, so it is set before they are observed.
        tabPresenter.profileTabInterface = this
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the tab logs another view.
        logger.logScreenView(ScreenProfileTab)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A pull starts the spinner and asks the presenter to refresh; the spinner stops when the
        // next item list arrives below.
        binding.refreshLayout.setOnRefreshListener { tabPresenter.onRefreshRequest() }
        // Observed with viewLifecycleOwner, so the observer ends with the view and a recreated
        // view gets one fresh observer instead of a second one.
        tabPresenter.profileTabItems.observe(viewLifecycleOwner) { items ->
            binding.refreshLayout.isRefreshing = false
            // Each emission rebuilds the whole list; Epoxy diffs the new models by id against the
            // shown ones.
            binding.recyclerView.withModels { buildModels(items) }
        }
        // Each emitted email shows one long snackbar above the anchor view.
        tabPresenter.showEmailVerificationSentConfirmation.observe(viewLifecycleOwner) { email ->
            Snackbar.make(binding.root, getString(R.string.confirmationEmailSentTo, email), Snackbar.LENGTH_LONG)
                .setAnchorView(binding.snackBarAnchor)
                .show()
        }
    }

    /**
     * Ids come from the list position for the rows that can repeat (spaces, dividers) and from the
     * text resource for the others. Texts come from the list's own context: a build that the list
     * posted can run after this fragment has left its activity.
     */
    private fun EpoxyController.buildModels(items: List<ProfileTabItem>) {
        val context = binding.recyclerView.context
        // With items BlankSpace, Header, Divider, the space gets id 0, the header the id header
        // and the divider id 2; headings use their title and clickable rows their title resource
        // as id, so titles must differ between rows of the same kind.
        items.forEachIndexed { index, item ->
            when (item) {
                ProfileTabItem.BlankSpace -> BlankSpaceEpoxyModel().id(index).addTo(this)
                ProfileTabItem.Divider -> HorizontalDividerEpoxyModel().id(index).addTo(this)
                is ProfileTabItem.Header ->
                    ProfileTabHeaderEpoxyModel(item.data, this@ProfileTabFragment, logger).id("header").addTo(this)
                is ProfileTabItem.Heading -> ProfileTabSectionHeaderEpoxyModel(item.title).id(item.title).addTo(this)
                is ProfileTabItem.ReferralPrompt ->
                    ReferralPromptEpoxyModel(item.showReferral300) { onReferralPromptClicked() }.id("referral").addTo(this)
                is ProfileTabItem.VerifyEmail ->
                    ProfileTabAccountVerificationEpoxyModel(item.data, item.function).id(item.data).addTo(this)
                is ProfileTabItem.VerifyAccount ->
                    ProfileTabAccountVerificationEpoxyModel(item.data, item.function).id(item.data).addTo(this)
                is ProfileTabItem.ClickableRow ->
                    IconDescriptionRowEpoxyModel(item.icon, context.getString(item.title), onClickText = item.function)
                        .id(item.title).addTo(this)
                is ProfileTabItem.Footer -> ProfileTabFooterEpoxyModel(
                    item.appConfig.VERSION_NAME,
                    item.appConfig.VERSION_CODE,
                    context.getString(R.string.gitBranch),
                    item.appConfig.DEBUG,
                    item.appConfig.APPLICATION_ID,
                    item.userId,
                    item.environment.name,
                    item.firebaseConnectionText,
                ).id("footer").addTo(this)
            }
        }
    }

    override fun onSignInCreateAccountClicked() {
        appCoordinator.navigateToAuthActivity(requireActivity())
    }

    override fun onLogoutClicked() {
        tabPresenter.signOut()
        appCoordinator.navigateToSplashScreen(requireActivity())
    }

    override fun onPublicInformationClicked() {
        startActivity(Intent(requireContext(), EditPublicProfileActivity::class.java))
    }

    override fun onPrivateInformationClicked() {
        startActivity(Intent(requireContext(), EditPrivateProfileActivity::class.java))
    }

    override fun onAvatarViewClicked() {
        // The picker is started from this fragment, so its result comes back to onActivityResult
        // below.
        PickerHelper.createImagePicker(this).start()
    }

    /**
     * Only a successful ImagePicker result is handled; a cancel or another request code does
     * nothing here. The callback gives the JPEG first and the thumbnail second, while the
     * presenter takes them in the other order.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ImagePicker.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            PickerHelper.handlePickedImage(requireContext(), data) { jpeg, thumb ->
                tabPresenter.onProfilePhotoPicked(thumb, jpeg)
            }
        }
    }

    override fun onRoleSwitchClicked(showAlert: Boolean) {
        appCoordinator.switchRole(requireActivity())
    }

    override fun onAccountVerificationClicked() {
        appCoordinator.launchVerifyAccountFlow(requireActivity())
    }

    override fun onResendEmailClicked() {
        tabPresenter.resendConfirmationEmail()
    }

    override fun onReferralPromptClicked() {
        appCoordinator.navigateToReferralScreen(requireActivity(), false)
    }

    override fun onGetHelpClicked() {
        // The help page opens in a custom Chrome tab at the URL the helper builds.
        appCoordinator.openCustomChromeTab(requireContext(), urlHelper.getHelpUrl())
    }

    override fun onNotificationsClicked() {
        startActivity(Intent(requireContext(), NotificationPreferencesActivity::class.java))
    }

    override fun onTrustAndSafetyClicked() {
        appCoordinator.openCustomChromeTab(requireContext(), urlHelper.getTrustAndSafetyUrl())
    }

    override fun openPayouts() {
        appCoordinator.openPayoutHistory(requireActivity())
    }

    override fun openPayments() {
        appCoordinator.openPayments(requireContext(), true)
    }

    override fun onDebugOptionsClicked() {
        appCoordinator.openDebugActivity(requireActivity())
    }

    override fun onThemeClicked() {
        // The stored mode's index is preselected: with three modes and the stored one second, item
        // 1 is checked; if no mode matches, indexOfFirst gives -1 and nothing is checked.
        val modes = themeManager.availableModes
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.theme)
            .setSingleChoiceItems(
                modes.map { getString(it.optionTextResId) }.toTypedArray(),
                modes.indexOfFirst { it.mode == themeManager.storedNightMode.mode }
            ) { dialog, which ->
                dialog.dismiss()
                // The dialog closes before the chosen mode is applied, using the index of the
                // tapped item.
                themeManager.applyMode(modes[which])
            }
            .show()
    }

    override fun onFindStorage() {
        tabCoordinator.viewSearch()
    }

    override fun createListing() {
        appCoordinator.createNewListing(requireActivity())
    }
}
