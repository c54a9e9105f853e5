package com.dallario.audioedit.utils;

/** The app shell's name for com.v0321.edit0321.utils.VTBStringUtils: the same helpers. */
public class VTBStringUtils extends com.v0321.edit0321.utils.VTBStringUtils {
}
