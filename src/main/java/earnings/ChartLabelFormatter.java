package earnings;

import animation.FormatUtils;

import axes.ChartAxis;

import errors.ErrorCallback;

import labels.LabelFormatter;

public final class ChartLabelFormatter implements LabelFormatter, ErrorCallback {
    @Override // labels.LabelFormatter
    public String format(float value, ChartAxis axis) {
        // Every axis value is rendered as currency. The axis argument does not affect the text.
        return FormatUtils.formatCurrency(0, value);
    }

    @Override // errors.ErrorCallback
    public void onError(Exception exception) {
        // errors are ignored
    }
}
