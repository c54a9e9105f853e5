/*
 * Runs with VTBApplication as the application and checks that it tracks every open activity.
 * Agreeing to the privacy policy leaves both screens running, while refusing it finishes both of
 * them. getInstance must return the application Robolectric created, or the privacy calls would
 * reach a different object.
 */
package com.viterbi.common.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = VTBApplication.class)
public class VTBApplicationTest {
    @Test
    public void refusingThePrivacyPolicyClosesEveryScreen() {
        assertSame(RuntimeEnvironment.getApplication(), VTBApplication.getInstance());
        AppCompatActivity first = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppCompatActivity second = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        VTBApplication.getInstance().onPrivacyAgreed();
        assertFalse(first.isFinishing() || second.isFinishing());

        VTBApplication.getInstance().onPrivacyRefused();
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
    }
}
