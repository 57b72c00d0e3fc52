/*
 * Fills the first drug tab with six headed text sections for the drug named by the activity's
 * "GenericName" extra. onCreateView opens the shared database and reads the drug row through
 * fillDataDrug. It then hands the titles and details arrays to the adapter and closes the
 * database.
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

public class GenericDrugInfoFirstTab extends Fragment {
    RecyclerView recyclerView;
    Cursor drugcur;
    RecyclerView.LayoutManager layoutManager;
    /**
     * The order must match the six columns getDruginfo selects, since details is filled by column
     * index.
     */
    String[] titles = {"Overview", "Indications", "Side Effects",
            "Contraindication", "Warning", "High Risk Group"};
    String[] details;
    RecyclerViewDrugAdapter recyclerViewDrugAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState){
        View indicationstab = inflater.inflate(R.layout.recycler_view, container, false);
        String dname;
        dname = getActivity().getIntent().getStringExtra("GenericName");
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(getContext());
        databaseAccess.open();
        drugcur = databaseAccess.getDruginfo(dname);
        fillDataDrug();
        recyclerView = (RecyclerView) indicationstab.findViewById(R.id.recyclerview_main);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerViewDrugAdapter = new RecyclerViewDrugAdapter(getActivity(),titles,details);
        recyclerView.setAdapter(recyclerViewDrugAdapter);
        databaseAccess.close();
        return indicationstab;

    }

    public void fillDataDrug(){
        // Only the first row is used when the LIKE lookup returns several.
        drugcur.moveToFirst();
        details = new String[]{drugcur.getString(0),
                drugcur.getString(1), drugcur.getString(2), drugcur.getString(3), drugcur.getString(4),
                drugcur.getString(5)};
        // The values are copied into details first, so the cursor can close before the adapter is
        // built.
        drugcur.close();
    }
}
