/*
 * Binds three parallel string arrays (medicine, price and packing, available forms) to card_view
 * rows, one row per index. Clicking a row opens the BrandInfo screen and passes the text shown in
 * the first field as the brand name. The item count comes from medicine alone, so the other two
 * arrays must be at least as long.
 */
package com.renrolix.druginfostorepakistannew;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    /**
     * Both fields hold only the most recently created holder and view, because each
     * onCreateViewHolder call overwrites them.
     */
    ViewHolder viewHolder;
    View view;

    String[] medicine;
    String[] priceandpacking;
    String[] availableforms;

    Context context;

    public RecyclerViewAdapter(Context context, String[] medicine, String[] priceandpacking,String[] availableforms){
        this.context = context;
        this.medicine = medicine;
        this.priceandpacking = priceandpacking;
        this.availableforms = availableforms;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        view = LayoutInflater.from(context).inflate(R.layout.card_view,parent,false);

        viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // All three arrays are read at the same position, so a shorter priceandpacking or
        // availableforms array throws for the rows past its end.
        holder.firsttextview.setText(medicine[position]);
        holder.secondtextview.setText(priceandpacking[position]);
        holder.thirdtextview.setText(availableforms[position]);
    }

    @Override
    public int getItemCount() {
        return medicine.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        TextView firsttextview;
        TextView secondtextview;
        TextView thirdtextview;

        public ViewHolder(final View itemView) {
            super(itemView);

            firsttextview = (TextView) itemView.findViewById(R.id.firsttv);
            secondtextview = (TextView) itemView.findViewById(R.id.secondtv);
            thirdtextview = (TextView)itemView.findViewById(R.id.availableformstv);

            // The listener is set once per holder and reads firsttextview at click time, so it
            // sends the brand currently bound to the row, even after the row is recycled.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(v.getContext(),BrandInfo.class);
                    // getText returns a CharSequence, so the extra is stored as a CharSequence
                    // under the key BrandName rather than as a String.
                    intent.putExtra("BrandName",firsttextview.getText());

                    //start the activity.
                    v.getContext().startActivity(intent);
                }
            });
        }
    }
}
