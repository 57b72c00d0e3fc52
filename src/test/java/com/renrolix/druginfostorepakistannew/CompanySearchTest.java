/*
 * Checks the company lookups. In its default mode CompanySearch opens CompanyList for a named
 * company. In specific-drug mode it places a fragment into brands_container listing that company's
 * brands that contain the drug. CompanyList is checked on its own, row by row. A suggestion pick
 * is simulated by setting the field's text and then calling its item-click listener directly.
 * Empty and unknown names are submitted through IME_ACTION_SEARCH.
 */
package com.renrolix.druginfostorepakistannew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

public class CompanySearchTest extends AppTest {

    private CompanySearch open() {
        // The intent carries no extras, because the search screen starts blank.
        return start(CompanySearch.class, new Intent(context, CompanySearch.class));
    }

    @Test
    public void pickedCompanyOpensItsList() {
        CompanySearch screen = open();
        AutoCompleteTextView company = screen.findViewById(R.id.autotv_company);
        company.setText("GSK Pakistan");
        // The listener gets null views and position 0, so the search has to work from the field's
        // text.
        company.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals("GSK Pakistan", started(screen, CompanyList.class).getStringExtra("CoName"));
    }

    @Test
    public void emptyOrUnknownCompanyGivesToast() {
        CompanySearch screen = open();
        AutoCompleteTextView company = screen.findViewById(R.id.autotv_company);
        // An empty field gives the fill-in toast. After that, an unknown name gives "not
        // available", and neither case starts CompanyList.
        company.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertToast("Please fill company name");
        company.setText("Unknown Labs");
        company.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertToast("Unknown Labs is not available");
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void companyListShowsEveryBrand() {
        CompanyList screen = start(CompanyList.class, "CoName", "GSK Pakistan");
        assertEquals("GSK Pakistan", screen.getTitle().toString());
        RecyclerView list = screen.findViewById(R.id.companybrands_recyclerview);
        assertEquals(3, list.getAdapter().getItemCount());
        View extra = row(list, 2);
        assertEquals("Panadol Extra", text(extra, R.id.b_name));
        // The ingredients text keeps a leading space before the first ingredient.
        assertEquals(" Paracetamol 500mg, Caffeine 65mg", text(extra, R.id.b_ingredients));
        assertEquals("Tablet", text(extra, R.id.b_form));
        // Packing is prefixed with "Pack: " and price with "Rs ".
        assertEquals("Pack: 100's", text(extra, R.id.b_packing));
        assertEquals("Rs 250", text(extra, R.id.b_price));
        assertEquals(View.GONE, extra.findViewById(R.id.csearch_discontinued).getVisibility());

        RecyclerView discontinued = start(CompanyList.class, "CoName", "Reckitt Benckiser")
                .findViewById(R.id.companybrands_recyclerview);
        // A discontinued brand shows its label in the company list too.
        assertEquals(View.VISIBLE, row(discontinued, 0).findViewById(R.id.csearch_discontinued).getVisibility());
    }

    /** Specific-drug mode: company and drug, then the drug picked from its suggestions. */
    private static Fragment search(CompanySearch screen, String company, String drug) {
        ((AutoCompleteTextView) screen.findViewById(R.id.autotv_company)).setText(company);
        AutoCompleteTextView field = screen.findViewById(R.id.autotv_drug);
        // The drug field is given focus before the pick, as it would have when the user types
        // there.
        shadowOf(screen).setCurrentFocus(field);
        field.setText(drug);
        field.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // Idling lets the fragment transaction commit before the container is read.
        idle();
        return screen.getSupportFragmentManager().findFragmentById(R.id.brands_container);
    }

    @Test
    public void specificDrugShowsCompanyBrandsForIt() {
        CompanySearch screen = open();
        // Choosing specific-drug mode makes the drug field visible.
        screen.findViewById(R.id.radio_specific_drug).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.autotv_drug).getVisibility());
        Fragment result = search(screen, "GSK Pakistan", "Caffeine");
        RecyclerView list = result.getView().findViewById(R.id.recyclerview_company);
        // Only one of the company's brands contains the searched drug.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Panadol Extra", text(row(list, 0), R.id.b_name));
    }

    @Test
    public void resultIsReplacedOrRemovedByLaterSearches() {
        CompanySearch screen = open();
        screen.findViewById(R.id.radio_specific_drug).performClick();
        search(screen, "GSK Pakistan", "Caffeine");
        Fragment second = search(screen, "GSK Pakistan", "Paracetamol");
        // The second search replaces the first result rather than adding a fragment next to it;
        // the fragment's arguments carry the latest drug.
        assertEquals("Paracetamol", second.getArguments().getString("DrugName"));
        assertEquals(1, screen.getSupportFragmentManager().getFragments().size());

        // A company with no brands for the drug gets a toast, and the earlier result is removed
        // from the container.
        assertNull(search(screen, "Abbott Laboratories", "Caffeine"));
        assertToast("Abbott Laboratories has no brands for Caffeine");

        search(screen, "GSK Pakistan", "Caffeine");
        // Switching back to the full list removes any result and hides the drug field again.
        screen.findViewById(R.id.radio_full_list).performClick();
        idle();
        assertNull(screen.getSupportFragmentManager().findFragmentById(R.id.brands_container));
        assertEquals(View.GONE, screen.findViewById(R.id.autotv_drug).getVisibility());
    }
}
