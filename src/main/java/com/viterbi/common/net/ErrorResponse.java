package com.viterbi.common.net;

/**
 * Why a request failed: an HTTP or transport error, with its message.
 */
public class ErrorResponse {
    private final String message;

    public ErrorResponse(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
