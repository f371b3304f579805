/*
 * Models the plan choice as one of three states: nothing chosen yet, a chosen quote, or cancel.
 * The two singletons compare by identity. PlanOptionSelected compares and hashes by its quote
 * alone, so two wrappers around equal quotes are equal, and its text shows the quote's name.
 */
package protection

import com.gardarel.repositories.network.protection.ProtectionPlanQuote

sealed class PlanOption {
  object PlanOptionNotYetSelected : PlanOption() {
    override fun toString(): String = "PlanOption: NotYetSelected"
  }

  class PlanOptionSelected(val planQuote: ProtectionPlanQuote) : PlanOption() {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PlanOptionSelected) return false

      if (this.planQuote != other.planQuote) return false

      return true
    }

    override fun hashCode(): Int {
      return planQuote.hashCode()
    }

    override fun toString(): String = "PlanOption: ${planQuote.name}"
  }

  object PlanOptionCancel : PlanOption() {
    override fun toString(): String = "PlanOption: Cancel"
  }
}
