/*
 * Builds a two-tab favourites screen on the layout it shares with Recent, with a banner ad loaded
 * into the banner container above the pages. onCreate installs the toolbar, starts the ads SDK and
 * its banner, and then hands the ViewPager a PagerAdapter that creates one list fragment per tab.
 * The TabLayout is bound to that pager and takes its labels from the adapter. The options menu
 * either moves to another screen or opens the app's store page, and any item it does not handle
 * goes to the superclass.
 */
package com.renrolix.druginfostorepakistannew;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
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

/**
 * Recent's counterpart for the favourites: brand and generic favourites in two tabs, and a menu
 * whose clear item opens PopupDeleteFavourite.
 */
public class Favourites extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Favourites");
        setSupportActionBar(toolbar);

        // The ads SDK is initialized before the AdView is built and loadAd is called, so the
        // banner is requested only after start-up.
        AudienceNetworkAds.initialize(this);
        AdView adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        // The banner is placed in its container before loading, so it shows there when the ad
        // arrives.
        adContainer.addView(adView);
        adView.loadAd();

        ViewPager viewPager = (ViewPager) findViewById(R.id.mainviewtab);
        // setupWithViewPager below builds one tab per adapter page and labels each tab from
        // getPageTitle.
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), this));
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Position 0 is the brand favourites and 1 the generic favourites.
     */
    public class PagerAdapter extends FragmentPagerAdapter {

        Context context;
        /**
         * This array sets both the page count and the tab labels. Any index below its length must
         * also have a case in getItem, or that page gets a null fragment.
         */
        String[] titles = new String[]{"Brand Favourites", "Generic Favourites"};

        public PagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0: return new BrandFavList();
                case 1: return new GenericFavList();
                // The pager asks only for positions below getCount, so with two titles this branch
                // is not reached.
                default: return null;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position indexes titles directly: 0 gives the brand label and 1 gives the generic
            // label.
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_recent_favourite, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_home:
                startActivity(new Intent(this, MainActivity.class));
                return true;
            case R.id.delete_history:
                startActivity(new Intent(this, PopupDeleteFavourite.class));
                return true;
            // This screen is already showing, so the item is consumed without doing anything.
            case R.id.m_fav_list:
                return true;
            case R.id.m_recent_list:
                startActivity(new Intent(this, Recent.class));
                return true;
            case R.id.m_disclaimer:
                startActivity(new Intent(this, Disclaimer.class));
                return true;
            case R.id.m_about:
                startActivity(new Intent(this, About.class));
                return true;
            case R.id.rateapp:
                // This first tries the store app's market scheme for this package.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store page out of the back stack. NEW_DOCUMENT together
                // with MULTIPLE_TASK opens it as a separate task in recents.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // When no app handles the market URI, the same details page opens as a web
                    // link in whatever handles ACTION_VIEW for http.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                return true;
            default:
                // Items this screen does not handle, such as home/up, get the default handling.
                return super.onOptionsItemSelected(item);
        }
    }
}
