/*
 * Shows the disclaimer string resource in the same text layout that About uses, under a toolbar
 * titled Disclaimer that is then installed as the action bar.
 */
package com.renrolix.druginfostorepakistannew;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Says that the information is for reference only.
 */
public class Disclaimer extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The title goes on the toolbar before it becomes the support action bar.
        toolbar.setTitle("Disclaimer");
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.text)).setText(R.string.disclaimer_text);
    }
}
