/*
 * Loads the initial data bundle and turns a successful result into the view state. It shows a
 * search with the loaded storage classes when filters are already selected, and an empty state
 * otherwise.
 */
package com.gardarel.search.quizflow.initial

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardarel.models.FilterBundle
import com.gardarel.repositories.Loading
import com.gardarel.repositories.Success
import kotlinx.coroutines.launch

class SQInitialViewModel: ViewModel() {
  private fun loadPage() {
        viewModelScope.launch {
            // Loading is published before the fetch, and the response then replaces it whatever
            // its type. Only a success changes viewState.
            resourceState.value = Loading()
            val response = fetchDataBundle()
            resourceState.value = response
            when (response) {
                is Success -> {
                    viewState.value = ViewState.Loaded(response.data)
                    if(selectedFilters.items.isNotEmpty()) {
                        viewState.value = ViewState.Search(searchLocation, FilterBundle(response.data.storageClasses))
                    } else {
                        viewState.value = ViewState.Empty
                    }
                }
                else -> {}
            }
        }
    }
}
