/*
 * Checks the home screen: its launcher entry and title, the brand and drug search fields with
 * their suggestion filter, and the toasts for empty or unknown names. It also covers the buttons
 * and menu items that open other screens, and the rate-app item, which falls back to the web store
 * page when the store link cannot be opened. Field picks and menu taps are driven directly on the
 * widgets and the menu, and each launched screen is read back from the intent the home screen
 * sent.
 */
package com.renrolix.druginfostorepakistannew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.Menu;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivityTest extends AppTest {

    @Test
    public void launcherOpensHomeScreen() throws Exception {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher intent is resolved from the manifest, and asSubclass throws
        // ClassCastException unless the launcher activity is MainActivity or a subclass of it.
        Class<?> screen = Class.forName(launch.getComponent().getClassName());
        MainActivity home = start(screen.asSubclass(MainActivity.class), launch);
        assertEquals("Drug Info Store Pakistan", home.getSupportActionBar().getTitle());
        AutoCompleteTextView brand = home.findViewById(R.id.autotv_brand);
        // Six brand names back the brand field before anything is typed.
        assertEquals(6, brand.getAdapter().getCount());
    }

    private MainActivity home() {
        return start(MainActivity.class, new Intent(context, MainActivity.class));
    }

    /** Types the name, then picks it from the suggestions. */
    private static void pick(AutoCompleteTextView field, String name) {
        field.setText(name);
        // Calls the field's item-click listener directly, with position 0 and a null parent and
        // view, in place of a tap on the first suggestion.
        field.getOnItemClickListener().onItemClick(null, null, 0, 0);
    }

    @Test
    public void pickedBrandOpensBrandInfo() {
        MainActivity home = home();
        pick(home.findViewById(R.id.autotv_brand), "Panadol Extra");
        assertEquals("Panadol Extra", started(home, BrandInfo.class).getStringExtra("BrandName"));
    }

    @Test
    public void pickedDrugOpensGenericDrugInfo() {
        MainActivity home = home();
        pick(home.findViewById(R.id.autotv_generic), "Metformin");
        assertEquals("Metformin", started(home, GenericDrugInfo.class).getStringExtra("GenericName"));
    }

    @Test
    public void emptyOrUnknownNamesGiveToasts() {
        MainActivity home = home();
        AutoCompleteTextView brand = home.findViewById(R.id.autotv_brand);
        AutoCompleteTextView drug = home.findViewById(R.id.autotv_generic);
        // A keyboard search from an empty field must give a toast and open nothing; an unknown
        // name gives a toast naming it, whether it is searched or picked.
        brand.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertToast("Please fill brand name");
        drug.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertToast("Please fill drug name");
        brand.setText("Aspirin");
        brand.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertToast("Aspirin is not available");
        pick(drug, "Disprin");
        assertToast("Disprin is not available");
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void buttonsOpenCompanySearchAndFontChange() {
        MainActivity home = home();
        home.findViewById(R.id.company_search_btn).performClick();
        started(home, CompanySearch.class);
        home.findViewById(R.id.font_size_btn).performClick();
        started(home, FontChange.class);
    }

    @Test
    public void menuOpensEachScreen() {
        MainActivity home = home();
        Menu menu = menu(home);
        menu.performIdentifierAction(R.id.menu_home, 0);
        // Home relaunches MainActivity with exactly FLAG_ACTIVITY_CLEAR_TOP, since the flags are
        // compared for equality.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started(home, MainActivity.class).getFlags());
        menu.performIdentifierAction(R.id.m_fav_list, 0);
        started(home, Favourites.class);
        menu.performIdentifierAction(R.id.m_recent_list, 0);
        started(home, Recent.class);
        menu.performIdentifierAction(R.id.m_about, 0);
        // About and Disclaimer are started from the intents home sent, then checked for their
        // titles and for their string resources shown in R.id.text.
        About about = start(About.class, started(home, About.class));
        assertEquals("About", about.getSupportActionBar().getTitle());
        assertEquals(context.getString(R.string.about_text), text(about.getWindow().getDecorView(), R.id.text));
        menu.performIdentifierAction(R.id.m_disclaimer, 0);
        Disclaimer disclaimer = start(Disclaimer.class, started(home, Disclaimer.class));
        assertEquals("Disclaimer", disclaimer.getSupportActionBar().getTitle());
        assertEquals(context.getString(R.string.disclaimer_text), text(disclaimer.getWindow().getDecorView(), R.id.text));
    }

    /** Runs the field's suggestion filter on the typed text and gives the names it leaves. */
    private static List<Object> suggest(AutoCompleteTextView field, String typed) {
        MyArrayAdapter adapter = (MyArrayAdapter) field.getAdapter();
        MyArrayAdapter.CustomFilter filter = (MyArrayAdapter.CustomFilter) adapter.getFilter();
        // Calling performFiltering and publishResults directly runs the filter on this thread,
        // whereas Filter.filter would hand the work to a background thread and post the results
        // later.
        filter.publishResults(typed, filter.performFiltering(typed));
        List<Object> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(adapter.getItem(i));
        }
        return names;
    }

    @Test
    public void suggestionsStartWithTypedTextInAnyCase() {
        AutoCompleteTextView brand = home().findViewById(R.id.autotv_brand);
        // Matching is by prefix and ignores case: "pANa" keeps both Panadol names, "adol" only
        // matches inside a name and so keeps none, and empty text keeps all six.
        assertEquals(Arrays.asList("Panadol", "Panadol Extra"), suggest(brand, "pANa"));
        assertEquals(Arrays.asList(), suggest(brand, "adol"));
        assertEquals(6, suggest(brand, "").size());
        // The last suggest call used empty text, so the adapter holds the full list again and
        // position 1 is Calpol.
        assertEquals("Calpol", text(brand.getAdapter().getView(1, null, null), R.id.list_view_auto));
    }

    @Test
    public void rateAppOpensStoreOrElseWebPage() {
        MainActivity home = home();
        menu(home).performIdentifierAction(R.id.rateapp, 0);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Before activity checks are turned on, the market: intent is recorded as started, so the
        // store link is the first choice.
        assertEquals("market://details?id=" + context.getPackageName(), store.getDataString());

        // With no store app the market: link is not resolved, and the web store page opens.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
                        + context.getPackageName())), new ResolveInfo());
        // checkActivities(true) makes startActivity throw ActivityNotFoundException for any intent
        // with no registered activity, and only the web URL has one.
        shadowOf(context).checkActivities(true);
        menu(home).performIdentifierAction(R.id.rateapp, 0);
        assertEquals("http://play.google.com/store/apps/details?id=" + context.getPackageName(),
                shadowOf(home).getNextStartedActivity().getDataString());
    }
}
