/*
 * A message-only subtype, so each instance passes through LoggedException's sampled report check.
 */
package sdk;

public final class ReportedException extends LoggedException {
  public ReportedException(String message) {
    super(message);
  }
}
