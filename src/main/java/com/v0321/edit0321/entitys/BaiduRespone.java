/*
 * Mutable holder for a response shape made of an error number and message, a list of result
 * strings, and two string identifiers. err_no is a boxed Integer, so it stays null when no value
 * was set, and result is likewise null rather than an empty list until it is assigned.
 */
package com.v0321.edit0321.entitys;

import java.util.List;

public class BaiduRespone {
    private String corpus_no;
    private String err_msg;
    private Integer err_no;
    private List<String> result;
    private String sn;

    public String getCorpus_no() {
        return corpus_no;
    }

    public String getErr_msg() {
        return err_msg;
    }

    public Integer getErr_no() {
        return err_no;
    }

    public List<String> getResult() {
        return result;
    }

    public String getSn() {
        return sn;
    }

    public void setCorpus_no(String corpus_no) {
        this.corpus_no = corpus_no;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }

    public void setErr_no(Integer err_no) {
        this.err_no = err_no;
    }

    public void setResult(List<String> result) {
        this.result = result;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
