/*
 * Binds brand rows from four parallel arrays: name, price and packing, available forms, and an
 * integer status for each row. Rows use the brandinfo_firsttab layout, and the status decides
 * whether a status label is shown. The adapter only displays data and has no click handling. The
 * item count follows medicine, so the other arrays must hold at least that many entries.
 */
package com.renrolix.druginfostorepakistannew;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewBrandInfoFirstTab extends RecyclerView.Adapter<RecyclerViewBrandInfoFirstTab.ViewHolder> {

    /**
     * Both fields are overwritten by every onCreateViewHolder call, so they refer only to the
     * latest row created.
     */
    ViewHolder viewHolder;
    View view;

    String[] forms;
    String[] medicine;
    String[] priceandpacking;
    /**
     * Holds one flag per row, and only the value 0 makes the status label visible.
     */
    int[] status;

    Context context;

    public RecyclerViewBrandInfoFirstTab(Context context, String[] forms,String[] medicine,String[] priceandpacking,int[] status){
        this.context = context;
        this.forms = forms;
        this.medicine = medicine;
        this.priceandpacking = priceandpacking;
        this.status = status;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        view = LayoutInflater.from(context).inflate(R.layout.brandinfo_firsttab,parent,false);

        viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // All four arrays are indexed by the same position, so their entries must line up one for
        // one.
        holder.firsttextview.setText(medicine[position]);
        holder.secondtextview.setText(priceandpacking[position]);
        holder.availableforms.setText(forms[position]);

        // A status of 0 shows the status label and any other status hides it, so every bind sets
        // it and recycled rows don't keep an old state.
        if(status[position]==0){
            holder.statustextview.setVisibility(View.VISIBLE);
        }else {holder.statustextview.setVisibility(View.GONE);}

    }

    @Override
    public int getItemCount() {
        return medicine.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        TextView firsttextview;
        TextView secondtextview;
        TextView availableforms;
        TextView statustextview;

        public ViewHolder(View itemView) {
            super(itemView);

            // Each lookup must match an id in brandinfo_firsttab; a missing id leaves the field
            // null and binding then fails.
            availableforms = (TextView)itemView.findViewById(R.id.availableformstv);
            firsttextview = (TextView) itemView.findViewById(R.id.firsttv);
            secondtextview = (TextView) itemView.findViewById(R.id.secondtv);
            statustextview = (TextView)itemView.findViewById(R.id.statustv);

        }
    }
}
