/*
 * Backs a questionnaire screen with a quick-move-in checkbox and a next button. Everything the
 * screen reads is rebuilt in screenState from the current bundleData whenever the bundle, trigger
 * or button LiveData emits. The checkbox callback writes a modified copy of the bundle back into
 * bundleData, and that write in turn rebuilds the state. The next button either calls navigate()
 * or raises showApprovalDialog, and the links are sent as navigationEvents.
 */
package com.gardarel.listings.questionnaire.valrebex

import app.analytics.Logger
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.gardarel.js.R
import com.gardarel.listings.questionnaire.LQScreen
import com.gardarel.listings.questionnaire.QuestionnaireStep
import com.gardarel.listings.questionnaire.QuestionnaireViewModel
import com.gardarel.listings.questionnaire.isFinalScreen
import com.gardarel.repositories.network.listing.LQDataBundle
import livedata.SingleLiveEvent
import app.links.UrlBuilder
import app.ui.theme.ActionButtonData

class ValreBexViewModel(
    private val launchMode: QuestionnaireStep,
    resources: Resources,
    private val analytics: Logger,
    private val urlParams: UrlBuilder,
) : QuestionnaireViewModel(LQScreen.ValreBexScreen) {

    val bundleData = MutableLiveData<LQDataBundle>()

    /**
     * A read-only view of the same bundleData object, so writes to bundleData reach every observer
     * of the alias.
     */
    internal val bundleDataAlias = bundleData as LiveData<LQDataBundle>

    private val trigger = MutableLiveData<Boolean>()
    private val nextText = MutableLiveData(resources.getString(R.string.next))

    /**
     * The button is rebuilt each time nextText emits, but its click handler reads the bundle only
     * when clicked, so it always sees the latest toggle.
     */
    private val actionButtonData = MediatorLiveData<ActionButtonData>().apply {
        addSource(nextText) { btnText ->
            value = ActionButtonData(text = btnText) {
                analytics.setSourceComponent("next")

                // Without instant book on the final screen, the approval dialog is shown first
                val valreBex = bundleDataAlias.value?.lqState?.enableQuickMoveIn ?: false
                // If quick move-in is on, this navigates. If it is off on the final screen, the
                // dialog is shown instead. If it is off on any other screen, this navigates. A
                // missing lqState counts as off.
                if (valreBex) {
                    navigate()
                } else if (launchMode.isFinalScreen()) {
                    showApprovalDialog.value = true
                } else {
                    navigate()
                }
            }
        }
    }
    private val quickMoveInTitle: String = resources.getString(R.string.listing_quick_movein_title)

    val navigationEvents = SingleLiveEvent<NavigationEvents>()
    val showApprovalDialog = SingleLiveEvent<Boolean>()

    val screenState = MediatorLiveData<ScreenState>().apply {
        // This must come after actionButtonData, because property initializers run in declaration
        // order and addSource would otherwise receive null.
        val sources = arrayOf(bundleDataAlias, trigger, actionButtonData)
        sources.forEach { source ->
            addSource(source) {
                // The defaults differ on purpose: with no lqState the checkbox is disabled (false)
                // and no notification is shown (true negated). When userQMIEligible is false, the
                // checkbox is disabled and the notification appears.
                val approvalRateIssue = bundleDataAlias.value?.lqState?.userQMIEligible ?: false
                val enableQMI = bundleDataAlias.value?.lqState?.enableQuickMoveIn ?: false
                val isEligible = bundleDataAlias.value?.lqState?.userQMIEligible ?: true

                // Learn-more appends urlParams.defaultParams as "?a=1&b=2"; an empty list adds no
                // query string.
                value = ScreenState(
                    checkboxEnabled = approvalRateIssue,
                    checkboxSelected = enableQMI,
                    showApprovalRateNotification = !isEligible,
                    showUpdateBullet = launchMode.isFinalScreen(),
                    onViewApprovalClicked = { navigationEvents.value = NavigationEvents.NavigateToTopHost },
                    onCheckboxClicked = {
                        bundleData.value?.let {
                            // A bundle without lqState ignores the click. Otherwise a null or
                            // false flag becomes true, and true becomes false.
                            val lqState = it.lqState ?: return@let
                            // Assigning a new bundle makes the screenState mediator recompute.
                            bundleData.value = it.copy(
                                lqState = lqState.copy(
                                    enableQuickMoveIn = lqState.enableQuickMoveIn != true
                                )
                            )
                        }
                    },
                    onLearnMoreClicked = {
                        val queryString = urlParams.defaultParams.takeIf { it.isNotEmpty() }?.joinToString(prefix = "?", separator = "&") { "${it.first}=${it.second}" } ?: ""

                        val url = "https://help.example/en_us/how-to-enable-instant-book-for-your-listings-a-guide-for-hosts-Hywvb993p$queryString"

                        navigationEvents.value = NavigationEvents.OpenCustomChromeTab(url)
                    },
                    actionButtonData = actionButtonData.value
                )
            }
        }
    }

    /**
     * One-shot navigation requests for the host to act on.
     */
    sealed class NavigationEvents {
        data object NavigateToTopHost : NavigationEvents()
        data class OpenCustomChromeTab(val url: String) : NavigationEvents()
    }

    /**
     * Flags and callbacks rebuilt on every source emission; actionButtonData is null until
     * nextText's first emission reaches the button mediator.
     */
    data class ScreenState(
        val checkboxEnabled: Boolean,
        val checkboxSelected: Boolean,
        val showApprovalRateNotification: Boolean,
        val showUpdateBullet: Boolean,
        val onViewApprovalClicked: () -> Unit,
        val onCheckboxClicked: () -> Unit,
        val onLearnMoreClicked: () -> Unit,
        val actionButtonData: ActionButtonData?,
    )
}
