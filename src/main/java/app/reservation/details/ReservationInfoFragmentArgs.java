/*
 * Typed navigation arguments for the reservation info screen: a required reservation id and four
 * launch flags. fromBundle reads them out of a Bundle, and any missing flag defaults to false.
 * equals, hashCode and toString cover all five fields, so two instances built from the same bundle
 * values compare and hash equal.
 */
package app.reservation.details;

import android.os.Bundle;

import arguments.BundleKeyChecker;

import text.BooleanAppender;

import kotlin.jvm.JvmStatic;

import app.navigation3.NavArgs;

public final class ReservationInfoFragmentArgs implements NavArgs {
    public final boolean initiateDeclineFlowWhenLaunched;
    public final boolean initiatePhotoPickerWhenLaunched;
    public final int reservationId;
    public final boolean showPaymentAsInitialTab;
    public final boolean startApprovalWhenLaunched;

    public ReservationInfoFragmentArgs(int reservationId, boolean startApprovalWhenLaunched, boolean initiateDeclineFlowWhenLaunched, boolean showPaymentAsInitialTab, boolean initiatePhotoPickerWhenLaunched) {
        this.reservationId = reservationId;
        this.startApprovalWhenLaunched = startApprovalWhenLaunched;
        this.initiateDeclineFlowWhenLaunched = initiateDeclineFlowWhenLaunched;
        this.showPaymentAsInitialTab = showPaymentAsInitialTab;
        this.initiatePhotoPickerWhenLaunched = initiatePhotoPickerWhenLaunched;
    }

    /**
     * Reads the flags before the required id, so a bundle without the id fails only after the flag
     * lookups. The order of the lookups has no other effect because each value is read
     * independently.
     */
    @JvmStatic
    public static final ReservationInfoFragmentArgs fromBundle(Bundle bundle) {
        // This key is checked through BundleKeyChecker.hasKey, which is passed the bundle's
        // parameter name and this class, while the other flags use containsKey directly. An absent
        // flag still yields false.
        boolean startApprovalWhenLaunched = BundleKeyChecker.hasKey(bundle, "bundle", ReservationInfoFragmentArgs.class, "startApprovalWhenLaunched")
                ? bundle.getBoolean("startApprovalWhenLaunched") : false;
        boolean initiateDeclineFlowWhenLaunched = bundle.containsKey("initiateDeclineFlowWhenLaunched")
                ? bundle.getBoolean("initiateDeclineFlowWhenLaunched") : false;
        // reservationId has no default, so a bundle without it throws IllegalArgumentException
        // instead of silently using getInt's fallback value.
        if (!bundle.containsKey("reservationId")) {
            throw new IllegalArgumentException("Required argument \"reservationId\" is missing and does not have an android:defaultValue");
        }
        int reservationId = bundle.getInt("reservationId");
        boolean showPaymentAsInitialTab = bundle.containsKey("showPaymentAsInitialTab")
                ? bundle.getBoolean("showPaymentAsInitialTab") : false;
        boolean initiatePhotoPickerWhenLaunched = bundle.containsKey("initiatePhotoPickerWhenLaunched")
                ? bundle.getBoolean("initiatePhotoPickerWhenLaunched") : false;
        return new ReservationInfoFragmentArgs(reservationId, startApprovalWhenLaunched, initiateDeclineFlowWhenLaunched, showPaymentAsInitialTab, initiatePhotoPickerWhenLaunched);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReservationInfoFragmentArgs)) {
            return false;
        }
        ReservationInfoFragmentArgs reservationInfoFragmentArgs = (ReservationInfoFragmentArgs) obj;
        if (this.reservationId != reservationInfoFragmentArgs.reservationId) {
            return false;
        }
        if (this.startApprovalWhenLaunched != reservationInfoFragmentArgs.startApprovalWhenLaunched) {
            return false;
        }
        if (this.initiateDeclineFlowWhenLaunched != reservationInfoFragmentArgs.initiateDeclineFlowWhenLaunched) {
            return false;
        }
        if (this.showPaymentAsInitialTab != reservationInfoFragmentArgs.showPaymentAsInitialTab) {
            return false;
        }
        return this.initiatePhotoPickerWhenLaunched == reservationInfoFragmentArgs.initiatePhotoPickerWhenLaunched;
    }

    @Override
    public final int hashCode() {
        // Each boolean adds 1231 when true or 1237 when false, the same values Boolean.hashCode
        // uses. For reservationId 5 with all flags false, the steps give 1392, 44389, 1377296 and
        // 42697413. Large ids overflow int and wrap, which is allowed for a hash.
        int result = this.reservationId * 31 + (this.startApprovalWhenLaunched ? 1231 : 1237);
        result = result * 31 + (this.initiateDeclineFlowWhenLaunched ? 1231 : 1237);
        result = result * 31 + (this.showPaymentAsInitialTab ? 1231 : 1237);
        return result * 31 + (this.initiatePhotoPickerWhenLaunched ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ReservationInfoFragmentArgs(reservationId=");
        stringBuilder.append(this.reservationId);
        stringBuilder.append(", startApprovalWhenLaunched=");
        stringBuilder.append(this.startApprovalWhenLaunched);
        stringBuilder.append(", initiateDeclineFlowWhenLaunched=");
        stringBuilder.append(this.initiateDeclineFlowWhenLaunched);
        stringBuilder.append(", showPaymentAsInitialTab=");
        stringBuilder.append(this.showPaymentAsInitialTab);
        stringBuilder.append(", initiatePhotoPickerWhenLaunched=");
        // The last flag and the closing ")" are appended by BooleanAppender.appendBoolean, and its
        // result is returned as the string.
        return BooleanAppender.appendBoolean(stringBuilder, this.initiatePhotoPickerWhenLaunched, ")");
    }
}
