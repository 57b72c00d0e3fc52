/*
 * Shows one brand, named by the "BrandName" intent extra, with a toolbar title, the company name,
 * a banner ad and three tabs. The tab fragments read the same extra from this activity's intent.
 * On creation the activity also records the brand in the recent list and trims that list. The
 * favourite menu item's checked state mirrors the favourites table: onPrepareOptionsMenu sets it
 * from getFavourite, and onOptionsItemSelected uses it to choose between deleting and inserting.
 * Each database use opens the shared DatabaseAccess and closes it when done.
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
import android.widget.TextView;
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

public class BrandInfo extends AppCompatActivity{
    /**
     * Brand name from the "BrandName" extra; it is the key of every detail, favourite and recent
     * query here.
     */
    String med;
    DatabaseAccess databaseAccess;
    CheckBox favouritebtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_info);
        med = getIntent().getStringExtra("BrandName");

        ////Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(med);
        setSupportActionBar(toolbar);

        //////Facebook Banner Ads
        AudienceNetworkAds.initialize(this);
        AdView adView = new AdView(BrandInfo.this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();

        databaseAccess = DatabaseAccess.getInstance(this);
        databaseAccess.open();

        //////FOR COMPANY NAME
        Cursor companyname = databaseAccess.getDetails(med);
        // Only column 5 of the first row is read, as the company name; the first tab reads other
        // columns of this same getDetails query.
        companyname.moveToFirst();
        String companynametv = companyname.getString(5);
        TextView companytextview = (TextView)findViewById(R.id.companynametv);
        companytextview.setText(companynametv);
        companyname.close();

        //////ADD BRAND TO RECENT LIST
        addBrandRecent();

        // addBrandRecent opens and closes databaseAccess itself, inside the open/close span of
        // onCreate.
        ViewPager mainviewpager = (ViewPager)findViewById(R.id.mainviewtab);
        PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager(), BrandInfo.this);
        mainviewpager.setAdapter(pagerAdapter);
        TabLayout mainviewtablayout = (TabLayout)findViewById(R.id.tab_layout);
        mainviewtablayout.setupWithViewPager(mainviewpager);

        databaseAccess.close();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // inflate menu
        getMenuInflater().inflate(R.menu.menu_brandinfo_genericinfo, menu);
        return true;
    }
    /**
     * Runs whenever the menu is prepared, so the heart icon and checked flag follow the favourites
     * table even after changes made on other screens. Any row returned by getFavourite counts as a
     * favourite.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        databaseAccess.open();
        MenuItem item = menu.findItem(R.id.fav_btn);
        Cursor chquery;
        chquery = databaseAccess.getFavourite(med);
        if (chquery.getCount() == 0) {
            item.setChecked(false);
            menu.findItem(R.id.fav_btn).setIcon(R.drawable.ic_action_fav_not_added);
        }else {
            item.setChecked(true);
            menu.findItem(R.id.fav_btn).setIcon(R.drawable.ic_action_fav_added);
        }
        chquery.close();
        databaseAccess.close();
        return super.onPrepareOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The checked flag set in onPrepareOptionsMenu picks the action: checked removes med,
            // unchecked adds it. The icon and flag change only when the database reports success,
            // meaning a positive row count or true from insertBrandfav. On failure the item stays
            // as it was and a toast says so.
            case R.id.fav_btn:
                databaseAccess.open();
                if(item.isChecked())
                {
                    int nRowsAffected = databaseAccess.deleteBrandfav(med);
                    if (nRowsAffected > 0) {
                        item.setIcon(R.drawable.ic_action_fav_not_added);
                        item.setChecked(false);
                        Toast.makeText(this, med + " is deleted from favourites", Toast.LENGTH_SHORT).show();
                    }
                    else{
                        Toast.makeText(this, med + " is not deleted from favourites", Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    if(databaseAccess.insertBrandfav(med))
                    {
                        item.setIcon(R.drawable.ic_action_fav_added);
                        item.setChecked(true);
                        Toast.makeText(this, med + " is added to favourites", Toast.LENGTH_SHORT).show();
                    }
                    else{
                        Toast.makeText(this, med + " not added to favourites", Toast.LENGTH_SHORT).show();
                    }
                }
                databaseAccess.close();
                return true;

            case R.id.menu_home:
                Intent myIntent = new Intent(this, MainActivity.class);
                // With CLEAR_TOP, an existing MainActivity in this task is reached by finishing
                // the activities above it, instead of stacking a new copy on top.
                myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(myIntent);
                return true;
            case R.id.m_fav_list:
                startActivity(new Intent(this, Favourites.class));
                return true;
            case R.id.m_recent_list:
                startActivity(new Intent(this, Recent.class));
                return true;
            case R.id.rateapp:
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store page out of the back stack; NEW_DOCUMENT with
                // MULTIPLE_TASK opens it as a separate task.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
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


    //////FOR RECENT BRAND LIST
    public void addBrandRecent(){
        // Records med as recent, then trims the list: if more than 20 rows come back, the column 0
        // value of the last row is passed to deleteBrandrecent, which removes that brand's rows.
        // For example, 21 brands lead to one delete. Only one such delete happens per call.
        databaseAccess.open();
        databaseAccess.insertBrandrecent(med);
        Cursor recentcur;
        recentcur = databaseAccess.getAllRecentBrands();

        if(recentcur.getCount()>20){
            recentcur.moveToLast();
            String recentlist = recentcur.getString(0);
            databaseAccess.deleteBrandrecent(recentlist);
        }
        recentcur.close();
        databaseAccess.close();
    }


    /////FOR DIFFERENT TABS VIEW
    public class PagerAdapter extends FragmentPagerAdapter {
        /**
         * titles both names the tabs and sets getCount, so adding a tab needs a title here and a
         * matching case in getItem.
         */
        String[] titles = new String[] { "Details", "Alternate", "Inc Drugs" };
        Context context;

        public PagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new BrandInfoFirstTab();
                case 1:
                    return new BrandInfoSecondTab();
                case 2:
                    return new BrandInfoThirdTab();
            }
            // Not reached while getCount stays at titles.length, since positions then run only
            // from 0 to 2.
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }


}
