/*
 * Keeps the display library's single configuration object, logs its build identity once when the
 * class loads, and turns remotely fetched settings into state. onConfigFetched first copies any
 * logger section of the extra configuration into the shared remote logger, then passes the main
 * configuration to applyConfig. Only error-level messages pass shouldLog.
 */
package sas.sdk;

import core.CoreInfo;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Singleton of the display library, which applies the remote configuration.
 */
public final class SasLibrary extends core.ConfigManager implements log.LevelFilter {

    /**
     * Singleton Instance
     */
    public static SasLibrary instance;

    public final int timeoutMs;

    public final boolean sendAsync;

    static {
        // Creates the SdkHolder singleton if it does not exist yet; getClass only discards the
        // returned reference.
        SdkHolder.getInstance().getClass();
        // Each placeholder is replaced in turn, so the logged line carries the display version,
        // the display revision and the core revision.
        final String messageTemplate = "[SmartAdServer] Smart-Display-SDK DISPLAY_VERSION (DISPLAY_REVISION) / Smart-Core-SDK (CORE_REVISION)";
        String sType = messageTemplate.replace("DISPLAY_VERSION", "7.23.0");
        SdkHolder.getInstance().getClass();
        sType = sType.replace("DISPLAY_REVISION", "8dcfea24");
        sType = sType.replace("CORE_REVISION", CoreInfo.getInstance().revision);
        Log.d("SASLibrary", sType);
    }

    public SasLibrary() {
        super();
        // The timeout is in milliseconds, so 10000 is ten seconds.
        this.timeoutMs = 10000;
        this.sendAsync = true;
        List<Integer> iabFrameworks = Arrays.asList(1, 2, 3, 4, 5, 7);
        // The list is stored under the iabFrameworks key of the parameters map inherited from the
        // base class.
        this.parameters.put("iabFrameworks", iabFrameworks);
    }

    /**
     * @return This instance as a Singleton
     */
    @NonNull
    public static synchronized SasLibrary getInstance() {
        if (instance == null) {
            instance = new SasLibrary();
        }

        return instance;
    }

    @Override
    public final boolean shouldLog(@NonNull final log.Logger.Level level) {
        return level == log.Logger.Level.ERROR;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SasLibrary)) {
            return false;
        }
        // Once identity and type are checked, equality is left to the base class comparison.
        return super.equals(other);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode of a one-element array gives 31 plus the base hash, so a base hash of 5
        // yields 36, and objects equal under the base class get equal codes.
        return Arrays.hashCode(new Object[] { super.hashCode() });
    }

    @Override
    public final void onConfigFetched(@NonNull final HashMap config, final HashMap extraConfig) {
        // The logger section is optional: a null extra map, a missing key or a value that is not a
        // Map skips straight to applying the main configuration.
        if ((extraConfig != null) && (extraConfig.containsKey("logger")) && (extraConfig
                .get("logger") instanceof Map)) {

            final remotelog.RemoteLogger remoteLogger = services.CoreServices.getRemoteLogger();

            final Map<?, ?> loggerConfig = (Map<?, ?>)extraConfig.get("logger");
            // Holding the remote logger's lock makes the updates below one step for other code
            // that also locks it.
            synchronized (remoteLogger) {
                final Object url = loggerConfig.get("URL");
                if (null != url) {
                    if (!((String)url).isEmpty()) {
                        remoteLogger.url = (String)url;
                    }
                }
                final Object headers = loggerConfig.get("customHTTPHeaders");
                if (headers instanceof List<?>) {
                    // Any header list, even an empty one, replaces the existing headers; if no
                    // entry qualifies, customHeaders ends as null rather than as an empty list.
                    remoteLogger.customHeaders = null;
                    for (final Object header : (List<?>)headers) {
                        if (header instanceof Map) {
                            final Map<?, ?> headerMap = (Map<?, ?>)header;
                            final Object headerName = headerMap.get("name");
                            final Object headerValue = headerMap.get("value");
                            // An entry needs both a non-empty String name and a non-empty String
                            // value, so {name: "X", value: ""} is skipped.
                            if (((headerName instanceof String) && !((String)headerName).isEmpty()) &&
                                    ((headerValue instanceof String) && !((String)headerValue).isEmpty())) {
                                if (remoteLogger.customHeaders == null) {
                                    remoteLogger.customHeaders = new ArrayList<>();
                                }
                                final HashMap<String, String> hashMap;
                                (hashMap = new HashMap<String, String>()).put("name", (String)headerName);
                                hashMap.put("value", (String)headerValue);
                                remoteLogger.customHeaders.add(hashMap);
                            }
                        }
                    }
                }
                // Only a String level name is passed to fromName; a value of any other type leaves
                // the current minimum level.
                final Object minLogLevel = loggerConfig.get("minLogLevel");
                if (minLogLevel instanceof String) {
                    remoteLogger.minLogLevel = remotelog.RemoteLog.Level.fromName((String)minLogLevel);
                }
                // The sending interval is read but not used.
                final Object sendingInterval = loggerConfig.get("sendingLogsInterval");
                if (sendingInterval instanceof Number) {
                    ((Number)sendingInterval).longValue();
                }
                final Object samplingRate = loggerConfig.get("samplingRate");
                // Each level's rate changes only when its entry is a Number; intValue truncates,
                // so 12.9 becomes 12, and levels without an entry keep their previous rates.
                if (samplingRate instanceof Map) {
                    final Object debugRate = ((Map<?, ?>)samplingRate).get("debug");
                    final Object infoRate = ((Map<?, ?>)samplingRate).get("info");
                    final Object warningRate = ((Map<?, ?>)samplingRate).get("warning");
                    final Object errorRate = ((Map<?, ?>)samplingRate).get("error");
                    if (debugRate instanceof Number) {
                        remoteLogger.debugSamplingRate = ((Number)debugRate).intValue();
                    }
                    if (infoRate instanceof Number) {
                        remoteLogger.infoSamplingRate = ((Number)infoRate).intValue();
                    }
                    if (warningRate instanceof Number) {
                        remoteLogger.warningSamplingRate = ((Number)warningRate).intValue();
                    }
                    if (errorRate instanceof Number) {
                        remoteLogger.errorSamplingRate = ((Number)errorRate).intValue();
                    }
                }
            }
        }

        // This runs whether or not a logger section was present, after any logger settings have
        // been copied.
        this.applyConfig(config, new services.ConfigCallback(null), 3078);
    }
}
