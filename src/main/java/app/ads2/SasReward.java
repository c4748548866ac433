/*
 * Immutable reward made of a type and an amount, with an optional label.
 */
package app.ads2;

import androidx.annotation.NonNull;

public final class SasReward {
   @NonNull
   public final String type;
   public final double amount;
   public final String label;

   public SasReward(@NonNull String type, double amount, String label) {
      this.type = type;
      this.amount = amount;
      this.label = label;
   }

   @Override
   @NonNull
   public final String toString() {
      // Example: amount 5.0 and type "coins" give "SASReward (5.0 coins)"; the label is not
      // included.
      StringBuilder builder = new StringBuilder("SASReward (");
      builder.append(this.amount);
      builder.append(" ");
      builder.append(this.type);
      builder.append(")");
      return builder.toString();
   }
}
