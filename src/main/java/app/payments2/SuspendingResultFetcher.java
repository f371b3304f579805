/*
 * Suspend-style contract: fetch takes a view model and a continuation that receives a Result
 * wrapping a RentalDetailViewModel.
 */
package app.payments2;

import com.stripe.android.paymentsheet.AddressQuestionnaireViewModel;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import rental.RentalDetailViewModel;

public interface SuspendingResultFetcher {
    Object fetch(AddressQuestionnaireViewModel addressQuestionnaireViewModel, Continuation<? super Result<RentalDetailViewModel>> continuation);
}
