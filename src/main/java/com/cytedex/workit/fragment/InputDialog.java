/*
 * Full-width dialog for editing one note, opened through newInstance with a title, starting text,
 * list position, type and DraftDao. onViewCreated reads the arguments back and wires the submit
 * and back buttons to InputConfirmClickListener and InputBackClickListener. Submit passes the text
 * to the OnInputConfirmListener and saves it through DraftDao.saveDraft. Leaving the dialog any
 * other way still passes the current text to the listener from onPause, guarded by the saved flag.
 */
package com.cytedex.workit.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.cytedex.workit.R;
import com.cytedex.workit.database.DraftDao;
import com.cytedex.workit.view.LthjEditText;

public class InputDialog extends DialogFragment {
    public String title;
    public String typeLabel;
    public String note;
    /**
     * position and type are Integer fields filled from int arguments in onViewCreated; targetId is
     * passed to saveDraft as it holds.
     */
    public Integer position;
    public LthjEditText inputEdit;
    public Integer type;
    public Long targetId;
    public DraftDao handle;
    /**
     * Must be set through setOnConfirmListener before the dialog pauses or is confirmed, since
     * both paths call it without a null check.
     */
    public InputDialog.OnInputConfirmListener confirmListener;
    /**
     * Becomes true only on submit; onPause uses it to skip a second report of the same text.
     */
    boolean saved;

    public InputDialog() {
    }

    /**
     * Arguments are stored under the keys title, note, pos, type and handle, the same keys
     * onViewCreated reads back.
     */
    public static InputDialog newInstance(int position, String title, String note, DraftDao handle, Integer type) {
        InputDialog dialog = new InputDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("note", note);
        args.putInt("pos", position);
        args.putInt("type", type);
        args.putSerializable("handle", handle);
        dialog.setArguments(args);
        return dialog;
    }

    public void toggleKeyboard() {
        // Skips the keyboard call when the activity window has no decor view. toggleSoftInput
        // flips the current state, so calling it while the keyboard is hidden would show it.
        if (this.getActivity().getWindow().peekDecorView() != null) {
            InputMethodManager imm = (InputMethodManager)this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.inputdialog, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!this.saved) {
            String text = this.inputEdit.getText().toString();
            this.confirmListener.onInputConfirmed(this.position, text);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics metrics = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Widens the dialog to the full display width while keeping the height the window
        // attributes already hold.
        this.getDialog().getWindow().setLayout(metrics.widthPixels, this.getDialog().getWindow().getAttributes().height);
        // View.MEASURED_STATE_MASK is 0xff000000, used here as an opaque black background.
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(View.MEASURED_STATE_MASK));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = this.getArguments();
        if (args != null) {
            this.title = args.getString("title");
            this.note = args.getString("note");
            this.position = args.getInt("pos");
            this.type = args.getInt("type");
            this.handle = (DraftDao)args.getSerializable("handle");
            // Type 1 labels the note as a work summary, and any other value labels it a work plan.
            // The label only appears in the saved toast.
            if (this.type == 1) {
                this.typeLabel = "工作总结";
            } else {
                this.typeLabel = "工作计划";
            }
        }

        TextView titleView = (TextView)view.findViewById(R.id.inputdialog_title);
        titleView.setText(this.title);
        this.inputEdit = (LthjEditText)view.findViewById(R.id.inputdialog_ed);
        this.inputEdit.setText(this.note);
        // Puts the cursor after the existing text so typing continues at the end.
        this.inputEdit.setSelection(this.note.length());
        view.findViewById(R.id.inputdialog_submit).setOnClickListener(new InputConfirmClickListener(this));
        view.findViewById(R.id.inputdialog_back).setOnClickListener(new InputBackClickListener(this));
    }

    public void setOnConfirmListener(InputDialog.OnInputConfirmListener listener) {
        this.confirmListener = listener;
    }

    public void submitInput(String title, String text, Integer type, Long targetId) {
        this.handle.saveDraft(title, text, type, targetId);
    }

    /**
     * onInputConfirmed fires on the submit button and also on pause when nothing was confirmed.
     */
    public interface OnInputConfirmListener {
        void onInputConfirmed(Integer position, String text);
    }
}
