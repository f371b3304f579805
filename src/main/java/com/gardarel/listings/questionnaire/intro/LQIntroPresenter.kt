/*
 * A ViewModel that holds the intro screen's state. On creation it publishes a fixed list, wrapped
 * in Success, of one description row and three bullet rows, all built from resource ids. On a next
 * click it sets the logger's source component and emits a one-shot navigation to the section
 * screen. The Fragment observes items to render rows and observes navigateToDirection to navigate.
 */
package com.gardarel.listings.questionnaire.intro

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.hadilq.liveevent.LiveEvent
import com.gardarel.listings.R
import com.gardarel.listings.questionnaire.rows.LQBulletInfoEpoxyHolder
import com.gardarel.logger.NeighborLogger
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Success
import javax.inject.Inject
import kotlinx.coroutines.launch

class LQIntroPresenter @Inject constructor(
    val resources: Resources,
    val logger: NeighborLogger
) : ViewModel() {

    val items = MutableLiveData<Resource<List<LQIntroItem>>>()
    /**
     * A LiveEvent, so each navigation is delivered once to active observers and is not replayed to
     * observers that subscribe later.
     */
    val navigateToDirection = LiveEvent<NavDirections>()

    init {
        // Runs at construction, so items gets its value without any call from the screen.
        loadPage()
    }

    private fun loadPage(forceUpdate: Boolean = false) {
        // The value is set inside viewModelScope, so the work is tied to this ViewModel's
        // lifetime.
        viewModelScope.launch {
            items.value = Success(prepareRows())
        }
    }

    private fun prepareRows(): List<LQIntroItem> {
        return listOf(
            LQIntroItem.Description(R.string.intro_desc),
            LQIntroItem.BulletInfo(LQBulletInfoEpoxyHolder.BulletInfoData(
                R.string.lq_info_title_take_your_time,
                R.string.lq_info_body_take_your_time,
                R.drawable.ic_clock
            )),
            LQIntroItem.BulletInfo(LQBulletInfoEpoxyHolder.BulletInfoData(
                R.string.lq_info_title_care_for_your_space,
                R.string.lq_info_body_care_for_your_space,
                R.drawable.ic_heart
            )),
            LQIntroItem.BulletInfo(LQBulletInfoEpoxyHolder.BulletInfoData(
                R.string.lq_info_title_what_you_need,
                R.string.lq_info_body_what_you_need,
                R.drawable.ic_list_bullets
            ))
        )
    }

    fun onRetryClicked() {
        // Rebuilds and republishes the same fixed list.
        loadPage()
    }

    fun onNextClicked() {
        // The source component is set before the navigation event is emitted.
        logger.setSourceComponent("next")
        navigateToDirection.value = LQIntroFragmentDirections.actionLQIntroFragmentToLQSectionFragment()
    }
}
