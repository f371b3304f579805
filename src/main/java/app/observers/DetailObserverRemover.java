package app.observers;

import androidx.lifecycle.LifecycleOwner;

import app.di.chat.StorageQuestionnaireViewModel;

import androidx.compose.runtime.DisposableEffectResult;

public final class DetailObserverRemover implements DisposableEffectResult {

    public final StorageQuestionnaireViewModel viewModel;

    public final LifecycleOwner observer;

    public DetailObserverRemover(StorageQuestionnaireViewModel viewModel, LifecycleOwner observer) {
        this.viewModel = viewModel;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        // On dispose, removes the view model's navigationEvents observers of the owner given at construction.
        this.viewModel.getNavigationEvents().removeObservers(this.observer);
    }
}
