package app.observers;

import androidx.lifecycle.g0_2;

import app.di.chat.StorageQuestionnaireViewModel;

import effects.Unbindable;

public final class DetailObserverRemover implements Unbindable {

    public final StorageQuestionnaireViewModel viewModel;

    public final g0_2 observer;

    public DetailObserverRemover(StorageQuestionnaireViewModel viewModel, g0_2 observer) {
        this.viewModel = viewModel;
        this.observer = observer;
    }

    @Override // effects.Unbindable
    public final void unbind() {
        // On unbind, passes the same observer given at construction to the view model's
        // navigationEvents.k.
        this.viewModel.navigationEvents.k(this.observer);
    }
}
