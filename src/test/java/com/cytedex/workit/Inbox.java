package com.cytedex.workit;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cytedex.workit.adapter.NewTaskAdapter;
import com.cytedex.workit.model.TasksBean;

import java.util.List;

/** The main screen's approval tab as an approver uses it: the row of one form's task. */
public final class Inbox {

    private Inbox() {
    }

    /** Opens the approval tab (the bottom bar's third) and waits for the row of that form: the row, laid out. */
    public static View row(FragmentActivity main, int catalog, long oid) {
        ((ViewGroup) main.findViewById(R.id.bottom_navigation_bar).findViewById(
                com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container)).getChildAt(2).performClick();
        RecyclerView inbox = main.getSupportFragmentManager().findFragmentByTag("2").requireView().findViewById(R.id.leaveRecyclerView);
        Await.until(() -> position(inbox, catalog, oid) >= 0);
        Views.layOut(inbox);
        return inbox.findViewHolderForAdapterPosition(position(inbox, catalog, oid)).itemView;
    }

    private static int position(RecyclerView inbox, int catalog, long oid) {
        if (inbox.getAdapter() == null) {
            return -1;
        }
        List<TasksBean> tasks = ((NewTaskAdapter) inbox.getAdapter()).getData();
        for (int i = 0; i < tasks.size(); i++) {
            if (tasks.get(i).getCatalog() == catalog && tasks.get(i).getOid() == oid) {
                return i;
            }
        }
        return -1;
    }
}
