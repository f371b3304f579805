/*
 * Injection factory that builds a new InquiryState on every get(). It fetches the result component
 * factory, a StateProvider and a SessionControllerFactory from their lazy providers and passes
 * them to the InquiryState constructor in that order.
 */
package app.injection;

import components.ComponentFactory;

import inject.Factory;
import inject.ProviderDelegate;

import lazy.Lazy2;

import providers.SessionControllerFactory;

public final class HandlerFactory implements Factory {
    public final Lazy2<ComponentFactory.Factory> resultProvider;
    public final Lazy2<StateProvider> stateProvider;
    public final Lazy2<SessionControllerFactory> sessionController;

    @Override
    public final Object get() {
        // The three dependencies are fetched on every call before construction, so the factory
        // keeps no instance between calls.
        ComponentFactory.Factory resultCallback = resultProvider.get();
        StateProvider stateProvider = this.stateProvider.get();
        SessionControllerFactory sessionController = this.sessionController.get();
        return new InquiryState(resultCallback, stateProvider, sessionController);
    }

    /**
     * Each ProviderDelegate is stored as a Lazy2 field. Arguments must be given in the order
     * result, state, session, since all three share one parameter type.
     */
    public HandlerFactory(ProviderDelegate resultProvider, ProviderDelegate stateProvider, ProviderDelegate sessionController) {
        this.resultProvider = resultProvider;
        this.stateProvider = stateProvider;
        this.sessionController = sessionController;
    }
}
