/*
 * Tests the people picker that a form opens: searching, ticking, the selected count, the cap set
 * by the select size, and the refusal of an empty pick. It also follows how a result of code 5
 * travels back through the organisation picker into the leave form's name chips. Results are
 * handed back with OrgSteps.handBack, first from the people screen to the picker, then from the
 * picker to the form. Picks are read from the SelectedWorkersHolder singleton that the picker
 * fills.
 */
package com.cytedex.workit.organization;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.cytedex.workit.Await;
import com.cytedex.workit.Launcher;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.leave.AddLevelNewActivity_;
import com.cytedex.workit.activity.organization.OrganizationNewActivity_;
import com.cytedex.workit.utils.SelectedWorkersHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.cytedex.workit.Accounts.signIn;
import static com.cytedex.workit.Views.tap;
import static com.cytedex.workit.Views.text;
import static com.cytedex.workit.Views.toast;
import static com.cytedex.workit.organization.OrgSteps.handBack;
import static com.cytedex.workit.organization.OrgSteps.names;
import static com.cytedex.workit.organization.OrgSteps.openCompany;
import static com.cytedex.workit.organization.OrgSteps.row;
import static com.cytedex.workit.organization.OrgSteps.search;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The organisation picker the forms open, and a company's people picked there. */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {

    /** Row of "Example Trading Co., Ltd." in the letter-ordered company list (Apex, Bright, Eastern, Example, Harbor). */
    static final int COMPANY_ROW = 3;

    /** Several people: the leave form's approver field, two people found by name and picked, shown on the form. */
    @Test
    public void formPicksSeveralPeopleFoundByName() throws Exception {
        // Worker 4 signs in; the form's approver image starts the organisation picker.
        signIn(4);
        Activity form = Launcher.start(new Intent(RuntimeEnvironment.getApplication(), AddLevelNewActivity_.class));
        tap(form.findViewById(R.id.add_selectuse_img));
        Intent toPicker = shadowOf(form).getNextStartedActivity();
        Activity picker = Launcher.start(toPicker);
        Activity people = openCompany(picker);
        // The bottom bar, which holds the count and the submit button, is shown on this
        // multi-select path.
        assertEquals(View.VISIBLE, people.findViewById(R.id.bottom_ll).getVisibility());
        RecyclerView list = people.findViewById(R.id.recyclerView);
        // The count label shows the company's four people, with the 人 suffix.
        assertEquals("4人", text(people, R.id.user_number));
        assertEquals("Chen Jie", text(row(list, 0), R.id.user_name));

        // Searching "li" leaves one row, and tapping it ticks that person. Once the search is
        // cleared, that person sits at position 1 in letter order, and the tick is still there
        // after the list is rebuilt.
        search(people, "li");
        Await.until(() -> list.getAdapter().getItemCount() == 1);
        tap(row(list, 0));
        assertEquals("已选择：1人", text(people, R.id.select_number));
        search(people, "");
        Await.until(() -> list.getAdapter().getItemCount() == 4);
        assertTrue(((CheckBox) row(list, 1).findViewById(R.id.check_box)).isChecked());
        // Row 0 is ticked second, yet the form lists the search pick first: the chips follow tap
        // order, not list order.
        tap(row(list, 0));
        tap(people.findViewById(R.id.select_sub));

        // 5 is the result code the people screen answers with on submit.
        assertEquals(5, shadowOf(people).getResultCode());
        handBack(people, picker);
        // Receiving the people screen's result finishes the picker; the picker's own result is
        // then handed to the form.
        assertTrue(picker.isFinishing());
        handBack(picker, form);
        List<String> shown = new ArrayList<>();
        ViewGroup chips = form.findViewById(R.id.name_contain_ll);
        for (int i = 0; i < chips.getChildCount(); i++) {
            shown.add(text(chips.getChildAt(i), R.id.name));
        }
        assertEquals(List.of("Li Na", "Chen Jie"), shown);
    }

    /**
     * Picker rules: a single pick (the bill forms' picker, select size 1) keeps only the last person
     * tapped; several are capped at the select size; nothing picked is refused.
     */
    @Test
    public void singlePickKeepsTheLastTapAndSeveralStopAtTheCap() throws Exception {
        // A select size of 1 makes the picker a single choice.
        signIn(1);
        Activity form = Launcher.start(new Intent(RuntimeEnvironment.getApplication(), AddLevelNewActivity_.class));
        Activity single = openCompany(Launcher.start(OrganizationNewActivity_.builder(form)
                .setFrom("People").setSelectSize(1).get()));
        RecyclerView list = single.findViewById(R.id.recyclerView);
        // Submitting with nothing ticked only shows a toast and leaves the screen open.
        tap(single.findViewById(R.id.select_sub));
        assertEquals("请选择人员", toast());
        assertFalse(single.isFinishing());
        tap(row(list, 0));
        // Tapping row 2 after row 0 unticks row 0, because a single pick keeps only the last tap.
        tap(row(list, 2));
        assertFalse(((CheckBox) row(list, 0).findViewById(R.id.check_box)).isChecked());
        tap(single.findViewById(R.id.select_sub));
        assertEquals(5, shadowOf(single).getResultCode());
        // The holder is the singleton the picker writes to, so it is read directly; it holds only
        // the person in row 2.
        assertEquals(List.of("Wang Fang"), names(SelectedWorkersHolder.getInstance().getSelectedWorkers()));

        // A second people screen opened from the same form starts with a count of 0, so earlier
        // picks are not shown as ticked.
        Activity several = openCompany(Launcher.start(OrganizationNewActivity_.builder(form)
                .setFrom("People").setSelectSize(3).get()));
        assertEquals("已选择：0人", text(several, R.id.select_number));
        RecyclerView rows = several.findViewById(R.id.recyclerView);
        // Four taps against a cap of three: the fourth is refused with the 最多 toast, and the
        // holder keeps the first three rows.
        for (int i = 0; i < 4; i++) {
            tap(row(rows, i));
        }
        assertEquals("最多选择3人", toast());
        assertEquals(List.of("Chen Jie", "Li Na", "Wang Fang"), names(SelectedWorkersHolder.getInstance().getSelectedWorkers()));
    }
}
