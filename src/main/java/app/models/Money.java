/*
 * Immutable amount in cents with addition, value equality and currency formatting; format converts
 * to dollars and passes flags through to FormatUtils.
 */
package app.models;

import animation.FormatUtils;

public class Money {

	/** The amount of money represented by this class, in cents */
	public final int amount;

	public Money(int amount) {
		this.amount = amount;
	}

	/**
	 * Divides as a double, so 1999 cents gives 19.99.
	 */
	public double toDollars() {
		return (double) amount / 100;
	}

	/**
	 * Returns a new Money and leaves both operands unchanged; the int sum wraps on overflow, and a
	 * null argument throws.
	 */
	public Money plus(Money p) { return new Money(amount + p.amount); }
	public String format(int flags) { return FormatUtils.INSTANCE.formatCurrency(flags, this.toDollars());  }

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Money)) return false;
		Money other = (Money) o;
		return amount == other.amount;
	}

	@Override
	public int hashCode() { return amount; }

	@Override
	public String toString() { return "Money(amt=" + amount + ")"; }

}
