/*
 * Walks the meeting screens end to end under Robolectric. It covers the group and meeting forms,
 * search, the details screen with answers, comments, minutes and ending, and a file download.
 * Tests seed the store with JSON records, launch each screen from the intent the screen before it
 * recorded, and check both the views and the stored records afterwards. Local helpers find buttons
 * by their text, confirm picker dialogs and idle the main looper so posted work finishes.
 * pickPeople chains the picker screens and hands their results back in reverse order, and meeting
 * builds a record shaped as the server keeps a sent form.
 */
package com.cytedex.workit.meeting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cytedex.workit.Await;
import com.cytedex.workit.Launcher;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.meeting.AddMeetingActivity_;
import com.cytedex.workit.activity.meeting.AddMinutesActivity_;
import com.cytedex.workit.activity.meeting.FileMeetingAdapter;
import com.cytedex.workit.activity.meeting.GroupMeetingActivity_;
import com.cytedex.workit.activity.meeting.MeetingDetailActivity_;
import com.cytedex.workit.activity.meeting.MeetingPersonListActivity_;
import com.cytedex.workit.activity.meeting.SearchMeetingActivity_;
import com.cytedex.workit.activity.webactivity.X5TbsFileServicePage_;
import com.cytedex.workit.view.MeetingConfirmPopup;
import com.cytedex.workit.view.MeetingRemindPopup;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okserver.OkDownload;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.server.Store;

