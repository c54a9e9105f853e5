/*
 * Checks that privacy consent defaults to not agreed, can still be read through a second context
 * made for the same package once set, and clears again when set to false.
 */
package com.viterbi.common.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.viterbi.common.util.PrivacyUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrivacyUtilsTest {
    @Test
    public void consentIsKeptUntilWithdrawn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(PrivacyUtils.isAgreed(context));
        PrivacyUtils.setAgreed(context, true);
        // a later launch reads it back from the stored preferences
        assertTrue(PrivacyUtils.isAgreed(context.createPackageContext(context.getPackageName(), 0)));
        PrivacyUtils.setAgreed(context, false);
        assertFalse(PrivacyUtils.isAgreed(context));
    }
}
