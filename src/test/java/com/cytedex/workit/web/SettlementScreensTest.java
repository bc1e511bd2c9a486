/*
 * Opens each of the three settlement screens that only show a page, after signing worker 1 in. It
 * checks that the approve step has its back view and that the design and construction screens set
 * their fixed titles.
 */
package com.cytedex.workit.web;

import android.app.Activity;

import com.cytedex.workit.Accounts;
import com.cytedex.workit.Launcher;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.constructionsettlement.ConstructionActivity_;
import com.cytedex.workit.activity.designsettlement.DesignActivity_;
import com.cytedex.workit.activity.function.Settlement.ApprovalOkActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.cytedex.workit.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The settlement screens that only show a page: the approve step, the design and construction settlements. */
@RunWith(RobolectricTestRunner.class)
public class SettlementScreensTest {

    @Test
    public void theApproveStepAndTheDesignAndConstructionSettlementsOpen() throws Exception {
        // Signs worker 1 in before any screen opens.
        Accounts.signIn(1);
        Activity approved = Launcher.start(ApprovalOkActivity_.builder(RuntimeEnvironment.getApplication()).get());
        // Checks only that the approve-step layout was inflated, by finding its back view.
        assertNotNull(approved.findViewById(R.id.approval_back));
        Activity design = Launcher.start(DesignActivity_.builder(RuntimeEnvironment.getApplication()).get());
        assertEquals("设计结算", text(design, R.id.title_tv));
        Activity construction = Launcher.start(ConstructionActivity_.builder(RuntimeEnvironment.getApplication()).get());
        assertEquals("施工结算", text(construction, R.id.title_tv));
    }
}
