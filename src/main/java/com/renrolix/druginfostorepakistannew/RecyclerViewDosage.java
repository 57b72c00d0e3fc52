/*
 * Shows dosage rows in the card_view layout, pairing an age-group label from an array with dosage
 * text taken from a list at the same index. Its ViewHolder is an inner class, unlike the nested
 * static holders in the other adapters, although it uses no outer state.
 */
package com.renrolix.druginfostorepakistannew;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class RecyclerViewDosage extends RecyclerView.Adapter<RecyclerViewDosage.ViewHolder> {

    ViewHolder viewHolder;
    View view;

    List<String> dosagedetails;
    String[] agegruop;

    Context context;

    /**
     * The arguments come in the order list, array, context, unlike the adapters here that take the
     * context first.
     */
    public RecyclerViewDosage(List<String> dosagedetails,String[] agegruop, Context context){

        this.dosagedetails = dosagedetails;
        this.agegruop = agegruop;
        this.context = context;


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        view = LayoutInflater.from(context).inflate(R.layout.card_view,parent,false);

        viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.agegroup.setText( agegruop[position]);
        // The list and the array are read at the same position, so the list needs at least as many
        // entries as agegruop.
        holder.dosagedetails.setText(dosagedetails.get(position));

    }

    @Override
    public int getItemCount() {
        // The row count comes from the age-group array, not from the dosage list.
        return agegruop.length;

    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView agegroup;
        TextView dosagedetails;


        public ViewHolder(View itemView) {
            super(itemView);

            agegroup = (TextView) itemView.findViewById(R.id.firsttv);
            dosagedetails = (TextView) itemView.findViewById(R.id.secondtv);

        }
    }
}
