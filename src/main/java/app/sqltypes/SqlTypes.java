/*
 * Probes once at class load whether java.sql.Date exists and exposes the three adapter factories
 * only then; otherwise all three are null and sqlSupported is false, so callers must check the
 * flag or the factory before use.
 */
package app.sqltypes;

import bc.w_2;

public final class SqlTypes {
   public static w_2 dateFactory;
   public static final boolean sqlSupported;
   public static w_2 timeFactory;
   public static w_2 timestampFactory;

   static {
      boolean supported = false;
      try {
         Class.forName("java.sql.Date");
         supported = true;
      } catch (ClassNotFoundException e) {
         // java.sql is not available on this platform
      }

      sqlSupported = supported;
      if (supported) {
         dateFactory = SqlDateAdapter.FACTORY;
         timeFactory = SqlTimeAdapter.FACTORY;
         timestampFactory = SqlTimestampAdapter.FACTORY;
      } else {
         dateFactory = null;
         timeFactory = null;
         timestampFactory = null;
      }
   }
}
