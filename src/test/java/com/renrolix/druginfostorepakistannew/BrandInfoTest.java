/*
 * Drives BrandInfo under Robolectric on the freshly copied bundled database, opening it with a
 * brand name as the "BrandName" extra. The tests check the toolbar title, the company name and
 * each of the three tabs: details rows per form, alternate brands with their forms grouped, and
 * included drugs with a combination button. Further tests check the favourite star against the
 * brand favourites table, whether the star is toggled from the menu or the table is written
 * directly. The last test checks that openings are recorded in the recent-brands table and that it
 * is trimmed to the newest twenty.
 */
package com.renrolix.druginfostorepakistannew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class BrandInfoTest extends AppTest {

    private BrandInfo open(String brand) {
        return start(BrandInfo.class, "BrandName", brand);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void detailsTabShowsEachForm() {
        BrandInfo screen = open("Panadol");
        assertTrue(screen.findViewById(R.id.mainviewtab).getHeight() > 0);
        assertEquals("Panadol", screen.getSupportActionBar().getTitle());
        // The company name is looked up from the decor view, since it sits outside the tab pages.
        assertEquals("GSK Pakistan", text(screen.getWindow().getDecorView(), R.id.companynametv));
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Inc Drugs", tabs.getTabAt(2).getText().toString());

        RecyclerView list = tab(screen, 0).findViewById(R.id.recyclerview_main);
        // There are two detail rows, one for each form in which the test brand is sold.
        assertEquals(2, list.getAdapter().getItemCount());
        View tablet = row(list, 0);
        assertEquals("Paracetamol 500mg", text(tablet, R.id.firsttv));
        // Packing and price are joined in one text, separated by four spaces.
        assertEquals("Packing: 200's    Price: 180", text(tablet, R.id.secondtv));
        assertEquals("Tablet", text(tablet, R.id.availableformstv));
        // The discontinued label stays hidden for a brand that is still marketed, while the next
        // test shows it for a discontinued one.
        assertEquals(View.GONE, tablet.findViewById(R.id.statustv).getVisibility());
        assertEquals("Syrup", text(row(list, 1), R.id.availableformstv));
    }

    @Test
    public void discontinuedBrandShowsLabel() {
        RecyclerView list = tab(open("Disprin"), 0).findViewById(R.id.recyclerview_main);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.statustv).getVisibility());
    }

    @Test
    public void alternateTabGroupsFormsAndOpensBrand() {
        BrandInfo screen = open("Calpol");
        RecyclerView list = tab(screen, 1).findViewById(R.id.recyclerview_main);
        // Each alternate brand gets one row, and its forms are joined inside parentheses; for
        // example, a brand sold as a tablet and a syrup shows "(Tablet, Syrup)".
        assertEquals(3, list.getAdapter().getItemCount());
        View calpol = row(list, 0);
        assertEquals("Calpol", text(calpol, R.id.firsttv));
        assertEquals("Abbott Laboratories", text(calpol, R.id.secondtv));
        assertEquals("(Tablet)", text(calpol, R.id.availableformstv));
        View panadol = row(list, 1);
        assertEquals("(Tablet, Syrup)", text(panadol, R.id.availableformstv));
        assertEquals("(Tablet)", text(row(list, 2), R.id.availableformstv));

        // Tapping an alternate opens BrandInfo again for that brand.
        panadol.performClick();
        assertEquals("Panadol", started(screen, BrandInfo.class).getStringExtra("BrandName"));
    }

    @Test
    public void incDrugsTabStripsStrengthsAndOpensDrugs() {
        BrandInfo screen = open("Panadol Extra");
        View tab = tab(screen, 2);
        RecyclerView list = tab.findViewById(R.id.recyclerviewmultidrug_main);
        View caffeine = row(list, 1);
        assertEquals("Paracetamol", text(row(list, 0), R.id.tvlist));
        assertEquals("Caffeine", text(caffeine, R.id.tvlist));

        caffeine.performClick();
        assertEquals("Caffeine", started(screen, GenericDrugInfo.class).getStringExtra("GenericName"));

        Button combination = tab.findViewById(R.id.multidrug_btn);
        assertEquals(View.VISIBLE, combination.getVisibility());
        assertEquals("Paracetamol + Caffeine", combination.getText().toString());
        combination.performClick();
        Intent multidrug = started(screen, MultidrugDetails.class);
        assertEquals("Paracetamol, Caffeine", multidrug.getStringExtra("MultiDrug"));
        assertEquals("Panadol Extra", multidrug.getStringExtra("Drug"));
    }

    @Test
    public void vitaminsKeepTheirNumbersInBothTabs() {
        BrandInfo screen = open("Neurovit");
        RecyclerView drugs = tab(screen, 2).findViewById(R.id.recyclerviewmultidrug_main);
        assertEquals("Vitamin B1", text(row(drugs, 0), R.id.tvlist));
        assertEquals("Vitamin B2", text(row(drugs, 1), R.id.tvlist));
        assertEquals("Vitamin B12", text(row(drugs, 2), R.id.tvlist));
        assertEquals("Ferrous gluconate", text(row(drugs, 3), R.id.tvlist));
        RecyclerView alternates = tab(screen, 1).findViewById(R.id.recyclerview_main);
        assertEquals("Neurovit", text(row(alternates, 0), R.id.firsttv));
    }

    @Test
    public void unknownIncludedDrugGivesToastAndNoCombination() {
        BrandInfo screen = open("Disprin");
        View tab = tab(screen, 2);
        // When one included drug is not in the generic table, the combination button is hidden.
        // Tapping that drug gives a toast and starts no screen.
        assertEquals(View.GONE, tab.findViewById(R.id.multidrug_btn).getVisibility());
        RecyclerView list = tab.findViewById(R.id.recyclerviewmultidrug_main);
        row(list, 0).performClick();
        assertToast("No data found try to search in generic drugs");
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void starAddsAndRemovesFavourite() {
        BrandInfo screen = open("Panadol");
        // The menu helper prepares the menu again each time, so the checked state is reread from
        // the favourites table after every tap.
        Menu menu = menu(screen);
        assertFalse(menu.findItem(R.id.fav_btn).isChecked());
        menu.performIdentifierAction(R.id.fav_btn, 0);
        assertToast("Panadol is added to favourites");
        assertTrue(menu(screen).findItem(R.id.fav_btn).isChecked());

        menu.performIdentifierAction(R.id.fav_btn, 0);
        assertToast("Panadol is deleted from favourites");
        assertFalse(menu(screen).findItem(R.id.fav_btn).isChecked());
    }

    @Test
    public void starFollowsTableChangedElsewhere() {
        BrandInfo screen = open("Panadol");
        // The favourite is written behind the screen's back; the star follows it on the next menu
        // preparation.
        db.insertBrandfav("Panadol");
        assertTrue(menu(screen).findItem(R.id.fav_btn).isChecked());
        db.clearFavBrand();
        assertFalse(menu(screen).findItem(R.id.fav_btn).isChecked());
    }

    @Test
    public void openingsAreRecordedAndTrimmedPastTwenty() {
        // Brand1 is inserted twice and the recent list holds each name once, so the seed leaves 19
        // names. Opening one brand makes 20. Opening a second brand would make 21, so the oldest
        // name, Brand1, is dropped: the newest name comes first and Brand2 comes last.
        db.insertBrandrecent("Brand1");
        for (int i = 1; i <= 19; i++) {
            db.insertBrandrecent("Brand" + i);
        }
        open("Panadol");
        // The screen shares this singleton and opens and closes it, so the test opens it again
        // before reading.
        db.open();
        assertEquals(20, column(db.getAllRecentBrands(), 1).length);
        open("Calpol");
        db.open();
        String[] recent = column(db.getAllRecentBrands(), 1);
        assertEquals(20, recent.length);
        assertEquals("Calpol", recent[0]);
        assertEquals("Brand2", recent[19]);
    }
}
