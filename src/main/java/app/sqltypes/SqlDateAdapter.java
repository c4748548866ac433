/*
 * Converts java.sql.Date values to and from text in the "MMM d, yyyy" pattern, with a factory that
 * supplies this adapter only for that exact class. Parsing and formatting share one
 * SimpleDateFormat guarded by the instance lock.
 */
package app.sqltypes;

import app.text.StringBuilders;

import bc.f_2;
import bc.q_2;
import bc.v_2;
import bc.w_2;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class SqlDateAdapter extends v_2 {
   public static final w_2 FACTORY = new w_2() {
      @Override
      public final <T> v_2<T> a(f_2 gson, hc.a_2<T> typeToken) {
         // The class is compared with ==, so only java.sql.Date itself matches; every other type
         // yields null.
         return typeToken.a == Date.class ? (v_2<T>) new SqlDateAdapter() : null;
      }
   };
   /**
    * Built with the default locale, so month abbreviations follow the device setting;
    * SimpleDateFormat is not thread-safe, hence the synchronized blocks.
    */
   public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");

   public SqlDateAdapter() {
   }

   @Override
   public final Object a(ic.a_2 reader) throws IOException {
      // A null token is consumed with a0 and mapped to null instead of being parsed.
      if (reader.n0() == ic.b_2.NULL) {
         reader.a0();
         return null;
      } else {
         String text = reader.s();

         try {
            java.util.Date parsed;
            synchronized(this) {
               parsed = this.dateFormat.parse(text);
            }

            return new Date(parsed.getTime());
         } catch (ParseException e) {
            // The ParseException is rethrown as q_2, with the unparsed text and reader.O() in the
            // message.
            throw new q_2(StringBuilders.of("Failed parsing '", text, "' as SQL Date; at path ").append(reader.O()).toString(), e);
         }
      }
   }

   @Override
   public final void b(ic.c_2 writer, Object value) throws IOException {
      Date date = (Date)value;
      // Null goes out through writer.O() instead of being formatted.
      if (date == null) {
         writer.O();
      } else {
         String text;
         synchronized(this) {
            text = this.dateFormat.format(date);
         }

         writer.m0(text);
      }
   }
}
