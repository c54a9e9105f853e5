/*
 * Plain mutable bean of ten request-style fields with no logic: each setter stores its argument
 * and each getter returns it unchanged. Fields left unset read as 0 for the ints and null for the
 * strings, so a caller must set every field it needs before passing the object on. The snake_case
 * field names are kept as they stand, which matters if the object is turned into JSON by
 * reflection, because the keys would then follow the field names.
 */
package com.v0321.edit0321.entitys;

public class BaiDuAudioEntity {
    private int channel;
    private String cuid;
    private int dev_pid;
    private String format;
    private String lan;
    private int len;
    private int lm_id;
    private int rate;
    private String speech;
    private String token;

    public int getChannel() {
        return channel;
    }

    public String getCuid() {
        return cuid;
    }

    public int getDev_pid() {
        return dev_pid;
    }

    public String getFormat() {
        return format;
    }

    public String getLan() {
        return lan;
    }

    public int getLen() {
        return len;
    }

    public int getLm_id() {
        return lm_id;
    }

    public int getRate() {
        return rate;
    }

    public String getSpeech() {
        return speech;
    }

    public String getToken() {
        return token;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setCuid(String cuid) {
        this.cuid = cuid;
    }

    public void setDev_pid(int dev_pid) {
        this.dev_pid = dev_pid;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setLan(String lan) {
        this.lan = lan;
    }

    public void setLen(int len) {
        this.len = len;
    }

    public void setLm_id(int lm_id) {
        this.lm_id = lm_id;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setSpeech(String speech) {
        this.speech = speech;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
