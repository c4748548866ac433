/*
 * Plain holder of six public long fields, each zero until assigned.
 */
package app.referrer;

public final class ReferrerStats {
    public long clickTime;
    public long installTime;
    public long lastAttemptTime;
    public long retryCount;
    public long serverTime;
    public long successCount;
}
