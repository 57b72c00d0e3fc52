/*
 * Lists drug names, one per row in the list_view layout. On a row click it opens the database and
 * queries drug info for the clicked name. It then either opens GenericDrugInfo with that name or
 * shows a toast when the query finds no rows. Each holder takes its DatabaseAccess from
 * getInstance with the adapter's context and opens and closes it around every click.
 */
package com.renrolix.druginfostorepakistannew;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewListAdapter extends RecyclerView.Adapter<RecyclerViewListAdapter.ViewHolder> {

    ViewHolder viewHolder;
    View view;
    DatabaseAccess databaseAccess;

    String[] incdrugs;

    Context cotext;

    public RecyclerViewListAdapter(Context cotext, String[] incdrugs){

        this.databaseAccess = DatabaseAccess.getInstance(this.cotext);
        this.cotext = cotext;
        this.incdrugs = incdrugs;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        view = LayoutInflater.from(cotext).inflate(R.layout.list_view,parent,false);

        viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.tv.setText(incdrugs[position]);

    }

    @Override
    public int getItemCount() {
        return incdrugs.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView tv;
        Cursor cursor;

        /**
         * This initializer runs when the holder is built, after the adapter constructor has set
         * cotext, so it receives the adapter's context.
         */
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(cotext);

        public ViewHolder(View itemView) {
            super(itemView);

            tv = (TextView)itemView.findViewById(R.id.tvlist);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The database is opened before the query and closed after the cursor is
                    // closed, on both branches.
                    databaseAccess.open();

                    cursor = databaseAccess.getDruginfo(tv.getText().toString());

                    // A count above zero means the name has drug info; with zero rows the user is
                    // told to try the generic search instead.
                    if(cursor.getCount()>0){
                        Intent intent=new Intent(v.getContext(),GenericDrugInfo.class);
                        // The extra is the row's CharSequence text, stored under the key
                        // GenericName.
                        intent.putExtra("GenericName",tv.getText());

                        //start the activity.
                        v.getContext().startActivity(intent);
                        cursor.close();
                    }else{
                        Toast.makeText(v.getContext(), "No data found try to search in generic drugs", Toast.LENGTH_LONG).show();
                        cursor.close();
                    }
                    databaseAccess.close();
                    }
            });

        }
    }
}
