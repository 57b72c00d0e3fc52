/*
 * Checks the Recent screen, whose brand tab at index 0 and drug tab at index 1 list names recorded
 * when BrandInfo and GenericDrugInfo were opened. It also checks the PopupDeleteRecent dialog,
 * which clears either history and reports the result by toast.
 */
package com.renrolix.druginfostorepakistannew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;

public class RecentTest extends AppTest {

    @Test
    public void openedBrandAndDrugAreListedAndOpen() {
        // Starting these screens is what records the names, so they must run before Recent is
        // opened.
        start(BrandInfo.class, "BrandName", "Calpol");
        start(GenericDrugInfo.class, "GenericName", "Paracetamol");
        Recent screen = start(Recent.class, new Intent(context, Recent.class));
        assertEquals("Recent Searches", screen.getSupportActionBar().getTitle());
        View brand = row(tab(screen, 0).findViewById(R.id.recyclerview_main), 0);
        assertEquals("Calpol", text(brand, R.id.tvlist));
        brand.performClick();
        assertEquals("Calpol", started(screen, BrandInfo.class).getStringExtra("BrandName"));
        View drug = row(tab(screen, 1).findViewById(R.id.recyclerview_main), 0);
        assertEquals("Paracetamol", text(drug, R.id.tvlist));
        drug.performClick();
        assertEquals("Paracetamol", started(screen, GenericDrugInfo.class).getStringExtra("GenericName"));

        // The delete-history menu item leads to the popup.
        menu(screen).performIdentifierAction(R.id.delete_history, 0);
        started(screen, PopupDeleteRecent.class);
    }

    @Test
    public void popupClearsEachHistoryAndSaysSo() {
        db.insertBrandrecent("Panadol");
        // Panadol goes in twice, yet one clear leaves zero brand rows while the drug row stays.
        db.insertBrandrecent("Panadol");
        db.insertGenericrecent("Caffeine");
        PopupDeleteRecent popup = start(PopupDeleteRecent.class, new Intent(context, PopupDeleteRecent.class));
        popup.findViewById(R.id.delete_brands_btn).performClick();
        assertToast("Brands history cleared");
        assertEquals(0, db.getAllRecentBrands().getCount());
        assertEquals(1, db.getAllRecentGeneric().getCount());
        popup.findViewById(R.id.delete_brands_btn).performClick();
        // Clearing an already empty history gives a different toast.
        assertToast("No history to clear");
        popup.findViewById(R.id.delete_generic_btn).performClick();
        assertToast("Generic history cleared");
        popup.findViewById(R.id.delete_generic_btn).performClick();
        assertToast("No history to clear");
        popup.findViewById(R.id.close_btn).performClick();
        // The close button finishes the popup.
        assertTrue(popup.isFinishing());
    }
}
