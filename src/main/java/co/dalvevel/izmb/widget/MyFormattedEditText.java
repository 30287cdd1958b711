/*
 * An amount field that reformats its own text with thousands separators after every edit. It
 * reverts edits that do not parse as a long, and edits that add more than one character when the
 * resulting text is longer than ten characters. It watches itself: beforeTextChanged saves the
 * prior text, and afterTextChanged detaches, rewrites and reattaches. An optional bound view and
 * formatter receive the plain digits, and getAmount returns the value without separators.
 */
package co.dalvevel.izmb.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import co.dalvevel.izmb.util.AmountTextFormatter;

import java.util.Locale;

public class MyFormattedEditText extends AppCompatEditText implements TextWatcher {

    /**
     * Text before the latest edit, used to revert rejected changes.
     */
    private String previousText;

    private TextView amountView;
    private AmountTextFormatter formatter;

    public MyFormattedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerWatcher();
    }

    private void registerWatcher() {
        addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable s) {
        String string = getText().toString();

        // Detached so that the setText calls below do not re-enter this method; every path ends by
        // re-registering.
        removeTextChangedListener(this);
        // Rejects jumps of two or more characters once the new text exceeds ten characters, such
        // as a long paste, by showing a MessageDialog and reverting.
        if (string.length() - previousText.length() > 1 && string.length() > 10) {
            new MessageDialog(getContext(), "مبلغ وارد شده مجاز نمی باشد.");
            setText(previousText);
        } else {

            if (!string.isEmpty()) {
                long longVal;
                try {
                    // Both the ASCII comma and the Arabic thousands separator are stripped, so
                    // "12,345" parses to 12345 and is rewritten as 12,345 under an English default
                    // locale; the cursor then moves to the end.
                    longVal = Long.parseLong(string.replaceAll("[,٬]", ""));
                } catch (NumberFormatException e) {
                    // Text that does not parse, or is out of range, is reverted.
                    setText(previousText);
                    setSelection(previousText.length());
                    registerWatcher();
                    return;
                }
                String formattedString = String.format(Locale.getDefault(), "%,d", longVal);
                setText(formattedString);
                setSelection(formattedString.length());
            }


            // The formatter receives only the digits, so separators of any locale are removed
            // first.
            if (amountView != null && formatter != null) {
                if (s.length() == 0)
                    amountView.setText("");
                else
                    formatter.setAmountText(s.toString().replaceAll("\\D+", ""), amountView);
            }
        }
        registerWatcher();
    }

    public void bindFormatter(TextView view, AmountTextFormatter formatter) {
        this.amountView = view;
        this.formatter = formatter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousText = s.toString();
    }

    /**
     * Returns the value without separators, so "1,200" gives "1200". Empty or unparsable text
     * yields an empty string.
     */
    public String getAmount() {
        String amount = "";
        Editable sEditable = super.getText();

        try {
            String ammountString = sEditable.toString().replaceAll("[,٬]", "");
            long longAmount = Long.valueOf(ammountString);
            amount = String.valueOf(longAmount);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return amount;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

}
