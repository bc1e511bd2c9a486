/*
 * Shows a full-screen dialog with a transparent window whose heading is the bill type given to
 * newInstance followed by the fixed text 审批流程; tapping approval_iknow_tv closes it. The type is
 * read from the arguments in onCreateView, before inflation, so it is already set when
 * onViewCreated fills the heading.
 */
package com.cytedex.workit.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.cytedex.workit.R;
import com.cytedex.workit.view.LthjTextView;

public class ApprovalFlowDialog extends DialogFragment implements View.OnClickListener{

    private String billType;
    /**
     * The type is stored under "billType", and onCreateView reads it back with an empty-string
     * default when the key is missing.
     */
    public static ApprovalFlowDialog newInstance(String billType){
        ApprovalFlowDialog dialog = new ApprovalFlowDialog();
        Bundle args = new Bundle();
        args.putString("billType", billType);
        dialog.setArguments(args);
        return dialog;
    }
    @Override
    public void onClick(View v) {
        // Only approval_iknow_tv is wired to this listener, so its id is the only case.
        switch (v.getId()){
            case R.id.approval_iknow_tv:
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NORMAL,android.R.style.Theme_Black_NoTitleBar);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Bundle bundle = getArguments();
        if (bundle != null){
            billType = bundle.getString("billType","");
        }

        return inflater.inflate(R.layout.fragment_billapprovaldesp,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RelativeLayout relativeLayout = view.findViewById(R.id.rel_out);
        view.findViewById(R.id.approval_iknow_tv).setOnClickListener(this);

        LthjTextView infoTv = view.findViewById(R.id.appval_proname_tv);
        // A type of 加班, for example, gives the heading 加班审批流程.
        infoTv.setText(billType+"审批流程");
    }
}
