/*
 * A bottom popup from the XPopup library that inflates comm_bottom_popup. It applies an optional
 * hint to the input field and an optional text to the comment TextView, then attaches a
 * ConfirmInputClickListener to that TextView. The OnOkListener is kept in a public field.
 * clearInput empties the input and does nothing before onCreate has found the field.
 */
package com.cytedex.workit.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.cytedex.workit.R;

public class EcosCommPop extends BottomPopupView {
    private String contentText, hintText;

    EditText inputEditText;

    public OnOkListener okListener;

    private TextView commentTextView;

    String title;

    public EcosCommPop(@androidx.annotation.NonNull Context context) {
        super(context);
    }

    /**
     * Either string may be null or empty, and onCreate then keeps the hint or text already in the
     * layout.
     */
    public EcosCommPop(@androidx.annotation.NonNull Context context, String hintText, String contentText) {
        super(context);
        this.hintText = hintText;
        this.contentText = contentText;
    }

    private void bindListeners() {
        commentTextView.setOnClickListener(new ConfirmInputClickListener(this));
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // The views exist only once onCreate has inflated the layout, so these fields stay null
        // until then.
        inputEditText = (EditText) findViewById(R.id.et_input);
        commentTextView = (TextView) findViewById(R.id.comment_tx);

        if (!TextUtils.isEmpty(hintText)) {
            inputEditText.setHint(hintText);
        }

        if (!TextUtils.isEmpty(contentText)) {
            commentTextView.setText(contentText);
        }
        bindListeners();

    }


    public interface OnOkListener {
        void onOk(String text);
    }

    public void setOnOkClickListener(OnOkListener listener) {
        this.okListener = listener;
    }

    public void clearInput() {
        if (inputEditText != null) {
            inputEditText.setText("");
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.comm_bottom_popup;
    }
}
