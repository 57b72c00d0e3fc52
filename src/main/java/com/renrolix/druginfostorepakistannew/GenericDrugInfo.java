/*
 * Shows one generic drug, named by the "GenericName" intent extra, as three tabs (details, brands
 * and dosage) under a toolbar with a banner ad. onCreate first logs the drug in the recent
 * history, then connects the ViewPager to the TabLayout. Each tab fragment reads the same extra
 * from the activity's intent itself. The options menu shows and toggles the drug's favourite state
 * and opens the other screens. All database work goes through the shared DatabaseAccess instance,
 * opened and closed around each use.
 */
package com.renrolix.druginfostorepakistannew;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.material.tabs.TabLayout;

public class GenericDrugInfo extends AppCompatActivity {

    String drugname;

    DatabaseAccess databaseAccess;

    CheckBox favouritebtndrug;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic_drug_info);
        // Null if the extra is missing. The value serves as the toolbar title, the favourite key
        // and the recent entry.
        drugname = getIntent().getStringExtra("GenericName");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(drugname);
        setSupportActionBar(toolbar);

        //Facebook Ads integrating
        AudienceNetworkAds.initialize(this);
        AdView adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();


        databaseAccess = DatabaseAccess.getInstance(GenericDrugInfo.this);

        // Runs on every creation, including after rotation, so each one adds another recent row;
        // grouping hides the repeats.
        addGenericRecent();
        ViewPager viewPager = findViewById(R.id.mainviewtab);
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(),GenericDrugInfo.this));

        // Giving the ViewPager to the TabLayout by the method setupWithViewpager
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);

    }

    /**
     * Builds the tab fragments by position, and titles must follow the same order as getItem's
     * cases.
     */
    public class PagerAdapter extends FragmentPagerAdapter {
        Context context;
        String[] titles = {"Details", "Brands", "Dosage"};
        public PagerAdapter(FragmentManager fm,Context context) {
            super(fm);

            this.context=context;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position){
                case 0:
                    return new GenericDrugInfoFirstTab();
                case 1:
                    return new GenericDrugInfoSecondTab();
                case 2:
                    return new GenericDrugInfoThirdTab();
            }
            // Not reached while getCount returns 3, since the pager asks only for positions 0 to
            // 2.
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes titles directly, so getCount must not exceed its length.
            return titles[position];
        }

        @Override
        public int getCount() {
            return 3;
        }
    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_brandinfo_genericinfo, menu);

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Sets the checked state that onOptionsItemSelected reads to choose between delete and
        // insert.
        databaseAccess.open();
        MenuItem menuItem = menu.findItem(R.id.fav_btn);

        Cursor cursor = databaseAccess.getFavouritedrug(drugname);
        // Any number of favourite rows for this drug, even several, counts as added.
        if (cursor.getCount() == 0){
            menuItem.setChecked(false);
            menu.findItem(R.id.fav_btn).setIcon(R.drawable.ic_action_fav_not_added);
        }else{
            menuItem.setChecked(true);
            menu.findItem(R.id.fav_btn).setIcon(R.drawable.ic_action_fav_added);
        }
        cursor.close();
        databaseAccess.close();
        return super.onPrepareOptionsMenu(menu);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.fav_btn){
            databaseAccess.open();

            // Checked means the drug was a favourite when the menu was prepared or after the last
            // toggle.
            if (item.isChecked()){
                // deleteDrugfav returns the number of rows removed, and 0 leaves the item checked.
                if (databaseAccess.deleteDrugfav(drugname) > 0) {
                    item.setIcon(R.drawable.ic_action_fav_not_added);
                    item.setChecked(false);
                    Toast.makeText(GenericDrugInfo.this, drugname + " is deleted from favourites", Toast.LENGTH_SHORT).show();

                }else{
                    Toast.makeText(GenericDrugInfo.this, drugname + " is not deleted from favourites", Toast.LENGTH_SHORT).show();
                }

            }
            else {
                // The item state changes only when the insert reports success.
                if (databaseAccess.insertDrugfav(drugname)){
                    item.setIcon(R.drawable.ic_action_fav_added);
                    item.setChecked(true);
                    Toast.makeText(GenericDrugInfo.this, drugname + " is added to favourites", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(GenericDrugInfo.this, drugname + " not added to favourites", Toast.LENGTH_SHORT).show();
                }

            }

            // Closes the shared database that the tab fragments also use; each of them opens it
            // again before querying.
            databaseAccess.close();
            return true;
        }
        else if (id == R.id.m_fav_list){
            Intent intent = new Intent(GenericDrugInfo.this, Favourites.class);
            startActivity(intent);
            return true;
        }

        else if (id == R.id.m_recent_list){
            Intent intent = new Intent(GenericDrugInfo.this, Recent.class);
            startActivity(intent);
            return true;
        }

        else if (id == R.id.menu_home){
            Intent intent = new Intent(GenericDrugInfo.this, MainActivity.class);
            // If MainActivity is already in the task, the activities above it are finished rather
            // than stacked on.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return true;

        }

        else if (id == R.id.m_about){
            Intent intent = new Intent(GenericDrugInfo.this, About.class);
            startActivity(intent);
            return true;
        }

        else if (id == R.id.m_disclaimer){
            Intent intent = new Intent(GenericDrugInfo.this, Disclaimer.class);
            startActivity(intent);
            return true;
        }
        else if (id == R.id.rateapp) {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Keeps the store page out of this app's back stack and opens it as a separate task
            // entry.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    public void addGenericRecent(){
        databaseAccess.open();
        databaseAccess.insertGenericrecent(drugname);
        // The new row goes in before counting, so the current drug counts toward the 30-entry
        // limit.
        Cursor cursor = databaseAccess.getAllRecentGeneric();
        // The cursor is ordered by id descending, so the last row is the oldest entry. For
        // example, 31 grouped rows drop to 30. Only one drug, with all its rows, is removed per
        // call.
        if (cursor.getCount() > 30){
            cursor.moveToLast();
            // Column 0 is id; deleteGenericrecent turns it into the drug name and removes all of
            // that drug's rows.
            String deletingID = cursor.getString(0);
            databaseAccess.deleteGenericrecent(deletingID);
        }
        cursor.close();
        databaseAccess.close();
    }

}
