/*
 * Shows a centred confirmation popup whose message is chosen by a numeric type code. The code is
 * kept as a string. setData maps "1", "2" and "3" to fixed prompts and leaves the message empty
 * for any other value. Confirming hands the same code back to the listener and dismisses, so one
 * listener can tell which action was confirmed.
 */
package com.cytedex.workit.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.cytedex.workit.R;

public class MeetingConfirmPopup extends CenterPopupView {

    public MeetingConfirmPopup.ConfirmListener okListener;
    String type;
    private TextView messageView;

    public MeetingConfirmPopup(@NonNull Context context,int type) {
        super(context);
        // Stored as text so it matches the string codes compared in setData and passed back on
        // confirm.
        this.type = String.valueOf(type);
    }

    public void setData(String str){
        type = str;
        // Before onCreate() has looked up the views, only the type is stored; onCreate() applies it
        // by calling setData(type).
        if(messageView==null)return;

        String s = "";
        if("1".equals(type)){
            s = "会议纪要未上传，是否确认结束会议？";
        }else if("2".equals(type)){
            s = "是否确认取消会议？";
        }else if("3".equals(type)){
            s = "删除之后，所有会议信息将被全部删除是否删除？";
        }

        messageView.setText(s);
    }


    public void setOnOkClickListener(MeetingConfirmPopup.ConfirmListener okListener) {
        this.okListener = okListener;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // The message goes into the layout's name view.
        messageView = (TextView) findViewById(R.id.name);
        TextView query = (TextView) findViewById(R.id.query);
        TextView cancel = (TextView) findViewById(R.id.cancel);
        query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, confirm still closes the popup.
                if (okListener != null)
                    okListener.onConfirm(type);
                dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Applies the type from the constructor or from an earlier setData call, now that
        // messageView exists.
        setData(type);
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.meeting_popup;
    }


    public interface ConfirmListener {
        void onConfirm(String s);
    }


}
