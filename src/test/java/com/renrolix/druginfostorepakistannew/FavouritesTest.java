/*
 * Follows favourites from end to end. A star set in BrandInfo or GenericDrugInfo appears in the
 * matching Favourites tab, and tapping that row reopens the screen. An empty list shows a plain
 * "No results found" text view, and the lists are rebuilt when the screen resumes after direct
 * writes. PopupDeleteFavourite is driven button by button: it clears each table separately and
 * reports when there is nothing left to clear.
 */
package com.renrolix.druginfostorepakistannew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class FavouritesTest extends AppTest {

    private Favourites open() {
        return start(Favourites.class, new Intent(context, Favourites.class));
    }

    @Test
    public void starredBrandAndDrugAreListedAndOpen() {
        // Tapping the star on each info screen writes its favourite before Favourites is opened.
        menu(start(BrandInfo.class, "BrandName", "Panadol")).performIdentifierAction(R.id.fav_btn, 0);
        menu(start(GenericDrugInfo.class, "GenericName", "Caffeine")).performIdentifierAction(R.id.fav_btn, 0);
        assertToast("Caffeine is added to favourites");

        Favourites screen = open();
        assertEquals("Favourites", screen.getSupportActionBar().getTitle());
        View brand = row(tab(screen, 0).findViewById(R.id.recyclerview_main), 0);
        assertEquals("Panadol", text(brand, R.id.tvlist));
        brand.performClick();
        assertEquals("Panadol", started(screen, BrandInfo.class).getStringExtra("BrandName"));
        View drug = row(tab(screen, 1).findViewById(R.id.recyclerview_main), 0);
        assertEquals("Caffeine", text(drug, R.id.tvlist));
        drug.performClick();
        assertEquals("Caffeine", started(screen, GenericDrugInfo.class).getStringExtra("GenericName"));
    }

    @Test
    public void clearItemOpensPopupAndNoFavouritesShowNoResults() {
        Favourites screen = open();
        // With no favourites, the tab's whole view is a TextView instead of a list.
        assertEquals("No results found", ((TextView) tab(screen, 0)).getText().toString());
        Menu menu = menu(screen);
        // Choosing the favourites item while already on this screen starts nothing.
        menu.performIdentifierAction(R.id.m_fav_list, 0);
        assertNull(shadowOf(screen).getNextStartedActivity());
        menu.performIdentifierAction(R.id.delete_history, 0);
        started(screen, PopupDeleteFavourite.class);
    }

    @Test
    public void favouritesAddedElsewhereShowOnReturn() {
        // The controller is kept so that the same instance can be paused and resumed later.
        ActivityController<Favourites> controller =
                Robolectric.buildActivity(Favourites.class, new Intent(context, Favourites.class)).setup();
        Favourites screen = controller.get();
        assertTrue(tab(screen, 0) instanceof TextView);
        db.insertBrandfav("Panadol");
        db.insertDrugfav("Caffeine");
        // Resuming is what makes the tabs reload the rows written above.
        controller.pause().resume();
        idle();
        assertEquals("Panadol", text(row(tab(screen, 0).findViewById(R.id.recyclerview_main), 0), R.id.tvlist));
        assertEquals("Caffeine", text(row(tab(screen, 1).findViewById(R.id.recyclerview_main), 0), R.id.tvlist));
    }

    @Test
    public void popupClearsEachListAndSaysSo() {
        db.insertBrandfav("Panadol");
        db.insertDrugfav("Caffeine");
        PopupDeleteFavourite popup = start(PopupDeleteFavourite.class, new Intent(context, PopupDeleteFavourite.class));
        popup.findViewById(R.id.delete_brands_btn).performClick();
        assertToast("Brands favourite list cleared");
        // Clearing brands leaves the generic favourite in place.
        assertEquals(0, db.getAllFavBrands().getCount());
        assertEquals(1, db.getAllDrugFav().getCount());
        popup.findViewById(R.id.delete_brands_btn).performClick();
        // A second clear on the now empty table reports "No list to clear" instead.
        assertToast("No list to clear");
        popup.findViewById(R.id.delete_generic_btn).performClick();
        assertToast("Generic favourite list cleared");
        popup.findViewById(R.id.delete_generic_btn).performClick();
        assertToast("No list to clear");
        popup.findViewById(R.id.close_btn).performClick();
        // The close button finishes the popup.
        assertTrue(popup.isFinishing());
    }
}
