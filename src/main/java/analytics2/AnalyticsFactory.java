/*
 * Builds an AnalyticsReporter that runs on the shared IO scheduler, taking the payment
 * configuration from memory or else from the stored preferences.
 */
package analytics2;

import android.content.Context;
import android.content.SharedPreferences;

import app.contract.PaymentConfiguration;

import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import coroutines.CoroutineDispatchers;

import logging.Logger;

import network.AnalyticsRequestExecutor;

import scheduling.IoScheduler;

import timing.DurationProvider;

public final class AnalyticsFactory {

    public static final AnalyticsReporter create(Context context) {
        IoScheduler io = CoroutineDispatchers.io;
        PaymentConfiguration config = PaymentConfiguration.instance;
        // With no in-memory configuration, it is rebuilt from stored preferences; a missing
        // publishable key makes this throw.
        if (config == null) {
            SharedPreferences prefs = new PaymentConfiguration.Store(context).prefs;
            String publishableKey = prefs.getString("key_publishable_key", null);
            if (publishableKey != null) {
                config = new PaymentConfiguration(publishableKey, prefs.getString("key_account_id", null));
            } else {
                config = null;
            }
            if (config == null) {
                throw new IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().");
            }
            // The restored configuration is cached here, so later calls skip the preference read.
            PaymentConfiguration.instance = config;
        }
        // One IO scheduler feeds both the executor and the reporter; the request factory gets only
        // the publishable key.
        return new AnalyticsReporter(new AnalyticsRequestExecutor(Logger.Defaults.instance, io), new PaymentAnalyticsRequestFactory(context, config.publishableKey), DurationProvider.instance, io);
    }
}
