/*
 * Maps a selected payment option to a type string: fixed strings for two kinds, and the info code
 * or the account code for two others.
 */
package app.payment;

import kotlin.NoWhenBranchMatchedException;

import selection.ListingsViewModel;

import model.RecipientNoticeComposables;

public final class PaymentTypeMapper {
    public static final String toTypeString(ListingsViewModel method) {
        String type;
        if (method instanceof ListingsViewModel.StepEvent) {
            type = "google_pay";
        } else if (method instanceof ListingsViewModel.PreapprovalStatusNone) {
            type = "link";
        } else if (method instanceof ListingsViewModel.ProtectionViewModel) {
            // Uses the code carried by the option's info.
            type = ((ListingsViewModel.ProtectionViewModel) method).getInfo().code;
        } else {
            if (method instanceof ListingsViewModel.DeclineViewModel) {
                RecipientNoticeComposables.Account account = ((ListingsViewModel.DeclineViewModel) method).paymentMethod.account;
                // A missing account yields null instead of failing.
                if (account != null) {
                    return account.code;
                }
            } else if (method != null) {
                throw new NoWhenBranchMatchedException();
            }
            type = null;
        }
        return type;
    }
}
