// Stand-in for Fast Android Networking's error (not served by any registry): the message says what failed.
package com.androidnetworking.error;

public class ANError extends Exception {

    public ANError(String message, Throwable cause) {
        super(message, cause);
    }
}
