/*
 * Holds the track-invites screen state. referralsState carries the header, row and footer items
 * wrapped in Resource, and loading starts as soon as the view model is created.
 */
package com.gardarel.referral.trackinvites

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.referral.di.loadTrackInvites
import app.review.Resource
import app.review.UserPreferences
import com.gardarel.models.Referral
import com.gardarel.models.User
import com.gardarel.repositories.network.referral.ReferralRepository
import com.gardarel.repositories.network.user.UserRepository
import kotlinx.coroutines.launch

class TrackInvitesViewModel(
    val store: UserPreferences,
    val resources: Resources,
    val userRepository: UserRepository,
    val referralRepository: ReferralRepository,
) : ViewModel() {
    val userLiveData = MutableLiveData<User>()
    val referralsState = MutableLiveData<Resource<List<TrackInvitesItem>>>()

    init {
        // Launched in viewModelScope, so the load is cancelled when the view model is cleared. It
        // runs once per view model instance, not on each activity recreation.
        viewModelScope.launch { loadTrackInvites() }
    }

    /**
     * Sealed, so the when in TrackInvitesController covers every kind without an else branch.
     */
    sealed class TrackInvitesItem {
        class FooterItem(val showFooter: Boolean): TrackInvitesItem()
        class HeaderItem(val title: String): TrackInvitesItem()
        class ReferralItem(
            val referral: Referral,
            val inviteCount: Int,
            val pendingIds: List<Int>,
            val completedIds: List<Int>
            ): TrackInvitesItem()
    }
}
