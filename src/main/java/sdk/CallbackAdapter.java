/*
 * Adapts one target object to four callback interfaces, casting it to the type each callback
 * needs: a message String for report writing, a RemoteConfigManager, a d0_2.a_2, or a
 * ColorSpace.Rgb. An instance works only with the callback that matches its target's type, and any
 * other callback throws ClassCastException.
 */
package sdk;

import android.graphics.ColorSpace;

import color.TransferFunction;

import com.google.firebase.messaging.d0_2;
import com.google.firebase.perf.config.RemoteConfigManager;

import features.FeatureGate;

import instrument.ReportWriter;

import reports.ReportData;

import tasks.CompleteListener;
import tasks.PendingTask;
import tasks.SuccessListener;

public final class CallbackAdapter
    implements FeatureGate.Callback, SuccessListener, CompleteListener, TransferFunction {

    public final Object target;

    public CallbackAdapter(Object target) {
      this.target = target;
    }

    // Writes a report built from the target message when the feature is enabled
    private void writeReportIfEnabled(boolean flag){
        String message = (String) target;
        if (flag) {
            try {
                ReportData report = new ReportData(message);
                // A report is written only when both cause and timestamp were set, and any
                // exception from parsing or writing is swallowed.
                if (report.cause != null && report.timestamp != null) {
                    ReportWriter.write(report.fileName, report.toString());
                }
            } catch (Exception e) {
                // failures while writing the report are ignored
            }
        }
    }

    @Override
    public void onEnabled(boolean flag) {
        writeReportIfEnabled(flag);
    }

    @Override
    public void onValue(Object value) {
        RemoteConfigManager.b((RemoteConfigManager) target, (Boolean) value);
    }

    @Override
    public void onCompleted(PendingTask task) {
        ((d0_2.a_2) target).b.c(null);
    }

    @Override
    public double applyEotf(double input) {
        // Applies the color space's electro-optical transfer function to the input value.
        return ((ColorSpace.Rgb) (ColorSpace) target).getEotf().applyAsDouble(input);
    }

}
