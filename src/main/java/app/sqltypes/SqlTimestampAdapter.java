/*
 * Handles java.sql.Timestamp by delegating to the adapter that the factory's f_2 argument returns
 * from c for java.util.Date, converting between the two through epoch milliseconds. Reading and
 * writing therefore use whatever text form that Date adapter uses.
 */
package app.sqltypes;

import bc.f_2;
import bc.v_2;
import bc.w_2;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

public final class SqlTimestampAdapter extends v_2 {
   public static final w_2 FACTORY = new w_2() {
      @Override
      public final <T> v_2<T> a(f_2 gson, hc.a_2<T> typeToken) {
         if (typeToken.a == Timestamp.class) {
            // The delegate is looked up once per factory call and kept for the adapter's lifetime.
            v_2 dateAdapter = gson.c(new hc.a_2<>(Date.class));
            return (v_2<T>) new SqlTimestampAdapter(dateAdapter);
         } else {
            return null;
         }
      }
   };
   public final v_2<Date> dateAdapter;

   public SqlTimestampAdapter(v_2<Date> dateAdapter) {
      this.dateAdapter = dateAdapter;
   }

   @Override
   public final Object a(ic.a_2 reader) throws IOException {
      Date date = (Date)this.dateAdapter.a(reader);
      Timestamp timestamp;
      if (date != null) {
         // Only getTime's milliseconds carry over, so the result has no sub-millisecond nanos; a
         // null from the delegate stays null.
         timestamp = new Timestamp(date.getTime());
      } else {
         timestamp = null;
      }

      return timestamp;
   }

   @Override
   public final void b(ic.c_2 writer, Object value) throws IOException {
      Timestamp timestamp = (Timestamp)value;
      // A Timestamp is a java.util.Date, so it goes to the delegate unchanged, null included.
      this.dateAdapter.b(writer, timestamp);
   }
}
