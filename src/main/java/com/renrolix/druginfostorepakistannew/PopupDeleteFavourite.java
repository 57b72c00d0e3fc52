/*
 * Presents a small window sized from the screen, with buttons to clear brand favourites, clear
 * generic favourites, or close. Each clear button calls the matching DatabaseAccess method and
 * picks its toast from the returned count: above zero reports the list cleared, and zero or less
 * reports nothing to clear.
 */
package com.renrolix.druginfostorepakistannew;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

public class PopupDeleteFavourite extends Activity {
    DatabaseAccess databaseAccess;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup_delete_favourite);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Clear Favourities");
        databaseAccess=DatabaseAccess.getInstance(this);
        DisplayMetrics dm=new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width=dm.widthPixels;
        int height=dm.heightPixels;
        // Size the popup window relative to the screen
        Window window=getWindow();
        // The window takes 70% of the screen width and 45% of its height, truncated to ints; a
        // 1080 by 1920 screen gives 756 by 864 pixels.
        window.setLayout((int)(width*.7),(int)(height*0.45));
        Button delete_brands=(Button)findViewById(R.id.delete_brands_btn);
        Button delete_generic=(Button)findViewById(R.id.delete_generic_btn);
        Button close_btn=(Button)findViewById(R.id.close_btn);

        delete_brands.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count returned by clearFavBrand decides the message, so a list that is
                // already empty reports nothing to clear.
                if(databaseAccess.clearFavBrand()>0){
                    Toast.makeText(PopupDeleteFavourite.this,"Brands favourite list cleared",Toast.LENGTH_SHORT).show();
                }
                else{
                    Toast.makeText(PopupDeleteFavourite.this,"No list to clear",Toast.LENGTH_SHORT).show();
                }
            }
        });
        delete_generic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(databaseAccess.clearFavGeneric()>0){
                    Toast.makeText(PopupDeleteFavourite.this,"Generic favourite list cleared",Toast.LENGTH_SHORT).show();
                }
                else{
                    Toast.makeText(PopupDeleteFavourite.this,"No list to clear",Toast.LENGTH_SHORT).show();
                }
            }
        });
        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish closes the popup and returns to the screen that opened it.
                finish();
            }
        });

    }
}
