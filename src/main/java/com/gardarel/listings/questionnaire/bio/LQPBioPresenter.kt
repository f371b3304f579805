/*
 * Drives the profile bio step of the listing questionnaire. A local copy of the user feeds both
 * the row list and footer visibility through MediatorLiveData. Upstream user updates replace that
 * copy only the first time, or when the bio, short name or initials differ. Typing copies the user
 * with the new bio, which rebuilds the rows and re-checks the footer. Next and skip both emit the
 * same navigation event to the verification step.
 */
package com.gardarel.listings.questionnaire.bio

import android.content.res.Resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections

import com.hadilq.liveevent.LiveEvent
import com.gardarel.listings.R
import com.gardarel.logger.NeighborLogger
import com.gardarel.models.User

import javax.inject.Inject

import kotlinx.coroutines.launch

class LQPBioPresenter @Inject constructor(
    val resources: Resources,
    val logger: NeighborLogger
) : ViewModel() {

    val navigationEvent = LiveEvent<NavDirections>()
    private val _localUserData = MutableLiveData<User>()
    val localUserData: LiveData<User> = _localUserData
    val bioTipsInfoViewProvider: BioTipsInfoViewProvider by lazy {
        BioTipsInfoViewProvider()
    }
    /**
     * This is kept in the presenter, not in the row, so the expanded state survives each rebuild
     * of items.
     */
    var infoExpanded: Boolean = false

    val items: MediatorLiveData<List<LQPBioRowItem>> = MediatorLiveData<List<LQPBioRowItem>>().apply {
        addSource(localUserData) {
            refreshItems()
        }
    }

    val showFooter = MediatorLiveData<Boolean>().apply {
        addSource(localUserData) {
            this.value = isValidForm()
        }
    }

    fun onUserDataUpdated(user: User) {
        if (localUserData.value == null || isModifiedProfileBioData(user)) {
            _localUserData.value = user
        }
    }

    /**
     * Returns true when there is no local user yet, because the null case falls back to false and
     * is then negated.
     */
    private fun isModifiedProfileBioData(
        newUser: User
    ): Boolean {
        // The profile photo is not part of this comparison
        return !(localUserData.value?.let { data ->
            data.bio == newUser.bio && data.name(true) == newUser.name(true) && data.initials() == newUser.initials()
        } ?: false)
    }

    private fun refreshItems() {
        // viewModelScope runs on the main dispatcher, so items.value can be set directly here.
        viewModelScope.launch {
            localUserData.value?.let {
                items.value = prepareRows(it)
            }
        }
    }

    private fun prepareRows(
        user: User
    ): List<LQPBioRowItem> {
        val rows = mutableListOf<LQPBioRowItem>()
        rows.add(
            LQPBioRowItem.LQPageTitle(
                titleResId = R.string.lq_profile_bio_title
            )
        )
        rows.add(
            prepareHostProfileRow(user)
        )
        // Tapping flips infoExpanded and rebuilds every row, so the row's expanded flag is read
        // back from the presenter.
        rows.add(
            LQPBioRowItem.LQExpandableInfoRow(
                iconResId = R.drawable.ic_lightbulb_flash,
                titleResId = R.string.tips_for_a_great_profile,
                expanded = infoExpanded,
                infoViewProvider = bioTipsInfoViewProvider,
                onDescriptionClickListener = {
                    infoExpanded = !infoExpanded
                    refreshItems()
                }
            )
        )
        // Each keystroke goes to onEnteredBioUpdated, which updates localUserData and so triggers
        // a full row rebuild and a footer check.
        rows.add(

            LQPBioRowItem.LQTextInputQuestion(
                hintResId = R.string.lq_bio_input_hint,
                text = user.bio,
                onTextChangeListener = {
                    onEnteredBioUpdated(it)
                },
            )
        )
        // The skip button shows only while the bio is null, empty or whitespace; for example, a
        // bio of two spaces still shows it.
        if (localUserData.value?.bio.isNullOrBlank()) {
            rows.add(
                LQPBioRowItem.CenterButtonRow(
                    buttonResId = R.string.skip_for_now,
                    clickListener = {
                        logger.setSourceComponent("skip")
                        goToNextPage()
                    }
                )
            )
        }
        return rows
    }

    private fun onEnteredBioUpdated(newValue: String) {
        localUserData.value?.let {
            // Ignored until a user has arrived. copy keeps every other field of the user.
            _localUserData.value = it.copy(bio = newValue)
        }
    }

    private fun prepareHostProfileRow(user: User): LQPBioRowItem.HostProfileRow {
        return LQPBioRowItem.HostProfileRow(
            initials = user.initials(),
            publicName = user.name(short = true),
            currentPhotoUrl = user.profilePhoto?.url
        )
    }

    fun onNextClicked() {
        logger.setSourceComponent("next")
        goToNextPage()
    }

    private fun goToNextPage() {
        navigationEvent.value = LQPBioFragmentDirections.actionLQPBioFragmentToLQPVerificationFragment()
    }

    /**
     * The footer shows only for a non-blank bio. With no user yet, this returns false.
     */
    private fun isValidForm(): Boolean {
        return !localUserData.value?.bio.isNullOrBlank()
    }
}
