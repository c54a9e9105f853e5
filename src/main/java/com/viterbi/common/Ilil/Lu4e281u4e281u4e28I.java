package com.viterbi.common.Ilil;

/**
 * A keyed row of a parameter list: IL1Iii() is the key, ILil() the name shown.
 */
public class Lu4e281u4e281u4e28I {
    private final String key;
    private final String name;

    public Lu4e281u4e281u4e28I(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public String IL1Iii() {
        return key;
    }

    public String ILil() {
        return name;
    }
}
