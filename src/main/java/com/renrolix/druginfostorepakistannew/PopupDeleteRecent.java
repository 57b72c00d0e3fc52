/*
 * Shows a small popup window for clearing search history. It sizes its own window to part of the
 * screen, then wires three buttons. Two buttons ask DatabaseAccess to clear brand or generic
 * history and report the outcome in a toast, and the third closes the window. The database helper
 * is fetched once in onCreate and shared by both clear handlers.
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

public class PopupDeleteRecent extends Activity {

    DatabaseAccess databaseAccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup_delete_recent);

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitle("Clear History");

        databaseAccess = DatabaseAccess.getInstance(this);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        Window window = getWindow();
        // The window is sized from the full display metrics, so a 1080x1920 screen gives a 756x864
        // pixel window (0.7 and 0.45 of each side, truncated to int).
        window.setLayout((int) (width *.7), (int) (height*.45));

        Button delete_brands_btn = (Button)findViewById(R.id.delete_brands_btn);
        Button delete_generic_btn = (Button)findViewById(R.id.delete_generic_btn);
        Button close_btn = (Button)findViewById(R.id.close_btn);

        delete_brands_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The returned count decides the message: any positive number shows the cleared
                // toast, while zero or a negative value shows the no-history toast.
                int number = databaseAccess.clearHistoryBrand();

                if(number>0){
                    Toast.makeText(PopupDeleteRecent.this, "Brands history cleared", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(PopupDeleteRecent.this, "No history to clear", Toast.LENGTH_SHORT).show();
                }
            }
        });

        delete_generic_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same count rule as the brand button applies here, but for generic history.
                int number = databaseAccess.clearHistoryGeneric();

                if(number>0){
                    Toast.makeText(PopupDeleteRecent.this, "Generic history cleared", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(PopupDeleteRecent.this, "No history to clear", Toast.LENGTH_SHORT).show();
                }
            }
        });

        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only ends this activity, which returns the user to whichever screen launched it.
                finish();
            }
        });
    }
}
