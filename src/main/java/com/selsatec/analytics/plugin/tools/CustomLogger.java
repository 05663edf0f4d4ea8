/*
 * Logging hooks called across the plugin; every method body is empty, so calls print nothing.
 */
package com.selsatec.analytics.plugin.tools;

public class CustomLogger {

    public static void printLog(String msg){}

    public static void printMassiveLog(String tag, String msg){}

    public static void printChunkLog(String tag, String chunk){}

}
