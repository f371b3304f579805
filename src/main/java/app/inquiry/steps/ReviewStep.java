/*
 * Maps step codes 1 and 2 to Prompt and Review; any other code gives the text "null".
 */
package app.inquiry.steps;

public final class ReviewStep {

  public static String stepName(int step) {
    switch (step) {
      case 1:
        return "Prompt";
      case 2:
        return "Review";
      default:
        return "null";
    }
  }
}
