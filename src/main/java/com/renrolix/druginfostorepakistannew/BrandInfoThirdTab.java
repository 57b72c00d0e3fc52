/*
 * Lists the ingredients of the brand named by the "BrandName" extra and offers a button for that
 * ingredient combination. AllIncludedDrugs picks the ingredient row with the most comma-separated
 * parts. Those parts are stripped of doses and units and shown one per list entry. The cleaned
 * names are joined twice, once into a query string for multiDrug and once into a button label. The
 * button appears only when that query returns rows, and it opens MultidrugDetails with both the
 * combination and the brand.
 */
package com.renrolix.druginfostorepakistannew;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class BrandInfoThirdTab extends Fragment {

    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    RecyclerViewListAdapter recyclerViewListAdapter;
    Button buttonmultidrug;
    Cursor ingredients, curmultidrug;
    String multidrug, btnlabel,  allingredients;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.recycler_view_multidrug, container, false);
        String med = getActivity().getIntent().getStringExtra("BrandName");
        recyclerView = view.findViewById(R.id.recyclerviewmultidrug_main);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(getActivity());
        databaseAccess.open();
        ingredients = databaseAccess.getIngredients(med);

        //// FETCH ALL INGREDIENTS and REFINE STRING
        String arrListing[] = AllIncludedDrugs();
        String[] arrListing2= new String[arrListing.length];
        for(int a=0; a<arrListing.length; a++) {

            // Same stripping as the second tab but without the "%" suffix, including the B12/B1/B2
            // protection.
            arrListing2[a] = arrListing[a].replaceAll("Vitamin B12", "Vitamin Btwelve").replaceAll("Vitamin B1","Vitamin Bone").replaceAll("Vitamin B2", "Vitamin Btwo").replaceAll("\\d", "").replaceAll("mg/ml", "").replaceAll("mg", "").replaceAll("/kg", "").replaceAll(" ml", "").replaceAll("\\.", "").replaceAll("%v/v", "").replaceAll("/ml", "").replaceAll("mcg", "").replaceAll("%w/w", "").replaceAll("%w/v", "").replaceAll("/dose", "").replaceAll(" TCID", "").replaceAll(" elisa", "").replaceAll("/vial", "").replaceAll(" %", "").replaceAll("/g", "").replaceAll("/actu", "").replaceAll(" Lf", "").replaceAll(" IU", "").replaceAll(" g\\b", "").replaceAll(" b\\b", "").replaceAll(" mmol", "").replaceAll(" mol", "").replaceAll("/L", "").replaceAll("mEq", "").replaceAll(" MIU", "").replaceAll("/sachet", "").replaceAll(" a ", "").replaceAll("Vitamin Bone", "Vitamin B1").replaceAll("Vitamin Btwo", "Vitamin B2").replaceAll("Vitamin Btwelve", "Vitamin B12").trim();
        }

        recyclerViewListAdapter = new RecyclerViewListAdapter(getActivity(), arrListing2);
        recyclerView.setAdapter(recyclerViewListAdapter);

        // For ["Paracetamol", "Caffeine"], multidrug becomes "Paracetamol, Caffeine" and btnlabel
        // becomes "Paracetamol + Caffeine"; with no ingredients both stay empty.
        multidrug = "";
        btnlabel = "";
        for(int i=0; i<arrListing2.length; i++){
            if(i == arrListing2.length - 1) {
                multidrug = multidrug + arrListing2[i];
                btnlabel = btnlabel + arrListing2[i];
            }
            else {
                multidrug = multidrug + arrListing2[i] + ", ";
                btnlabel = btnlabel + arrListing2[i] + " + ";
            }
        }

        buttonmultidrug = view.findViewById(R.id.multidrug_btn);
        curmultidrug = databaseAccess.multiDrug(multidrug);
        if(curmultidrug.getCount() > 0) {
            buttonmultidrug.setVisibility(Button.VISIBLE);
            buttonmultidrug.setText(btnlabel);
        }
        else {
            buttonmultidrug.setVisibility(Button.GONE);
        }

        // The listener reads the field multidrug when clicked and uses the local med captured
        // here.
        buttonmultidrug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(getContext(), MultidrugDetails.class);
                myIntent.putExtra("MultiDrug", multidrug);
                myIntent.putExtra("Drug", med);
                startActivity(myIntent);
            }
        });

        curmultidrug.close();
        ingredients.close();
        databaseAccess.close();
        return view;
    }
    /**
     * Walks every ingredients row and keeps the split of the row with the most parts; on a tie the
     * earlier row wins, and an empty cursor returns a zero-length array. Parts keep any spaces
     * that followed the commas, which the later trim removes. The cursor is left open for the
     * caller to close.
     */
    private String[] AllIncludedDrugs(){
        int a=0;
        String[] answer = new String[0];
        String[] arrListing;
        ingredients.moveToFirst();
        for(int i=0; i<ingredients.getCount(); i++){
            arrListing=ingredients.getString(1).split(",");
            if(arrListing.length > a) {
                answer = arrListing;
                a=answer.length;
            }
            ingredients.moveToNext();
        }
        return answer;
    }

}
