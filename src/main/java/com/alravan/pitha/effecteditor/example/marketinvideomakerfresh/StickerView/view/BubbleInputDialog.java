package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.StickerView.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alravan.pitha.databinding.ViewInputDialogBinding;

/**
 * Full-screen input of a text bubble's text (view_input_dialog). Done (the tick or the keyboard's
 * done key) closes it and hands the text to the callback with the bubble being edited, or with
 * null when a new bubble is to be added. The keyboard comes up with it.
 */
public class BubbleInputDialog extends Dialog {

    private final ViewInputDialogBinding binding;
    private BubbleTextView bubbleTextView;
    private CompleteCallBack mCompleteCallBack;

    public interface CompleteCallBack {
        void onComplete(View bubbleTextView, String str);
    }

    public BubbleInputDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        binding = ViewInputDialogBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        binding.ivActionDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
        binding.etBubbleInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    done();
                    return true;
                }
                return false;
            }
        });
    }

    public void setCompleteCallBack(CompleteCallBack completeCallBack) {
        this.mCompleteCallBack = completeCallBack;
    }

    /**
     * Edits this bubble: its text is put in the field.
     */
    public void setBubbleTextView(BubbleTextView bubbleTextView) {
        this.bubbleTextView = bubbleTextView;
        binding.etBubbleInput.setText(bubbleTextView.getText());
        binding.etBubbleInput.setSelection(binding.etBubbleInput.length());
    }

    /**
     * Empties the field and forgets the bubble being edited, so the next done adds a new bubble.
     */
    public void clear() {
        bubbleTextView = null;
        binding.etBubbleInput.setText("");
    }

    @Override
    public void show() {
        super.show();
        binding.etBubbleInput.requestFocus();
    }

    private void done() {
        dismiss();
        String text = binding.etBubbleInput.getText().toString().trim();
        if (!text.isEmpty()) {
            mCompleteCallBack.onComplete(bubbleTextView, text);
        }
    }
}
