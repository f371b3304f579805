/*
 * Turns listing questionnaire progress into the title and rows of a section overview screen.
 * Callers push the latest LQState and User through onLqStateUpdated and onUserDataUpdated, and
 * each update re-runs refreshPage. refreshPage does nothing until both values have arrived; then
 * it picks the first unfinished section and builds one Description row plus one SectionItem per
 * section. Row clicks and the next button publish NavDirections on navigation. The back button
 * mode depends only on whether the listing is published.
 */
package com.gardarel.listings.questionnaire.section

import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.hadilq.liveevent.LiveEvent
import com.gardarel.listings.R
import com.gardarel.listings.questionnaire.LQSection
import com.gardarel.logger.NeighborLogger
import com.gardarel.models.User
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.listing.LQState
import kotlinx.coroutines.launch

class LQSectionPresenter(
    val resources: Resources,
    val userAtTheLaunch: User?,
    val logger: NeighborLogger,
) : ViewModel() {

    /**
     * Starts at the property information title and is replaced by the active section's title on
     * each refresh.
     */
    val screenTitleRes = MutableLiveData(R.string.section_title_property_information)

    private val localLQState = MutableLiveData<LQState>()
    private val localUserData = MutableLiveData<User>()

    /**
     * Rebuilt whenever either local source changes, and left unset until both LQState and User are
     * present.
     */
    val items = MediatorLiveData<Resource<List<LQSectionItem>>>().apply {
        addSource(localLQState) { refreshPage() }
        addSource(localUserData) { refreshPage() }
    }

    /**
     * Carries the navigation requests raised by row clicks and the next button.
     */
    val navigation = LiveEvent<NavDirections>()

    val showFooter = MutableLiveData(false)
    /**
     * Fixed at construction from userAtTheLaunch. A verified user skips CompleteProfile, and a
     * null or unverified user gets all four sections. Later onUserDataUpdated calls do not change
     * this list.
     */
    private val allSections = if (userAtTheLaunch?.accountVerified() == true) {
        listOf(
            SectionInfo.PropertyInfo,
            SectionInfo.CustomizeListing,
            SectionInfo.BoostEarnings,
        )
    } else {
        listOf(
            SectionInfo.PropertyInfo,
            SectionInfo.CustomizeListing,
            SectionInfo.CompleteProfile,
            SectionInfo.BoostEarnings,
        )
    }

    /**
     * Published listings get a close button and unpublished ones a back arrow; user updates have
     * no effect on this.
     */
    val backButtonBehavior = MediatorLiveData<BackButtonBehavior>().apply {
        addSource(localLQState) { lqState ->
            value = if (shouldShowCloseButton(lqState)) {
                BackButtonBehavior.CloseScreen
            } else {
                BackButtonBehavior.GoBack
            }
        }
    }

    private fun shouldShowCloseButton(lqState: LQState) = lqState.isPublished

    private fun refreshPage() = viewModelScope.launch {
        val lqState = localLQState.value
        val user = localUserData.value

        // The two sources are filled independently, so the first update on its own returns here
        // without touching the title or the items.
        if (lqState == null || user == null) return@launch

        screenTitleRes.value = getActiveSection(lqState, user).titleRes
        items.value = Success(prepareRows(lqState, user))
    }

    /**
     * Example for an unverified user whose active section is CustomizeListing (index 1):
     * PropertyInfo gets a check and stays clickable, CustomizeListing gets the action button, and
     * CompleteProfile and BoostEarnings are grayed and unclickable.
     */
    private fun prepareRows(lqState: LQState, user: User): List<LQSectionItem> = buildList {
        val activeSection = getActiveSection(lqState, user)

        // The fallback BoostEarnings is in both lists, so this index is never -1.
        val activeSectionIdx = allSections.indexOf(activeSection)

        add(
            LQSectionItem.Description(
                textResId = activeSection.descRes
            )
        )

        // Unpublished listings let the earlier sections and the active one be reopened; published
        // ones allow only the active section.
        allSections.forEachIndexed { index, sectionInfo ->
            val isActiveSection = if (lqState.isPublished) {
                activeSectionIdx == index
            } else {
                activeSectionIdx >= index
            }
            // Each flag comes from the row's index compared with the active index: a row before it
            // shows a check, a row after it is gray, and the row at it shows the action button.
            // The first row gets no top divider.
            add(
                LQSectionItem.SectionItem(
                    lqSection = sectionInfo.lqSection,
                    nameRes = sectionInfo.nameRes,
                    iconRes = sectionInfo.icon,
                    showCompletedCheck = activeSectionIdx > index,
                    contentDisabledGray = activeSectionIdx < index,
                    showActionButton = activeSectionIdx == index,
                    isClickable = isActiveSection,
                    showTopDivider = index != 0
                ) {
                    onSectionClicked(sectionInfo)
                }
            )
        }
    }

    /**
     * Go through each section to see if it's completed. Once find a section that is not completed,
     * active section is determined
     */
    private fun getActiveSection(lqState: LQState, user: User): SectionInfo =
        allSections.find { section ->
            section.lqSection.screens.isEmpty()
                || section.lqSection.screens.any { screen ->
                !screen.isCompleted(lqState, user)
            }
        } ?: SectionInfo.BoostEarnings

    /**
     * Setting this source triggers both the row refresh and the back button update.
     */
    fun onLqStateUpdated(lqState: LQState) {
        localLQState.value = lqState
    }

    /**
     * Triggers a row refresh but does not rebuild allSections.
     */
    fun onUserDataUpdated(user: User) {
        localUserData.value = user
    }

    private fun onSectionClicked(info: SectionInfo) {
        // Tags the logger before the navigation event is emitted.
        logger.setSourceComponent("next")
        val navigationAction = when (info) {
            SectionInfo.PropertyInfo ->
                LQSectionFragmentDirections.actionLQSectionFragmentToLQTypeFragment()

            SectionInfo.CustomizeListing -> {
                LQSectionFragmentDirections.actionLQSectionFragmentToLQAccessFragment()
            }

            SectionInfo.CompleteProfile -> {
                LQSectionFragmentDirections.actionLQSectionFragmentToLQPPhotoFragment()
            }

            SectionInfo.BoostEarnings -> {
                LQSectionFragmentDirections.actionLQSectionFragmentToLQVouchesFragment()
            }
        }

        navigation.value = navigationAction
    }

    /**
     * Goes straight to the vouches screen, the same destination as a BoostEarnings row click,
     * whatever the active section.
     */
    fun onNextClicked() {
        navigation.value = LQSectionFragmentDirections.actionLQSectionFragmentToLQVouchesFragment()
    }

    /**
     * Static description of each section: the questionnaire section whose screens decide
     * completion, plus its title, description, row name and icon resources.
     */
    private sealed class SectionInfo(
        val lqSection: LQSection,
        @StringRes val titleRes: Int,
        @StringRes val descRes: Int,
        @StringRes val nameRes: Int,
        @DrawableRes val icon: Int,
    ) {

        object PropertyInfo : SectionInfo(
            lqSection = LQSection.PropertyInfoSection,
            titleRes = R.string.section_title_property_information,
            descRes = R.string.section_desc_property_info,
            nameRes = R.string.section_name_property_information,
            icon = R.drawable.ic_list_bullets,
        )

        object CustomizeListing : SectionInfo(
            lqSection = LQSection.CustomizeListingSection,
            titleRes = R.string.section_title_customize_listing,
            descRes = R.string.section_desc_customize_listing,
            nameRes = R.string.section_name_customize_listing,
            icon = R.drawable.ic_gear
        )

        object CompleteProfile : SectionInfo(
            lqSection = LQSection.CompleteProfileSection,
            titleRes = R.string.section_title_complete_profile,
            descRes = R.string.section_desc_complete_profile,
            nameRes = R.string.section_name_complete_profile,
            icon = R.drawable.ic_person_circle
        )

        object BoostEarnings : SectionInfo(
            lqSection = LQSection.BoostEarnings,
            titleRes = R.string.section_title_boost_earnings,
            descRes = R.string.section_desc_boost_earnings,
            nameRes = R.string.section_name_boost_earnings,
            icon = R.drawable.ic_star
        )
    }

    /**
     * GoBack applies to an unpublished listing and CloseScreen to a published one, as chosen in
     * backButtonBehavior.
     */
    sealed class BackButtonBehavior {

        object GoBack : BackButtonBehavior()

        object CloseScreen : BackButtonBehavior()
    }
}
