/*
 * Builds the referral screen's UI state by combining the screen data with a variant flag. A
 * mediator watches both sources and calls publishState whenever either one emits. publishState
 * rebuilds a whole ScreenState from the current values. Clicking the skip button logs an event and
 * fires a one-shot navigation event.
 */
package app.home.di

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.Logger
import livedata.SingleLiveEvent
import app.listing.repository.LQState
import app.remoteconfig.RemoteConfigRepository
import app.ui.theme.ActionButtonData
import com.gardarel.js.R
import com.gardarel.listings.questionnaire.LQScreen
import com.gardarel.listings.questionnaire.QuestionnaireViewModel

class ReferralViewModel(
    private val resources: Resources,
    val logger: Logger,
    remoteConfigRepository: RemoteConfigRepository,
) : QuestionnaireViewModel(LQScreen.ReferralScreen) {

    val actions = SingleLiveEvent<HomeAction>()
    /**
     * Written only inside the module; outside code reads it through screenData, which is what the
     * mediator observes.
     */
    internal val screenDataSource: MutableLiveData<LQState> = MutableLiveData()

    val screenData: LiveData<LQState> = screenDataSource
    /**
     * Starts false; when true, the skip button shows the done string instead of the skip string.
     */
    val referralVariant = MutableLiveData(false)
    /**
     * MediatorLiveData only observes its sources while it has an active observer, so no state is
     * published until something observes this.
     */
    val screenStateLive: MediatorLiveData<ScreenState> =
        MediatorLiveData<ScreenState>().apply {
            addSource(screenData, FunctionObserver(RefreshOnScreenChange(this@ReferralViewModel)))
            addSource(referralVariant, FunctionObserver(RefreshOnVariantChange(this@ReferralViewModel)))
        }

    val navigationEvents = SingleLiveEvent<Unit>()

    /**
     * Does nothing while screenData is null, so a variant change before data arrives is dropped.
     * The next data emission still picks up the current variant, because the flag is read here.
     */
    internal fun publishState() {
        val data = screenData.value
        if (data != null) {
            // This is setValue, so publishState must run on the main thread.
            screenStateLive.value =
                ScreenState(
                    showReferralProgramV3Variant = data.referralV3Eligible,
                    onStartSharingClicked = InviteButtonHandler(this, data),
                    skipButtonData =
                        ActionButtonData(
                            text =
                                if (referralVariant.value == true) {
                                    resources.getString(R.string.done)
                                } else {
                                    resources.getString(R.string.skip)
                                },
                            onClick = {
                                logger.logDebug("refer_popup_later_clicked")
                                navigationEvents.value = Unit
                            },
                        ),
                )
        }
    }
}
