/*
 * Carries the rental location row's root, map view and address view. The caller passes these views
 * in rather than having them looked up, and the root is exposed through ViewBinding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.MapView;

/**
 * The rental location row's views: the map preview and the address under it.
 */
public final class RentalLocationBinding implements androidx.viewbinding.ViewBinding
{
    public final ConstraintLayout rootView;
    public final MapView mapView;
    public final TextView rentalAddress;

    /**
     * Stores the three views exactly as given and checks nothing, so the caller must pass views
     * that belong to the same row.
     */
    public RentalLocationBinding(final ConstraintLayout rootView, final MapView mapView, final TextView rentalAddress) {
        this.rootView = rootView;
        this.mapView = mapView;
        this.rentalAddress = rentalAddress;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
