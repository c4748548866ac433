/*
 * Builds one log record per ad event and hands it to the inherited LogSender queue. logEvent
 * gathers two nodes: an ad node from the placement, the expected and returned format, the extras
 * and the call flags, and an SDK node from library settings, device and app info, connection type,
 * and GPP, TCF and CCPA consent state. Both maps are turned into JSON through
 * TrackingContext.toJson and combined with the event type by LogJsonBuilder.build. The result is
 * appended to pendingLogs under its lock, and then flush() runs. A shared instance comes from
 * getInstance, and TrackingContext.applicationContext must be set before logging, or
 * IllegalStateException is thrown.
 */
package app.sas.logging;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import app.ads2.AdFormat;
import app.ads2.AdInfo;
import app.ads2.AdPlacement;

import ccpa.CcpaConsent;

import core.CoreVersion;
import core.TrackingContext;
import core.TrackingUtils;

import corelog.SdkLogNode;

import corelogging.CoreLogger;

import displaylog.SmartLogNode;

import displaylogging.DisplayLogger;

import gpp.GppConsent;

import identity.IdentityType;

import logs.LogEvent;
import logs.LogJsonBuilder;
import logs.LogSender;

import network.NetworkMonitor;

import prefs.PreferenceStore;

import sas.sdk.SasLibrary;
import sas.sdk.SdkHolder;

import tcf.TcfConsent;

