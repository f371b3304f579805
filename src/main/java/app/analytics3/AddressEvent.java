/*
 * Analytics events for the address form, each a subclass that returns a fixed event name from a()
 * and builds its parameters in eventParams(). Both subclasses nest their fields under the single
 * key address_data_blob, so consumers read one nested map. The completed event carries the country
 * code, whether an autocomplete result was picked and an optional edit distance. The shown event
 * carries only the country code.
 */
package app.analytics3;

import java.util.Map;

import kotlin.Pair;

import l60.v_2;
import l60.w_2;

import ov.a_2;

public abstract class AddressEvent implements a_2 {

    public static final class AddressCompletedEvent extends AddressEvent {
        public final String countryCode;
        public final boolean autoCompleteSelected;
        public final Integer editDistance;
        public final String eventName = "mc_address_completed";

        public AddressCompletedEvent(Integer editDistance, String countryCode, boolean autoCompleteSelected) {
            this.countryCode = countryCode;
            this.autoCompleteSelected = autoCompleteSelected;
            this.editDistance = editDistance;
        }

        @Override // ov.a_2
        public final String a() {
            return this.eventName;
        }

        @Override // app.analytics3.AddressEvent
        public final Map<String, Object> eventParams() {
            // Only non-null fields go into the inner map, so the call (3, "US", true) gives three
            // inner entries and (null, "US", false) gives two.
            Map map = w_2.h(new Pair("address_country_code", this.countryCode), new Pair("auto_complete_result_selected", Boolean.valueOf(this.autoCompleteSelected)));
            Number number = this.editDistance;
            // A null editDistance leaves the edit_distance key out entirely rather than storing
            // null.
            if (number != null) {
                map.put("edit_distance", Integer.valueOf(number.intValue()));
            }
            return v_2.c(new Pair("address_data_blob", map));
        }
    }

    public static final class AddressShownEvent extends AddressEvent {
        public final String countryCode;
        public final String eventName = "mc_address_show";

        public AddressShownEvent(String countryCode) {
            this.countryCode = countryCode;
        }

        @Override // ov.a_2
        public final String a() {
            return this.eventName;
        }

        @Override // app.analytics3.AddressEvent
        public final Map<String, Object> eventParams() {
            return android.support.v4.media.session.a_2.b("address_data_blob", v_2.c(new Pair("address_country_code", this.countryCode)));
        }
    }

    public abstract Map<String, Object> eventParams();
}
