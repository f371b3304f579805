/*
 * Declares how payment and setup results are read from an Intent and how a next action is started.
 * The Continuation-taking methods return Object and deliver their outcome through the
 * continuation, while the boolean methods take a request code and intent and return a flag.
 */
package app.contract;

import android.content.Intent;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import navigation.LaunchHost;

import payments.IntentData;

import requests.RequestConfig;

public interface ActivityResultHandler {
    Object fetchPaymentResult(Intent intent, Continuation<? super Result<ItemsModel>> continuation);

    Object fetchSetupResult(Intent intent, Continuation<? super Result<PaymentIntentResult>> continuation);

    boolean handleActivityResult(int requestCode, Intent intent);

    boolean handleDeepLinkResult(int requestCode, Intent intent);

    Object handleNextAction(LaunchHost host, IntentData intentData, RequestConfig.Options options, Continuation<? super Unit> continuation);
}
