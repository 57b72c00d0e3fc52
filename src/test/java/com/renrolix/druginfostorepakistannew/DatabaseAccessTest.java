/*
 * Checks DatabaseAccess directly on a freshly copied database. The tests confirm that the bundled
 * file exists under its database name and feeds the brand, drug and company name lists. They also
 * confirm that the favourite and recent tables keep brands and generic drugs apart.
 */
package com.renrolix.druginfostorepakistannew;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

public class DatabaseAccessTest extends AppTest {

    @Test
    public void freshInstallCopiesBundledDatabase() {
        assertTrue(context.getDatabasePath("druginfostore.db").exists());
        assertTrue(Arrays.asList(db.getMedicine()).contains("Panadol Extra"));
        assertTrue(Arrays.asList(db.getDrug()).contains("Metformin"));
        assertTrue(Arrays.asList(db.getCompanynames()).contains("Abbott Laboratories"));
    }

    @Test
    public void favouritesKeepBrandsAndDrugsApart() {
        db.insertBrandfav("Panadol");
        db.insertDrugfav("Caffeine");
        db.insertBrandfav("Calpol");
        // Brand favourites come back in name order rather than insertion order, with the name in
        // column 0.
        assertArrayEquals(new String[]{"Calpol", "Panadol"}, column(db.getAllFavBrands(), 0));
        assertArrayEquals(new String[]{"Caffeine"}, column(db.getAllDrugFav(), 0));
        // The delete and clear calls return the number of rows removed.
        assertEquals(1, db.deleteBrandfav("Calpol"));
        assertEquals(1, db.clearFavGeneric());
        assertArrayEquals(new String[]{"Panadol"}, column(db.getAllFavBrands(), 0));
    }

    @Test
    public void recentListsEachNameOnceAndKeepsKindsApart() {
        db.insertBrandrecent("Panadol");
        db.insertGenericrecent("Caffeine");
        db.insertBrandrecent("Calpol");
        db.insertBrandrecent("Panadol");
        // Inserting a name again does not add a second listing, and recent names are read from
        // column 1.
        assertEquals(2, column(db.getAllRecentBrands(), 1).length);
        assertArrayEquals(new String[]{"Caffeine"}, column(db.getAllRecentGeneric(), 1));
        // The clear removes 3 rows, one per insertion, while the listing showed 2: repeats stay as
        // rows and only the listing merges them.
        assertEquals(3, db.clearHistoryBrand());
        assertArrayEquals(new String[]{"Caffeine"}, column(db.getAllRecentGeneric(), 1));
    }
}
