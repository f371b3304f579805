/*
 * Builds two view-model factory holders once, in the constructor, and hands them to every
 * PPManagementActivity it injects. The constructor gathers provider references into a
 * ProtectionPlanFactory and a PlanChangeFactory, wraps each in its module and then in an
 * InstanceFactory. Inject reads those two holders plus two live providers.
 */
package app.di;

import android.content.res.Resources;

import app.analytics.Logger;
import app.links.UrlBuilder;
import app.payment.screens.PlanChangeFactory;
import app.payment.screens.PlanChangeModule;
import app.payment.screens.PlanChangeViewModel;
import app.protection.ProtectionPlanFactory;
import app.protection.ProtectionPlanModule;
import app.protection.ProtectionPlanViewModel;
import app.review.UserPreferences;
import com.gardarel.rentals.protection.management.PPManagementActivity;
import com.gardarel.repositories.network.payments.PaymentsRepository;
import com.gardarel.repositories.network.reservation.ReservationRepository;
import dagger.android.AndroidInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import di.DaggerNeighborAppComponent;

public final class PPManagementActivityInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;
    /**
     * Holds the ProtectionPlanModule; its get returns that same module object on every call.
     */
    public InstanceFactory presenterProvider;
    /**
     * Same as above, for the PlanChangeModule.
     */
    public InstanceFactory paymentPresenterProvider;

    public PPManagementActivityInjector(DaggerNeighborAppComponent component) {
        this.component = component;
        Provider<Resources> resources = component.resources;
        Provider<ReservationRepository> reservationRepository = component.reservationRepository;
        Provider<UrlBuilder> urlBuilder = component.urlBuilder;
        Provider<UserPreferences> userPreferences = component.userPreferences;
        Provider<Logger> logger = component.logger;
        // Passes the Provider objects, not their values, so no provider get runs while the
        // injector is built.
        ProtectionPlanFactory protectionPlanFactory = new ProtectionPlanFactory(resources, reservationRepository, urlBuilder, userPreferences, logger);
        this.presenterProvider = (InstanceFactory) InstanceFactory.create(new ProtectionPlanModule(protectionPlanFactory));
        Provider<Resources> planChangeResources = component.resources;
        Provider<ReservationRepository> planChangeReservationRepository = component.reservationRepository;
        Provider<PaymentsRepository> paymentsRepository = component.paymentsRepository;
        Provider<UserPreferences> planChangeUserPreferences = component.userPreferences;
        Provider<Logger> planChangeLogger = component.logger;
        // Built from the same component providers as above, with paymentsRepository in place of
        // urlBuilder.
        PlanChangeFactory planChangeFactory = new PlanChangeFactory(planChangeResources, planChangeReservationRepository, paymentsRepository, planChangeUserPreferences, planChangeLogger);
        this.paymentPresenterProvider = (InstanceFactory) InstanceFactory.create(new PlanChangeModule(planChangeFactory));
    }

    @Override
    public final void inject(Object o) {
        PPManagementActivity instance = (PPManagementActivity) o;
        // The held module is cast to the view-model factory type, so every activity injected here
        // gets that same object.
        instance.selectionViewModelFactory = (ProtectionPlanViewModel.Factory) this.presenterProvider.get();
        // Likewise, confirmationViewModelFactory receives the single PlanChangeModule held since
        // construction.
        instance.confirmationViewModelFactory = (PlanChangeViewModel.Factory) this.paymentPresenterProvider.get();
        // These two come from providers and are read afresh on each inject.
        instance.appCoordinator = this.component.appCoordinator.get();
        instance.neighborLogger = this.component.logger.get();
    }
}
