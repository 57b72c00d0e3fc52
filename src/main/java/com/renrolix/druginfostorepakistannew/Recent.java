/*
 * Hosts the recent-searches screen: a toolbar with an options menu, a banner ad from the Facebook
 * Audience Network placed in a container view, and a ViewPager with two tabs. The two tab
 * fragments list recent brand searches and recent generic searches. The TabLayout takes its tab
 * labels from the adapter's page titles, so the titles array, the getItem cases and getCount must
 * stay in step. The options menu launches the app's other screens, including the history-clearing
 * popup.
 */
package com.renrolix.druginfostorepakistannew;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;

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

public class Recent extends AppCompatActivity {
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent);

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitle("Recent Searches");
        // The toolbar becomes the action bar, so the menu inflated in onCreateOptionsMenu appears
        // in it.
        setSupportActionBar(toolbar);

        // The ad SDK is initialized before the AdView is built and loaded.
        AudienceNetworkAds.initialize(this);

        AdView adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);

        // The ad view is added to its container before loadAd, so the banner already has a place
        // in the layout when it loads.
        adContainer.addView(adView);
        adView.loadAd();

        final ViewPager viewPager = (ViewPager)findViewById(R.id.mainviewtab);
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(),this));

        TabLayout tabLayout = (TabLayout)findViewById(R.id.tab_layout);
        // Linking after the adapter is set lets the tab layout build one tab per page, labelled
        // from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Supplies two fixed pages: position 0 is the brand recent list and position 1 is the generic
     * recent list, matching the order of titles.
     */
    public class PagerAdapter extends FragmentPagerAdapter{

        Context context;

        public PagerAdapter(FragmentManager fm,Context context){
            super(fm);
            this.context=context;
        }

        String[] titles = new String[]{"Brand Recent","Generic Recent"};

        @Override
        public Fragment getItem(int position) {
            switch (position){
                case 0: return new BrandRecentList();
                case 1: return new GenericRecentList();
                default: return null;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes titles directly, so any position outside 0..1 would throw; getCount keeps
            // positions in that range.
            return titles[position];
        }

        @Override
        public int getCount() {
            // Fixed at two, so adding a page needs a new getItem case and a new entry in titles as
            // well.
            return 2;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_recent_favourite, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.menu_home:
                startActivity(new Intent(this,MainActivity.class));
                return true;
            case R.id.delete_history:
                startActivity(new Intent(this,PopupDeleteRecent.class));
                return true;
            case R.id.m_fav_list:
                startActivity(new Intent(this,Favourites.class));
                return true;
            case R.id.m_recent_list:
                // This screen already is the recent list, so the item is consumed without starting
                // anything.
                return true;
            case R.id.m_disclaimer:
                startActivity(new Intent(this,Disclaimer.class));
                return true;
            case R.id.m_about:
                startActivity(new Intent(this,About.class));
                return  true;
            case R.id.rateapp:
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // These flags keep the store page out of the back stack history and open it as a
                // separate document task.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // When no app handles market links, the same details page is opened through a
                    // web URL instead.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
    }
}
