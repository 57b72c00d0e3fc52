/*
 * Adapts a fixed array of drug names for a list, with case-insensitive prefix filtering through
 * the Filterable interface. originalnames keeps the full list unchanged. CustomFilter builds a
 * matching list in performFiltering, which Android's Filter runs on a worker thread, and swaps it
 * into filterednames in publishResults on the UI thread. Every count, item and view lookup reads
 * filterednames, so each filter pass changes what the list shows.
 */
package com.renrolix.druginfostorepakistannew;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyArrayAdapter extends BaseAdapter implements Filterable{

    /**
     * Fixed-size view over the constructor's array; the filter copies it before iterating.
     */
    List<String> originalnames;
    /**
     * The list currently shown; each filter pass replaces it whole rather than editing it.
     */
    List<?> filterednames;
    Context context;
    int layoutres;
    int textres;

    public MyArrayAdapter(Context context,int layoutres,int textres, String[] drugnames) {
        this.layoutres = layoutres;
        this.textres = textres;
        this.originalnames = Arrays.asList(drugnames);
        this.filterednames=new ArrayList<>(originalnames);
        this.context=context;
    }

    @Override
    public int getCount(){
        return filterednames.size();
    }

    @Override
    public Object getItem(int pos) {
        return filterednames.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // Ids are positions in the filtered list, so the same name can get a different id after
        // filtering.
        return pos;
    }

    @Override
    public View getView(int pos, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates a new row on every call rather than reusing the recycled view.
        View rowView = inflater.inflate(R.layout.list_view_autocomplete,viewGroup,false);

        String names=(String) getItem(pos);
        TextView textView= rowView.findViewById(R.id.list_view_auto);
        textView.setText(names);
        return rowView;
    }


    @Override
    public Filter getFilter() {
        return new CustomFilter();
    }
    public class CustomFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults filterResults=new FilterResults();
            if (charSequence != null && charSequence.length() != 0){
                // Lowercased once, so only each name needs lowercasing below; typing "Par" becomes
                // "par" and matches "Paracetamol".
                charSequence=charSequence.toString().toLowerCase();
                ArrayList<String> listresults=new ArrayList<String>(originalnames);
                ArrayList<String> matchednames=new ArrayList<String>();

                // Keep names that start with the typed prefix, ignoring case
                for(String name:listresults) {
                    if (name.toLowerCase().startsWith(charSequence.toString())){
                        matchednames.add(name);
                    }
                }
                filterResults.values = matchednames;
                filterResults.count = matchednames.size();
            }
            else{
                // Null or empty text restores a copy of the full list.
                ArrayList<String> listresults=new ArrayList<>(originalnames);
                filterResults.values =listresults;
                filterResults.count = listresults.size();
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            filterednames = (List<?>) filterResults.values;
            // Zero matches calls notifyDataSetInvalidated, telling the view the data is no longer
            // valid; otherwise notifyDataSetChanged redraws from the new list.
            if (filterResults.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
