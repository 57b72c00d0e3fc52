package com.renrolix.druginfostorepakistannew;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * Runs each test on a fresh install of the app: the DatabaseAccess singleton, which outlives a
 * test in the same class loader, is dropped so that the bundled database is copied anew.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    Application context = RuntimeEnvironment.getApplication();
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

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows the tab at the position, as a swipe or a tap on its label would, and gives its view. */
    static View tab(AppCompatActivity screen, int position) {
        ((ViewPager) screen.findViewById(R.id.mainviewtab)).setCurrentItem(position);
        idle();
        return screen.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.mainviewtab + ":" + position).getView();
    }

    /** The list's row at the position, built and bound by the list's own adapter. */
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The toolbar's menu as the screen has prepared it. */
    static Menu menu(AppCompatActivity screen) {
        screen.invalidateOptionsMenu();
        idle();
        return ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu();
    }

    /** The values of one column, row by row; the cursor is closed. */
    static String[] column(Cursor cursor, int index) {
        String[] values = new String[cursor.getCount()];
        for (int i = 0; cursor.moveToNext(); i++) {
            values[i] = cursor.getString(index);
        }
        cursor.close();
        return values;
    }

    static void assertToast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }
}
