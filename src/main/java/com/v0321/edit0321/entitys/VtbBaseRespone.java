/*
 * Because data is typed Object, callers check code first and then cast or re-map data according to
 * the request.
 */
package com.v0321.edit0321.entitys;

/** The vendor resource service's answer: code 10000 is success, data the payload. */
public class VtbBaseRespone {
    private int code;
    private Object data;

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
