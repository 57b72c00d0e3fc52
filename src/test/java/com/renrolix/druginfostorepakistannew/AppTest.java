package com.renrolix.druginfostorepakistannew;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * Runs each test on a fresh install of the app: the DatabaseAccess singleton, which outlives a
 * test in the same class loader, is dropped so that the bundled database is copied anew.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    Context context = RuntimeEnvironment.getApplication();
    DatabaseAccess db;

    @Before
    public void freshInstall() throws Exception {
        reset();
        db = DatabaseAccess.getInstance(context);
        db.open();
    }

    @After
    public void closeDatabase() throws Exception {
        db.close();
        reset();
    }

    private static void reset() throws Exception {
        Field instance = DatabaseAccess.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    <T extends Activity> T start(Class<T> screen, String extra, String value) {
        return start(screen, new Intent(context, screen).putExtra(extra, value));
    }

    /** The activity that the given one started last, checked against the expected screen. */
    static Intent started(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    static void assertToast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }
}
