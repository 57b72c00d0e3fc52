/*
 * Shows pairs of title and detail strings as card_view rows, with the title in the first text view
 * and the detail in the second, one row per index. The adapter only displays data and has no click
 * handling.
 */
package com.renrolix.druginfostorepakistannew;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewDrugAdapter extends RecyclerView.Adapter<RecyclerViewDrugAdapter.ViewHolder> {

    /**
     * Both fields hold just the last holder and view created, because each onCreateViewHolder call
     * replaces them.
     */
    ViewHolder viewHolder;
    View view;
    String[] titles;
    String[] details;
    Context context;

    public RecyclerViewDrugAdapter(Context context,String[] titles,String[] details) {
        this.titles = titles;
        this.details = details;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        view= LayoutInflater.from(context).inflate(R.layout.card_view,parent,false);

        viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.firsttv.setText(titles[position]);
        holder.secondtv.setText(details[position]);
    }

    @Override
    public int getItemCount() {
        // The count follows titles, so details must hold at least as many entries or binding
        // throws.
        return titles.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        TextView firsttv;
        TextView secondtv;

        public ViewHolder(View itemView) {
            super(itemView);

            firsttv = (TextView)itemView.findViewById(R.id.firsttv);
            secondtv = (TextView) itemView.findViewById(R.id.secondtv);

        }
    }
}
