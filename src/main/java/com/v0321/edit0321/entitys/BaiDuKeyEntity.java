/*
 * Read-only holder that is filled from JSON by field mapping, since it has neither setters nor
 * constructor arguments.
 */
package com.v0321.edit0321.entitys;

/** A speech-service key of the vendor's key list (JSON keys type, key, secret). */
public class BaiDuKeyEntity {
    private String type;
    private String key;
    private String secret;

    public String getType() {
        return type;
    }

    public String getKey() {
        return key;
    }

    public String getSecret() {
        return secret;
    }
}
