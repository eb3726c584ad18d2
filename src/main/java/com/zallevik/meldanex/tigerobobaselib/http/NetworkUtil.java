package com.zallevik.meldanex.tigerobobaselib.http;

/** The app server's base address; HttpHelp sets it. */
public final class NetworkUtil {
    public static String url = "";

    private NetworkUtil() {
    }
}
