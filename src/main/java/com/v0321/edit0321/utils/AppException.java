/*
 * A checked exception that keeps a message together with the failure that caused it.
 */
package com.v0321.edit0321.utils;

public class AppException extends Exception {

    public AppException(String message, Throwable cause) {
        super(message, cause);
    }
}
