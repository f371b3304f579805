/*
 * Forwards each text edit to the model's optional custom-value callback, paired with the tag
 * object of the option being edited. The before and after hooks do nothing.
 */
package app.layout;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.functions.Function2;

public final class SearchTextWatcher implements TextWatcher {
    public final SelectionItemEpoxyModelV2 callback;
    public final SelectionOptionData owner;

    public SearchTextWatcher(SelectionItemEpoxyModelV2 selectionItemEpoxyModel2, SelectionOptionData selectionOptionData) {
        this.callback = selectionItemEpoxyModel2;
        this.owner = selectionOptionData;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // The callback is read again on every change, so one set or cleared later takes effect
        // without registering the watcher again.
        Function2 function2 = this.callback.getOnCustomValueChanged();
        if (function2 != null) {
            Object obj = this.owner.getTagObject();
            String str;
            if (charSequence != null) {
                str = charSequence.toString();
            } else {
                str = null;
            }
            // Null text becomes an empty string, so the callback never receives null as the value.
            if (str == null) {
                str = "";
            }
            function2.invoke(obj, str);
        }
    }
}
