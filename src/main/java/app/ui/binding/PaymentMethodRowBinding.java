/*
 * Inflates a row layout and binds its root LinearLayout and label text view, failing if the label
 * is missing; unlike the bank list binding, inflate does not attach the row to parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.js.R;

public final class PaymentMethodRowBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final AppCompatTextView label;

    public PaymentMethodRowBinding(LinearLayout rootLayout, AppCompatTextView label) {
        this.rootLayout = rootLayout;
        this.label = label;
    }

    public static PaymentMethodRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so parent only shapes the layout params; the caller must add the
        // returned root to a container itself.
        View view = inflater.inflate(R.layout.stripe_add_payment_method_row, parent, false);

        AppCompatTextView label = ViewBindings.findChildViewById(view, R.id.label);

        // A layout without the label fails at once, with the resource name in the message, rather
        // than yielding a binding with a null field.
        if (label == null) {
            String missingId = view.getResources().getResourceName(R.id.label);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // The cast requires the layout's root element to be a LinearLayout.
        return new PaymentMethodRowBinding((LinearLayout) view, label);
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

}
