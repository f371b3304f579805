package com.gardarel.listings.questionnaire.obvaRio

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.listing.repository.LQState
import com.gardarel.listings.questionnaire.LQScreen
import com.gardarel.listings.questionnaire.QuestionnaireViewModel
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import obvario.LoadInstructionsCoroutine

/** The photo introduction's rows, built from the questionnaire's state, and the picker sheet's event. */
class LQObvaRioViewModel : QuestionnaireViewModel(LQScreen.ObvaRioScreen) {

    val uiState = MutableLiveData<LQState>()
    val uiStateLiveData: LiveData<LQState> = uiState

    val items = MediatorLiveData<List<ObvaRioItem>>()

    val showBottomSheet = SingleLiveEvent<Boolean>()

    init {
        items.addSource(uiStateLiveData) { viewModelScope.launch { LoadInstructionsCoroutine(this@LQObvaRioViewModel)() } }
    }
}

/** "Add photos": shows the sheet to pick from the gallery or the camera. */
class AdvanceFlagSetter(val viewModel: LQObvaRioViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.showBottomSheet.value = true
    }
}
