/*
 * View binding for a challenge layout whose root is a scroll view. The scroll view holds brand,
 * challenge and information zone views, each exposed as a field.
 */
package bindings;

import android.view.View;
import android.widget.ScrollView;

import com.stripe.android.stripe3ds2.views.BrandZoneView;
import com.stripe.android.stripe3ds2.views.ChallengeZoneView;
import com.stripe.android.stripe3ds2.views.InformationZoneView;

import androidx.viewbinding.ViewBinding;

public final class ChallengeLayoutBinding implements ViewBinding {
    public final ScrollView scrollView;
    public final BrandZoneView brandZone;
    public final ChallengeZoneView challengeZone;
    public final InformationZoneView informationZone;

    public ChallengeLayoutBinding(ScrollView scrollView, BrandZoneView brandZone, ChallengeZoneView challengeZone, InformationZoneView informationZone) {
        this.scrollView = scrollView;
        this.brandZone = brandZone;
        this.challengeZone = challengeZone;
        this.informationZone = informationZone;
    }

    @Override
    public View getRoot() {
        // Callers attach this whole layout through the scroll view, so it must be the outermost
        // view that was inflated.
        return this.scrollView;
    }

}
