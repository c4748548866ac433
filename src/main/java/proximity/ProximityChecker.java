/*
 * Decides from a sequence of positions which way the overall movement ran. It builds one delta per
 * consecutive pair, folds the deltas into a single packed total, and compares that total's two
 * components.
 */
package proximity;

import B0.r_2;

import P9.N_2;

import Xd.B_2;
import Xd.D_2;
import Xd.s_2;

import f0.d_2;

import java.util.ArrayList;
import java.util.List;

public final class ProximityChecker {
    // Sums the absolute position changes between consecutive entries and reports
    // whether the horizontal total exceeds the vertical one.
    public static final boolean isWithinRange(ArrayList arrayList) {
        int length = arrayList.size();
        // With fewer than two entries there is no pair to compare, so the result is true.
        if (length < 2) {
            return true;
        }

        List result;

        if (arrayList.size() != 0 && arrayList.size() != 1) {
            ArrayList deltas = new ArrayList<>();
            result = deltas;

            Object prev = arrayList.get(0);

            int lastIndex = s_2.f(arrayList);
            int i = 0;
            // Each pass pairs entry i-1 with entry i. For three entries this yields two deltas.
            while (i < lastIndex) {
                i++;
                Object next = arrayList.get(i);
                r_2 current = (r_2) next;
                r_2 previous = (r_2) prev;
                // The absolute differences of the two d_2.d readings and of the two d_2.e readings
                // are packed into one long by N_2.a.
                long distance = N_2.a(Math.abs(d_2.d(previous.e().a()) - d_2.d(current.e().a())),
                        Math.abs(d_2.e(previous.e().a()) - d_2.e(current.e().a())));
                deltas.add(new d_2(distance));
                prev = next;
            }
        } else {
            result = D_2.d;
        }

        long total;

        // A single delta is already the total and needs no folding.
        if (result.size() == 1) {
            total = ((d_2) B_2.B(result)).a;
        } else {
            if (result.isEmpty()) {
                throw new UnsupportedOperationException("Empty collection can't be reduced.");
            }

            // Folding starts from the first delta and combines each later one into the running
            // value through d_2.g.
            Object sum = B_2.B(result);

            int lastIndex = s_2.f(result);
            if (1 <= lastIndex) {
                int i = 1;
                while (true) {
                    long delta = ((d_2) result.get(i)).a;
                    sum = new d_2(d_2.g(((d_2) sum).a, delta));

                    if (i == lastIndex) {
                        break;
                    }

                    i++;
                }
            }

            total = ((d_2) sum).a;
        }

        float proximityRange = d_2.d(total);
        // True only when the d_2.e component of the total is strictly below its d_2.d component. A
        // tie gives false.
        return d_2.e(total) < proximityRange;
    }
}
