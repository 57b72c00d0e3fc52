/*
 * Displays details of the entry named by the "MultiDrug" extra as four expandable sections, under
 * a toolbar titled with the "Drug" extra and above a banner ad. onCreate reads the extras, loads
 * the banner and queries DatabaseAccess.multiDrug. PopulateData then copies columns 1 to 4 of the
 * first row into a header list and map for MyExpandableAdapter. The options menu is the one used
 * by the brand and generic info screens with the favourite item hidden, and each remaining item
 * opens another screen or the store listing.
 */
package com.renrolix.druginfostorepakistannew;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MultidrugDetails extends AppCompatActivity {
    String drug;
    /**
     * Name passed to multiDrug and also shown in the companynametv text view.
     */
    String mdrug;
    List<String> colnames;
    HashMap<String, List<String>> details;
    ExpandableListView expandableListView;
    ExpandableListAdapter expandableListAdapter;
    DatabaseAccess databaseAccess;
    Cursor curdrugsmulti;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Toolbar toolbar;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multidrug_details);
        Intent i=getIntent();
        mdrug=i.getStringExtra("MultiDrug");
        drug=i.getStringExtra("Drug");
        // The Audience Network SDK is initialised before the banner view is created and added to
        // banner_container.
        AudienceNetworkAds.initialize(this);
        AdView adView=new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer=findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
        toolbar=(Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitle(drug);
        setSupportActionBar(toolbar);
        TextView tvCompanyName=findViewById(R.id.companynametv);
        tvCompanyName.setText(mdrug);
        expandableListView=findViewById(R.id.expandablemultidrug);
        databaseAccess=DatabaseAccess.getInstance(this);
        databaseAccess.open();
        // Must be assigned before PopulateData, which reads the cursor from this field.
        curdrugsmulti=databaseAccess.multiDrug(mdrug);
        PopulateData();
        expandableListAdapter=new MyExpandableAdapter(this,colnames,details);
        expandableListView.setAdapter(expandableListAdapter);
        // Expands Indications, which is index 0 of colnames.
        expandableListView.expandGroup(0);
        // Closing after the adapter is built works because PopulateData copied the values into
        // strings.
        curdrugsmulti.close();
        databaseAccess.close();

    }

    /**
     * Uses only the first row: each of columns 1 to 4 becomes a single-child list under the header
     * at the same position, so column 3 goes under "Renal Imp Dosage". Header strings double as
     * map keys, so renaming one in colnames renames its key as well.
     */
    public void PopulateData() {
        colnames=new ArrayList<String>();
        details=new HashMap<String, List<String>>();
        colnames.add("Indications");
        colnames.add("Adult Dosage");
        colnames.add("Renal Imp Dosage");
        colnames.add("Paedriatic Dosage");
        curdrugsmulti.moveToFirst();
        List<String> indication=new ArrayList<String>();
        indication.add(curdrugsmulti.getString(1));
        List<String> adultdosage=new ArrayList<String>();
        adultdosage.add(curdrugsmulti.getString(2));
        List<String> renaldosage=new ArrayList<String>();
        renaldosage.add(curdrugsmulti.getString(3));
        List<String> paedriaticdosage=new ArrayList<String>();
        paedriaticdosage.add(curdrugsmulti.getString(4));
        details.put(colnames.get(0),indication);
        details.put(colnames.get(1),adultdosage);
        details.put(colnames.get(2),renaldosage);
        details.put(colnames.get(3),paedriaticdosage);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater=getMenuInflater();
        menuInflater.inflate(R.menu.menu_brandinfo_genericinfo,menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // menu_brandinfo_genericinfo contains fav_btn; it is hidden here each time the menu is
        // prepared, because this screen has no favourite action.
        MenuItem item=menu.findItem(R.id.fav_btn);

            item.setVisible(false);

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId())
        {
            case R.id.menu_home:

                Intent intent = new Intent(this, MainActivity.class);

                // If MainActivity is already in the back stack, the activities above it are
                // finished and it comes forward instead of a new copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivity(intent);

                return true;
            case R.id.m_fav_list:
                startActivity(new Intent(this,Favourites.class));
                return true;
            case R.id.m_recent_list:
                startActivity(new Intent(this,Recent.class));
                return true;

            case R.id.m_about:
                startActivity(new Intent(this,About.class));
                return true;

            case R.id.m_disclaimer:
                startActivity(new Intent(this,Disclaimer.class));
                return true;
            case R.id.rateapp:
                final String appPackageName = getPackageName();
                final Uri uri=Uri.parse("market://details?id="+appPackageName);
                final Intent goToMarket=new Intent(Intent.ACTION_VIEW,uri);
                // NO_HISTORY keeps the store activity out of the history stack, and NEW_DOCUMENT
                // with MULTIPLE_TASK opens it in a task of its own.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY|
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK|
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try{
                    startActivity(goToMarket);
                }

                catch (ActivityNotFoundException e){
                    // No store app installed: fall back to the web listing
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                }

                return true;

            default:
                // Items not listed above fall through to the AppCompatActivity handling.
                return super.onOptionsItemSelected(item);
        }

    }

}
