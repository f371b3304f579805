/*
 * Builds an Address from a Places Place by looking up typed address components and pairing them
 * with the place's formatted address and location. toAddress calls findAddressComponent once per
 * field, so any field is null when no component carries that type.
 */
package app.models;

import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.Place;

import java.util.List;

public class AddressExtractor {
	/**
	 * Scans in list order and stops at the first component whose type list contains type, e.g.
	 * "locality" matches a component typed [locality, political]; a null list or no match gives
	 * null.
	 */
	public static String findAddressComponent(String type, List<AddressComponent> addressComponents) {
		if (addressComponents == null) return null;
		// Name of the first component that has the requested type
		for (AddressComponent addressComponent : addressComponents) {
			if (addressComponent.getTypes().contains(type)) {
				return addressComponent.getName();
			}
		}
		return null;
	}

	public static Address toAddress(Place place) {
		if (place == null) return null;

		AddressComponents components = place.getAddressComponents();
		// A place without components yields a null list, which findAddressComponent treats as no
		// match.
		List<AddressComponent> addressComponents = (components != null) ? components.asList() : null;
		String streetNumber = findAddressComponent("street_number", addressComponents);
		String street = findAddressComponent("route", addressComponents);
		String city = findAddressComponent("locality", addressComponents);
		String state = findAddressComponent("administrative_area_level_1", addressComponents);
		String country = findAddressComponent("country", addressComponents);
		String zipcode = findAddressComponent("postal_code", addressComponents);

		String formattedAddress = place.getFormattedAddress();

		// The formatted address is required, so no Address is built without it even when
		// components were found.
		if (formattedAddress == null) return null;

		return new Address(formattedAddress, streetNumber, street, city, state, country, zipcode, place.getLocation());
	}
}
