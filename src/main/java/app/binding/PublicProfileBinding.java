/*
 * Holds references to the public profile layout's views, each found once by id under a root
 * ConstraintLayout. bind casts the given view and hands it to the private constructor, which looks
 * up the four children, so callers read the fields instead of searching again.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.gardarel.js.R;
import com.gardarel.utils.ui.LoadingView;
import com.gardarel.utils.ui.RetryView;

/**
 * The public profile screen's views: the rows' list inside a pull-to-refresh layout, the loading and retry views.
 */
public final class PublicProfileBinding {
    public final ConstraintLayout root;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final EpoxyRecyclerView recyclerView;
    public final LoadingView loadingView;
    public final RetryView retryView;

    private PublicProfileBinding(ConstraintLayout root) {
        this.root = root;
        this.swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.loadingView = root.findViewById(R.id.loadingView);
        this.retryView = root.findViewById(R.id.retryView);
    }

    public static PublicProfileBinding bind(View root) {
        // A root that is not a ConstraintLayout throws ClassCastException here, and an id missing
        // from the layout leaves its field null because findViewById returns null.
        return new PublicProfileBinding((ConstraintLayout) root);
    }

    public View getRoot() {
        return root;
    }
}
