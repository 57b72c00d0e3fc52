/*
 * Shows the about text from a string resource in the shared text layout, under a toolbar titled
 * About that is then installed as the action bar.
 */
package com.renrolix.druginfostorepakistannew;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Says what the app is for.
 */
public class About extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The title is set on the toolbar before setSupportActionBar, so the installed bar already
        // carries it.
        toolbar.setTitle("About");
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.text)).setText(R.string.about_text);
    }
}
