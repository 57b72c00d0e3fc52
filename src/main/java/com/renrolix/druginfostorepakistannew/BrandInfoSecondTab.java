/*
 * Finds alternative brands for the brand named by the "BrandName" extra. Column 1 of the first
 * getIngredients row is split on commas, and each part is stripped of doses and units. The parts
 * are joined into one string that drives both getAlternate and getAvailableforms. FillData then
 * pairs each alternate's name and company with a bracketed list of forms taken from the second
 * cursor. With no alternates, the list is left without an adapter.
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

public class BrandInfoSecondTab extends Fragment {

    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    RecyclerViewAdapter recyclerViewAdapter;
    String[] alternatemedname, companyname, availableforms;
    Cursor alternate, cursecond, curavailableforms;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recycler_view, container, false);
        String med = getActivity().getIntent().getStringExtra("BrandName");

        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(getActivity());
        databaseAccess.open();
        cursecond = databaseAccess.getIngredients(med);
        // Only the first row's ingredient text is used.
        cursecond.moveToFirst();
        String ingredients = cursecond.getString(1);
        recyclerView = view.findViewById(R.id.recyclerview_main);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        //////STRIP DOSES AND UNITS FROM EACH INGREDIENT
        String[] arrListing=ingredients.split(",");
        String[] arrListing2= new String[arrListing.length];
        String ingredientlist = "";
        // Vitamin B12, B1 and B2 become Btwelve, Bone and Btwo first so the digit strip keeps them
        // apart; they are restored at the end. Digits and dots go before unit words, and "mg/ml"
        // before "mg"; the units " g" and " b" go only as whole words. Matching is case-sensitive.
        for(int a=0; a<arrListing.length; a++)
        {
            // The last part is left bare, while every other part gets "%, " after it. For
            // "Paracetamol 500mg,Caffeine 65mg", the digit strip gives "Paracetamol mg", the "mg"
            // strip and trim give "Paracetamol", and the joined result is "Paracetamol%,
            // Caffeine".
            if(a == arrListing.length - 1) {
                arrListing2[a] =arrListing[a].replaceAll("Vitamin B12", "Vitamin Btwelve").replaceAll("Vitamin B1", "Vitamin Bone").replaceAll("Vitamin B2", "Vitamin Btwo").replaceAll("\\d", "").replaceAll("mg/ml", "").replaceAll("mg", "").replaceAll("/kg", "").replaceAll(" ml", "").replaceAll("\\.", "").replaceAll("%v/v", "").replaceAll("/ml", "").replaceAll("mcg", "").replaceAll(" mmol", "").replaceAll(" mol", "").replaceAll("%w/w", "").replaceAll("%w/v", "").replaceAll(" IU", "").replaceAll(" g\\b", "").replaceAll(" b\\b", "").replaceAll("/dose", "").replaceAll(" TCID", "").replaceAll(" elisa", "").replaceAll("/vial", "").replaceAll(" %", "").replaceAll("/g", "").replaceAll("/actu", "").replaceAll(" Lf", "").replaceAll("/L", "").replaceAll("mEq", "").replaceAll(" MIU", "").replaceAll("/sachet", "").replaceAll(" a ", "").replaceAll("Vitamin Bone", "Vitamin B1").replaceAll("Vitamin Btwo", "Vitamin B2").replaceAll("Vitamin Btwelve", "Vitamin B12").trim();
            }
            else {

                arrListing2[a] = arrListing[a].replaceAll("Vitamin B12", "Vitamin Btwelve").replaceAll("Vitamin B1", "Vitamin Bone").replaceAll("Vitamin B2", "Vitamin Btwo").replaceAll("\\d", "").replaceAll("mg/ml", "").replaceAll("mg", "").replaceAll("/kg", "").replaceAll(" ml", "").replaceAll("\\.", "").replaceAll("%v/v", "").replaceAll("/ml", "").replaceAll("mcg", "").replaceAll("%w/w", "").replaceAll("%w/v", "").replaceAll("/dose", "").replaceAll(" TCID", "").replaceAll(" elisa", "").replaceAll("/vial", "").replaceAll(" %", "").replaceAll("/g", "").replaceAll("/actu", "").replaceAll(" Lf", "").replaceAll(" IU", "").replaceAll(" g\\b", "").replaceAll(" b\\b", "").replaceAll(" mmol", "").replaceAll(" mol", "").replaceAll("/L", "").replaceAll("mEq", "").replaceAll(" MIU", "").replaceAll("/sachet", "").replaceAll(" a ", "").replaceAll("Vitamin Bone","Vitamin B1").replaceAll("Vitamin Btwo", "Vitamin B2").replaceAll("Vitamin Btwelve", "Vitamin B12").trim().concat("%").concat(",").concat(" ");
            }
            ingredientlist = ingredientlist + arrListing2[a];
        }

        alternate = databaseAccess.getAlternate(ingredientlist);
        curavailableforms = databaseAccess.getAvailableforms(ingredientlist);
        if(alternate.getCount() > 0){

            FillData();
            recyclerViewAdapter = new RecyclerViewAdapter(getActivity(), alternatemedname, companyname, availableforms);
            recyclerView.setAdapter(recyclerViewAdapter);
        }
        else{
            recyclerView.setAdapter(null);
        }
        cursecond.close();
        alternate.close();
        curavailableforms.close();
        databaseAccess.close();

        return view;
    }
    /**
     * Copies names (column 0) and companies (column 1) of every alternate row. It then walks
     * curavailableforms, whose rows (name in column 0, form in column 1) must be grouped by brand
     * in the same order as the alternate rows. A row whose name matches alternatemedname[j]
     * extends the current group; any other row closes the group and starts the next one. For
     * alternates A and B with form rows (A, Tablet), (A, Syrup), (B, Tablet), the groups become
     * "(Tablet, Syrup)" and "(Tablet)".
     */
    private void FillData() {
        alternatemedname = new String[alternate.getCount()];
        companyname = new String[alternate.getCount()];
        availableforms = new String[alternate.getCount()];
        alternate.moveToFirst();

        for(int i=0; i<alternate.getCount(); i++){
            alternatemedname[i] = alternate.getString(0);
            companyname[i] = alternate.getString(1);
            alternate.moveToNext();
        }

        // k indexes the forms being built, j the brand name they belong to
        int k=0;
        int j=0;
        curavailableforms.moveToFirst();

        availableforms[k] = "(";
        for (int i=0; i<curavailableforms.getCount(); i++){
            if(alternatemedname[j].equals(curavailableforms.getString(0))){
                availableforms[k] = availableforms[k] + curavailableforms.getString(1) + ", ";
                curavailableforms.moveToNext();
            }
            else{
                // Cutting two characters removes the trailing ", " before the bracket closes.
                availableforms[k] = availableforms[k].substring(0, availableforms[k].length()-2);
                availableforms[k] = availableforms[k] + ")";
                k++;
                // The mismatched row opens the next group directly, without comparing it to the
                // next name.
                availableforms[k] = "(" + curavailableforms.getString(1) + ", ";
                j++;
                curavailableforms.moveToNext();
            }

        }
        // Closes the last group, which the loop always leaves open.
        availableforms[k] = availableforms[k].substring(0, availableforms[k].length()-2);
        availableforms[k] = availableforms[k] + ")";

    }
}
