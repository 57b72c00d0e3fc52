/*
 * Opens GenericDrugInfo for a drug named by the "GenericName" extra and checks its three tabs:
 * details at 0, brands at 1 and age-grouped dosages at 2. It also checks that each opening goes
 * into the recent-drug history, which is kept newest first at no more than 30 entries.
 */
package com.renrolix.druginfostorepakistannew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

public class GenericDrugInfoTest extends AppTest {

    private GenericDrugInfo open(String drug) {
        return start(GenericDrugInfo.class, "GenericName", drug);
    }

    @Test
    public void detailsTabShowsEachSection() {
        GenericDrugInfo screen = open("Paracetamol");
        assertEquals("Paracetamol", screen.getSupportActionBar().getTitle());
        // The details list has six rows, one per section, each with a title in firsttv and body
        // text in secondtv; row 5, the last, is the high-risk group.
        RecyclerView list = tab(screen, 0).findViewById(R.id.recyclerview_main);
        assertEquals(6, list.getAdapter().getItemCount());
        View overview = row(list, 0);
        assertEquals("Overview", text(overview, R.id.firsttv));
        assertEquals("Analgesic and antipyretic.", text(overview, R.id.secondtv));
        View highrisk = row(list, 5);
        assertEquals("High Risk Group", text(highrisk, R.id.firsttv));
        assertEquals("Hepatic impairment, alcohol dependence.", text(highrisk, R.id.secondtv));
    }

    @Test
    public void brandsTabListsBrandsWithCompanyAndForms() {
        GenericDrugInfo screen = open("Paracetamol");
        RecyclerView list = tab(screen, 1).findViewById(R.id.recyclerview_main);
        assertEquals(3, list.getAdapter().getItemCount());
        View panadol = row(list, 1);
        assertEquals("Panadol", text(panadol, R.id.firsttv));
        assertEquals("GSK Pakistan", text(panadol, R.id.secondtv));
        assertEquals("(Tablet, Syrup)", text(panadol, R.id.availableformstv));
        // Forms are comma-joined inside parentheses, so a brand with one form shows just
        // "(Tablet)".
        assertEquals("(Tablet)", text(row(list, 2), R.id.availableformstv));
        panadol.performClick();
        assertEquals("Panadol", started(screen, BrandInfo.class).getStringExtra("BrandName"));
    }

    @Test
    public void brandsTabWithoutBrandsShowsNoResults() {
        // With no brands, the tab itself is a TextView carrying the message rather than a list.
        View tab = tab(open("Metformin"), 1);
        assertEquals("No results found", ((TextView) tab).getText().toString());
    }

    @Test
    public void dosageTabGroupsByAge() {
        ExpandableListView list = tab(open("Paracetamol"), 2).findViewById(R.id.expandablemain);
        ExpandableListAdapter groups = list.getExpandableListAdapter();
        assertEquals(3, groups.getGroupCount());
        assertEquals("Adult", groups.getGroup(0));
        assertEquals("Paedriatic Dosage", groups.getGroup(1));
        assertEquals("Neonatal Dosage", groups.getGroup(2));
        assertTrue(list.isGroupExpanded(0));
        assertEquals(6, groups.getChildrenCount(0));
        assertEquals("Adult", text(groups.getGroupView(0, true, null, list), R.id.agegroup));
        // Each child is a label followed by its value, and the spaces after the label are part of
        // the expected text, so they must match exactly.
        assertEquals("Dose:        0.5-1 g", text(groups.getChildView(0, 0, false, null, list), R.id.dosagedetails));
        assertEquals("Instructions: Maximum 4 g in 24 hours", groups.getChild(0, 4));
        // Null columns are left out: the neonatal row has no single dose and no instructions.
        assertEquals(4, groups.getChildrenCount(2));
        assertEquals("Frequency:   Every 8 hours", groups.getChild(2, 1));
    }

    @Test
    public void openingsAreRecordedAndTrimmedPastThirty() {
        // Drug1 goes in twice, so the seed is 30 rows if duplicates are kept and 29 if not; either
        // way, after Caffeine the list reads Caffeine, Paracetamol, then Drug29 down to Drug2,
        // with the Drug1 entries gone.
        db.insertGenericrecent("Drug1");
        for (int i = 1; i <= 29; i++) {
            db.insertGenericrecent("Drug" + i);
        }
        open("Paracetamol");
        db.open();
        // Column 1 of the recent cursor holds the name, newest first.
        assertEquals(30, column(db.getAllRecentGeneric(), 1).length);
        open("Caffeine");
        db.open();
        String[] recent = column(db.getAllRecentGeneric(), 1);
        assertEquals(30, recent.length);
        assertEquals("Caffeine", recent[0]);
        assertEquals("Drug2", recent[29]);
    }
}
