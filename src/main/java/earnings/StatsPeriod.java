/*
 * Models the period that earnings statistics cover: all time, one given year, or the last N
 * months, each compared by value. AllTimePeriod is a singleton whose instances all compare equal,
 * and the other two compare and hash by their single int.
 */
package earnings;


public abstract class StatsPeriod {

    public static final class AllTimePeriod extends StatsPeriod {

        public static final AllTimePeriod INSTANCE = new AllTimePeriod();

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof AllTimePeriod;
        }

        public int hashCode() {
            // A fixed hash keeps hashCode consistent with equals, since every AllTimePeriod equals
            // every other.
            return 26507286;
        }

        public String toString() {
            return "AllTime";
        }
    }

    public static final class ParticularYearPeriod extends StatsPeriod {

        public final int year;

        public ParticularYearPeriod(int year) {
            this.year = year;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof ParticularYearPeriod) && this.year == ((ParticularYearPeriod) other).year;
        }

        public int hashCode() {
            // The hash is the year itself. A ParticularYearPeriod and a PastMonthsPeriod with the
            // same number share a hash but are never equal, because equals checks the class first.
            return this.year;
        }

        public String toString() {
            return new StringBuilder("ParticularYear(year=").append(this.year).append(")").toString();
        }
    }

    public static final class PastMonthsPeriod extends StatsPeriod {

        public final int numberOfMonths;

        public PastMonthsPeriod(int numberOfMonths) {
            this.numberOfMonths = numberOfMonths;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof PastMonthsPeriod) && this.numberOfMonths == ((PastMonthsPeriod) other).numberOfMonths;
        }

        public int hashCode() {
            return this.numberOfMonths;
        }

        public String toString() {
            // For 6 months this yields PastNMonths(numberOfMonths=6).
            return new StringBuilder("PastNMonths(numberOfMonths=").append(this.numberOfMonths).append(")").toString();
        }
    }
}
