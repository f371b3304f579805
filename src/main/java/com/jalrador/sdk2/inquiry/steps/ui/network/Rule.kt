/*
 * Models a rule as either one untyped value or a string-keyed expression map.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network

public sealed class Rule {
  public data class PrimitiveRule(val value: Any) : Rule()

  public data class ComplexRules(val expression: Map<String, Any>) :
      Rule()
}
