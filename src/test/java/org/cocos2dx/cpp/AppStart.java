/*
 * Starts AppActivity under Robolectric, gives it window focus, lets the main looper run three
 * seconds of posted work, prints what it shows and tears it down. It asserts nothing, so it fails
 * only when a lifecycle step or a posted task throws.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the game's activity with Robolectric as its Android host: mvn -q test -Dtest=AppStart.
 * Its name matches none of surefire's patterns, so mvn test leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart
{
    @Test
    public void start()
    {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity activity = controller.get();
        controller.windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // With the six flags AppActivityTest expects, the hex reads 1706, that is 0x1000 + 0x400 +
        // 0x200 + 0x100 + 0x4 + 0x2.
        System.out.println("started " + activity.getComponentName().flattenToShortString()
                + ", system UI flags 0x" + Integer.toHexString(activity.getWindow().getDecorView().getSystemUiVisibility()));
        controller.pause().stop().destroy();
        System.out.println("destroyed: " + activity.isDestroyed());
    }
}
