/*
 * Shows every brand of one company in a scrolling list, below a banner ad. onCreate reads the
 * company name from the "CoName" extra and queries that company's brands through DatabaseAccess.
 * FillData then copies each cursor row into parallel arrays, and those arrays go to
 * CompanyRecyclerViewAdapter, so the database and cursor can be closed before the screen is used.
 * The options menu leads to the home screen, the store listing and the other list and info
 * screens.
 */
package com.renrolix.druginfostorepakistannew;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

public class CompanyList extends AppCompatActivity {
    private String cname;
    private String[] bform, bpacking,bname,bingredients,bprice;
    private int[] status;
    private Cursor brandscursor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_list);

        // CompanySearch puts this extra only after its own query for the same name returned rows.
        // The name also becomes the toolbar title.
        cname=getIntent().getStringExtra("CoName");

        //Toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(cname);

        AudienceNetworkAds.initialize(this);
        AdView adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();

        /////connect to database
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(this);
        databaseAccess.open();
        // The cursor must be in the field before FillData runs, because FillData reads only that
        // field. The adapter gets the filled arrays, not the cursor, so closing both at the end of
        // onCreate leaves the list intact.
        brandscursor = databaseAccess.getBrandsofCompany(cname);
        FillData();

        RecyclerView companyrecyclerview = (RecyclerView) findViewById(R.id.companybrands_recyclerview);
        companyrecyclerview.setLayoutManager(new LinearLayoutManager(this));
        companyrecyclerview.setAdapter(new CompanyRecyclerViewAdapter(bform,bpacking,bname,bingredients,bprice,status));


        databaseAccess.close();
        brandscursor.close();
    }

    /**
     * Turns the brand cursor into six arrays of equal length, one slot per row, reading columns by
     * position: 0 name, 1 ingredients, 2 form, 3 packing, 4 price and 6 an int status. Column 5 is
     * not read. Packing and price get text prefixes, so a packing of "10" becomes "Pack: 10" and a
     * price of "120" becomes "Rs 120". An empty cursor gives zero-length arrays, the loop never
     * runs and the list shows no rows.
     */
    private void FillData() {
        bform = new String[brandscursor.getCount()];
        bpacking = new String[brandscursor.getCount()];
        bname = new String[brandscursor.getCount()];
        bingredients = new String[brandscursor.getCount()];
        bprice = new String[brandscursor.getCount()];
        status = new int[brandscursor.getCount()];

        brandscursor.moveToFirst();

        for (int i=0;i<brandscursor.getCount();i++){
            bform[i]=brandscursor.getString(2);
            bpacking[i]="Pack: "+brandscursor.getString(3);
            bname[i]=brandscursor.getString(0);
            bingredients[i]=brandscursor.getString(1);
            bprice[i]="Rs "+brandscursor.getString(4);
            status[i]=brandscursor.getInt(6);
            brandscursor.moveToNext();
        }
    }

    // for app menu items inflation
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.menu_home:
                Intent i = new Intent(this, MainActivity.class);
                // CLEAR_TOP removes the screens stacked above MainActivity when it is already in
                // the task, rather than adding another copy on top.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                return true;
            case R.id.rateapp:
                // The market URI opens the app's listing in a store app. When no app can handle
                // it, startActivity throws ActivityNotFoundException, and the catch opens the same
                // listing as a web page.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW,uri);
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
                Intent favlist=new Intent(this,Favourites.class);
                startActivity(favlist);
                return true;
            case R.id.m_recent_list:
                Intent ix=new Intent(this,Recent.class);
                startActivity(ix);
                return true;
            case R.id.m_about:
                Intent abt=new Intent(this,About.class);
                startActivity(abt);
                return  true;
            case R.id.m_disclaimer:
                Intent dcl=new Intent(this,Disclaimer.class);
                startActivity(dcl);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }


}
