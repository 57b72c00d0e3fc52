/*
 * Lets the user pick a company, and optionally a drug, from autocomplete fields filled with names
 * loaded from the database once at start. In the default full-list mode, picking or submitting a
 * company name opens CompanyList if the database has brands for it. In specific-drug mode a second
 * field appears, and submitting both names shows the matching brands in a CompanySearchFragment
 * placed in the brands container. OnclickFunctionRadio switches modes by changing which field
 * carries the listeners, and SetOnClickWhenActivityStarts installs the full-list listeners at
 * startup. Each search opens DatabaseAccess, runs its query and closes it again.
 */
package com.renrolix.druginfostorepakistannew;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

public class CompanySearch extends AppCompatActivity {
    private AutoCompleteTextView autoCompleteTextViewcompany,autoCompleteTextViewdrug;
    private RadioGroup radioGroupcompany;
    private Button searchbtn;
    /**
     * Holds whichever suggestion adapter was created last. Drug mode points it at the drug-name
     * adapter, while the company field keeps the adapter it was last given.
     */
    MyArrayAdapter adapter;
    String[] companynames;
    String[] drugnames;
    Intent intent;
    DatabaseAccess databaseAccess;
    /**
     * Cursors of the latest search, opened and closed within the same listener call.
     */
    Cursor companycursor,drugnamecursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_search);

        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitle("Search by Company");
        setSupportActionBar(toolbar);

        AudienceNetworkAds.initialize(this);
        AdView adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();

        //refs
        autoCompleteTextViewcompany=(AutoCompleteTextView)findViewById(R.id.autotv_company);
        autoCompleteTextViewdrug=(AutoCompleteTextView)findViewById(R.id.autotv_drug);

        //Fetch company and drug names from DB
        databaseAccess=DatabaseAccess.getInstance(this);
        databaseAccess.open();
        // Both name lists are read into arrays here and the database is closed, so the suggestion
        // adapters never touch the database. The listeners reopen it for each search.
        companynames=databaseAccess.getCompanynames();
        drugnames=databaseAccess.getDrug();
        databaseAccess.close();

        //Set default View
        autoCompleteTextViewdrug.setVisibility(View.GONE);
        ///bind fullCompanyList Adapter
        adapter=new MyArrayAdapter(this, android.R.layout.select_dialog_item,R.id.list_view_auto,companynames);
        //binding company panel adapter to autocomplete view
        autoCompleteTextViewcompany.setThreshold(2);
        // With a threshold of 2, suggestions appear only after at least two characters are typed.
        autoCompleteTextViewcompany.setAdapter(adapter);

        // The screen starts in full-list mode with the drug field hidden, so the company-mode
        // listeners are installed now, without waiting for a radio click.
        SetOnClickWhenActivityStarts();

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The radio buttons come back checked as before, so the fields follow a restored drug mode.
        RadioButton drugmode = (RadioButton) findViewById(R.id.radio_specific_drug);
        if (drugmode.isChecked()) {
            OnclickFunctionRadio(drugmode);
        }
    }

    /**
     * Switches mode by the id of the passed view, either the full-list button or the specific-drug
     * button. Any other id matches no case and changes nothing. Each branch replaces the fields'
     * listeners so that only the active mode reacts to picks and submits.
     */
    public void OnclickFunctionRadio(View view)
    {
        switch(view.getId()) {
            case R.id.radio_full_list:
                autoCompleteTextViewdrug.setVisibility(View.GONE);
                // Rebuilds the company adapter over the same companynames array, because drug mode
                // left the shared adapter field pointing at drug names.
                adapter=new MyArrayAdapter(this, android.R.layout.select_dialog_item,R.id.list_view_auto,companynames);
                autoCompleteTextViewcompany.setThreshold(2);
                autoCompleteTextViewcompany.setAdapter(adapter);

                final FragmentManager fm2 = getSupportFragmentManager();

                // Leaving drug mode pops the result fragment when one is shown, so drug results
                // don't stay under the company-only form.
                if(fm2.findFragmentById(R.id.brands_container)!=null){
                    fm2.popBackStack();
                }

                // These listeners repeat those of SetOnClickWhenActivityStarts. They restore the
                // company behaviour that the drug branch removed by setting null.
                autoCompleteTextViewcompany.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
                        if (autoCompleteTextViewcompany.getText().toString().equals("")) {
                            Toast t = Toast.makeText(CompanySearch.this, "Please fill company name", Toast.LENGTH_SHORT);
                            t.show();
                        }  else {
                            String cname = autoCompleteTextViewcompany.getText().toString();
                            //get company name from database and check if exist,if yes open it in new activity else show a message box
                            databaseAccess.open();
                            companycursor=databaseAccess.getBrandsofCompany(cname);
                            // The text may be typed freely, so the row count decides what happens.
                            // Any rows open CompanyList with the name under "CoName", and zero
                            // rows show a "not available" toast.
                            if (!(companycursor.getCount()==0)) {
                                intent = new Intent(CompanySearch.this, CompanyList.class);
                                intent.putExtra("CoName",cname);
                                startActivity(intent);
                            } else {
                                Toast t = Toast.makeText(CompanySearch.this, cname + " is not available", Toast.LENGTH_SHORT);
                                t.show();
                            }
                            databaseAccess.close();
                            // The database and cursor are closed on both paths. CompanyList runs
                            // its own query from the name, so it needs nothing from this cursor.
                            companycursor.close();
                        }
                    }
                });

                // Lets a typed name be searched from the keyboard's action key without choosing a
                // suggestion. Returning true marks the action as handled, even when the field was
                // empty.
                autoCompleteTextViewcompany.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (autoCompleteTextViewcompany.getText().toString().equals("")) {
                            Toast t = Toast.makeText(CompanySearch.this, "Please fill company name", Toast.LENGTH_SHORT);
                            t.show();
                        }  else {
                            String cname = autoCompleteTextViewcompany.getText().toString();

                            //get company name from database and check if exist,if yes open it in new activity else show a message box
                            databaseAccess.open();
                            companycursor=databaseAccess.getBrandsofCompany(cname);
                            if (!(companycursor.getCount()==0)) {
                                intent = new Intent(CompanySearch.this, CompanyList.class);
                                intent.putExtra("CoName",cname);
                                startActivity(intent);
                            } else {
                                Toast t = Toast.makeText(CompanySearch.this, cname + " is not available", Toast.LENGTH_SHORT);
                                t.show();
                            }
                            databaseAccess.close();
                            companycursor.close();
                        }
                        return true;
                    }
                });

                break;
            case R.id.radio_specific_drug:
                autoCompleteTextViewdrug.setVisibility(View.VISIBLE);
                // Clearing the company listeners stops a company pick in this mode from jumping
                // straight to CompanyList. The company field now only supplies text for the drug
                // search.
                autoCompleteTextViewcompany.setOnItemClickListener(null);
                autoCompleteTextViewcompany.setOnEditorActionListener(null);

                // The drug field gets its own adapter over drugnames, and the shared field now
                // refers to it.
                adapter=new MyArrayAdapter(this, android.R.layout.select_dialog_item,R.id.list_view_auto,drugnames);
                autoCompleteTextViewdrug.setThreshold(2);
                autoCompleteTextViewdrug.setAdapter(adapter);




                autoCompleteTextViewdrug.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
                        // Both fields are read when the drug is picked, so the company text may
                        // have been typed or chosen from suggestions.
                        if (autoCompleteTextViewcompany.getText().toString().equals("") || autoCompleteTextViewdrug.getText().toString().equals("")) {
                            Toast t = Toast.makeText(CompanySearch.this, "Please fill all fields", Toast.LENGTH_SHORT);
                            t.show();

                        } else {
                            String cname = autoCompleteTextViewcompany.getText().toString();
                            String dname = autoCompleteTextViewdrug.getText().toString();
                            //get company name from database and check if exist,if yes open it in new activity else show a message box
                            databaseAccess.open();
                            // Queries brands matching both names, and the row count picks between
                            // the empty branch and showing the results fragment.
                            drugnamecursor=databaseAccess.getBrandsofCompanydrugs(cname,dname);
                            final FragmentManager fm = getSupportFragmentManager();
                            // The transaction is begun before the branch but committed only when
                            // there are results. In the empty branch it is never committed and has
                            // no effect.
                            FragmentTransaction ft = fm.beginTransaction();

                            // Zero rows remove any earlier result fragment, so a failed search
                            // does not leave the previous results on screen.
                            if (drugnamecursor.getCount()==0) {
                                if(fm.findFragmentById(R.id.brands_container)!=null){
                                    fm.popBackStack();
                                }
                                Toast t = Toast.makeText(CompanySearch.this, cname + " has no brands for "+dname, Toast.LENGTH_SHORT);
                                t.show();




                            }
                            else {
                                CompanySearchFragment comsearch=new CompanySearchFragment();
                                Bundle args=new Bundle();
                                // These keys match the ones CompanySearchFragment reads. The
                                // fragment repeats the query from them instead of receiving this
                                // cursor.
                                args.putString("CompanyName",cname);
                                args.putString("DrugName",dname);
                                comsearch.setArguments(args);

                                // Popping the earlier result first makes a new search replace it,
                                // rather than stacking another fragment over it.
                                if(fm.findFragmentById(R.id.brands_container)!=null){
                                    fm.popBackStack();
                                }
                                // The four animations cover entering and exiting for this add and
                                // for the pop that reverses it.
                                ft.setCustomAnimations(R.anim.enter_from_right,R.anim.exit_to_right,R.anim.enter_from_right,R.anim.exit_to_right);
                                // Putting the add on the back stack lets Back, or the pops above,
                                // remove the results and show the bare form again.
                                ft.addToBackStack(null);
                                ft.add(R.id.brands_container,comsearch,"ACTIVITY_SEARCH_FRAGMENT").commit();
                                InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                                // Hides the keyboard from the focused field so it does not cover
                                // the results.
                                inputManager.hideSoftInputFromWindow(CompanySearch.this.getCurrentFocus().getWindowToken(), 0);
                            }

                            databaseAccess.close();
                            drugnamecursor.close();
                        }
                    }
                });

                // Runs the same search as the drug item click, triggered by the keyboard's action
                // key. Returning true consumes the action on every path.
                autoCompleteTextViewdrug.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                        // As on item click, both fields must be filled before the query runs.
                        String cname = autoCompleteTextViewcompany.getText().toString();
                        String dname = autoCompleteTextViewdrug.getText().toString();
                        if (cname.equals("") || dname.equals("")) {
                            Toast.makeText(CompanySearch.this, "Please fill all fields", Toast.LENGTH_SHORT).show();
                            return true;
                        }

                        //get company name from database and check if exist,if yes open it in new activity else show a message box
                            databaseAccess.open();
                            drugnamecursor=databaseAccess.getBrandsofCompanydrugs(cname,dname);
                            final FragmentManager fm = getSupportFragmentManager();
                            FragmentTransaction ft = fm.beginTransaction();

                            if (drugnamecursor.getCount()==0) {
                                if(fm.findFragmentById(R.id.brands_container)!=null){
                                    fm.popBackStack();
                                }
                                Toast t = Toast.makeText(CompanySearch.this, cname + " has no brands for "+dname, Toast.LENGTH_SHORT);
                                t.show();




                            }
                            else {
                                CompanySearchFragment comsearch=new CompanySearchFragment();
                                Bundle args=new Bundle();
                                args.putString("CompanyName",cname);
                                args.putString("DrugName",dname);
                                comsearch.setArguments(args);

                                if(fm.findFragmentById(R.id.brands_container)!=null){
                                    fm.popBackStack();
                                }
                                ft.setCustomAnimations(R.anim.enter_from_right,R.anim.exit_to_right,R.anim.enter_from_right,R.anim.exit_to_right);
                                ft.addToBackStack(null);
                                ft.add(R.id.brands_container,comsearch,"ACTIVITY_SEARCH_FRAGMENT").commit();
                                InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                                inputManager.hideSoftInputFromWindow(CompanySearch.this.getCurrentFocus().getWindowToken(), 0);
                            }

                            // The database and cursor are closed whether or not a fragment was
                            // added.
                            databaseAccess.close();
                            drugnamecursor.close();

                        return true;
                    }
                });
                break;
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

        // Handles the menu the same way CompanyList does: each known item starts its screen and
        // returns true, and unknown items go to the superclass.
        switch (id) {
            case R.id.menu_home:
                Intent i = new Intent(this, MainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                return true;
            case R.id.rateapp:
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

    /**
     * Installs the company-mode item-click and editor-action listeners. The full-list branch of
     * OnclickFunctionRadio installs identical copies after drug mode clears them, so a change to
     * one copy must be made in the other.
     */
    public void SetOnClickWhenActivityStarts(){
        autoCompleteTextViewcompany.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
                if (autoCompleteTextViewcompany.getText().toString().equals("")) {
                    Toast t = Toast.makeText(CompanySearch.this, "Please fill company name", Toast.LENGTH_SHORT);
                    t.show();
                }  else {
                    String cname = autoCompleteTextViewcompany.getText().toString();
                    //get company name from database and check if exist,if yes open it in new activity else show a message box
                    databaseAccess.open();
                    companycursor=databaseAccess.getBrandsofCompany(cname);
                    // Any rows open CompanyList for the name, and zero rows show a toast. Either
                    // way, the database and cursor are closed below.
                    if (!(companycursor.getCount()==0)) {
                        intent = new Intent(CompanySearch.this, CompanyList.class);
                        intent.putExtra("CoName",cname);
                        startActivity(intent);
                    } else {
                        Toast t = Toast.makeText(CompanySearch.this, cname + " is not available", Toast.LENGTH_SHORT);
                        t.show();
                    }
                    databaseAccess.close();
                    companycursor.close();
                }
            }
        });

        autoCompleteTextViewcompany.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (autoCompleteTextViewcompany.getText().toString().equals("")) {
                    Toast t = Toast.makeText(CompanySearch.this, "Please fill company name", Toast.LENGTH_SHORT);
                    t.show();
                }  else {
                    String cname = autoCompleteTextViewcompany.getText().toString();

                    //get company name from database and check if exist,if yes open it in new activity else show a message box
                    databaseAccess.open();
                    companycursor=databaseAccess.getBrandsofCompany(cname);
                    if (!(companycursor.getCount()==0)) {
                        intent = new Intent(CompanySearch.this, CompanyList.class);
                        intent.putExtra("CoName",cname);
                        startActivity(intent);
                    } else {
                        Toast t = Toast.makeText(CompanySearch.this, cname + " is not available", Toast.LENGTH_SHORT);
                        t.show();
                    }
                    databaseAccess.close();
                    companycursor.close();
                }
               return true;
            }
        });
    }
}
