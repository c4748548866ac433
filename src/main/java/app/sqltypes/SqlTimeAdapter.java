/*
 * Converts java.sql.Time values to and from 12-hour text in the "hh:mm:ss a" pattern, with a
 * factory that supplies this adapter only for that exact class. Parsing and formatting share one
 * SimpleDateFormat guarded by the instance lock.
 */
package app.sqltypes;

import app.text.StringBuilders;

import bc.f_2;
import bc.q_2;
import bc.v_2;
import bc.w_2;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class SqlTimeAdapter extends v_2 {
   public static final w_2 FACTORY = new w_2() {
      @Override
      public final <T> v_2<T> a(f_2 gson, hc.a_2<T> typeToken) {
         // The class is compared with ==, so only java.sql.Time itself matches; every other type
         // yields null.
         return typeToken.a == Time.class ? (v_2<T>) new SqlTimeAdapter() : null;
      }
   };
   /**
    * hh is a 1 to 12 hour and a is the AM/PM marker, so "03:15:00 PM" reads as 15:15; the marker
    * text follows the default locale.
    */
   public final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");

   public SqlTimeAdapter() {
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
            synchronized(this) {
               Date parsed = this.timeFormat.parse(text);
               // Returning inside the synchronized block still releases the lock, and the Time
               // keeps the parsed milliseconds.
               return new Time(parsed.getTime());
            }
         } catch (ParseException e) {
            // The ParseException is rethrown as q_2, with the unparsed text and reader.O() in the
            // message.
            throw new q_2(StringBuilders.of("Failed parsing '", text, "' as SQL Time; at path ").append(reader.O()).toString(), e);
         }
      }
   }

   @Override
   public final void b(ic.c_2 writer, Object value) throws IOException {
      Time time = (Time)value;
      // Null goes out through writer.O() instead of being formatted.
      if (time == null) {
         writer.O();
      } else {
         String text;
         synchronized(this) {
            text = this.timeFormat.format(time);
         }

         writer.m0(text);
      }
   }
}
