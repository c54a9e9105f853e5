/*
 * Application subclass with two public static strings, both initially "default", that other code
 * reads or replaces; it adds no behavior to VTBApplication.
 */
package com.dallario.audioedit.common;

import com.viterbi.common.base.VTBApplication;

/**
 * The application: the channel this build is published on and the privacy-policy variant, which the
 * launcher and the settings page pass to the core SDK and the privacy page.
 */
public class App extends VTBApplication {
    public static String channelType = "default";
    public static String appPrivacy = "default";
}
