/*
 * Pins the integer values of a few generated resource IDs and checks, under a plain Application in
 * Robolectric, that those numbers resolve: the OK string looked up by number, a formatted percent
 * string, and a drawable fetched directly by its number. Renumbered resources make these
 * assertions fail.
 */
package com.ralnenex.drone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceNumbersTest {

    @Test
    public void firstCommitNumbersResolve() {
        assertEquals(0x7f0800cf, R.id.drawer_layout);
        assertEquals(2131755306, R.string.ok);
        assertEquals(2131165503, com.jallaza.common.R.drawable.ic_scale_rule);
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("OK", context.getString(2131755306));
        // The percent string used as a format with 42 must give "42%".
        assertEquals("42%", String.format(context.getString(R.string.percent), 42));
        // calibrate_dialog_bg, GeoCalibrateDialog's window background, at its pinned number
        assertNotNull(context.getDrawable(0x7f070205));
    }
}
