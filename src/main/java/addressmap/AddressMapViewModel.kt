package addressmap

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.analytics.Logger
import app.listing.repository.LQState
import com.gardarel.listings.questionnaire.ButtonLabelProvider
import com.gardarel.listings.questionnaire.LQScreen
import com.gardarel.listings.questionnaire.QuestionnaireStep
import com.gardarel.listings.questionnaire.QuestionnaireViewModel
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter
import kotlin.math.abs
import livedata.SingleLiveEvent

/**
 * ViewModel to handle the 'address map block'.
 *
 * Holds the Lat/Lng of the address and tracks whether it moved away from the first selection.
 */
class AddressMapViewModel(
    internal val launchMode: QuestionnaireStep,
    resources: Resources,
    internal val logger: Logger,
) : QuestionnaireViewModel(LQScreen.AddressMapScreen) {

    // the first address received; later coordinates are compared with it to tell whether the position changed.
    var selectedLocation: LQState? = null

    /**
     * updated by AddressDataObserver and CameraIdleHandler
     */
    val addressData = MutableLiveData<LQState>()

    /**
     * This is a read-only view for observers. Writes go through addressData.
     */
    val addressLiveData: LiveData<LQState> = addressData

    /**
     * The label is computed once, at construction, from the launch mode.
     */
    val displayText = ButtonLabelProvider.labelFor(launchMode, resources)

    val buttonEnabled = SingleLiveEvent<Boolean>()

    /**
     * This starts as true, so the reset button shows before any address arrives.
     */
    val resetVisible = MutableLiveData(true)

    val positionChanged = MediatorLiveData<Boolean>()

    val moveCameraEvents = SingleLiveEvent<ResetButtonClickEvent>()

    data class ResetButtonClickEvent(
        val latitude: Double,
        val longitude: Double,
        val zoom: Float = 18f,
    )

    init {
        // positionChanged is true when either coordinate differs from selectedLocation, or when
        // no location is selected yet.
        val onRawAddressChanged = PositionChangedFunction(positionChanged, this)

        // recompute positionChanged whenever the address data changes
        positionChanged.addSource(addressLiveData, LambdaObserver(onRawAddressChanged))
    }

    /**
     * This wraps the function as an Observer. Two wrappers compare equal when they delegate to
     * equal functions.
     */
    private class LambdaObserver(private val function: (s: LQState) -> Unit) :
        Observer<LQState>, FunctionAdapter {
        override fun onChanged(s: LQState) {
            function(s)
        }

        override fun getFunctionDelegate(): Function<*> = function

        override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()

        override fun hashCode(): Int = function.hashCode()
    }

    private class PositionChangedFunction(
        private val positionChanged: MediatorLiveData<Boolean>,
        private val viewModel: AddressMapViewModel,
    ) :
        (LQState) -> Unit {
        override fun invoke(data: LQState) {
            val lat = data.latitude
            val lng = data.longitude

            // With selectedLocation at (10.0, 20.0), (10.0, 20.5) gives true because the longitude
            // differs. (10.0, 20.0) gives false.
            positionChanged.value = viewModel.selectedLocation.let {
                !coordinatesEqual(lat, it?.latitude) ||
                        !coordinatesEqual(lng, it?.longitude)
            }
        }
    }

    companion object {
        /**
         * two coordinates are equal if both are present and less than 10^-8 apart
         */
        fun coordinatesEqual(x: Double?, y: Double?): Boolean {
            // For example, 1.0 and 1.000000005 are equal, but 1.0 and 1.00000002 are not. Null
            // never equals anything, not even null.
            return x != null && y != null && abs(x - y) < 1e-8
        }
    }
}
