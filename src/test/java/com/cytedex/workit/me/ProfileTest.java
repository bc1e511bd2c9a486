/*
 * Covers three profile screens, each started directly from its intent rather than through the me
 * tab: seed worker 1's tag cloud, the background picture grid and the gender picker. Tag edits and
 * the backgrounds are checked against the test server. The gender picker is checked through the
 * result it sets.
 */
package com.cytedex.workit.me;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.view.ViewGroup;

import com.cytedex.rest.domain.vo.WorkerTagVo;
import com.cytedex.workit.Await;
import com.cytedex.workit.Launcher;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.me.BackgroundActivity_;
import com.cytedex.workit.activity.me.SexActivity_;
import com.cytedex.workit.activity.me.TagActivity_;
import com.cytedex.workit.model.WorkLoginVo;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import standin.server.WorkerRoutes;

import static com.cytedex.workit.Views.text;
import static com.cytedex.workit.me.MeSteps.main;
import static com.cytedex.workit.me.MeSteps.tap;
import static com.cytedex.workit.me.MeSteps.worker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My tags, the profile background pictures and the gender picker. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void aTagIsAddedAndATappedTagIsRemoved() throws Exception {
        main(1);
        // The tag screen takes the worker's tags in its intent. The test therefore builds the
        // login payload from the server's worker record, parses it with Gson into WorkLoginVo and
        // passes on its tags.
        WorkLoginVo me = new Gson().fromJson(WorkerRoutes.loginVo(com.cytedex.workit.AppServer.get().store(), worker(1)).toString(), WorkLoginVo.class);
        Activity tags = Launcher.start(TagActivity_.intentBuilder(RuntimeEnvironment.getApplication())
                .putTagVos(new ArrayList<WorkerTagVo>(me.getTags())).get());
        ViewGroup cloud = tags.findViewById(R.id.tag_taglayout);
        // Worker 1 starts with one tag, so the cloud shows one child.
        assertEquals(1, cloud.getChildCount());

        MeSteps.type(tags, R.id.tag_ed, "Planning");
        tap(tags.findViewById(R.id.add_tag_btn));
        // Adding waits for the server: the new tag is appended second in the stored list and the
        // input field is cleared.
        Await.until(() -> cloud.getChildCount() == 2);
        JsonArray kept = worker(1).getAsJsonArray("tags");
        assertEquals("Planning", kept.get(1).getAsJsonObject().get("name").getAsString());
        assertEquals("", text(tags, R.id.tag_ed));

        // Tapping a tag removes it. The original first tag goes, leaving only Planning both on
        // screen and on the server.
        tap(cloud.getChildAt(0));
        Await.until(() -> cloud.getChildCount() == 1);
        assertEquals(1, worker(1).getAsJsonArray("tags").size());
        assertEquals("Planning", worker(1).getAsJsonArray("tags").get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void theBackgroundPicturesAreListedFromTheServer() throws Exception {
        main(2);
        Activity backgrounds = Launcher.start(new Intent(RuntimeEnvironment.getApplication(), BackgroundActivity_.class));
        GridView grid = backgrounds.findViewById(R.id.bg_gridview);
        // The grid fills once three backgrounds arrive. getView with a null convert view builds
        // the first item so its texts can be read.
        Await.until(() -> grid.getAdapter().getCount() == 3);
        View first = grid.getAdapter().getView(0, null, grid);
        assertEquals("Morning Sky", ((TextView) first.findViewById(R.id.bg_item_name)).getText().toString());
        assertEquals("立即下载", ((TextView) first.findViewById(R.id.bg_item_state)).getText().toString());
    }

    @Test
    public void theGenderPickerHandsBackTheChosenGender() throws Exception {
        main(1);
        // Passing the male value preselects that radio button.
        Activity sex = Launcher.start(SexActivity_.intentBuilder(RuntimeEnvironment.getApplication()).putSex("男").get());
        assertTrue(((android.widget.RadioButton) sex.findViewById(R.id.sex_rb_man)).isChecked());
        sex.findViewById(R.id.sex_rb_female).performClick();
        tap(sex.findViewById(R.id.sex_ll));
        assertTrue(sex.isFinishing());
        // Confirming finishes the picker with result code 2 and puts the choice in the content
        // extra.
        assertEquals(2, shadowOf(sex).getResultCode());
        assertEquals("女", shadowOf(sex).getResultIntent().getStringExtra("content"));
    }
}
