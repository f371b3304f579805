/*
 * Keeps the current user and questionnaire state as LiveData and derives two outputs from them:
 * the bio row list and whether the host may continue. Each change to either source launches a row
 * rebuild on viewModelScope and re-evaluates the continue rule.
 */
package com.gardarel.listings.questionnaire.bio

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.gardarel.listings.questionnaire.LQScreen
import com.gardarel.listings.questionnaire.QuestionnaireViewModel
import com.gardarel.models.User
import app.listing.repository.LQState
import app.analytics.Logger
import app.banner.WordCounter
import kotlinx.coroutines.launch
import ralririo.BioModelsBuilder
import ralririo.BioTipsRowFactory

class BioViewModel(resources: Resources, val logger: Logger) : QuestionnaireViewModel(LQScreen.ProfileBioScreen) {

    val mutableUiState = MutableLiveData<LQState>()
    /**
     * Read-only view of the mutable state.
     */
    val uiState: LiveData<LQState> = mutableUiState


    val mutableUser = MutableLiveData<User>()
    val user: LiveData<User> = mutableUser

    var dirty = false

    /**
     * A Lazy holder rather than a delegate, so the factory is created on the first read of its
     * value.
     */
    internal val viewProvider = lazy {
        BioTipsRowFactory()
    }

    /**
     * MediatorLiveData forwards source changes only while the mediator has an active observer.
     */
    val rows = MediatorLiveData<List<BioRow>>().also { mediator ->
        mediator.addSource(user) { refreshBio() }
        mediator.addSource(uiState) { refreshBio() }
    }

    /**
     * The same observer is registered for both sources, so a change to either one recomputes the
     * result.
     */
    val canContinue = MediatorLiveData<Boolean>().also { mediator ->
        val update = Observer<Any?> {
            // Elevated host standards require a bio of at least 25 words; otherwise any non-blank bio will do.
            mediator.value = if (uiState.value?.elevateHostStandards == true) {
                // With 24 words this evaluates to false, and with 25 it evaluates to true.
                val wordCount = WordCounter.countWords(user.value?.bio)
                if (wordCount < 25) {
                    false
                } else {
                    true
                }
            } else {
                val bio = user.value?.bio
                when {
                    // Null, empty or whitespace-only bios block continuing.
                    bio.isNullOrBlank() -> {
                        false
                    }
                    else -> {
                        true
                    }
                }
            }
        }
        mediator.addSource(user, update)
        mediator.addSource(uiState, update)
    }

    internal fun refreshBio() {
        // The builder gets this view model, and the job is cancelled when viewModelScope is
        // cleared.
        viewModelScope.launch { BioModelsBuilder(this@BioViewModel).buildModels() }
    }
}
