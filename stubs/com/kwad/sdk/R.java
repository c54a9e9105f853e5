package com.kwad.sdk;

/** Stand-in for the resources of an ad SDK (not served): the one colour the app reads from it. */
public final class R {
    public static final class color {
        public static final int white = com.cjmusiccj.dnjcj.R.color.colorWhiteFFF;
    }
}
