/*
 * Shows recently viewed brands, taking column 1 of each getAllRecentBrands row and displaying the
 * names through ListAdapterBrandFav. The list loads in onCreateView and reloads in onResume, so
 * brands recorded by BrandInfo appear on return. Unlike the favourites list, an empty result keeps
 * the recycler layout and leaves it without an adapter.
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

public class BrandRecentList extends Fragment {
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    ListAdapterBrandFav listAdapter;
    String[] recentlist;
    Cursor recentcur;
    View view;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.recycler_view, container, false);
        recyclerView = view.findViewById(R.id.recyclerview_main);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(getActivity());
        databaseAccess.open();
        recentcur = databaseAccess.getAllRecentBrands();
        if(recentcur.getCount() > 0) {
            fillRecentBrands();
            listAdapter = new ListAdapterBrandFav(recentlist, getContext());
            recyclerView.setAdapter(listAdapter);
        }
        else {
            recentcur.close();
        }
        databaseAccess.close();
        return view;
    }

    /**
     * Needs recentcur open. It copies column 1 from the first row onward and then closes the
     * cursor, so recentcur must be queried again before the next call.
     */
    public void fillRecentBrands(){
        recentlist = new String[recentcur.getCount()];
        recentcur.moveToFirst();
        for(int i=0; i<recentcur.getCount(); i++){
            recentlist[i] = recentcur.getString(1);
            recentcur.moveToNext();
        }
        recentcur.close();
    }

    @Override
    public void onResume() {
        super.onResume();
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(getActivity());
        databaseAccess.open();
        recentcur = databaseAccess.getAllRecentBrands();
        if(recentcur.getCount() > 0) {
            fillRecentBrands();
            listAdapter = new ListAdapterBrandFav(recentlist, getContext());
            recyclerView.setAdapter(listAdapter);
        }
        else {
            // Clears any rows shown earlier once the recent table comes back empty.
            recyclerView.setAdapter(null);
            recentcur.close();
        }
        databaseAccess.close();
    }
}
