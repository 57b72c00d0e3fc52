/*
 * Loads every brand name and every generic drug name once at start-up and feeds them to two
 * suggestion fields. Each field then turns a picked suggestion or an editor action into a database
 * lookup. searchBrand and searchGeneric reopen the shared DatabaseAccess, query by the typed text
 * and pass the cursor to open. open starts BrandInfo or GenericDrugInfo, carrying the name as an
 * extra, only when rows came back, and it closes both the cursor and the database. Buttons lead to
 * CompanySearch and FontChange, and the options menu leads to the other screens.
 */
package com.renrolix.druginfostorepakistannew;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Home screen: brand and generic search fields with suggestions, and buttons to the company search
 * and the font size preview.
 */
public class MainActivity extends AppCompatActivity {
    private AutoCompleteTextView autoCompleteTextViewbrand, autoCompleteTextViewgeneric;
    /**
     * This is the DatabaseAccess singleton. It is opened just before each read and closed right
     * after it, so it is not left open between user actions.
     */
    DatabaseAccess databaseAccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        setSupportActionBar(toolbar);

        autoCompleteTextViewbrand = (AutoCompleteTextView) findViewById(R.id.autotv_brand);
        autoCompleteTextViewgeneric = (AutoCompleteTextView) findViewById(R.id.autotv_generic);

        databaseAccess = DatabaseAccess.getInstance(this);
        // The name arrays are read once here. Names added to the database later do not appear in
        // the suggestions until this activity is created again.
        databaseAccess.open();
        String[] brandnames = databaseAccess.getMedicine();
        String[] drugnames = databaseAccess.getDrug();
        databaseAccess.close();

        // Suggestions start after two typed characters; for example, "Pa" already lists the
        // matching brands.
        autoCompleteTextViewbrand.setThreshold(2);
        autoCompleteTextViewbrand.setAdapter(new MyArrayAdapter(this, android.R.layout.select_dialog_item, R.id.list_view_auto, brandnames));
        autoCompleteTextViewgeneric.setThreshold(2);
        autoCompleteTextViewgeneric.setAdapter(new MyArrayAdapter(this, android.R.layout.select_dialog_item, R.id.list_view_auto, drugnames));

        // A picked suggestion and an IME action both run the same search. The editor listener
        // returns true from searchBrand, which consumes the action.
        autoCompleteTextViewbrand.setOnItemClickListener((parent, v, pos, id) -> searchBrand());
        autoCompleteTextViewbrand.setOnEditorActionListener((v, actionId, event) -> searchBrand());
        autoCompleteTextViewgeneric.setOnItemClickListener((parent, v, pos, id) -> searchGeneric());
        autoCompleteTextViewgeneric.setOnEditorActionListener((v, actionId, event) -> searchGeneric());

        findViewById(R.id.company_search_btn).setOnClickListener(v -> startActivity(new Intent(this, CompanySearch.class)));
        findViewById(R.id.font_size_btn).setOnClickListener(v -> startActivity(new Intent(this, FontChange.class)));
    }

    /**
     * BrandInfo reads the brand's first detail row at once, so only a brand that getDetails finds
     * is opened. Returns true to consume the editor action.
     */
    private boolean searchBrand() {
        String bname = autoCompleteTextViewbrand.getText().toString();
        // Only the exact empty string is caught here. A name made only of spaces goes on to the
        // lookup.
        if (bname.equals("")) {
            Toast.makeText(this, "Please fill brand name", Toast.LENGTH_SHORT).show();
            return true;
        }
        // The database is opened here and closed by open, which every path after this point
        // reaches.
        databaseAccess.open();
        Cursor cursor = databaseAccess.getDetails(bname);
        // The intent is built before it is known whether the brand exists, but open starts it only
        // when the cursor has rows. BrandInfo reads the name under the key "BrandName".
        open(cursor, bname, new Intent(this, BrandInfo.class).putExtra("BrandName", bname));
        return true;
    }

    private boolean searchGeneric() {
        String dname = autoCompleteTextViewgeneric.getText().toString();
        if (dname.equals("")) {
            Toast.makeText(this, "Please fill drug name", Toast.LENGTH_SHORT).show();
            return true;
        }
        databaseAccess.open();
        Cursor cursor = databaseAccess.getDruginfo(dname);
        // GenericDrugInfo reads the name under "GenericName".
        open(cursor, dname, new Intent(this, GenericDrugInfo.class).putExtra("GenericName", dname));
        return true;
    }

    /**
     * Starts the screen when the lookup found rows, else says the name is not available; then
     * closes the cursor and the database.
     */
    private void open(Cursor cursor, String name, Intent intent) {
        // A name that is not in the table gives a count of 0, so the user sees "<name> is not
        // available" and no screen opens.
        if (cursor.getCount() > 0) {
            startActivity(intent);
        } else {
            Toast.makeText(this, name + " is not available", Toast.LENGTH_SHORT).show();
        }
        // The cursor is closed before the database that produced it.
        cursor.close();
        databaseAccess.close();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_home:
                Intent i = new Intent(this, MainActivity.class);
                // CLEAR_TOP finishes the activities above an existing home instance in the task,
                // so returning home does not keep stacking screens.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                return true;
            case R.id.rateapp:
                // This tries the store app first; if no app handles the market link, the catch
                // block falls back to the web page.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                return true;
            case R.id.m_fav_list:
                startActivity(new Intent(this, Favourites.class));
                return true;
            case R.id.m_recent_list:
                startActivity(new Intent(this, Recent.class));
                return true;
            case R.id.m_about:
                startActivity(new Intent(this, About.class));
                return true;
            case R.id.m_disclaimer:
                startActivity(new Intent(this, Disclaimer.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
