/*
 * Shows a generic drug's dosage rows as an expandable list grouped into three age bands.
 * onCreateView reads the generic name from the host activity's "GenericName" intent extra, opens
 * the shared DatabaseAccess and gets a cursor of dosage rows. FillDosageDetsils turns those rows
 * into the agegroup headers and the dosagedetail map that MyExpandableAdapter reads. The cursor is
 * a field shared by both methods, so it must be assigned before FillDosageDetsils runs, and it is
 * closed only after the adapter is built from the copied strings.
 */
package com.renrolix.druginfostorepakistannew;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GenericDrugInfoThirdTab extends Fragment {
    /**
     * Group headers in display order; MyExpandableAdapter also uses each entry as the key into
     * dosagedetail.
     */
    List<String> agegroup;
    /**
     * Maps each header string to its lines of text; keys must match agegroup entries exactly,
     * because the adapter looks children up by header string.
     */
    Map<String,List<String>> dosagedetail;
    Context context;
    ExpandableListView listView;
    ExpandableListAdapter listAdapter;
    /**
     * Dosage rows for the current generic: column 1 holds the band label and columns 2 to 6 hold
     * the dose fields that FillDosageDetsils reads.
     */
    Cursor cursor;
    View mainview;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       mainview= inflater.inflate(R.layout.expandable_view,container,false);
       listView=mainview.findViewById(R.id.expandablemain);
       context=getActivity();
       Intent intent=getActivity().getIntent();
       String gn=intent.getStringExtra("GenericName");
       DatabaseAccess databaseAccess=DatabaseAccess.getInstance(getContext());
       databaseAccess.open();
       // Must be assigned before FillDosageDetsils, which reads this field rather than taking a
       // parameter.
       cursor=databaseAccess.getDosageDetails(gn);
       FillDosageDetsils();
       listAdapter=new MyExpandableAdapter(context,agegroup,dosagedetail);
       listView.setAdapter(listAdapter);
       // Opens the Adult group, which is index 0 in agegroup.
       listView.expandGroup(0);
       // Closing here is possible because FillDosageDetsils has already copied every value into
       // plain strings held by the adapter.
       cursor.close();
       databaseAccess.close();

        return mainview;
    }

    /**
     * For each row, appends one labelled line per non-null column from 2 to 6, then a blank line,
     * to the list of the band named in column 1. For example, an "Adult Dosage" row with a dose
     * and a route but null other columns adds "Dose: …", "Route: …" and "" to the adult list. The
     * database labels such as "Paedriatic Dosage (20kg)" differ from the shown headers, so map
     * keys come from agegroup, not from the cursor.
     */
    public void FillDosageDetsils(){
        agegroup=new ArrayList<String>();
        dosagedetail=new HashMap<String, List<String>>();

        agegroup.add("Adult");
        agegroup.add("Paedriatic Dosage");
        agegroup.add("Neonatal Dosage");

        List<String> dossageseadult=new ArrayList<String>();
        List<String> dossagesepaed=new ArrayList<String>();
        List<String> dossagesenatal=new ArrayList<String>();

            cursor.moveToFirst();
        // Each branch advances the cursor exactly once, so getCount iterations visit every row
        // once.
        for(int i=0;i<cursor.getCount();i++){
            if(cursor.getString(1).equals("Adult Dosage")){
                if(cursor.getString(2)!=null)
                dossageseadult.add("Dose:        "+cursor.getString(2));
                if(cursor.getString(3)!=null)
                dossageseadult.add("Single Dose: "+cursor.getString(3));
                if(cursor.getString(4)!=null)
                dossageseadult.add("Frequency:   "+cursor.getString(4));
                if(cursor.getString(5)!=null)
                dossageseadult.add("Route:       "+cursor.getString(5));
                if(cursor.getString(6)!=null)
                dossageseadult.add("Instructions: "+cursor.getString(6));
                // The blank entry separates one row's fields from the next row in the same band.
                dossageseadult.add("");
                cursor.moveToNext();
            }
            else if(cursor.getString(1).equals("Paedriatic Dosage (20kg)")){
                if(cursor.getString(2)!=null)
                dossagesepaed.add("Dose:        "+cursor.getString(2));
                if(cursor.getString(3)!=null)
                dossagesepaed.add("Single Dose: "+cursor.getString(3));
                if(cursor.getString(4)!=null)
                dossagesepaed.add("Frequency:   "+cursor.getString(4));
                if(cursor.getString(5)!=null)
                dossagesepaed.add("Route:       "+cursor.getString(5));
                if(cursor.getString(6)!=null)
                dossagesepaed.add("Instructions: "+cursor.getString(6));
                dossagesepaed.add("");

                cursor.moveToNext();
            }
            else if(cursor.getString(1).equals("Neonatal Dosage (3kg)")){
                if(cursor.getString(2)!=null)
                dossagesenatal.add("Dose:        "+cursor.getString(2));
                if(cursor.getString(3)!=null)
                dossagesenatal.add("Single Dose: "+cursor.getString(3));
                if(cursor.getString(4)!=null)
                dossagesenatal.add("Frequency:   "+cursor.getString(4));
                if(cursor.getString(5)!=null)
                dossagesenatal.add("Route:       "+cursor.getString(5));
                if(cursor.getString(6)!=null)
                dossagesenatal.add("Instructions: "+cursor.getString(6));
                dossagesenatal.add("");

                cursor.moveToNext();
            }
            else {
                // A band with none of the three labels is skipped.
                cursor.moveToNext();
            }

        }

        // A band with no matching rows still gets an empty list, so its header shows with no
        // children.
        dosagedetail.put(agegroup.get(0),dossageseadult);
        dosagedetail.put(agegroup.get(1),dossagesepaed);
        dosagedetail.put(agegroup.get(2),dossagesenatal);
    }
}
