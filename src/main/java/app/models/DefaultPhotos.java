/*
 * Holds a shared placeholder Photo, built once in the static initializer, whose two URL arguments
 * point at the same missing-image file.
 */
package app.models;

import com.gardarel.models.Photo;

public class DefaultPhotos {
	static public final Photo missingPhoto;

	static {
		new Photo(0, "https://cdn.listings.example/img/defaultListingImage.jpg", null, null,
				"https://cdn.listings.example/img/defaultListingImage.jpg", null, null, null, null, null);
		missingPhoto = new Photo(0, "https://cdn.listings.example/missing.png", null, null,
				"https://cdn.listings.example/missing.png", null, null, null, null, null);
	}
}
