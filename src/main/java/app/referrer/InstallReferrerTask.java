/*
 * Runs as a Runnable that builds a bundle holding the client's package name and passes it to the
 * service's l call. It logs a warning if that call returns null or throws. It calls checkRunning
 * on the app executor both before and after the service call, then always throws.
 */
package app.referrer;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.a0_2;

public final class InstallReferrerTask implements Runnable {
    public final ReferrerClientWrapper client;
    public final a0_2 service;

    public InstallReferrerTask(ReferrerClientWrapper client, a0_2 service, ReferrerClientWrapper wrapper) {
        this.service = service;
        this.client = client;
    }

    @Override
    public final void run() {
        ReferrerClientWrapper client = this.client;
        ServiceContext serviceContext = client.serviceContext;
        MeasurementApp app = serviceContext.app;
        AppExecutor executor = app.executor;
        MeasurementApp.requireNonNull(executor);
        executor.checkRunning();
        a0_2 service = this.service;
        Logger logger = app.logger;
        Bundle bundle = new Bundle();
        // The bundle's only entry is the client's package name, stored under the "package_name"
        // key.
        bundle.putString("package_name", client.packageName);
        try {
            if (service.l(bundle) == null) {
                MeasurementApp.requireNonNull(logger);
                logger.warningLogger.warn("Install Referrer Service returned a null response");
            }
        } catch (Exception ex) {
            MeasurementApp.requireNonNull(logger);
            String message = ex.getMessage();
            logger.warningLogger.warnWithValue(message, "Exception occurred while retrieving the Install Referrer");
        }
        // The executor is read again through the service context instead of reusing the earlier
        // local, then checked before the final throw.
        AppExecutor executor2 = serviceContext.app.executor;
        MeasurementApp.requireNonNull(executor2);
        executor2.checkRunning();
        // This client-side task always ends by throwing
        throw new IllegalStateException("Unexpected call on client side");
    }
}
