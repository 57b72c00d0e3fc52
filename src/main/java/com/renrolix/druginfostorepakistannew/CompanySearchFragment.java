/*
 * Shows the brands one company has for one drug, using the names CompanySearch passes as arguments
 * under "CompanyName" and "DrugName". onCreateView runs the query, and FillData turns the cursor
 * into the parallel arrays CompanyRecyclerViewAdapter expects. The cursor and database are closed
 * before the view is returned, so the list holds only copied strings.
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

public class CompanySearchFragment extends Fragment{
    private CompanyRecyclerViewAdapter adapter;
    private String cname,dname;
    private String[] bform, bpacking,bname,bingredients,bprice;
    private int[] bstatus;
    private Cursor brandscursor;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View rootview= inflater.inflate(R.layout.recyclerview_companysearch,container,false);
        RecyclerView recyclerView=(RecyclerView)rootview.findViewById(R.id.recyclerview_company);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        //Get data from bundle
        if(getArguments()!=null) {
            // Without arguments, cname and dname keep their earlier values, which are null on a
            // fresh fragment.
            cname = getArguments().getString("CompanyName");
            dname = getArguments().getString("DrugName");
        }

        //fill brands from here
        DatabaseAccess databaseAccess=DatabaseAccess.getInstance(getActivity());
        databaseAccess.open();
        // Repeats the query CompanySearch ran before adding this fragment, so the rows here are
        // the ones that search counted.
        brandscursor=databaseAccess.getBrandsofCompanydrugs(cname,dname);
        FillData();
        databaseAccess.close();

        // The adapter is kept in a field as well as set on the list, and it reads the arrays
        // FillData just filled.
        recyclerView.setAdapter(adapter=new CompanyRecyclerViewAdapter(bform,bpacking,bname,bingredients,bprice,bstatus));

        databaseAccess.close();
        brandscursor.close();

        return  rootview;
    }

    /**
     * Uses the same column mapping as CompanyList's FillData: 0 name, 1 ingredients, 2 form, 3
     * packing with "Pack: ", 4 price with "Rs " and 6 status. With 2 rows, each array has length 2
     * and slot i holds row i.
     */
    private void FillData() {
        bform = new String[brandscursor.getCount()];
        bpacking = new String[brandscursor.getCount()];
        bname = new String[brandscursor.getCount()];
        bingredients = new String[brandscursor.getCount()];
        bprice = new String[brandscursor.getCount()];
        bstatus=new int[brandscursor.getCount()];

        brandscursor.moveToFirst();

        for (int i=0;i<brandscursor.getCount();i++){
            bform[i]=brandscursor.getString(2);
            bpacking[i]="Pack: "+brandscursor.getString(3);
            bname[i]=brandscursor.getString(0);
            bingredients[i]=brandscursor.getString(1);
            bprice[i]="Rs "+brandscursor.getString(4);
            bstatus[i]=brandscursor.getInt(6);
            brandscursor.moveToNext();
        }
    }

}
