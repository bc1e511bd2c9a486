/*
 * Lists report notes as rows in a scrolling container. The caller fills notes and then calls
 * addNoteItem for each index, and each row's edit field writes changes back into notes through
 * NoteFocusListener.
 */
package com.cytedex.workit.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.cytedex.rest.domain.vo.ReportingDayVo;
import com.cytedex.workit.R;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.view.LthjEditText;
import com.cytedex.workit.view.LthjTextView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;

@EFragment(R.layout.scrollview)
public class NoteListFragment extends Fragment {

    @ViewById(R.id.scrollview_layout)
    LinearLayout itemContainer;

    //一天的毫秒数
    Long oneDayMillis = 86400000L;

    Long startTime;
    Long endTime;

    public ArrayList<ReportingDayVo> notes;

    @AfterViews
    void initViews() {
    }

    /**
     * Requires notes to be set and i to be within its bounds. Rows are appended, so calling twice
     * for one index adds two rows bound to the same entry.
     */
    public void addNoteItem(Integer i) {
        View itemView = getActivity().getLayoutInflater().inflate(R.layout.newworkdetails_item, null);
        LthjTextView time = (LthjTextView) itemView.findViewById(R.id.newworkdetails_item_time);
        LthjEditText content = (LthjEditText) itemView.findViewById(R.id.newworkdetails_item_content);
        Long starTime = notes.get(i).getStar();
        // The label is the weekday derived from the formatted start time, then two spaces, then
        // that time.
        time.setText(TimeUtil.weekdayCnOfDate(TimeUtil.formatDateTimeCnMinute(starTime)) +"  "+TimeUtil.formatDateTimeCnMinute(starTime));
        content.setText(notes.get(i).getNote() );
        itemContainer.addView(itemView);

        content.setOnFocusChangeListener(new NoteFocusListener(this, content, i));
    }

}
