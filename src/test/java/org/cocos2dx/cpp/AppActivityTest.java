/*
 * Checks that AppActivity hides the system bars with the immersive flags once it is set up. It
 * expects them back after the main looper runs a second of posted work, and again on a
 * window-focus change. The flags are cleared by hand before each check, as the system does when it
 * shows the bars.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** App start and lifecycle. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest
{
    /**
     * The exact mask expected on the decor view; assertEquals compares all bits, so one flag more
     * or less fails.
     */
    private static final int IMMERSIVE = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    @Test
    public void navigationStaysHiddenFromStartToDestroy()
    {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        View decor = controller.get().getWindow().getDecorView();
        assertEquals(IMMERSIVE, decor.getSystemUiVisibility());

        for (int tick = 0; tick < 2; tick++)
        {
            decor.setSystemUiVisibility(0);
            // Robolectric's main looper is paused, so posted and delayed tasks run only when its
            // clock is moved on, here by one second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            assertEquals("hidden again by the handler loop", IMMERSIVE, decor.getSystemUiVisibility());
        }

        decor.setSystemUiVisibility(0);
        // Focus must restore the flags at once, with no looper time given.
        controller.windowFocusChanged(true);
        assertEquals(IMMERSIVE, decor.getSystemUiVisibility());

        controller.pause().stop().destroy();
        assertTrue(controller.get().isDestroyed());
    }
}
