/*
 * A Thread whose run casts the Amplitude's h field to Timeline and calls m(null) on that
 * Timeline's c field.
 */
package app.analytics4;

public final class FlushOnExitThread extends Thread {
    public final Amplitude amplitude;

    public FlushOnExitThread(Amplitude $receiver) {
        this.amplitude = $receiver;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        ((Timeline) this.amplitude.h).c.m(null);
    }
}