import util.ConnectionTypeCodes;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class SasLogger extends LogSender {
    /**
     * Shared logger, created lazily by getInstance; it stays null until the first call.
     */
    public static SasLogger instance;

    /**
     * Class-level synchronization makes concurrent first calls create a single instance;
     * SdkHolder.getInstance() runs first and its result is discarded.
     */
    @NonNull
    public static synchronized SasLogger getInstance() {
        if (instance == null) {
            SdkHolder.getInstance();
            instance = new SasLogger();
        }
        return instance;
    }

    /**
     * Builds and queues one log record. placement, expectedType and adInfo may each be null and
     * then only drop the keys they feed. code must be 1 to 6: any other value reaches the throwing
     * default branch with a NullPointerException, which the JSONException handler does not catch,
     * so nothing is queued.
     */
    public final void logEvent(@NonNull LogEvent type, AdPlacement placement, AdFormat expectedType, AdInfo adInfo, @NonNull int code, boolean inAppBidding, boolean refreshAdCall) {
        int networkId = SasLibrary.getInstance().networkId;
        // With a null adInfo, the returned format, extras and insertion id all stay null.
        AdFormat actualFormat = adInfo != null ? adInfo.getFormat() : null;
        HashMap<String, Object> additionalParameters = adInfo != null ? adInfo.getExtras() : null;
        Integer insertionId = adInfo != null ? adInfo.getInsertionId() : null;
        int timeout = SasLibrary.getInstance().timeout;
        SmartLogNode sasLog = new SmartLogNode();
        HashMap smartNodeMap = new HashMap();
        smartNodeMap.put("networkId", networkId);
        // Site, format, page and target, plus the two false flags, are logged only when a
        // placement is given.
        if (placement != null) {
            smartNodeMap.put("siteId", placement.siteId);
            long j = placement.formatId;
            // Zero or negative ids are left out; for example, formatId 0 adds no key.
            if (j > 0) {
                smartNodeMap.put("formatId", j);
            }
            // A non-empty pageName takes precedence; pageId is logged only when the name is null
            // or empty and the id is positive.
            if (placement.pageName != null && !placement.pageName.isEmpty()) {
                smartNodeMap.put("pageName", placement.pageName);
            } else {
                long j2 = placement.pageId;
                if (j2 > 0) {
                    smartNodeMap.put("pageId", j2);
                }
            }
            String str = placement.target;
            if (str != null) {
                smartNodeMap.put("target", str);
            }
            smartNodeMap.put("sdaUsed", Boolean.FALSE);
            smartNodeMap.put("sdcUsed", Boolean.FALSE);
        }
        if (expectedType != null) {
            smartNodeMap.put("expectedFormatType", expectedType.code);
        }
        // A missing format is logged as UNKNOWN's code, so templateFormatType is always present.
        if (actualFormat == null) {
            actualFormat = AdFormat.UNKNOWN;
        }
        smartNodeMap.put("templateFormatType", actualFormat.code);
        try {
            // When extras exist, the insertion id comes only from their "insertionId" string, and
            // adInfo.getInsertionId() is used only when there are no extras. For example, extras
            // without that key log no insertionId at all.
            if (additionalParameters != null) {
                try {
                    // A non-numeric string such as "12a" drops only this key. A value that is not
                    // a String throws ClassCastException instead, which the outer catch takes, so
                    // templateId and rtb are skipped too.
                    String adInsertionIdStr = (String) additionalParameters.get("insertionId");
                    if (adInsertionIdStr != null && !adInsertionIdStr.isEmpty()) {
                        smartNodeMap.put("insertionId", Integer.parseInt(adInsertionIdStr));
                    }
                } catch (NumberFormatException e) {
                }
                try {
                    String adTemplateIdStr = (String) additionalParameters.get("templateId");
                    if (adTemplateIdStr != null && !adTemplateIdStr.isEmpty()) {
                        smartNodeMap.put("templateId", Integer.parseInt(adTemplateIdStr));
                    }
                } catch (NumberFormatException e2) {
                }
                // Any value here that is not a JSONObject also ends in the outer catch, leaving
                // rtb unset.
                JSONObject rtbData = (JSONObject) additionalParameters.get("rtb");
                if (rtbData != null) {
                    smartNodeMap.put("rtb", rtbData);
                }
            } else if (insertionId != null) {
                smartNodeMap.put("insertionId", insertionId.intValue());
            }
        } catch (Exception e3) {
        }
        try {
            // Channel codes 1..6 are logged as 0..4 and -1
            int channelType;
            // For example, code 3 logs channelType 2, and code 6 logs -1.
            switch (code) {
                case 1:
                    channelType = 0;
                    break;
                case 2:
                    channelType = 1;
                    break;
                case 3:
                    channelType = 2;
                    break;
                case 4:
                    channelType = 3;
                    break;
                case 5:
                    channelType = 4;
                    break;
                case 6:
                    channelType = -1;
                    break;
                default:
                    throw null;
            }
            smartNodeMap.put("channelType", channelType);
            smartNodeMap.put("inappBidding", inAppBidding);
            smartNodeMap.put("timeoutSettings", timeout);
            smartNodeMap.put("refreshAdCall", refreshAdCall);
            // If toJson throws JSONException, the error is logged and sasLog is still added below,
            // just without json; an empty result also leaves json unset.
            JSONObject jsonObjectF2 = TrackingContext.toJson(smartNodeMap);
            if (jsonObjectF2.length() > 0) {
                sasLog.json = jsonObjectF2;
            }
        } catch (JSONException e4) {
            DisplayLogger.getInstance().logError("SASLogSmartNode", "Error while creating the SASLogSmartNode");
        }
        String cmpGpp = "";
        String cmpGppSid = "";
        GppConsent gppData = SasLibrary.getInstance().getConfiguration().getGppConsent();
        boolean isValidCmpGppValue;
        int cmpGppVersion;
        // Without GPP consent, the strings stay empty, validity is false and version 2 is used,
        // which is logged as -1.
        if (gppData != null) {
            cmpGpp = gppData.consentString;
            cmpGppSid = gppData.sectionIds;
            cmpGppVersion = gppData.version;
            isValidCmpGppValue = gppData.valid;
        } else {
            isValidCmpGppValue = false;
            cmpGppVersion = 2;
        }
        String cmpGdpr = "";
        TcfConsent gdprData = SasLibrary.getInstance().getConfiguration().getTcfConsent();
        boolean isValidCmpGdprValue;
        int cmpGdprVersion;
        // Without TCF consent, version 3 is used, which is logged as -1.
        if (gdprData != null) {
            cmpGdpr = gdprData.consentString;
            isValidCmpGdprValue = gdprData.valid;
            cmpGdprVersion = gdprData.version;
        } else {
            cmpGdprVersion = 3;
            isValidCmpGdprValue = false;
        }
        String cmpCcpa = "";
        Context context = SasLibrary.getInstance().getConfiguration().contextReference.get();
        CcpaConsent ccpaData;
        String string;
        // CCPA data is built only when the configuration still holds a context and the
        // "IABUSPrivacy_String" preference is set. Otherwise version 2 is used and logged as -1.
        if (context != null && (string = PreferenceStore.getDefault(context).getString("IABUSPrivacy_String", null)) != null) {
            ccpaData = new CcpaConsent(string);
        } else {
            ccpaData = null;
        }
        boolean isValidCmpCcpaValue;
        int cmpCcpaVersion;
        if (ccpaData != null) {
            cmpCcpa = ccpaData.consentString;
            isValidCmpCcpaValue = ccpaData.valid;
            cmpCcpaVersion = ccpaData.version;
        } else {
            isValidCmpCcpaValue = false;
            cmpCcpaVersion = 2;
        }
        // This check runs after the ad node is built but before anything is queued, so a missing
        // application context throws and no record is sent.
        Context applicationContext = TrackingContext.applicationContext;
        if (applicationContext == null) {
            throw new IllegalStateException("Application context is null and was not initialized");
        }
        SdkHolder.getInstance();
        SasLibrary.getInstance();
        String versionCore = CoreVersion.getInstance().version;
        // getAppInfo is called once per field, so name, version and bundle id come from three
        // separate results.
        String applicationName = TrackingUtils.getAppInfo(applicationContext).name;
        String applicationVersion = TrackingUtils.getAppInfo(applicationContext).version;
        String applicationBundleId = TrackingUtils.getAppInfo(applicationContext).bundleId;
        String userDeviceModel = Build.MODEL;
        String userDeviceVersion = Build.VERSION.RELEASE;
        IdentityType identityType = SasLibrary.getInstance().getConfiguration().identityType;
        Boolean limitedTracking = SasLibrary.getInstance().getConfiguration().isLimitedTrackingEnabled();
        // Logged below as wifi for 6 and as cell for 1 to 5; any other value adds no
        // deviceConnectionType key.
        int connectionTypeForLogging = ConnectionTypeCodes.of(NetworkMonitor.getConnectionType());
        // Only 1 or 2 can result here, so the switch below logs 0 when sendAsync is true and 1
        // otherwise; its case 3 is not reached.
        int implementationType = SasLibrary.getInstance().sendAsync ? 1 : 2;
        SdkLogNode sdkNode = new SdkLogNode();
        HashMap hashMapD = new HashMap();
        try {
            hashMapD.put("name", "displaysdk");
            hashMapD.put("version", "7.23.0");
            hashMapD.put("versionId", 3078);
            hashMapD.put("useManualBaseUrl", Boolean.FALSE);
            // An empty core version is left out rather than logged as an empty string.
            if (!versionCore.isEmpty()) {
                hashMapD.put("coreVersion", versionCore);
            }
            hashMapD.put("platformName", "android");
            hashMapD.put("platformVersion", userDeviceVersion);
            hashMapD.put("deviceName", userDeviceModel);
            if (connectionTypeForLogging == 6) {
                hashMapD.put("deviceConnectionType", "wifi");
            } else if (connectionTypeForLogging > 0 && connectionTypeForLogging < 6) {
                hashMapD.put("deviceConnectionType", "cell");
            }
            // Mapped by enum ordinal, so reordering the IdentityType constants changes the logged
            // uidType. Ordinal 1 is advertisingId, 2 is customId, and all others are unknown.
            switch (identityType.ordinal()) {
                case 1:
                    hashMapD.put("uidType", "advertisingId");
                    break;
                case 2:
                    hashMapD.put("uidType", "customId");
                    break;
                default:
                    hashMapD.put("uidType", "unknown");
                    break;
            }
            hashMapD.put("uidLimitedTracking", limitedTracking);
            hashMapD.put("appName", applicationName);
            hashMapD.put("appVersion", applicationVersion);
            hashMapD.put("bundleId", applicationBundleId);
            hashMapD.put("GPPString", cmpGpp);
            hashMapD.put("GPPSIDString", cmpGppSid);
            int gppVersionValue;
            // Consent versions outside the listed cases end in the throwing default, which escapes
            // this method because only JSONException is caught.
            switch (cmpGppVersion) {
                case 1:
                    gppVersionValue = 1;
                    break;
                case 2:
                    gppVersionValue = -1;
                    break;
                default:
                    throw null;
            }
            hashMapD.put("GPPVersion", gppVersionValue);
            hashMapD.put("GPPStringValid", Boolean.valueOf(isValidCmpGppValue));
            hashMapD.put("gdpr_consent", cmpGdpr);
            hashMapD.put("TCFStringValid", Boolean.valueOf(isValidCmpGdprValue));
            int tcfVersionValue;
            // TCF versions 1 and 2 are logged as they are; 3, which is also used when no consent
            // exists, is logged as -1.
            switch (cmpGdprVersion) {
                case 1:
                    tcfVersionValue = 1;
                    break;
                case 2:
                    tcfVersionValue = 2;
                    break;
                case 3:
                    tcfVersionValue = -1;
                    break;
                default:
                    throw null;
            }
            hashMapD.put("TCFVersion", tcfVersionValue);
            hashMapD.put("CCPAString", cmpCcpa);
            hashMapD.put("CCPAStringValid", Boolean.valueOf(isValidCmpCcpaValue));
            int ccpaVersionValue;
            switch (cmpCcpaVersion) {
                case 1:
                    ccpaVersionValue = 1;
                    break;
                case 2:
                    ccpaVersionValue = -1;
                    break;
                default:
                    throw null;
            }
            hashMapD.put("CCPAVersion", ccpaVersionValue);
            int implementationTypeValue;
            switch (implementationType) {
                case 1:
                    implementationTypeValue = 0;
                    break;
                case 2:
                    implementationTypeValue = 1;
                    break;
                case 3:
                    implementationTypeValue = -1;
                    break;
                default:
                    throw null;
            }
            hashMapD.put("implementationType", implementationTypeValue);
            JSONObject jsonObjectF = TrackingContext.toJson(hashMapD);
            if (jsonObjectF.length() > 0) {
                sdkNode.json = jsonObjectF;
            }
        } catch (JSONException e5) {
            CoreLogger.getInstance().logError("SCSLogSDKNode", "Error while creating the SCSLogSDKNode");
        }
        // Both nodes are added even when their json stayed unset.
        ArrayList list = new ArrayList();
        list.add(sasLog);
        list.add(sdkNode);
        // Holding the inherited pendingLogs lock keeps appends from concurrent calls in order, and
        // flush() runs while the lock is still held. A null build result is logged and queues
        // nothing.
        synchronized (this.pendingLogs) {
            JSONObject jSONObjectA = LogJsonBuilder.build(type, list);
            if (jSONObjectA != null) {
                this.pendingLogs.add(jSONObjectA);
                flush();
            } else {
                CoreLogger.getInstance().logError("d", "Unable to create JSON for log " + type);
            }
        }
    }
}
