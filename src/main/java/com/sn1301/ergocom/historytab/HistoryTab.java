/*
 * Shows saved user records as an expandable list grouped by user name, with each group's children
 * being that user's workstation names, and opens a result screen for a tapped child. On creation
 * the records are loaded from UserDataDB into userDataList and into the group and child structures
 * that feed the adapter. Each keystroke in the search box reloads all records, builds filtered
 * groups in local collections and replaces the adapter. A child tap reads the name and workstation
 * back from whichever adapter is shown and looks up the matching record in userDataList, as
 * refreshed by the latest load or search.
 */
package com.sn1301.ergocom.historytab;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.sn1301.ergocom.R;
import com.sn1301.ergocom.ResultPage;
import com.sn1301.ergocom.database.UserData;
import com.sn1301.ergocom.database.UserDataDB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class HistoryTab extends Activity {

    Context context;
    EditText edittext;
    ExpandableListView expListView;


    /**
     * Group titles in first-seen order, each mapped in listDataChild to its workstation names. The
     * search builds its own local copies, so these keep the unfiltered data from creation.
     */
    List<String> listDataHeader;
    HashMap<String, List<String>> listDataChild;

    int textlength=0;

    ExpandableListAdapter listAdapter;

    /**
     * Most recent full load from the database. Both the initial build and every search overwrite
     * it, and the click lookup reads it.
     */
    List<UserData> userDataList=new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exp_listview);

        edittext    = (EditText)findViewById(R.id.edittext100);
        expListView = (ExpandableListView) findViewById(R.id.lvExp);
        ImageView delete=(ImageView)findViewById(R.id.delete);

        // preparing list data

        listDataHeader = new ArrayList<>();
        listDataChild  = new HashMap<>();

        // Adding the child data
        prepareListData();
        listAdapter = new ExpandableListAdapter(HistoryTab.this,listDataHeader,listDataChild);

        // setting list adapter
        expListView.setAdapter(listAdapter);
        // Kept so the anonymous listeners can pass the activity as a Context.
        final HistoryTab tab=HistoryTab.this;

        edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // These locals shadow the fields, so the startup lists stay untouched while the
                // filtered view is built fresh on every change.
                List<String> listDataHeader=new ArrayList<>();
                HashMap<String, List<String>>listDataChild=new HashMap<>();

                UserDataDB userDataDB=new UserDataDB(tab);

                userDataDB.open();
                userDataList=userDataDB.getAllUserData();
                userDataDB.close();


                for(UserData user:userDataList){

                    // Case-insensitive substring match on the name. Empty search text matches
                    // every record, and "an" keeps both "Anna" and "Dan".
                    if(user.getName().toLowerCase().contains(edittext.getText().toString().toLowerCase())){

                        if(!listDataHeader.contains(user.getName())){
                            listDataHeader.add(user.getName());
                            List<String> workstation=new ArrayList<>();
                            workstation.add(user.getWorkstationName());
                            listDataChild.put(user.getName(),workstation);
                        }else{
                            List<String> child=listDataChild.get(user.getName());
                            // A repeated name and workstation pair is added only once, and each
                            // child list is kept in alphabetical order.
                            if(!child.contains(user.getWorkstationName())){
                                child.add(user.getWorkstationName());
                                Collections.sort(child);
                            }

                            listDataChild.put(user.getName(), child);
                        }

                    }
                    // Groups are sorted alphabetically, so the filtered order differs from the
                    // startup order, which follows database order.
                    Collections.sort(listDataHeader);

                    HistoryTab.this.expListView.setAdapter(new ExpandableListAdapter(tab, listDataHeader, listDataChild));


                }

            }
        });
        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // the list view may show a filtered adapter, so resolve positions against it
                android.widget.ExpandableListAdapter shownAdapter=parent.getExpandableListAdapter();
                String name=(String)shownAdapter.getGroup(groupPosition);
                String workstations=(String)shownAdapter.getChild(groupPosition,childPosition);
                UserData userData=getSpecificUserData(name, workstations);

                // The matched record is passed to ResultPage as an extra under the key "userdata".
                Intent intent=new Intent(HistoryTab.this, ResultPage.class);
                intent.putExtra("userdata",userData);
                startActivity(intent);

                return true;
            }
        });

    }

    /**
     * Fills the fields from all records. A name seen for the first time opens a group with its
     * workstation, and later records with that name append their workstation without a repeat
     * check or sorting. The null checks let this run even when the collections were not created
     * beforehand.
     */
    private void prepareListData() {

        if(listDataHeader==null){
            listDataHeader = new ArrayList<>();
        }
        if(listDataChild==null){
            listDataChild  = new HashMap<>();
        }
        UserDataDB userDataDB=new UserDataDB(HistoryTab.this);

        userDataDB.open();
        userDataList=userDataDB.getAllUserData();
        userDataDB.close();


        for(UserData user:userDataList){

            if(!listDataHeader.contains(user.getName())){
                listDataHeader.add(user.getName());
                List<String> workstation=new ArrayList<>();
                workstation.add(user.getWorkstationName());
                listDataChild.put(user.getName(),workstation);
            }else{
                List<String> child=listDataChild.get(user.getName());
                // The list taken from listDataChild is changed in place, so the put below stores
                // the same list again.
                child.add(user.getWorkstationName());
                listDataChild.put(user.getName(),child);
            }

        }


    }

    // Returns all entries when they all belong to the given name, otherwise null
    public ArrayList<UserData> getAllUserData(String name){
        ArrayList<UserData> list=new ArrayList<>();
        for(UserData user:userDataList){
            // The reference check lets a null name match records whose name is null, and equals
            // covers equal strings held in different objects. With an empty userDataList the
            // result is an empty list, not null.
            if(user.getName()==name || (name!=null && name.equals(user.getName()))){
                list.add(user);
            }else{
                return null;
            }
        }

         return list;
    }

    /**
     * Both fields match exactly, as in the groups, and the first hit in the cached order wins.
     * Returns null when nothing matches, and that null is then put into the intent extra as is.
     */
    public UserData getSpecificUserData(String name, String workstation){

        for(UserData user:userDataList){
            if(user.getName().equals(name) && user.getWorkstationName().equals(workstation)){
                return user;
            }
        }

        return null;
    }



}
