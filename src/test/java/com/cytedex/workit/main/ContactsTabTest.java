/*
 * Drives the contacts tab through one scenario after logging in as worker 1. It loads the company
 * list and the industry strip, checks the order at the first and last company rows, toggles an
 * industry filter on and off, searches, and finally taps the only match. Loading is asynchronous,
 * so every step waits with Await.until on an adapter's item count before it reads rows. Reading
 * too early would fail, because row takes the view holder at that adapter position, and that
 * holder does not exist until the row is laid out.
 */
package com.cytedex.workit.main;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cytedex.workit.Await;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.organization.OrganizationNewUserActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.cytedex.workit.main.MainScreen.CONTACTS;
import static com.cytedex.workit.main.MainScreen.login;
import static com.cytedex.workit.main.MainScreen.openTab;
import static com.cytedex.workit.main.MainScreen.row;
import static com.cytedex.workit.main.MainScreen.started;
import static com.cytedex.workit.Views.text;
import static com.cytedex.workit.main.MainScreen.view;
import static org.junit.Assert.assertEquals;

/** The contacts tab's industry strip, letter-ordered company list, search, and a company opened. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTabTest {

    @Test
    public void companiesByLetterFilteredByIndustryAndSearchedOpenTheirPeople() throws Exception {
        FragmentActivity main = login(1);
        Fragment contacts = openTab(main, CONTACTS);
        RecyclerView companies = view(contacts, R.id.recyclerView);
        RecyclerView industries = view(contacts, R.id.top_recyclerView);
        // Both counts must be reached before any row is read. They are what the fresh server's
        // data yields for worker 1: five companies and four industries.
        Await.until(() -> companies.getAdapter().getItemCount() == 5 && industries.getAdapter().getItemCount() == 4);
        assertEquals("Apex Construction Group", text(row(companies, 0), R.id.company_name));
        assertEquals("Harbor Logistics Ltd.", text(row(companies, 4), R.id.company_name));

        assertEquals("Logistics", text(row(industries, 3), R.id.indus_name));
        // Tapping the industry at index 3 narrows the list to its two companies. Tapping the same
        // industry again restores all five, so a second tap clears the filter instead of adding
        // another.
        row(industries, 3).performClick();
        Await.until(() -> companies.getAdapter().getItemCount() == 2);
        assertEquals("Eastern Freight Co.", text(row(companies, 0), R.id.company_name));
        row(industries, 3).performClick();
        Await.until(() -> companies.getAdapter().getItemCount() == 5);

        EditText search = view(contacts, R.id.search_et);
        // The query runs when the IME search action is sent after the text is set. The uppercase
        // query still finds "Example Trading Co., Ltd.", so the match does not depend on case.
        search.setText("TRADING");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Await.until(() -> companies.getAdapter().getItemCount() == 1);
        row(companies, 0).performClick();
        // started reads the next activity that main launched. The tapped company's id and name
        // must arrive as the two extras checked below.
        Intent people = started(main);
        assertEquals(OrganizationNewUserActivity_.class.getName(), people.getComponent().getClassName());
        assertEquals(1, people.getIntExtra(OrganizationNewUserActivity_.EXTRA_COMPANY_ID, 0));
        assertEquals("Example Trading Co., Ltd.", people.getStringExtra(OrganizationNewUserActivity_.EXTRA_COMPANY_NAME));
    }
}
