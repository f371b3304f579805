/*
 * Receives Firebase Cloud Messaging pushes and token refreshes for the app. Braze gets the first
 * chance at each push. The data map of any push Braze does not claim becomes JSON, and a Moshi
 * polymorphic adapter decodes it using its "type" field. Known subtypes are handled in coroutines
 * on an IO scope, while unknown or undecodable ones fall back to a plain notification built from
 * "title" and "body". Dagger must fill the fields in onCreate before any callback runs, and
 * onDestroy cancels the shared job so that queued work stops with the service.
 */
package com.gardarel.android.notification

import app.analytics.Logger
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.gardarel.android.ui.SplashActivity
import com.gardarel.js.R
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import app.config.ClientSideEventDispatcher
import dagger.android.HasAndroidInjector
import dagger.internal.Preconditions
import app.fcm.DeviceTokenManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.models.ListingFormState
import org.json.JSONObject
import app.review.UserPreferences

class AppFirebaseMessagingService : FirebaseMessagingService() {
    @Inject
    lateinit var deviceRepository: DeviceTokenManager
    @Inject
    lateinit var logger: Logger
    @Inject
    lateinit var store: UserPreferences
    @Inject
    lateinit var session: ListingFormState
    @Inject
    lateinit var clientSideAnalyticsHelper: ClientSideEventDispatcher
    /**
     * SupervisorJob keeps one failed coroutine from cancelling the others launched on this scope.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)
    /**
     * A message whose "type" matches none of the three labels decodes to Unknown instead of
     * failing.
     */
    private val messageAdapter = PolymorphicJsonAdapterFactory.of(NeighborPushMessage::class.java, "type")
        .withSubtype(NeighborPushMessage.NewMessage::class.java, "new_message")
        .withSubtype(NeighborPushMessage.NewReservation::class.java, "new_reservation")
        .withSubtype(NeighborPushMessage.ClientSideEventAdded::class.java, "client_side_event_added")
        .withDefaultValue(NeighborPushMessage.Unknown)

    override fun onCreate() {
        super.onCreate()
        val application = application
        // Without this injection the lateinit fields stay unset, and the first access in a
        // callback throws.
        if (application is HasAndroidInjector) {
            val injector = (application as HasAndroidInjector).androidInjector()
            Preconditions.checkNotNull(injector, "%s.androidInjector() returned null", application.javaClass)
            injector.inject(this)
        } else {
            throw RuntimeException(
                String.format(
                    "%s does not implement %s",
                    application.javaClass.canonicalName,
                    HasAndroidInjector::class.java.canonicalName
                )
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel(null)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Braze handles its own pushes and returns true; only the rest are parsed here.
        if (!BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)) {
            logger.logDebug("RemoteMessageReceived from Neighbor System: ${remoteMessage.data}")
            // The adapter is rebuilt for each message from the shared factory. Because the FCM
            // data map holds only strings, every JSON value arrives as a string.
            val adapter = Moshi.Builder().add(messageAdapter).build().adapter(NeighborPushMessage::class.java)
            val json = JSONObject(remoteMessage.data as Map<*, *>)
            try {
                val message = adapter.fromJson(json.toString())
                when (message) {
                    is NeighborPushMessage.NewMessage -> scope.launch { showMessageNotification(this@AppFirebaseMessagingService, message) }
                    is NeighborPushMessage.NewReservation -> scope.launch { showReservationNotification(this@AppFirebaseMessagingService, message) }
                    is NeighborPushMessage.ClientSideEventAdded -> {
                        scope.launch { reportClientAnalytics(this@AppFirebaseMessagingService) }
                    }
                    else -> if (message == null || message is NeighborPushMessage.Unknown) {
                        showFallbackNotification(json)
                    }
                }
            } catch (e: JsonDataException) {
                logger.logError("This notification had JsonDataException: $json")
                showFallbackNotification(json)
            }
        }
        // The flush runs for Braze and non-Braze messages alike.
        logger.flush()
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Registration runs off the main thread and is cancelled with the rest of the scope if the
        // service is destroyed first.
        scope.launch {
            // Only register the token when a user id is stored
            token.let {
                if (store.getUserId() != 0) {
                    deviceRepository.registerDevice(it)
                    logger.logDebug(it)
                }
            }
        }
    }

    /**
     * Nothing is shown when the payload has no "title" key or its title is blank; "body" is
     * optional.
     */
    fun showFallbackNotification(json: JSONObject) {
        if (!json.has("title")) {
            return
        }
        val title = json.getString("title")
        val body: String? = if (json.has("body")) {
            json.getString("body")
        } else {
            null
        }
        val intent = Intent(this, SplashActivity::class.java)
        // Equal title and body give equal ids, so a repeated push replaces the earlier
        // notification instead of stacking. A null body hashes the same as an empty one.
        val notificationId = (title.hashCode()) + (body ?: "").hashCode()
        if (!title.isBlank()) {
            showNotification(
                intent,
                NeighborPNChannel.OtherChannel.id,
                title,
                body,
                notificationId,
                null
            )
        }
    }

    @SuppressLint("MissingPermission")
    fun showNotification(
        intent: Intent,
        channelId: String,
        title: String,
        body: String?,
        notificationId: Int,
        titleBitmap: Bitmap?
    ) {
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call share one pending intent and
        // update it in place.
        val pendingIntent = TaskStackBuilder.create(this)
            .run {
                addNextIntentWithParentStack(intent)
                getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
            }
        val builder = NotificationCompat.Builder(this, channelId).apply {
            setContentIntent(pendingIntent)
            setSmallIcon(R.drawable.ic_neighbor)
            setColor(getColor(R.color.blue_60_dynamic))
            setContentTitle(title)
            setContentText(body)
            // Expanded text is set only for a non-blank body, so a null body leaves a notification
            // with just a title.
            if (body != null && !body.isBlank()) {
                setStyle(NotificationCompat.BigTextStyle().bigText(body))
            }
            if (titleBitmap != null) {
                setLargeIcon(titleBitmap)
            }
            setAutoCancel(true)
        }
        NotificationManagerCompat.from(this).notify(notificationId, builder.build())
    }

    /**
     * Returns null for a null payload and for any load failure. A result that is not a success, or
     * whose drawable is not a BitmapDrawable, also yields null, because the casts throw inside the
     * try.
     */
    suspend fun loadBitmap(payload: String?): Bitmap? {
        if (payload == null) return null

        return try {
            val loader = ImageLoader.Builder(this).build()
            val request = ImageRequest.Builder(this).data(payload).allowHardware(false)
                .build()
            ((loader.execute(request) as SuccessResult).drawable as BitmapDrawable).bitmap
        } catch (e: Exception) {
            null
        }
    }
}
