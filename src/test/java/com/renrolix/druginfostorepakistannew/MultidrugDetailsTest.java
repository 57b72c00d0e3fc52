/*
 * Opens MultidrugDetails for a combination brand and checks the title taken from "Drug" and the
 * ingredient text taken from "MultiDrug". It also checks the indication and dosage groups with
 * their first child, and that the favourite menu item is hidden.
 */
package com.renrolix.druginfostorepakistannew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Test;

public class MultidrugDetailsTest extends AppTest {

    @Test
    public void showsIndicationsAndDosages() {
        // Both extras are needed: "Drug" becomes the action-bar title and "MultiDrug" is shown as
        // given in companynametv.
        MultidrugDetails screen = start(MultidrugDetails.class, new Intent(context, MultidrugDetails.class)
                .putExtra("MultiDrug", "Paracetamol, Caffeine").putExtra("Drug", "Panadol Extra"));
        assertEquals("Panadol Extra", screen.getSupportActionBar().getTitle());
        assertEquals("Paracetamol, Caffeine", ((TextView) screen.findViewById(R.id.companynametv)).getText().toString());
        ExpandableListView list = screen.findViewById(R.id.expandablemultidrug);
        ExpandableListAdapter groups = list.getExpandableListAdapter();
        assertEquals("Indications", groups.getGroup(0));
        assertEquals("Headache, migraine and dental pain.", groups.getChild(0, 0));
        assertEquals("Adult Dosage", groups.getGroup(1));
        assertEquals("1-2 tablets every 4-6 hours, at most 8 a day.", groups.getChild(1, 0));
        assertEquals("Renal Imp Dosage", groups.getGroup(2));
        assertEquals("Lengthen the dose interval in severe impairment.", groups.getChild(2, 0));
        // Group 3 is checked only by its child text.
        assertEquals("Not for children under 12 years.", groups.getChild(3, 0));
        // The favourite item exists in the menu but is not visible on this screen.
        assertFalse(menu(screen).findItem(R.id.fav_btn).isVisible());
    }
}
