package app.listing.repository;

import com.gardarel.repositories.network.listing.SpotType;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

public final class SpotTypeSums {

    /**
     * Sums the counts of the spot types; a null list sums to 0.
     */
    public static final int sumOrNull(List<SpotType> list) {
        Iterator iterator = ((Iterable) (list == null ? EmptyList.INSTANCE : list)).iterator();
        int sum = 0;
        while (iterator.hasNext()) {
            SpotType type = (SpotType) iterator.next();

            sum += type.getCount();
        }

        return sum;
    }
}
