/*
 * Shows the user's favourite brand names as a vertical list, or a no-results layout when there are
 * none. Both onCreateView and onResume run getAllFavBrands and copy column 0 of each row into
 * favbrandlist through filldata. They then hand that array to a new ListAdapterBrandFav. filldata
 * closes the cursor itself, and the empty branches close it directly. Because onResume reruns the
 * query whenever the fragment returns to view, a favourite added or removed elsewhere shows up on
 * return.
 */
package com.renrolix.druginfostorepakistannew;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class BrandFavList extends Fragment {
    /**
     * Set from the recycler_view layout even when onCreateView returns the no_results layout
     * instead.
     */
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    ListAdapterBrandFav listadapter;
    String[] favbrandlist;
    Cursor favbrand;
    View view;
    TextView nodataavailable;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.recycler_view, container, false);
        recyclerView = (RecyclerView)view.findViewById(R.id.recyclerview_main);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);


        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(getActivity());
        databaseAccess.open();
        favbrand = databaseAccess.getAllFavBrands();
        if(favbrand.getCount() > 0){
            filldata();
            listadapter = new ListAdapterBrandFav(favbrandlist, getContext());
            recyclerView.setAdapter(listadapter);
        }
        else{
            // Only the returned view changes; recyclerView still refers to the RecyclerView of the
            // first inflated layout, and onResume sets adapters on that one.
            view = inflater.inflate(R.layout.no_results, container, false);
            favbrand.close();
        }
        databaseAccess.close();
        return view;
    }

    /**
     * Expects favbrand to be open with at least one row. It walks the cursor from the first row
     * and closes it, so favbrand must be queried again before the next call.
     */
    private void filldata(){
        favbrandlist = new String[favbrand.getCount()];
        favbrand.moveToFirst();
        for(int i=0; i<favbrand.getCount(); i++){
            favbrandlist[i] = favbrand.getString(0);
            favbrand.moveToNext();
        }
        favbrand.close();
    }

    @Override
    public void onResume() {
        super.onResume();
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(getActivity());
        databaseAccess.open();
        favbrand = databaseAccess.getAllFavBrands();
        if(favbrand.getCount() > 0){
            filldata();
            listadapter = new ListAdapterBrandFav(favbrandlist, getContext());
            recyclerView.setAdapter(listadapter);
            // A view made with no favourites is the no_results layout, so it is made again.
            if(getView() != recyclerView){
                getFragmentManager().beginTransaction().detach(this).attach(this).commit();
            }
        }
        else {
            // Clearing the adapter empties the list when the last favourite was removed while this
            // screen was away.
            recyclerView.setAdapter(null);
            favbrand.close();
        }

        databaseAccess.close();
    }
}
