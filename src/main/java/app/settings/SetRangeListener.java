/*
 * Calls the d method of the b0_2.b_2 listener it is invoked with, passing the stored index and
 * both b0_2.d_2 values.
 */
package app.settings;

import app.settings.b0_2;

public final class SetRangeListener implements m9.j_2.a_2 {
        public final int index;
        public final b0_2.d_2 first;
        public final b0_2.d_2 second;

        public SetRangeListener(int index, b0_2.d_2 first, b0_2.d_2 second) {
            this.index = index;
            this.first = first;
            this.second = second;
        }

        @Override
        public final void invoke(Object listenerObject) {
            b0_2.b_2 listener = (b0_2.b_2) listenerObject;
            int index = this.index;
            // Both values are fixed at construction, so every listener invoked with this object
            // receives the same pair.
            listener.d(index, this.first, this.second);

        }
    }
