/*
 * Supplies one set of 21 objects through the Factory interface. The objects come from inquiry
 * request, next-step, UI component, error and styling types, together with number, JSON-logic
 * boolean and hex color adapter classes. The set is returned as a raw Set, so callers cast its
 * elements themselves. One shared provider is exposed through a nested holder class.
 */
package app.network.providers;

import com.jalrador.sdk2.inquiry.internal.InquiryFieldMap;
import com.jalrador.sdk2.inquiry.internal.network.CreateInquiryRequest;
import com.jalrador.sdk2.inquiry.internal.network.NextStep;
import com.jalrador.sdk2.inquiry.steps.ui.network.JsonLogicBoolean;
import com.jalrador.sdk2.inquiry.steps.ui.network.NumberAdapter;
import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent;
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.RgbaHexColorAdapter;
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements$Axis;
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements$DPSize;
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements$FontName;
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements$FontWeight;
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements$PositionType;
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements$Size;
import com.jalrador.sdk2.inquiry.ui.network.ComponentParam;
import com.jalrador.sdk2.inquiry.ui.network.UiTransitionErrorResponse;

import java.util.Set;

import collections.SetFactory;

import app.ui.widgets.ImmutableSets;

import inject.Factory;

public final class SupportedTypesProvider implements Factory {
    @Override
    public final Object get() {
        // The array is typed as Object because the entries come from unrelated classes, mixing
        // companion objects with static fields. Each get call builds the set anew from them, in
        // this order.
        Set set = SetFactory.setOf(new Object[]{CreateInquiryRequest.Data.b, ComponentParam.Adapter.a, InquiryFieldMap.b, NextStep.GovernmentId.SelectPage.g, NextStep.GovernmentId.PassportNfcOption.Companion, NextStep.GovernmentId.CaptureFileType.Companion, NextStep.Selfie.CaptureFileType.Companion, UiComponent.Button.ButtonType.Companion, UiComponent.InputText.InputType.Companion, UiComponent.InputText.AutofillHint.Companion, UiComponent.RemoteImage.ContentType.Companion, UiTransitionErrorResponse.UiComponentError.b, StyleElements$PositionType.Companion, StyleElements$DPSize.d, StyleElements$Size.b, StyleElements$FontName.c, StyleElements$FontWeight.Companion, StyleElements$Axis.Companion, JsonLogicBoolean.d, NumberAdapter.a, RgbaHexColorAdapter.a});
        ImmutableSets.checkNotNull(set);
        return (Set) set;
    }

    public static final class SupportedTypesHolder {
        /**
         * Created once, when the JVM first initializes SupportedTypesHolder.
         */
        public static final SupportedTypesProvider INSTANCE = new SupportedTypesProvider();
    }
}
