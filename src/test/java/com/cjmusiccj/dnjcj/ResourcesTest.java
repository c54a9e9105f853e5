/*
 * Checks that the app module and both library packages give app_name the same resource id, and
 * that this id resolves to the app's label.
 */
package com.cjmusiccj.dnjcj;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void ownPackagesShareOneResourceTable() {
        Context context = RuntimeEnvironment.getApplication();
        // Equal ids mean all three R classes index one merged resource table.
        assertEquals(R.string.app_name, com.v0321.edit0321.R.string.app_name);
        assertEquals(R.string.app_name, com.viterbi.common.R.string.app_name);
        assertEquals("音频剪辑", context.getString(com.v0321.edit0321.R.string.app_name));
    }
}
