/*
 * Thread that clears the target's loading and result values and marks the target as not busy.
 */
package app.lifecycle;

public final class ResetStateThread extends Thread {
    public final ResetTarget target;

    public ResetStateThread(ResetTarget resetTarget) {
        this.target = resetTarget;
    }

    @Override
    public final void run() {
        ResetTarget target = this.target;
        // postValue delivers the nulls to observers later, while busy becomes false at once.
        target.loading.postValue(null);
        target.result.postValue(null);
        target.busy = false;
    }
}
