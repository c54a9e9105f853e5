package com.viterbi.common.exception;

/**
 * A failed request, as BaseObserver reports it.
 */
public class ResponseThrowable extends Exception {
    public ResponseThrowable(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
