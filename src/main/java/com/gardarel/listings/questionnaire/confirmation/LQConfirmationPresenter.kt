/*
 * Keeps the latest questionnaire state and user pushed in through the two update methods, and
 * rebuilds the confirmation rows whenever either changes, but only once both are present. The
 * footer flag turns true on the first state update. Creating the presenter also schedules one
 * navigation event to the vouches screen after 3000 ms, which onCleared cancels.
 */
package com.gardarel.listings.questionnaire.confirmation

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.hadilq.liveevent.LiveEvent
import com.gardarel.models.User
import com.gardarel.repositories.Store
import com.gardarel.repositories.network.listing.LQState
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.user.UserRepository
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlinx.coroutines.launch

class LQConfirmationPresenter @Inject constructor(
    val resources: Resources,
    val listingRepository: ListingRepository,
    val userRepository: UserRepository,
    val store: Store
) : ViewModel() {

    var timerTask: TimerTask? = null

    private var timer: Timer? = null

    private val _localLqStateData = MutableLiveData<LQState>()
    val localLqStateData = _localLqStateData as LiveData<LQState>

    private val _localUserData = MutableLiveData<User>()
    val localUserData = _localUserData as LiveData<User>

    /**
     * Runs before items and navigationEvent below are initialized. refreshItems exits here because
     * neither LiveData holds a value yet, and the timer task reads navigationEvent only when it
     * fires.
     */
    init {
        refreshItems()
        startTimer()
    }

    val items = MediatorLiveData<List<LQConfirmationRowItem>>().apply {
        addSource(localLqStateData) { refreshItems() }
        addSource(localUserData) { refreshItems() }
    }

    val navigationEvent = LiveEvent<NavDirections>()

    val showFooter = MediatorLiveData<Boolean>().apply {
        // Set only to true, on any state emission, and nothing here resets it.
        addSource(localLqStateData) { value = true }
    }

    // Navigates to the vouches screen once, three seconds after creation
    private fun startTimer() {
        if (timerTask == null) {
            timerTask = object : TimerTask() {
                override fun run() {
                    // Runs on the Timer's background thread, so postValue is used instead of
                    // assigning value.
                    navigationEvent.postValue(
                        LQConfirmationFragmentDirections.actionLQConfirmationFragmentToLQVouchesFragment()
                    )
                }
            }.also { timer = Timer().apply { schedule(it, 3000) } }
        }
    }

    override fun onCleared() {
        timerTask?.cancel()
        timer?.cancel()
        super.onCleared()
    }

    fun onLQStateUpdated(lqState: LQState) {
        _localLqStateData.value = lqState
    }

    fun onUserDataUpdated(userData: User) {
        _localUserData.value = userData
    }

    private fun refreshItems() {
        viewModelScope.launch {
            // Both values must be present, so a state update that arrives before any user leaves
            // items unchanged.
            val userData = localUserData.value ?: return@launch
            val lqState = localLqStateData.value ?: return@launch
            items.value = prepareRows(lqState, userData)
        }
    }

    fun onDescriptionTextUpdated(updatedText: String) {
        // Ignored until a state exists. The copy goes through the MutableLiveData, so items and
        // showFooter recompute.
        localLqStateData.value?.let { lqState ->
            _localLqStateData.value = lqState.copy(description = updatedText)
        }
    }

    /**
     * Yields [LQAcknowledgeRow] for a published state and an empty list otherwise.
     */
    private fun prepareRows(
        lqState: LQState,
        userData: User,
    ) = listOf(
        if (lqState.isPublished) LQConfirmationRowItem.LQAcknowledgeRow else null,
    ).filterNotNull()


}
