/*
 * Callable that asks the preview to reopen the type screen for editing by posting a navigation
 * event.
 */
package com.gardarel.listings.questionnaire.preview

import com.gardarel.listings.questionnaire.LQScreen

class NavigateToTypeScreen(private val viewModel: PreviewViewModel) : () -> Unit
{
    override fun invoke()
    {
        viewModel.navigationEvents.postValue(PreviewEvent.LaunchForEdit(LQScreen.TypeScreen))
    }
}
