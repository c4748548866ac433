/*
 * Adds a view to a session's measured ad session as a CLOSE_AD friendly obstruction. It runs as a
 * task posted to the tracking handler. It holds the session's lock, does nothing once the measured
 * session has been cleared, and logs argument or state errors instead of passing them on.
 */
package app.cylalix;

import app.logging.AppLog;
import app.cylalix.session.ActiveSession;
import app.cylalix.session.FriendlyObstructionType;

import android.view.View;

/**
 * Runnable to register a close button view as a friendly obstruction of the ad session
 */
public final class CloseObstructionTask implements Runnable
{
    public final OmAdSessionManager.AdSession session;
    public final View view;

    public CloseObstructionTask(final OmAdSessionManager.AdSession session, final View view)
    {
        super();
        this.session = session;
        this.view = view;
    }

    @Override
    public void run()
    {
        // This is the same monitor that the synchronized AdSession.finishSession holds, so the two
        // never run at the same time on one session.
        synchronized (session) {
            final FriendlyObstructionType type = FriendlyObstructionType.valueOf("CLOSE_AD");
            try {
                final ActiveSession adSession = session.adSession;
                if (adSession != null) {
                    adSession.addFriendlyObstruction(view, type);
                }
            } catch (final IllegalArgumentException | IllegalStateException e) {
                AppLog.get().log("c", "Can not add Open Measurement SDK friendly obstruction: " + e.getMessage());
            }
        }
    }
}
