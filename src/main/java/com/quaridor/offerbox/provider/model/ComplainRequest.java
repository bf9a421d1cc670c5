/*
 * Collects the string key names for a complaint request, such as "text", "type", "uploadFile" and
 * "count"; the class holds no state and has no instance members.
 */
package com.quaridor.offerbox.provider.model;

public class ComplainRequest {

    public static final String TEXT = "text";
    public static final String TYPE = "type";
    public static final String SUPPORT_INFO = "supportInfo";
    public static final String UPLOAD_FILE = "uploadFile";
    public static final String LAST_VISIT_TIME = "lastVisitTime";
    public static final String LAST_QRSCAN_TIME = "lastQRScanTime";
    public static final String LAST_NOTIFICATION_TIME = "lastNotificationTime";
    public static final String COUNT = "count";

}
