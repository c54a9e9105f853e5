/*
 * The field name matches the JSON key exactly, so mapping needs no alias.
 */
package com.v0321.edit0321.entitys;

/** The speech service's token answer (JSON key access_token). */
public class BaiDuTokenResponeEntity {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
