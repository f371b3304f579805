/*
 * Holds a tabbed screen's state as LiveData: the subtab list, the per-subtab badge styles, the
 * badge total and a one-shot pending action. badgeCount and pendingAction are sources of the
 * screenState mediator, so any change to either rebuilds the whole ScreenState. The ViewModel also
 * listens to shared preferences. When "should_jump_to_resource_on_start_up" is true at
 * construction, or becomes true later, it queues one switch to the active-only subtab.
 * subtabSwitchJob then performs that switch and resets pendingAction to Idle. The listener is
 * registered in init and removed in onCleared.
 */
package app.performance.tab

import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.button.BadgeStyle
import app.navigation4.TabState.TabFilter
import app.review.UserPreferences

class MainTabViewModel(
    private val preferenceStore: UserPreferences,
) : ViewModel(), OnSharedPreferenceChangeListener {
    val badgeCount = MutableLiveData(0)
    private val badgeCounts = listOf(
        badgeCount,
    )
    /**
     * Holds a one-shot command. The consumer sets it back to Idle after acting, so a rebuild does
     * not repeat the jump.
     */
    val pendingAction = MutableLiveData<TabScreenAction>(TabScreenAction.Idle)
    val screenState = MediatorLiveData<ScreenState>().apply {
        badgeCounts.forEach { count -> addSource(count) { updateScreenState() } }
        addSource(pendingAction) { updateScreenState() }
    }
    /**
     * Mirrors screenState's count. For example, a badgeCount of 3 leads to 3 here once screenState
     * has updated.
     */
    val totalBadgeCount = MediatorLiveData<Int>().apply {
        addSource(screenState) { value = it.totalBadgeCount }
    }
    /**
     * Limits the start-up jump to once per ViewModel, even if the preference flips several times.
     */
    private var hasJumpedToResource: Boolean = false

    init {
        preferenceStore.prefs.registerOnSharedPreferenceChangeListener(this)
        // Sets the first state directly, because mediator sources only forward changes while
        // screenState has an active observer.
        updateScreenState()
        when {
            !hasJumpedToResource && preferenceStore.getBoolean("should_jump_to_resource_on_start_up", false) -> {
                pendingAction.value = TabScreenAction.SwitchToSubtab(TabFilter.ChoiceFilter.ActiveOnlyFilter.INSTANCE)
                hasJumpedToResource = true
            }
        }
    }

    private fun updateScreenState() {
        val tabs = listOfNotNull(
            TabFilter.ChoiceFilter.AllListingsFilter.INSTANCE,
            TabFilter.ChoiceFilter.DraftFilter.INSTANCE,
            TabFilter.ChoiceFilter.ArchivedFilter.INSTANCE,
            TabFilter.ChoiceFilter.ActiveOnlyFilter.INSTANCE,
        )
        // A null count counts as 0. For example, 3 gives DotBadge, while 0 or null gives None.
        val totalBadgeCount = badgeCount.value ?: 0
        val badgeStyle = if (totalBadgeCount > 0) BadgeStyle.DotBadge else BadgeStyle.None
        // Only the archived subtab carries a badge.
        val subtabBadges = mapOf<TabFilter.ChoiceFilter, BadgeStyle>(TabFilter.ChoiceFilter.ArchivedFilter.INSTANCE to badgeStyle)
        // A null pending value is treated as Idle, so ScreenState always carries an action.
        val action = pendingAction.value ?: TabScreenAction.Idle
        screenState.value = ScreenState(tabs, subtabBadges, totalBadgeCount, action)
    }

    override fun onCleared() {
        super.onCleared()
        preferenceStore.prefs.unregisterOnSharedPreferenceChangeListener(this)
    }

    /**
     * Ignores every other key. Turning the flag back to false never undoes a queued or completed
     * switch.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        when (key) {
            "should_jump_to_resource_on_start_up" -> {
                when {
                    !hasJumpedToResource && preferenceStore.getBoolean("should_jump_to_resource_on_start_up", false) -> {
                        pendingAction.value = TabScreenAction.SwitchToSubtab(TabFilter.ChoiceFilter.ActiveOnlyFilter.INSTANCE)
                        hasJumpedToResource = true
                    }
                }
            }
        }
    }

    sealed class TabScreenAction {
        object Idle : TabScreenAction()
        data class SwitchToSubtab(val subtab: TabFilter.ChoiceFilter) : TabScreenAction()
    }
    /**
     * Compared by value, so each rebuild produces a new equal instance.
     */
    data class ScreenState(
        val subTabs: List<TabFilter.ChoiceFilter>,
        val subtabBadges: Map<TabFilter.ChoiceFilter, BadgeStyle>,
        val totalBadgeCount: Int,
        val pendingAction: TabScreenAction,
    )
}
