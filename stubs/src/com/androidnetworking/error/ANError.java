package com.androidnetworking.error;

/** Replacement for Fast Android Networking's error: the cause of a failed request. */
public class ANError extends Exception {
    public ANError(Throwable cause) {
        super(cause);
    }
}
