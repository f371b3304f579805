/*
 * Orders VehicleOption values by their keys using Kotlin's compareValues, which places a null key
 * before any non-null key.
 */
package app.models;

import com.gardarel.models.VehicleOption;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public class VehicleOptionComparator implements Comparator<VehicleOption> {

	@Override
	public int compare(VehicleOption o1, VehicleOption o2) {
		return ComparisonsKt.compareValues(o1.getKey(), o2.getKey());
	}
}
