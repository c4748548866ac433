/*
 * Passes the stored position and the owner's l flag to the f method of the b0_2.b_2 listener it is
 * invoked with.
 */
package app.settings;

import app.settings.Z_2;
import app.settings.b0_2;

public final class BoolSettingListener implements m9.j_2.a_2 {
        public final int position;
        public final Z_2 owner;

        public BoolSettingListener(Z_2 owner, int position) {
            this.owner = owner;
            this.position = position;
        }

        @Override
        public final void invoke(Object listenerObject) {
            b0_2.b_2 listener = (b0_2.b_2) listenerObject;
            int position = this.position;
            // The flag is read at invoke time, not at construction, so each listener gets the
            // owner's value at that moment.
            boolean flag = owner.l;
            listener.f(position, flag);
        }
    }
