package com.renrolix.druginfostorepakistannew;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.AutoCompleteTextView;

import org.junit.Test;

public class MainActivityTest extends AppTest {

    @Test
    public void launcherOpensHomeScreen() throws Exception {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<?> screen = Class.forName(launch.getComponent().getClassName());
        MainActivity home = start(screen.asSubclass(MainActivity.class), launch);
        assertEquals("Drug Info Store Pakistan", home.getSupportActionBar().getTitle());
        AutoCompleteTextView brand = home.findViewById(R.id.autotv_brand);
        assertEquals(5, brand.getAdapter().getCount());
    }
}
