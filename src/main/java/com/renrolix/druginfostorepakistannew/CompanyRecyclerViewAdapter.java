/*
 * Binds brand rows held in six parallel arrays to cards in a RecyclerView. Row i of every array
 * belongs to the same brand, so all arrays must have the same length. CompanyList and
 * CompanySearchFragment both build it from arrays filled out of a brand cursor.
 */
package com.renrolix.druginfostorepakistannew;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class CompanyRecyclerViewAdapter extends RecyclerView.Adapter<CompanyRecyclerViewAdapter.CompanyViewHolder> {
    private String[] forms,packing,names,ingredients,prices;
    private int[] status;

    public static class CompanyViewHolder extends RecyclerView.ViewHolder{
        public TextView bForm,bPacking,bName,bIngredients,bStatus,bPrice;
        public CompanyViewHolder(View itemView) {
            super(itemView);
            bForm=(TextView)itemView.findViewById(R.id.b_form);
            bPacking=(TextView)itemView.findViewById(R.id.b_packing);
            bName=(TextView)itemView.findViewById(R.id.b_name);
            bIngredients=(TextView)itemView.findViewById(R.id.b_ingredients);
            bPrice=(TextView)itemView.findViewById(R.id.b_price);
            bStatus=(TextView)itemView.findViewById(R.id.csearch_discontinued);
        }
    }

    /**
     * Keeps the array references as given. getItemCount counts only names, so every other array
     * must be at least as long for binding to succeed.
     */
    public CompanyRecyclerViewAdapter(String[] f,String[] p,String[] n,String[] i,String[] pr,int[] s){
        forms=f;
        packing=p;
        names=n;
        ingredients=i;
        prices=pr;
        status=s;
    }
    @Override
    public CompanyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View cardview= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cardview_companysearch,parent,false);
        CompanyViewHolder eh=new CompanyViewHolder(cardview);
        return eh;
    }

    @Override
    public void onBindViewHolder(CompanyViewHolder holder, int position) {
        holder.bForm.setText(forms[position]);
        holder.bPacking.setText(packing[position]);
        holder.bName.setText(names[position]);
        holder.bIngredients.setText(ingredients[position]);
        holder.bPrice.setText(prices[position]);
        // A status of 0 shows the status label, and any other value hides it. The else branch
        // matters because views are recycled: without it, a card that showed the label for one row
        // would keep showing it for the next.
        if (status[position]==0) {
            holder.bStatus.setVisibility(View.VISIBLE);
        }

        else{
            holder.bStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return names.length;
    }
}
