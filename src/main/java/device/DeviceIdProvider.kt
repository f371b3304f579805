package device

import android.content.Context
import java.util.UUID

/** The id the verification server knows this device by; made once, kept in the SDK's preferences. */
class DeviceIdProvider(context: Context) {
    private val prefs = context.getSharedPreferences("inquiry-device", Context.MODE_PRIVATE)

    fun getDeviceId(): String = prefs.getString(KEY, null) ?: UUID.randomUUID().toString().also(::saveDeviceId)

    fun saveDeviceId(deviceId: String) {
        prefs.edit().putString(KEY, deviceId).apply()
    }

    private companion object {
        const val KEY = "device_id"
    }
}
