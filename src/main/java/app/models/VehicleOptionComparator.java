package app.models;

import com.gardarel.models.VehicleOption;

import java.util.Comparator;

import n60.ComparisonsKt;

public class VehicleOptionComparator<T> implements Comparator<VehicleOption> {

	@Override
	public int compare(VehicleOption o1, VehicleOption o2) {
		// Sorts ascending by key, and equal keys compare as 0.
		return ComparisonsKt.compareValues(o1.key, o2.key);
	}
}
