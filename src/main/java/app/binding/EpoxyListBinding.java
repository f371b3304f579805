/*
 * Gives typed access to a list screen's views under one ConstraintLayout root: an
 * EpoxyRecyclerView for the content, plus an ImageView, a TextView, a LoadingView and a RetryView.
 * Every field is final and set once in the constructor, so the binding keeps pointing at the same
 * view instances for its whole life.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.gardarel.utils.ui.LoadingView;
import com.gardarel.utils.ui.RetryView;

public final class EpoxyListBinding implements androidx.viewbinding.ViewBinding
{
    public final ConstraintLayout rootView;
    public final ImageView imageView;
    public final EpoxyRecyclerView recyclerView;
    public final TextView textView;
    public final LoadingView loadingView;
    public final RetryView retryView;
    
    public EpoxyListBinding(final ConstraintLayout rootView, final ImageView imageView, final EpoxyRecyclerView recyclerView, final TextView textView, final LoadingView loadingView, final RetryView retryView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.loadingView = loadingView;
        this.retryView = retryView;
    }
    
    /**
     * The cast only widens ConstraintLayout to View, so it cannot fail.
     */
    @Override
    public final View getRoot() {
        return (View)this.rootView;
    }
}
