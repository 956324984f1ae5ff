/*
 * Feeds an expandable list from two structures: the header list fixes the order and count of
 * groups, and each header string is the key into the map for that group's children. Every lookup
 * goes through the header list first and then the map, so each header must have a map entry. Group
 * and child rows are inflated from their own layouts only when the list offers no view to reuse,
 * and after that only their text is set.
 */
package com.sn1301.ergocom.historytab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.sn1301.ergocom.R;

import java.util.HashMap;
import java.util.List;

/**
 * One group per user name, its children the workstation names stored for that name.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<String> listDataHeader;
    /**
     * Both structures are held by reference, not copied, so the caller's later edits are what the
     * adapter reads.
     */
    private HashMap<String, List<String>> listDataChild;

    public ExpandableListAdapter(Context context, List<String> listDataHeader,
                                 HashMap<String, List<String>> listDataChild) {
        this.context = context;
        this.listDataHeader = listDataHeader;
        this.listDataChild = listDataChild;
    }

    @Override
    public int getGroupCount() {
        return listDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A header with no map entry gives a null list here and a NullPointerException.
        return listDataChild.get(listDataHeader.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return listDataHeader.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in every group, and hasStableIds reports false, so these ids are
        // positions only.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing false keeps the inflated row out of parent, because the list attaches it
            // itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_user, parent, false);
        }
        TextView lblListHeader = (TextView) convertView.findViewById(R.id.lblListHeader);
        lblListHeader.setText((String) getGroup(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_workstation, parent, false);
        }
        TextView lblListItem = (TextView) convertView.findViewById(R.id.lblListItem);
        lblListItem.setText((String) getChild(groupPosition, childPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
