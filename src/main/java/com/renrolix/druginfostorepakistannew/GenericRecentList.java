/*
 * Shows the rows from DatabaseAccess.getAllRecentGeneric as a list of names in a RecyclerView,
 * taken from column 1 of each row. onCreateView builds the view and fills it once, and onResume
 * repeats the query each time the fragment comes back to the foreground, so rows added elsewhere
 * appear. Unlike GenericFavList, the recycler layout is kept even with no rows, so an empty query
 * shows an empty list.
 */
package com.renrolix.druginfostorepakistannew;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GenericRecentList extends Fragment {

    RecyclerView recyclerView;
    RecyclerViewListAdapter listAdapter;
    RecyclerView.LayoutManager layoutManager;
   Cursor  recentcur;
    /**
     * Names from column 1 of each row, sized to the row count.
     */
    String[] recentlist;
    View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view= inflater.inflate(R.layout.recycler_view,container,false);
        recyclerView=(RecyclerView)view.findViewById(R.id.recyclerview_main);
        layoutManager=new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        DatabaseAccess databaseAccess=DatabaseAccess.getInstance(getActivity());
        databaseAccess.open();
        recentcur=databaseAccess.getAllRecentGeneric();
        if(recentcur.getCount()>0){
            fillRecentGeneric();
            listAdapter=new RecyclerViewListAdapter(getContext(),recentlist);
            recyclerView.setAdapter(listAdapter);
        }
        else {
            recentcur.close();
        }
        databaseAccess.close();

       return view;
    }

    /**
     * Walks the cursor once from the first row, storing column 1 of each row; the cursor is closed
     * here, so callers must not read it afterwards.
     */
    public void fillRecentGeneric() {
        recentlist=new String[recentcur.getCount()];
        recentcur.moveToFirst();
        for(int i=0;i<recentcur.getCount();i++){
            recentlist[i]=recentcur.getString(1);
            recentcur.moveToNext();
        }
        recentcur.close();
    }

    @Override
    public void onResume() {
        super.onResume();
        DatabaseAccess databaseAccess=DatabaseAccess.getInstance(getActivity());
        databaseAccess.open();
        // Runs right after onCreateView on first display, so the query is done twice then; later
        // resumes pick up rows added since.
        recentcur=databaseAccess.getAllRecentGeneric();
        if(recentcur.getCount()>0){
            fillRecentGeneric();
            listAdapter=new RecyclerViewListAdapter(getContext(),recentlist);
            recyclerView.setAdapter(listAdapter);

        }
        else {
            // Removing the adapter empties the list when no rows remain.
            recyclerView.setAdapter(null);
            recentcur.close();
        }
        databaseAccess.close();

    }

}
