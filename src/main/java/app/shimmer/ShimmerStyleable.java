/*
 * Holds one static integer attribute id array whose entries are kept in the order written.
 */
package app.shimmer;

public final class ShimmerStyleable {
    public static final int[] shimmerAttrs = {2130969747, 2130969748, 2130969749, 2130969750, 2130969751, 2130969752, 2130969753, 2130969754, 2130969755, 2130969756, 2130969757, 2130969758, 2130969759, 2130969760, 2130969761, 2130969762, 2130969763, 2130969764, 2130969765, 2130969766};
}
