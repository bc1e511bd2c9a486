/*
 * Edits a stored meeting and a stored group through their forms and checks the server's record
 * after each save. Each test seeds the store directly and opens each screen from the intent the
 * screen before it recorded. It then changes fields and saves. Finally it hands the form's result
 * back so the details or list screen shows the change. The store's add returns its own record
 * object, so the tests read the edited values from that same object after saving.
 */
package com.cytedex.workit.meeting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cytedex.workit.Await;
import com.cytedex.workit.Launcher;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.meeting.AddGroupMeetingActivity_;
import com.cytedex.workit.activity.meeting.AddMeetingActivity_;
import com.cytedex.workit.activity.meeting.GroupMeetingActivity_;
import com.cytedex.workit.activity.meeting.MeetingDetailActivity_;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.MeetingRoutes;
import standin.server.Store;

import static com.cytedex.workit.Accounts.signIn;
import static com.cytedex.workit.Views.tap;
import static com.cytedex.workit.Views.text;
import static com.cytedex.workit.Views.toast;
import static com.cytedex.workit.organization.OrgSteps.handBack;
import static com.cytedex.workit.organization.OrgSteps.pickPeople;
import static com.cytedex.workit.organization.OrgSteps.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Meeting and group edits: the initiator edits a meeting from its details, and a group is edited (编辑分组)
 * from the group list; the server keeps the change under the same id. Zhang Wei (worker 1) is
 * signed in; Li Na is 2, Wang Fang 3, Chen Jie 4.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingEditTest {

    /** The form opens filled with the meeting; a new theme and place are kept on the same meeting. */
    @Test
    public void initiatorEditsAMeetingFromItsDetails() throws Exception {
        // Signing in as worker 1 makes the signed-in worker the meeting's initiator, because the
        // seeded workerId is '1'.
        Store store = signIn(1);
        // The first record added gets id 1, which is the id the details screen is opened with.
        JsonObject kept = store.add(MeetingRoutes.MEETINGS, json("{meetingType:2,theme:'Quarter plan',topics:'targets',"
                + "addrress:'Room 3',startDate:'2099-01-05 09:00',summaryState:0,workerId:'1',meetingHost:2,part:[2,3],"
                + "ccto:[],addDate:'2098-12-30 10:00',replies:{},comments:[]}"));
        Activity detail = Launcher.start(MeetingDetailActivity_.intent(RuntimeEnvironment.getApplication()).meetingId("1").get());
        // The edit row appears only for the initiator, and only after the details have loaded.
        Await.until(() -> detail.findViewById(R.id.edit_ll).getVisibility() == View.VISIBLE);
        tap(detail.findViewById(R.id.editLL));
        // Robolectric records the started intent without launching it, so the test checks its
        // target and then starts the form itself.
        Intent toForm = shadowOf(detail).getNextStartedActivity();
        assertEquals(AddMeetingActivity_.class.getName(), toForm.getComponent().getClassName());
        Activity form = Launcher.start(toForm);
        assertEquals("编辑会议", form.getTitle().toString());
        assertEquals("Quarter plan", text(form, R.id.meetingTheme));
        // The stored meetingType 2 is shown as its type label, and host 2 and the second
        // participant, worker 3, are shown by their names.
        assertEquals("项目会", text(form, R.id.meetingType));
        assertEquals("Li Na", text(form, R.id.hostName));
        RecyclerView attend = form.findViewById(R.id.attendRecyclerView);
        assertEquals("Wang Fang", text(row(attend, 1), R.id.name));

        ((EditText) form.findViewById(R.id.meetingTheme)).setText("Quarter plan, second round");
        ((EditText) form.findViewById(R.id.meetingLocation)).setText("Room 5");
        tap(form.findViewById(R.id.subMeeting));
        Await.until(form::isFinishing);
        assertEquals("修改成功", toast());
        // There is still one meeting, so saving updated the record under its id instead of adding
        // a new one.
        assertEquals(1, store.all(MeetingRoutes.MEETINGS).size());
        assertEquals("Quarter plan, second round", Store.text(kept, "theme"));
        assertEquals("Room 5", Store.text(kept, "addrress"));
        // The participants were not touched, so they stay as seeded.
        assertEquals("[2,3]", kept.get("part").toString());

        handBack(form, detail);
        // The details screen shows the new theme only once the form's result has been handed back
        // to it.
        Await.until(() -> "Quarter plan, second round".equals(text(detail, R.id.meetingTitle)));
    }

    /** A long press on a group opens 编辑分组 with it; renamed, one member off and one on, it is kept as group 1. */
    @Test
    public void editAGroupFromTheGroupList() throws Exception {
        Store store = signIn(1);
        JsonObject kept = store.add(MeetingRoutes.GROUPS, json("{name:'Sales weekly',wid:1,workerId:[2,3]}"));
        Activity groups = Launcher.start(GroupMeetingActivity_.intent(RuntimeEnvironment.getApplication()).get());
        RecyclerView list = groups.findViewById(R.id.recycleview);
        // One stored group gives two list items; row 0 is the group, as the label check at the end
        // of the test shows.
        Await.until(() -> list.getAdapter().getItemCount() == 2);
        row(list, 0).performLongClick();
        Intent toForm = shadowOf(groups).getNextStartedActivity();
        assertEquals(AddGroupMeetingActivity_.class.getName(), toForm.getComponent().getClassName());
        Activity form = Launcher.start(toForm);
        assertEquals("编辑分组", form.getTitle().toString());
        assertEquals("Sales weekly", text(form, R.id.groupName));
        // The count comes from the two workers in the seeded workerId.
        assertEquals("2人", text(form, R.id.personNumber));

        ((EditText) form.findViewById(R.id.groupName)).setText("Sales daily");
        RecyclerView members = form.findViewById(R.id.personRecyclerView);
        // Deleting the first member row drops worker 2 and leaves worker 3.
        tap(row(members, 0).findViewById(R.id.deletcImag));
        assertEquals("1人", text(form, R.id.personNumber));
        // The member rows also hold views with the addPerson id, so findViewById could return one
        // of those instead of the form's own button.
        tap(ownView(form, R.id.addPerson));
        // Worker 4 is picked and appended after the remaining member, which gives workerId [3,4].
        pickPeople(form, shadowOf(form).getNextStartedActivity(), 4);
        assertEquals("2人", text(form, R.id.personNumber));
        tap(form.findViewById(R.id.saveGroup));
        Await.until(form::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals(1, store.all(MeetingRoutes.GROUPS).size());
        // The id is unchanged, so the group was updated rather than created again.
        assertEquals(1L, (long) Store.number(kept, "id"));
        assertEquals("Sales daily", Store.text(kept, "name"));
        assertEquals("[3,4]", kept.get("workerId").toString());

        handBack(form, groups);
        Await.until(() -> "Sales daily (2人)".equals(text(row(list, 0), R.id.groupName)));
    }

    /** The form's own view of that id (the member rows hold views of the same id). */
    private static View ownView(Activity form, int id) {
        // The first child of the content frame is the form's layout root.
        ViewGroup root = (ViewGroup) ((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0);
        // Only direct children of the root are searched, so views nested inside member rows are
        // never matched.
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == id) {
                return root.getChildAt(i);
            }
        }
        throw new AssertionError("no view " + id + " on the form");
    }

    private static JsonObject json(String text) {
        // Gson's JsonParser reads leniently, so the unquoted keys and single-quoted strings in the
        // tests' literals still parse.
        return new JsonParser().parse(text).getAsJsonObject();
    }
}
