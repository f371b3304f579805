/*
 * Each Source2 instance gets an OverlayRepository from AssetPackFactory when it is constructed.
 */
package data;

import oblanex.AssetPackFactory;

import overlay.OverlayRepository;

public final class Source2 {

    public final OverlayRepository repository = AssetPackFactory.create();

}
