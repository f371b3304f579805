/*
 * Fills in and sends one log event. It sets the event type on the event's details and builds a new
 * ClientInfoBuilder from the logger's package, version, device id and timeout plus the given
 * session id. It then attaches that builder to the event and hands the event to the logger's
 * transport. The system locale tags are computed once and cached on EventLogger for later runs.
 */
package app.codec;

import android.content.res.Resources;

import java.util.Arrays;
import java.util.Locale;

import common.Checks;
import locales.ConfigurationLocales;
import locales.LocaleListWrapper;

public final class LocaleListTask implements Runnable {
    public final EventLogger detector;
    public final Loggable context;
    public final EventType eventType;
    public final String sessionId;

    public LocaleListTask(EventLogger detector, Loggable context, EventType eventType, String sessionId) {
        this.detector = detector;
        this.context = context;
        this.eventType = eventType;
        this.sessionId = sessionId;
    }

    @Override
    public final void run() {
        EventLogger detector = this.detector;
        Loggable context = this.context;
        EventType eventType = this.eventType;
        String sessionId = this.sessionId;
        detector.getClass();
        LogEvent detectionContext = (LogEvent) context;
        DetectionContext detectionContext2 = detectionContext.details;
        detectionContext2.eventType = eventType;
        ClientInfo clientInfo = detectionContext2.clientInfo;
        // Uses "NA" when there is no client info or its locale is null or empty. Otherwise the
        // existing locale is carried over.
        String localeValue = "NA";
        if (clientInfo != null) {
            String configured = clientInfo.locale;
            if (configured != null && !configured.isEmpty()) {
                localeValue = configured;
                Checks.checkNotNull(localeValue);
            }
        }
        ClientInfoBuilder clientInfoBuilder = new ClientInfoBuilder();
        clientInfoBuilder.packageName = detector.packageName;
        clientInfoBuilder.versionName = detector.versionName;
        // The language tags of the system locales are built once and cached.
        ArrayBackedList languages;
        // Locking on EventLogger.class means concurrent first runs build the list only once; later
        // runs just read the cached value.
        synchronized (EventLogger.class) {
            languages = EventLogger.cachedLanguages;
            if (languages == null) {
                LocaleListWrapper localeList = ConfigurationLocales.getLocales(Resources.getSystem().getConfiguration());
                Object[] tags = new Object[4];
                int count = 0;
                int index = 0;
                while (index < localeList.size()) {
                    Locale locale = localeList.get(index);
                    String tag = locale.toLanguageTag();
                    int newCount = count + 1;
                    int length = tags.length;
                    if (length < newCount) {
                        // Grows the capacity by half plus one, so 4 becomes 7 when the fifth tag
                        // arrives. If that is still too short, the next power of two at or above
                        // the needed count is used.
                        int newLength = length + (length >> 1) + 1;
                        if (newLength < newCount) {
                            int highestOneBit = Integer.highestOneBit(newCount - 1);
                            newLength = highestOneBit + highestOneBit;
                        }
                        // A negative length means the int overflowed, so the capacity is clamped
                        // to Integer.MAX_VALUE.
                        if (newLength < 0) {
                            newLength = Integer.MAX_VALUE;
                        }
                        tags = Arrays.copyOf(tags, newLength);
                    }
                    tags[count] = tag;
                    index++;
                    count = newCount;
                }
                // With no locales, the shared empty list is used instead of a new one.
                languages = count == 0 ? ArrayBackedList.EMPTY : new ArrayBackedList(tags, count);
                EventLogger.cachedLanguages = languages;
            }
        }
        clientInfoBuilder.languages = languages;
        clientInfoBuilder.isEnabled = Boolean.TRUE;
        clientInfoBuilder.locale = localeValue;
        clientInfoBuilder.sessionId = sessionId;
        // Uses the stored device id when present; otherwise it asks the device id source.
        clientInfoBuilder.deviceId = detector.deviceId.isPresent() ? (String) detector.deviceId.get() : detector.deviceIdSource.get();
        // Evaluates to 10, since the mask only clears the sign bit.
        clientInfoBuilder.maxResults = Integer.valueOf(10).intValue() & 0x7fffffff;
        clientInfoBuilder.timeoutMillis = detector.timeoutMillis;
        detectionContext.clientInfoBuilder = clientInfoBuilder;
        detector.transport.send((Loggable) detectionContext);
    }
}
