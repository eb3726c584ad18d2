/*
 * Stand-in for the GrowingIO analytics SDK, which is not served: an analytics service that is not
 * rebuilt here. It keeps the user id it is given and sends nothing.
 */
package com.growingio.android.sdk.collection;

public class GrowingIO {
    private static final GrowingIO instance = new GrowingIO();
    private String userId;

    public static GrowingIO getInstance() {
        return instance;
    }

    public GrowingIO setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return userId;
    }
}
