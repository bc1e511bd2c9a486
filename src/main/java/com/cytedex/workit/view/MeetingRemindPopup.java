/*
 * Shows a centred popup with a meeting's initiator, type, theme, start time and address, and
 * returns a reply for that meeting. The bean given to the constructor fills the text views at the
 * end of onCreate. The layout has an info panel and an edit panel. Confirm reports the meeting
 * uuid with "1" while the info panel is visible, or with the typed input otherwise. Cancel on the
 * edit panel switches back to the info panel instead of closing.
 */
package com.cytedex.workit.view;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.cytedex.workit.R;
import com.cytedex.workit.model.meeting.MeetingDetailBean;

public class MeetingRemindPopup extends CenterPopupView {

    public MeetingRemindPopup.ReminderListener okListener;

    private TextView nameText;
    private TextView typeText;
    private TextView themeText;
    private TextView timeText;
    private TextView locationText;

    /**
     * Must be non-null by the time confirm is clicked, since its uuid is read then.
     */
    private MeetingDetailBean meetingDetail;

    public MeetingRemindPopup(@NonNull Context context,MeetingDetailBean bean) {
        super(context);
        this.meetingDetail = bean;
    }

    /**
     * Call this only after onCreate() has assigned the text views; a null bean leaves them
     * unchanged.
     */
    public void setData(MeetingDetailBean bean){
        if(bean!=null){
            // A null worker shows an empty initiator name instead of failing.
            nameText.setText("发起人: "+(bean.getWorker()!=null?bean.getWorker().getName():""));
            typeText.setText( "会议类型: "+bean.getMeetingType());
            themeText.setText( "会议主题: "+bean.getTheme());
            timeText.setText( "开始时间: "+bean.getStartDate());
            locationText.setText( "会议地点: "+bean.getAddrress());
        }
    }


    public void setOnOkClickListener( MeetingRemindPopup.ReminderListener okListener) {
        this.okListener = okListener;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        nameText = (TextView) findViewById(R.id.name);
        typeText = (TextView) findViewById(R.id.type);
        themeText = (TextView) findViewById(R.id.theme);
        timeText = (TextView) findViewById(R.id.time);
        locationText = (TextView) findViewById(R.id.location);
        LinearLayout editLl = (LinearLayout) findViewById(R.id.edit_ll);
        LinearLayout infoLl = (LinearLayout) findViewById(R.id.info_ll);
        EditText input = (EditText) findViewById(R.id.input);
        TextView query = (TextView) findViewById(R.id.query);
        TextView cancel = (TextView) findViewById(R.id.cancel);
        query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The visible panel decides the reply: "1" for the info panel, and the input text,
                // possibly empty, for the edit panel.
                if(infoLl.getVisibility()== View.VISIBLE){
                    if (okListener != null)
                        okListener.onConfirm(meetingDetail.getUuid(),"1");
                }else{
                    if (okListener != null)
                        okListener.onConfirm(meetingDetail.getUuid(),input.getText().toString());
                }
                dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving the edit panel discards the typed text and restores the info panel's
                // button labels. Only a cancel from the info panel closes the popup.
                if(editLl.getVisibility()== View.VISIBLE) {
                    input.setText("");
                    infoLl.setVisibility(View.VISIBLE);
                    editLl.setVisibility(View.GONE);
                    cancel.setText("取消");
                    query.setText("代收");
                }else{
                    dismiss();
                }
            }
        });

        // Runs last so the text views looked up above already exist.
        setData(meetingDetail);
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.meetingremind_popup;
    }


    public interface ReminderListener {
        void onConfirm(String uid, String s);
    }


}
