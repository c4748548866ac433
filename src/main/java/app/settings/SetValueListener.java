/*
 * Calls q on the b0_2.b_2 listener it is invoked with, passing the value D_2.t computes from the
 * owner each time it runs.
 */
package app.settings;

import app.settings.D_2;
import app.settings.Z_2;
import app.settings.b0_2;

public final class SetValueListener implements m9.j_2.a_2 {
        public final Z_2 owner;
        public SetValueListener(Z_2 owner) {
            this.owner = owner;
        }

        @Override
        public final void invoke(Object listenerObject) {
            b0_2.b_2 listener = (b0_2.b_2) listenerObject;
            listener.q(D_2.t(this.owner));
        }
    }
