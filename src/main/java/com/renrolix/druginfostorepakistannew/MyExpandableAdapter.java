/*
 * Backs an ExpandableListView with a list of header strings and a map from each header to its
 * child lines; GenericDrugInfoThirdTab and MultidrugDetails both build it this way. Groups come
 * from agegruop in order, and children come from dosagedetail looked up by that group's header, so
 * every header needs a map entry.
 */
package com.renrolix.druginfostorepakistannew;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

public class MyExpandableAdapter extends BaseExpandableListAdapter {

    Context context;
    List<String> agegruop;
    Map<String,List<String>> dosagedetail;

   public MyExpandableAdapter(Context context,List<String> agegruop, Map<String,List<String>> dosagedetail){
        this.context=context;
        this.agegruop=agegruop;
        this.dosagedetail=dosagedetail;
    }

    @Override
    public int getGroupCount() {
        return agegruop.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count is the size of the list stored under the group's header string.
        return dosagedetail.get(agegruop.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return agegruop.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return dosagedetail.get(agegruop.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions; with hasStableIds false the list does not rely on them staying
        // fixed.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
       String header=(String)getGroup(groupPosition);
       // A recycled convertView is reused, and agegroup_list is inflated only when none is given;
       // with a null parent, the root's layout params in that file are not applied.
       if(convertView==null){
           LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
           convertView= inflater.inflate(R.layout.agegroup_list,null);
       }
        TextView textView=(TextView)convertView.findViewById(R.id.agegroup);
       textView.setText(header);
       return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        String child=(String)getChild(groupPosition,childPosition);
        if(convertView==null){
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Same reuse rule as the group view, using dosage_list for each child line.
            convertView= inflater.inflate(R.layout.dosage_list,null);
        }
        TextView textView=(TextView)convertView.findViewById(R.id.dosagedetails);
        textView.setText(child);
        return convertView;

    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Dosage lines cannot be selected, so tapping a child does nothing.
        return false;
    }
}
