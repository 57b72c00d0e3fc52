/*
 * Lists favourite generic drug names in a RecyclerView, or shows the no_results layout when there
 * are none. Both onCreateView and onResume query DatabaseAccess.getAllDrugFav, copy column 0 of
 * each row into favdrug through Filldruglist, and give that array to a RecyclerViewListAdapter.
 * onCreateView calls onResume directly once the layout manager is set, so the query runs twice on
 * first display, and recyclerView must already be assigned by then.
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

public class GenericFavList extends Fragment {
    /**
     * Names copied from column 0 of the favourites cursor; rebuilt on each refresh.
     */
    String[] favdrug;
    RecyclerView recyclerView;
    RecyclerViewListAdapter listAdapter;
    RecyclerView.LayoutManager layoutManager;
    /**
     * Shared between the lifecycle methods and Filldruglist, which closes it after copying.
     */
    Cursor favdrugcur;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.recycler_view,container,false);
        recyclerView=(RecyclerView)view.findViewById(R.id.recyclerview_main);
        layoutManager=new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Needs recyclerView assigned above, since onResume sets an adapter on it.
        onResume();
        DatabaseAccess databaseAccess=DatabaseAccess.getInstance(getActivity());
        databaseAccess.open();
        favdrugcur=databaseAccess.getAllDrugFav();
        if(favdrugcur.getCount()>0){
            Filldruglist();
            listAdapter=new RecyclerViewListAdapter(getContext(),favdrug);
            recyclerView.setAdapter(listAdapter);
        }
        else{
            // Replaces the returned view; the recyclerView field still points into the discarded
            // layout, which onResume later compares against getView().
            view= inflater.inflate(R.layout.no_results,container,false);
            favdrugcur.close();
        }
        databaseAccess.close();
        return view;
    }

    /**
     * Copies column 0 of every row into a new array sized to the row count, then closes the
     * cursor, so it must run while the cursor is still open.
     */
    public void Filldruglist() {
        favdrug=new String[favdrugcur.getCount()];
        favdrugcur.moveToFirst();
        for(int i=0;i<favdrugcur.getCount();i++){
            favdrug[i]=favdrugcur.getString(0);
            favdrugcur.moveToNext();
        }
        favdrugcur.close();
    }

    @Override
    public void onResume() {
        super.onResume();
        DatabaseAccess databaseAccess=DatabaseAccess.getInstance(getActivity());
        databaseAccess.open();
        favdrugcur=databaseAccess.getAllDrugFav();
        if(favdrugcur.getCount()>0){
            Filldruglist();
            listAdapter=new RecyclerViewListAdapter(getContext(),favdrug);
            recyclerView.setAdapter(listAdapter);
            // A view made with no favourites is the no_results layout, so it is made again. While
            // onCreateView runs there is no view yet.
            if(getView()!=null && getView()!=recyclerView){
                // Detaching and attaching in one transaction reruns onCreateView, which now takes
                // the recycler branch because the count is above zero.
                getFragmentManager().beginTransaction().detach(this).attach(this).commit();
            }
        }
        else{
            // Empties the list when favourites were removed while this screen was away.
            recyclerView.setAdapter(null);
            favdrugcur.close();
        }
        databaseAccess.close();

    }

}
