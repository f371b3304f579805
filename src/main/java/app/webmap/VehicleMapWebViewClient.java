/*
 * Signals the vehicle map fragment when the web view finishes loading a page by setting its view
 * model's map-ready value to true, on every finished load.
 */
package app.webmap;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gardarel.listings.questionnaire.vehiclemap.LQVehicleMapFragment;

public final class  VehicleMapWebViewClient extends WebViewClient {

	public final LQVehicleMapFragment fragment;

	public VehicleMapWebViewClient(LQVehicleMapFragment fragment) {
		this.fragment = fragment;
	}


	@Override
	public void onPageFinished(WebView view, String url) {
		// Runs the base handling before publishing readiness.
		super.onPageFinished(view, url);

		fragment.getMapViewModel().getMapReady().setValue(true);
	}
}
