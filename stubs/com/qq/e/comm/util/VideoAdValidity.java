// Stand-in for the ad SDK's video validity states that the app checks.
package com.qq.e.comm.util;

public enum VideoAdValidity {
    VALID("valid"),
    OVERDUE("overdue"),
    SHOWED("showed");

    private final String message;

    VideoAdValidity(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
