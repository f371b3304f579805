/*
 * Records app usage sessions as start and end times in seconds, and queues them for upload. The
 * current start time is kept in the key-value store under "open_session_start_time", where -1
 * means no session is open. Saving turns that start time into a PendingSession and appends it to a
 * JSON list under "pending_sessions". Starting first queues any leftover start time as a session
 * with no end. Both paths run under one mutex. When openSessionStart() returns null, they report
 * the queued list through the user repository, which removes the reported entries on success.
 */
package com.gardarel.android

import com.gardarel.repositories.SessionStore
import com.gardarel.repositories.network.user.PendingSession
import com.gardarel.repositories.network.user.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import tracking.AppUsageTracker

public class AppUsageTrackerImpl(
    private val keyValueStore: SessionStore,
    private val userRepository: UserRepository,
    private val scope: CoroutineScope
) : AppUsageTracker {
    /**
     * Held by saveSession and startSessionRecording, so their read-modify-write of the stored
     * start time and pending list runs one call at a time.
     */
    private val mutex = Mutex()

    override suspend fun beginSession() {
        startSessionRecording()
    }

    override suspend fun stopSession() {
        // record the session
        saveSession()

    }

    override suspend fun restartSession() {
        // Discards every queued session but keeps any still-open start time, which
        // startSessionRecording then queues as an unfinished session.
        keyValueStore.setString("pending_sessions", null)
        startSessionRecording()
    }

    override suspend fun pauseSession() {
        saveSession()
    }

    override fun onAppForeground() {
        // Launched rather than awaited because these callbacks do not suspend; the mutex inside
        // keeps the launched work from overlapping with other session updates.
        scope.launch {
            startSessionRecording()
        }
    }

    override fun onAppBackground() {
        scope.launch {
            saveSession()
        }
    }

    /**
     * Appends by rewriting the whole list, so a failure while encoding or writing clears the
     * stored list and drops the earlier queued sessions too.
     */
    private fun addPendingSession(session: PendingSession) {
        try {
            val pendingSessions = loadPendingSessions().toMutableList()
            pendingSessions.add(session)
            keyValueStore.setString(
                "pending_sessions",
                Json.encodeToString(ListSerializer(PendingSession.serializer()), pendingSessions)
            )
        } catch (e: Exception) {
            // drop the stored sessions if they can't be updated
            keyValueStore.setString("pending_sessions", null)
        }
    }

    /**
     * A missing value or any decode failure gives an empty list, so a corrupt store reads as
     * having no pending sessions.
     */
    private fun loadPendingSessions(): List<PendingSession> {
        return try {
            keyValueStore.getString("pending_sessions", null)
                ?.let { Json.decodeFromString(ListSerializer(PendingSession.serializer()), it) }
                ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    private suspend fun reportPendingSessions() {
        val pendingSessions = loadPendingSessions()
        if (pendingSessions.isEmpty()) {
            return
        }
        // A false result changes nothing, so the sessions stay queued for the next attempt.
        val result = userRepository.reportSessions(pendingSessions)
        if (result) {
            try {
                // Reloads the stored list instead of writing an empty one, so only entries
                // matching the reported snapshot are removed and any others stay queued.
                val currentSessions = loadPendingSessions().toMutableList()
                currentSessions.removeAll(pendingSessions)
                keyValueStore.setString(
                    "pending_sessions",
                    Json.encodeToString(ListSerializer(PendingSession.serializer()), currentSessions)
                )
            } catch (e: Exception) {
                // drop the stored sessions if they can't be updated
                keyValueStore.setString("pending_sessions", null)
            }
        }

    }

    private suspend fun saveSession() {
        mutex.withLock {
            val openSessionStart =
                keyValueStore.sharedPreferences.getLong("open_session_start_time", -1)

            // if there is an open session, save it and reset the open session
            if (openSessionStart != -1L) {
                // Files the session only when openSessionStart() returns null; otherwise the
                // stored start is still reset below without being recorded.
                if (keyValueStore.openSessionStart() == null) {
                    // Convert milliseconds to seconds
                    val endTime = System.currentTimeMillis() / 1000

                    // if the session is longer than one second
                    if (endTime - openSessionStart > 1) {
                        // Durations use whole seconds: a start of 1000 and an end of 1001 gives 1
                        // and is dropped, while an end of 1002 is queued.
                        val session = PendingSession(
                            startTime = openSessionStart,
                            endTime = endTime
                        )
                        addPendingSession(session)
                    }
                }
            }
            // setLong takes the value first and the key second; -1 is written even when no session
            // was filed.
            keyValueStore.setLong(-1, "open_session_start_time")
            // report the pending sessions
            if (keyValueStore.openSessionStart() == null) {
                reportPendingSessions()
            }
        }
    }

    private suspend fun startSessionRecording() {
        // besides recording start times, we flush pending sessions
        mutex.withLock {
            val openSessionStart =
                keyValueStore.sharedPreferences.getLong("open_session_start_time", -1)
            if (openSessionStart != -1L) {
                // A start time still stored here was never closed by saveSession, so it is queued
                // with a null end before it can be overwritten.
                val session = PendingSession(
                    startTime = openSessionStart,
                    endTime = null
                )
                addPendingSession(session)
            }

            if (keyValueStore.openSessionStart() == null) {
                // Convert milliseconds to seconds
                val startTime = System.currentTimeMillis() / 1000

                // Stored in seconds to match the end times that saveSession computes.
                keyValueStore.setLong(startTime, "open_session_start_time")
                reportPendingSessions()
            }
        }
    }
}
