/*
 * String constants shared across the plugin. Some serve as setting names in SettingsDAO, and
 * others are passed as category and type arguments to Utils.sendEvent.
 */
package com.selsatec.analytics.plugin.tools;

public class Constants {
    public static final String LOG_TAG = "eva_analytics_plugin";
    public static final String EVENT = "event";

    public static final String EVA_STORAGE_PATTERN = "Android/data/";
    /**
     * InstallReferrer saves the trimmed referrer under this setting name.
     */
    public static final String EVA_INSTALL_REFERRER = "install_referrer";
    public static final String EVA_INSTALL_REFERRER_TAG = "text3";
    public static final String EVA_STORAGE_PATH = "storage_path";
    public static final String EVA_NO_SPACE_EXCEPTION = "storage has less than 1MB free space";
    public static final String EVA_APP_ID = "app";
    public static final String EVA_PLUGIN_VERSION = "tracker_version";
    public static final String EVA_ADV_ID = "idfv_gadid";
    public static final String EVA_EVENT_CATEGORY = "event_category";
    public static final String EVA_LANGUAGE = "device_language";
    public static final String EVA_DEVICE_TYPE = "device_type";
    public static final String EVA_SCREEN = "screen_resolution";
    public static final String EVA_OS_NAME = "os_name";
    public static final String EVA_OS_VERSION = "os_version";
    public static final String EVA_DEVICE_MODEL = "device_model";
    public static final String EVA_DEVICE_BRAND = "device_manufacturer";
    public static final String EVA_ONLINE = "device_network";
    public static final String EVA_ROOTED = "device_root";
    /**
     * When no row exists, SettingsDAO returns the string "false" for this key and for
     * EVA_PORT_SESSION_COUNT.
     */
    public static final String EVA_SESSION_OPEN = "session_open";
    public static final String EVA_PORT_SESSION_COUNT = "port_session_count";
    public static final String EVA_EVENT_TIME = "client_event_time";
    public static final String EVA_EVENT_BACKTIME = "_backtime";
    public static final String EVA_EVENT_LABEL = "event_label";
    public static final String EVA_EVENT_VALUE = "event_value";
    public static final String EVA_EVENT_VALUE_2 = "value2";
    /**
     * SettingsDAO reads this key with getLong and returns Long 0 when no row exists. Because it is
     * a compile-time constant, it can serve as a switch label there.
     */
    public static final String EVA_LAST_KNOWN_EVENT_TIME = "last_known_event_time";
    /**
     * The value differs from the constant's name; SettingsDAO reads it with getInt and returns
     * Integer 0 when no row exists.
     */
    public static final String EVA_SESSION_ID = "session_count";
    public static final String EVA_SESSION_TIMEOUT = "session_timeout";
    public static final String EVA_SESSION_TIMEOUT_VALUE = "session_timeout_value";
    public static final String EVA_EXCEPTION = "exception";
    /**
     * Passed as the type argument with EVA_CRASHLOG for both crash reports and log reports.
     */
    public static final String EVA_ERROR = "error";
    public static final String EVA_WARNING = "warning";
    public static final String EVA_UNITY_TRACKER = "unitytracker";
    /**
     * Used as the event category for both the application crash handler and handleUnityExLog.
     */
    public static final String EVA_CRASHLOG = "crashlog";
}
