/*
 * Lists the brands that contain the activity's generic drug, each with its company and a bracketed
 * list of dosage forms. onCreateView runs two ingredient queries and merges them in FillDataBrand
 * into three parallel arrays indexed by brand, which go to the adapter. With no brands it returns
 * a no-results layout instead. The cursors are held in fields while the view is built and closed
 * before it is returned.
 */
package com.renrolix.druginfostorepakistannew;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GenericDrugInfoSecondTab extends Fragment {
    RecyclerView recyclerView;
    Cursor genericbrandcur, curavailableform;
    RecyclerView.LayoutManager layoutManager;
    String[] brandnames, companynames,availableforms;
    RecyclerViewAdapter recyclerViewAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

        View fragment = inflater.inflate(R.layout.recycler_view, container, false);
        recyclerView = (RecyclerView) fragment.findViewById(R.id.recyclerview_main);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);


        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(getContext());

        String dname = getActivity().getIntent().getStringExtra("GenericName");
        databaseAccess.open();
        genericbrandcur = databaseAccess.getBrandsforDrugs(dname);
        // Both queries use the same ingredient filter and brand order. FillDataBrand depends on
        // that to pair forms with brands.
        curavailableform = databaseAccess.getAvailableforms(dname);

        // FillDataBrand writes availableforms[0] unconditionally, so it runs only when at least
        // one brand came back.
        if (genericbrandcur.getCount() > 0){
            FillDataBrand();

            recyclerViewAdapter = new RecyclerViewAdapter(getContext(), brandnames, companynames, availableforms);
            recyclerView.setAdapter(recyclerViewAdapter);
        } else {
            // The recycler view set up above is not part of the returned view in this case.
            fragment = inflater.inflate(R.layout.no_results, container, false);
        }

        genericbrandcur.close();
        curavailableform.close();
        databaseAccess.close();
        return fragment;
    }



    // Builds a "(form1, form2)" string per brand from the brand-sorted available forms
    private void FillDataBrand() {
        brandnames = new String[genericbrandcur.getCount()];
        companynames = new String[genericbrandcur.getCount()];
        availableforms = new String[genericbrandcur.getCount()];

        genericbrandcur.moveToFirst();
        for (int i=0; i<genericbrandcur.getCount(); i++){
            brandnames[i] = genericbrandcur.getString(0);
            companynames[i] = genericbrandcur.getString(1);
            genericbrandcur.moveToNext();
        }
        curavailableform.moveToFirst();

        availableforms[0] = "(";

        int j = 0;
        // Walks the forms cursor once, appending to slot j while the row's brand matches
        // brandnames[j], and otherwise closing slot j and opening the next. For example, brands A
        // and B with form rows (A, Tab), (A, Syrup), (B, Inj) give "(Tab, Syrup)" and "(Inj)".
        for (int i =0; i< curavailableform.getCount(); i++){
            if (brandnames[j].equals(curavailableform.getString(0))){
                availableforms[j]= availableforms[j] +curavailableform.getString(1) + ", ";
                curavailableform.moveToNext();

            } else {
                // Drops the trailing ", " before adding the closing bracket.
                availableforms[j]= availableforms[j].substring(0,availableforms[j].length()-2);
                availableforms[j]= availableforms[j]+ ")";
                j++;
                // Starts the next slot with this row's form without testing the brand again, so
                // this row is used up here.
                availableforms[j]= "(" + curavailableform.getString(1) + ", ";
                curavailableform.moveToNext();
            }
        }

        // Closes the last slot, which the loop leaves open.
        availableforms[j] = availableforms[j].substring(0,availableforms[j].length()-2);
        availableforms[j]= availableforms[j]+ ")";
    }
}
