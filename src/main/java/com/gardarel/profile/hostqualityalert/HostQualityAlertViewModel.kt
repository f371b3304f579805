package com.gardarel.profile.hostqualityalert

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.review.Resource
import com.gardarel.models.HostQualityAlertItem
import com.gardarel.repositories.network.user.UserRepository
import kotlinx.coroutines.launch

/** A host's host-quality alerts, one page each; each page the host sees is reported to the server once. */
class HostQualityAlertViewModel(internal val userRepository: UserRepository) : ViewModel() {

    val alerts = MutableLiveData<Resource<List<HostQualityAlertItem>>>()
    /** The alerts reported as seen (or being reported); a failed report is tried again when its page shows. */
    internal val pendingAlertIds = mutableSetOf<Int>()
    /** Whether the app may post notifications, read each time the screen resumes. */
    val notificationsEnabled = MutableLiveData<Boolean>()

    init {
        reload()
    }

    fun reload() {
        viewModelScope.launch { loadAlerts() }
    }

    fun onPageChanged(alert: HostQualityAlertItem) {
        if (pendingAlertIds.add(alert.id)) viewModelScope.launch { onScrolledToPage(alert) }
    }
}
