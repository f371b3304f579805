/*
 * Keeps the questionnaire state in LiveData and derives a ScreenState whose next button logs
 * "next" as its source and then navigates. A MediatorLiveData watches data through a
 * FunctionalObserver wrapping ViewModelRefresher, so each data change rebuilds the button. init
 * also builds the button once, so screenState holds a value before any data arrives.
 */
package app.ui.panel

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.analytics.Logger
import app.listing.repository.LQState
import app.remoteconfig.RemoteConfigRepository
import app.ui.theme.ActionButtonData
import com.gardarel.js.R
import com.gardarel.listings.questionnaire.LQScreen
import com.gardarel.listings.questionnaire.QuestionnaireViewModel
import kotlin.jvm.internal.FunctionAdapter

class PhotoHighlightEducationViewModel (
        private val resources: Resources,
        private val logger: Logger,
        remoteConfigRepository: RemoteConfigRepository
): QuestionnaireViewModel(LQScreen.PhotoHighlightEducationScreen) {

    val mutableData = MutableLiveData<LQState?>()
    /**
     * This is the same object as mutableData, so a write to either is seen through both.
     */
    val data: MutableLiveData<LQState?> = mutableData

    val screenState: MediatorLiveData<ScreenState> = MediatorLiveData()

    init {
        // The source is added before the first setNextButton call. Every later change to data
        // replaces screenState with a fresh ScreenState that has the default URL.
        screenState.addSource(data,  FunctionalObserver(ViewModelRefresher(this)))
        setNextButton()
    }

    fun setNextButton() {
        screenState.value = ScreenState(
                nextButtonData = resources.getString(R.string.next).let {
                    ActionButtonData(it, onClick = {
                        logger.setSourceComponent("next")
                        navigate()
                    })
                })
    }


    /**
     * Observer that forwards each change to the wrapped function.
     */
    class FunctionalObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> = function

        override fun onChanged(t: T) {
            function(t)
        }

        /**
         * Two wrappers count as equal when they wrap an equal function, so LiveData treats them as
         * one observer. hashCode follows the same function to stay consistent.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Observer<*> || other !is FunctionAdapter) return false
            return function == other.getFunctionDelegate()
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }
    }
}
