package app.sorting;

import app.layout.SelectionOptionData;

import com.gardarel.models.ListingAccessApptRequirement;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders options whose access appointment requirement is No after all others.
 */

public class AccessApptComparator implements Comparator<SelectionOptionData> {

	@Override
	public int compare(SelectionOptionData o1, SelectionOptionData o2) {
		// Booleans order false before true, so tagObject values of No sort last, and any other
		// pair compares as 0.
		return ComparisonsKt.compareValues(o1.getTagObject() instanceof ListingAccessApptRequirement.No, o2.getTagObject() instanceof ListingAccessApptRequirement.No);
	}
}