import static com.cytedex.workit.Views.find;
import static com.cytedex.workit.Views.all;
import static com.cytedex.workit.Accounts.signIn;
import static com.cytedex.workit.Accounts.switchTo;
import static com.cytedex.workit.Views.tap;
import static com.cytedex.workit.Views.text;
import static com.cytedex.workit.Views.toast;
import static com.cytedex.workit.organization.OrgSteps.handBack;
import static com.cytedex.workit.organization.OrgSteps.openCompany;
import static com.cytedex.workit.organization.OrgSteps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Meeting groups, meetings started in them, found by search, their details with
 * participants, answers and comments, and their minutes. Zhang Wei (worker 1) is signed in; the
 * people picker lists Chen Jie (4), Li Na (2), Wang Fang (3), Zhang Wei (1).
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingTest {

    /** A group named and two workers picked; the server keeps it and the group list shows it. */
    @Test
    public void createAGroupOfWorkers() throws Exception {
        // With no group stored yet, the create button is found on the group list by its text.
        Store store = signIn(1);
        Activity groups = Launcher.start(GroupMeetingActivity_.intent(RuntimeEnvironment.getApplication()).get());
        RecyclerView list = groups.findViewById(R.id.recycleview);
        tap(button(content(groups), "新建分组"));
        Activity form = Launcher.start(shadowOf(groups).getNextStartedActivity());
        // Validation checks the name first and the members second; each failure shows a toast and
        // saves nothing.
        tap(form.findViewById(R.id.saveGroup));
        assertEquals("请输入分组名称", toast());
        ((EditText) form.findViewById(R.id.groupName)).setText("Sales weekly");
        tap(form.findViewById(R.id.saveGroup));
        assertEquals("请添加分组人员", toast());

        // The picker lists workers 4, 2, 3, 1, so rows 1 and 2 are workers 2 and 3, which are kept
        // below as workerId [2,3].
        pickPeople(form, R.id.addPerson, 1, 2);
        assertEquals("2人", text(form, R.id.personNumber));
        tap(form.findViewById(R.id.saveGroup));
        Await.until(form::isFinishing);
        JsonObject kept = store.all("meetingGroups").get(0);
        assertEquals("Sales weekly", Store.text(kept, "name"));
        // wid is the signed-in worker who made the group.
        assertEquals(1L, (long) Store.number(kept, "wid"));
        assertEquals("[2,3]", kept.get("workerId").toString());

        handBack(form, groups);
        // The one group gives two list items, and its label adds the member count in brackets.
        Await.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Sales weekly (2人)", text(row(list, 0), R.id.groupName));
    }

    /** A meeting's type, theme, time, host and the group's two workers as participants; the server keeps it. */
    @Test
    public void createAMeetingInAGroup() throws Exception {
        Store store = signIn(1);
        // The group must exist before the form opens its group list, where it becomes row 0.
        store.add("meetingGroups", json("{name:'Sales weekly',wid:1,workerId:[2,3]}"));
        Activity form = Launcher.start(AddMeetingActivity_.intentFor(RuntimeEnvironment.getApplication()).get());
        // Submitting an empty form fails first on the meeting type.
        tap(form.findViewById(R.id.subMeeting));
        assertEquals("请选择会议类型", toast());

        // The type row is clicked again on each poll until a NumberPicker shows in the content
        // view, so a click that opens nothing yet is simply retried.
        Await.until(() -> {
            form.findViewById(R.id.meetingType_LL).performClick();
            return find(content(form), NumberPicker.class) != null;
        });
        // Picker index 1 shows as the 项目会 label and is sent as meetingType 2, as the kept record
        // confirms.
        find(content(form), NumberPicker.class).setValue(1);
        confirm(form);
        assertEquals("项目会", text(form, R.id.meetingType));
        ((EditText) form.findViewById(R.id.meetingTheme)).setText("Quarter plan");
        ((EditText) form.findViewById(R.id.meetingTopic)).setText("targets");
        ((EditText) form.findViewById(R.id.meetingLocation)).setText("Room 3");
        // The start time is confirmed at whatever value the picker shows; only its presence is
        // checked later.
        tap(form.findViewById(R.id.meetingStartTime_LL));
        confirm(form);
        tap(form.findViewById(R.id.subMeeting));
        // With the type and time set, the next check is the host.
        assertEquals("请选择主持人", toast());
        // Row 1 of the picker is worker 2, so meetingHost is kept as 2.
        pickPeople(form, R.id.meetingHost_LL, 1);
        assertEquals("Li Na", text(form, R.id.hostName));

        tap(form.findViewById(R.id.meetingGroup));
        Activity groups = Launcher.start(shadowOf(form).getNextStartedActivity());
        RecyclerView list = groups.findViewById(R.id.recycleview);
        Await.until(() -> list.getAdapter().getItemCount() == 2);
        // Picking the group fills the participants with its workers 2 and 3, in that order.
        tap(row(list, 0));
        handBack(groups, form);
        RecyclerView attend = form.findViewById(R.id.attendRecyclerView);
        assertEquals("Li Na", text(row(attend, 0), R.id.name));
        assertEquals("Wang Fang", text(row(attend, 1), R.id.name));
        tap(form.findViewById(R.id.subMeeting));

        Await.until(form::isFinishing);
        assertEquals("发起成功", toast());
        JsonObject kept = store.all("meetings").get(0);
        assertEquals("Quarter plan", Store.text(kept, "theme"));
        assertEquals(2L, (long) Store.number(kept, "meetingType"));
        assertEquals(2L, (long) Store.number(kept, "meetingHost"));
        // The initiator is sent as the string '1', while the host and the type are numbers.
        assertEquals("1", Store.text(kept, "workerId"));
        assertEquals("[2,3]", kept.get("part").toString());
        assertEquals("Room 3", Store.text(kept, "addrress"));
    }

    /** The words typed find the meetings the worker takes part in, not others; a tap opens one. */
    @Test
    public void searchFindsTheMeeting() throws Exception {
        // Worker 4 searches. Two meetings have Quarter in their theme, but only the first lists
        // worker 4 in part. Budget lists worker 4 but does not match the words, so exactly one
        // result is expected.
        Store store = signIn(4);
        meeting(store, "Quarter plan", "[2,4]", "{}");
        meeting(store, "Quarter review", "[2,3]", "{}");
        meeting(store, "Budget", "[4]", "{}");
        Activity search = Launcher.start(SearchMeetingActivity_.intent(RuntimeEnvironment.getApplication()).get());
        EditText words = search.findViewById(R.id.search_et);
        words.setText("Quarter");
        // Sending the search action runs the search, as the keyboard's search key would.
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.recycleview);
        Await.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("共1个会议", text(search, R.id.searchResult));
        View found = row(list, 0);
        assertEquals("Quarter plan", text(found, R.id.mettingTitle));
        assertEquals("已预约", text(found, R.id.status));
        // The row shows the initiator, worker 1, and counts the two participants in [2,4].
        assertEquals("Zhang Wei", text(found, R.id.name));
        assertEquals("2人", text(found, R.id.totle));

        tap(found);
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(MeetingDetailActivity_.class.getName(), open.getComponent().getClassName());
        // The first meeting added is id 1, and it is passed on as a string extra.
        assertEquals("1", open.getStringExtra("meetingId"));
    }

    /**
     * The details list the participants and their answers; a participant who has not
     * answered is reminded and joins; the details take a comment.
     */
    @Test
    public void detailsListParticipantsAndTakeAComment() throws Exception {
        Store store = signIn(3);
        // Worker 2 has answered yes, worker 4 has answered no with a reason, and the signed-in
        // worker 3 has not answered, giving one in each count below.
        JsonObject kept = meeting(store, "Quarter plan", "[2,3,4]", "{'2':{partState:1},'4':{partState:0,reason:'away'}}");
        Activity detail = Launcher.start(MeetingDetailActivity_.intent(RuntimeEnvironment.getApplication()).meetingId("1").get());
        Await.until(() -> "Quarter plan".equals(text(detail, R.id.meetingTitle)));
        assertEquals("项目会", text(detail, R.id.meetingType));
        assertEquals("Li Na", text(detail, R.id.meetingHostName));
        assertEquals("参加 1", text(detail, R.id.join));
        assertEquals("不参加 1", text(detail, R.id.nojion));
        assertEquals("未响应 1", text(detail, R.id.noSee));
        RecyclerView people = detail.findViewById(R.id.joinRecycleView);
        // Participants are listed in the order of part.
        assertEquals(List.of("Li Na", "Wang Fang", "Chen Jie"), names(people));
        // Worker 3 is not the initiator, so the edit row stays hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.edit_ll).getVisibility());

        // The reminder pops up because worker 3 has not answered; it is searched for on the
        // window's decor view, outside the content frame.
        Await.until(() -> find((ViewGroup) detail.getWindow().getDecorView(), MeetingRemindPopup.class) != null);
        MeetingRemindPopup remind = find((ViewGroup) detail.getWindow().getDecorView(), MeetingRemindPopup.class);
        assertEquals("会议主题: Quarter plan", text(remind, R.id.theme));
        tap(remind.findViewById(R.id.query));
        Await.until(() -> "参加 2".equals(text(detail, R.id.join)));
        // Joining is kept on the server as partState 1 under worker 3's key in replies, and the
        // join count rises from 1 to 2.
        assertEquals(1L, (long) Store.number(kept.getAsJsonObject("replies").getAsJsonObject("3"), "partState"));

        tap(detail.findViewById(R.id.meetingComment_LL));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The comment dialog holds a single EditText, and its positive button sends that text.
        find((ViewGroup) dialog.getWindow().getDecorView(), EditText.class).setText("I bring the figures");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        RecyclerView comments = detail.findViewById(R.id.commentRecycleView);
        Await.until(() -> comments.getAdapter().getItemCount() == 1);
        assertEquals("I bring the figures", text(row(comments, 0), R.id.commentNote));
        assertEquals("Wang Fang", text(row(comments, 0), R.id.name));
        // The comment shows with the name of worker 3, who wrote it, and the title counts it.
        assertEquals("评论(1)", text(detail, R.id.commentTitle));

        tap(detail.findViewById(R.id.joinAll));
        Activity list = Launcher.start(shadowOf(detail).getNextStartedActivity());
        assertEquals(MeetingPersonListActivity_.class, list.getClass());
        RecyclerView answers = list.findViewById(R.id.recycleView);
        Await.until(() -> answers.getAdapter().getItemCount() == 3);
        // Rows follow the order of part: workers 2 and 3 joined, and worker 4 declined with the
        // reason kept in replies.
        assertEquals("参加", text(row(answers, 0), R.id.status));
        assertEquals("参加", text(row(answers, 1), R.id.status));
        assertEquals("不参加", text(row(answers, 2), R.id.status));
        assertEquals("away", text(row(answers, 2), R.id.result));
    }

    /** The minutes taker writes the minutes from the details; the details then show them. */
    @Test
    public void writeTheMinutes() throws Exception {
        Store store = signIn(3);
        // The helper names worker 3 as summary, so the add-minutes button appears for the
        // signed-in worker 3.
        JsonObject kept = meeting(store, "Quarter plan", "[2,3]", "{}");
        Activity detail = Launcher.start(MeetingDetailActivity_.intent(RuntimeEnvironment.getApplication()).meetingId("1").get());
        Await.until(() -> detail.findViewById(R.id.addMeetingResult).getVisibility() == View.VISIBLE);
        assertEquals("暂无纪要", text(detail, R.id.meetingResult));
        tap(detail.findViewById(R.id.addMeetingResult));
        Intent toMinutes = shadowOf(detail).getNextStartedActivity();
        assertEquals(AddMinutesActivity_.class.getName(), toMinutes.getComponent().getClassName());
        Activity minutes = Launcher.start(toMinutes);
        tap(minutes.findViewById(R.id.submit));
        // Empty minutes are refused with a toast, and the screen stays open.
        assertEquals("请输入会议纪要", toast());
        ((EditText) minutes.findViewById(R.id.meetingResult)).setText("Targets agreed");
        tap(minutes.findViewById(R.id.submit));
        Await.until(minutes::isFinishing);
        assertEquals("Targets agreed", Store.text(kept, "conclusion"));
        // The text is kept as conclusion, and the writer is kept as summaryWorker.
        assertEquals(3L, (long) Store.number(kept, "summaryWorker"));

        handBack(minutes, detail);
        Await.until(() -> "Targets agreed".equals(text(detail, R.id.meetingResult)));
        // Once minutes exist, the details offer to change them instead of adding them.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.meetingResultChange).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.addMeetingResult).getVisibility());
    }

    /**
     * The initiator's actions: ending a meeting whose minutes are due asks first, then the meeting
     * is ended and can no longer be edited; a participant sees none of them.
     */
    @Test
    public void initiatorEndsTheMeetingAfterConfirming() throws Exception {
        Store store = signIn(1);
        JsonObject kept = meeting(store, "Quarter plan", "[2,3,4]", "{}");
        Activity detail = Launcher.start(MeetingDetailActivity_.intent(RuntimeEnvironment.getApplication()).meetingId("1").get());
        Await.until(() -> detail.findViewById(R.id.edit_ll).getVisibility() == View.VISIBLE);
        assertEquals("已预约", text(detail, R.id.meetingState));
        tap(detail.findViewById(R.id.endLL));
        // The meeting has no conclusion, so ending first asks for confirmation in a popup on the
        // decor view.
        MeetingConfirmPopup ask = find((ViewGroup) detail.getWindow().getDecorView(), MeetingConfirmPopup.class);
        assertEquals("会议纪要未上传，是否确认结束会议？", text(ask, R.id.name));
        tap(ask.findViewById(R.id.query));
        Await.until(() -> "已结束".equals(text(detail, R.id.meetingState)));
        // The server marks the record with an ended key.
        assertTrue(kept.has("ended"));
        // An ended meeting no longer offers the initiator the edit row.
        assertEquals(View.GONE, detail.findViewById(R.id.edit_ll).getVisibility());

        // Worker 4, a participant, sees the ended state but neither the edit row nor the minutes
        // button.
        switchTo(store, 4);
        Activity other = Launcher.start(MeetingDetailActivity_.intent(RuntimeEnvironment.getApplication()).meetingId("1").get());
        Await.until(() -> "已结束".equals(text(other, R.id.meetingState)));
        assertEquals(View.GONE, other.findViewById(R.id.edit_ll).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.addMeetingResult).getVisibility());
    }

    /** The meeting's file is listed in the details; a tap downloads it, the next opens it. */
    @Test
    public void detailsDownloadAndOpenAFile() throws Exception {
        Store store = signIn(1);
        store.putFile("upload/1-agenda.pdf", "agenda text".getBytes());
        // The first file record gets id 1, which the meeting lists below.
        store.add("meetingFiles", json("{name:'agenda.pdf',fileUrl:'upload/1-agenda.pdf'}"));
        // Parsing a wrapper object and taking its member gives the JsonArray [1], which is stored
        // as the meeting's fid.
        meeting(store, "Quarter plan", "[2,3]", "{}").add("fid", json("{a:[1]}").get("a"));
        Activity detail = Launcher.start(MeetingDetailActivity_.intent(RuntimeEnvironment.getApplication()).meetingId("1").get());
        RecyclerView files = detail.findViewById(R.id.fileRecycleView);
        Await.until(() -> files.getAdapter().getItemCount() == 1);
        assertEquals("agenda.pdf", text(row(files, 0), R.id.fileName));

        tap(row(files, 0));
        // The download lands in the OkDownload folder, named after the last part of the file's
        // url.
        File saved = new File(OkDownload.getInstance().getFolder(), "1-agenda.pdf");
        FileMeetingAdapter shown = (FileMeetingAdapter) files.getAdapter();
        // The adapter item gains a file path only once the download is done, so the bytes can
        // safely be read after this wait.
        Await.until(() -> shown.getItem(0).getFilePath() != null);
        assertEquals("agenda text", new String(Files.readAllBytes(saved.toPath())));
        // With the file on disk, a second tap opens the viewer page on the saved path instead of
        // downloading again.
        tap(row(files, 0));
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(X5TbsFileServicePage_.class.getName(), open.getComponent().getClassName());
        assertEquals(saved.getAbsolutePath(), open.getStringExtra("filePath"));
    }

    /** Picks the given rows of the seed company's people from the picker the view opens. */
    private static void pickPeople(Activity form, int opener, int... rows) throws Exception {
        // The view opens the picker, but its intent is only recorded, so the picker is started
        // here.
        tap(form.findViewById(opener));
        Activity picker = Launcher.start(shadowOf(form).getNextStartedActivity());
        Activity people = openCompany(picker);
        RecyclerView list = people.findViewById(R.id.recyclerView);
        // Rows are indexes into the picker's list, whose order is 4, 2, 3, 1.
        for (int i : rows) {
            tap(row(list, i));
        }
        tap(people.findViewById(R.id.select_sub));
        // Results go back one screen at a time, first from the people list to the picker and then
        // from the picker to the form, so that the form receives the picked workers.
        handBack(people, picker);
        handBack(picker, form);
    }

    /**
     * A booked meeting as the server keeps what the form sends: started by Zhang Wei, hosted by
     * Li Na, minutes by Wang Fang, type 项目会, next year; with the answers given.
     */
    private static JsonObject meeting(Store store, String theme, String part, String replies) {
        // part and replies are pasted in as JSON text, so callers pass an array literal and an
        // object literal. theme sits inside single quotes, so it must not contain one. The record
        // has no conclusion, and summary '3' names worker 3, whom the minutes test signs in as.
        return store.add("meetings", json("{meetingType:2,theme:'" + theme + "',topics:'targets',addrress:'Room 3',"
                + "startDate:'2099-01-05 09:00',summaryState:1,summary:'3',workerId:'1',meetingHost:2,part:" + part
                + ",ccto:[],addDate:'2098-12-30 10:00',replies:" + replies + ",comments:[]}"));
    }

    private static JsonObject json(String text) {
        return new JsonParser().parse(text).getAsJsonObject();
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Reads the name of every row in adapter order.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(text(row(list, i), R.id.name));
        }
        return names;
    }

    private static void confirm(Activity screen) {
        // Idling the main looper runs the work that the dialog's click posted, so the chosen value
        // is on the form when this returns.
        button(content(screen), "确定").performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static TextView button(ViewGroup root, String words) {
        // Every TextView under the root is checked, including buttons, which are a TextView
        // subclass. contentEquals compares the text whatever its CharSequence type, and the first
        // match wins.
        for (TextView button : all(root, TextView.class)) {
            if (words.contentEquals(button.getText())) {
                return button;
            }
        }
        // A missing button fails the test and names the text that was looked for.
        throw new AssertionError("no " + words + " on screen");
    }

    private static ViewGroup content(Activity screen) {
        // The content frame holds the activity's layout, but not the popups shown on the decor
        // view.
        return screen.findViewById(android.R.id.content);
    }
}
