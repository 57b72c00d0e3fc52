/*
 * Lists the detail rows for the brand named by the host activity's "BrandName" extra, one list
 * entry per getDetails row, through RecyclerViewBrandInfoFirstTab. FillData turns the cursor into
 * four parallel arrays indexed by row and closes it before the adapter is built.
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

public class BrandInfoFirstTab extends Fragment{

    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    RecyclerViewBrandInfoFirstTab recyclerViewAdapter;
    String[] forms, medicine, priceandpacking;
    int[] status;
    Cursor cur;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recycler_view, container, false);
        String med = getActivity().getIntent().getStringExtra("BrandName");

        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(getActivity());
        databaseAccess.open();

        cur = databaseAccess.getDetails(med);

        recyclerView = view.findViewById(R.id.recyclerview_main);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        FillData();
        recyclerViewAdapter = new RecyclerViewBrandInfoFirstTab(getActivity(), forms, medicine, priceandpacking, status );
        recyclerView.setAdapter(recyclerViewAdapter);

        databaseAccess.close();

        return view;
    }

    /**
     * Reads column 1 as the medicine name (trimmed), column 2 as the form, columns 3 and 4 as
     * packing and price, and column 6 as an int status. For packing "10's" and price "120" the
     * line is "Packing: 10's    Price: 120". An empty cursor gives zero-length arrays and an empty
     * list.
     */
    private void FillData() {
        medicine = new String[cur.getCount()];
        priceandpacking = new String[cur.getCount()];
        forms = new String[cur.getCount()];
        status = new int[cur.getCount()];

        cur.moveToFirst();
        for(int i=0; i<cur.getCount(); i++){
            forms[i] = cur.getString(2);
            medicine[i] = cur.getString(1).trim();
            priceandpacking[i] = "Packing: " + cur.getString(3)+"    Price: "+cur.getString(4);
            status[i] = cur.getInt(6);
            cur.moveToNext();
        }
        cur.close();
    }
}
