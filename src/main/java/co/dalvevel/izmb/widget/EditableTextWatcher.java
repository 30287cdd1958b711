package co.dalvevel.izmb.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher that hands the text to a single callback after each change, so a caller can pass a
 * method reference instead of implementing all three TextWatcher methods.
 */
public class EditableTextWatcher implements TextWatcher {

    public interface OnTextChangedListener {
        void afterTextChanged(Editable editable);
    }

    private final OnTextChangedListener listener;

    public EditableTextWatcher(OnTextChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int before, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (listener != null)
            listener.afterTextChanged(editable);
    }
}
