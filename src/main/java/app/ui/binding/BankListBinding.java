/*
 * Holds typed references to an inflated layout's root LinearLayout and its bank_list RecyclerView;
 * inflate builds the binding, and getRoot hands the root back through the ViewBinding interface.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.js.R;

public final class BankListBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final RecyclerView bankList;

    public BankListBinding(LinearLayout rootLayout, RecyclerView bankList) {
        this.rootLayout = rootLayout;
        this.bankList = bankList;
    }

    public static BankListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the returned view is the layout root rather than parent; the
        // next step attaches it.
        View view = inflater.inflate(R.layout.stripe_bank_list_payment_method, parent, false);

        // parent must be non-null here, because addView is called on it directly.
        parent.addView(view);

        RecyclerView bankList = ViewBindings.findChildViewById(view, R.id.bank_list);

        // If the layout lacks the list, the method fails at once, with the full resource name in
        // the message, instead of returning a partial binding.
        if (bankList == null) {
            String missingId = view.getResources().getResourceName(R.id.bank_list);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // The cast assumes the layout's root element is a LinearLayout; any other root throws
        // ClassCastException.
        return new BankListBinding((LinearLayout) view, bankList);
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

}
