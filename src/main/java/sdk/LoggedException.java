/*
 * A RuntimeException whose string form is just its message, and whose message-only constructor may
 * trigger an error report through the feature gate.
 */
package sdk;

import features.FeatureGate;

import java.util.Random;

import org.jetbrains.annotations.NotNull;

public class LoggedException extends RuntimeException {
  public LoggedException() {
  }

  @Override
  @NotNull
  public String toString() {
    String message = this.getMessage();
    // A null message gives an empty string rather than the class name.
    return message == null ? "" : message;
  }

  public LoggedException(String message) {
    super(message);
    Random random = new Random();
    // nextInt(100) > 50 holds for values 51 to 99, so about 49 in 100 constructions with a
    // non-null message check the ErrorReport feature.
    if (message != null && CategoryAdapter.initialized.get() && random.nextInt(100) > 50) {
      FeatureGate gate = FeatureGate.INSTANCE;
      FeatureGate.Feature feature = FeatureGate.Feature.ErrorReport;
      FeatureGate.check(new CallbackAdapter(message), feature);
    }
  }

  public LoggedException(String message, Throwable cause) {
    super(message, cause);
  }

  public LoggedException(Throwable cause) {
    super(cause);
  }
}
