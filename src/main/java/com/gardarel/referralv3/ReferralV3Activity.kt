package com.gardarel.referralv3

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModelProvider
import app.ui.theme.ContentContainer
import com.gardarel.referralv3.home.ReferralV3HomeScreen
import com.gardarel.referralv3.home.ReferralV3HomeViewModel
import com.gardarel.referralv3.home.ReferralV3HomeViewModel.BottomSheetMode
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.coroutines.launch

class ReferralV3Activity : AppCompatActivity() {

    @Inject lateinit var factory: ViewModelProvider.Factory
    private val viewModel: ReferralV3HomeViewModel by viewModels { factory }

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContent {
            ContentContainer {
                val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
                var sheetMode by remember { mutableStateOf(BottomSheetMode.NONE) }
                val scope = rememberCoroutineScope()
                viewModel.screenState.observeAsState().value?.let { state ->
                    ReferralV3HomeScreen(sheetState, sheetMode, state, { mode ->
                        scope.launch {
                            sheetMode = mode
                            if (mode == BottomSheetMode.NONE) sheetState.hide() else sheetState.show()
                        }
                    }, ::finish)
                }
            }
        }
    }
}
