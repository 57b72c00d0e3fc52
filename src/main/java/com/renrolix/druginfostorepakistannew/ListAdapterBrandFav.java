/*
 * Binds an array of brand names to RecyclerView rows and opens BrandInfo for a tapped row. Each
 * row is inflated from list_view, and its ViewHolder wires the click listener once at creation, so
 * rebinding to another position only changes the text that the listener reads.
 */
package com.renrolix.druginfostorepakistannew;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ListAdapterBrandFav extends  RecyclerView.Adapter<ListAdapterBrandFav.ViewHolder>{

    String[] favbrand;
    Context context;
    View view;
    ViewHolder viewHoler;

    public ListAdapterBrandFav(String[] favbrand, Context context) {
        this.favbrand = favbrand;
        this.context = context;
    }


    @Override
    public ListAdapterBrandFav.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater inflater= LayoutInflater.from(context);
        view=inflater.inflate(R.layout.list_view,parent,false);
        viewHoler=new ViewHolder(view);
        return viewHoler;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position runs from 0 to favbrand.length - 1, because getItemCount returns the array
        // length.
        holder.textView.setText(favbrand[position]);
    }

    @Override
    public int getItemCount() {
        return favbrand.length;
    }

    public  static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        public ViewHolder(View itemView){
            super(itemView);
            textView=itemView.findViewById(R.id.tvlist);
            itemView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent i=new Intent(view.getContext(),BrandInfo.class);
                            // Reads the text at click time, so the extra carries whatever name is
                            // bound to this holder now, passed as a CharSequence under the key
                            // "BrandName".
                            i.putExtra("BrandName",textView.getText());
                            view.getContext().startActivity(i);

                        }
                    }
            );


        }
    }
}
