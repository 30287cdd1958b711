/*
 * Wires CardInfoDialog's views for ButterKnife. The constructor fills the dialog's fields from the
 * source view and attaches click handlers; CardInfoDialog.setupDialog triggers it by binding
 * against the dialog. Both expiration fields and the surrounding expiration section send clicks to
 * onExpirationSectionClick. The platform button1 and button2 ids go to onAccept and onReject.
 * Every view lookup is required except the live-password button.
 */
package co.dalvevel.izmb.ui.bank.deposits;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

import com.google.android.material.textfield.TextInputEditText;

@SuppressWarnings("unused")
public class CardInfoDialog_ViewBinding implements Unbinder {
    @Override
    public void unbind() {

    }

    public CardInfoDialog_ViewBinding(final CardInfoDialog target, View source) {
        target.panText = Utils.findRequiredViewAsType(source, R.id.tvPan, "field 'panText'", TextView.class);
        target.cvv2Text = Utils.findRequiredViewAsType(source, R.id.etCVV2, "field 'cvv2Text'", TextInputEditText.class);
        View view;
        // Looked up as a plain View because the same view is both a field and a click target.
        view = Utils.findRequiredView(source, R.id.etExpirationYear, "field 'expirationYearText' and method 'onExpirationSectionClick'");
        target.expirationYearText = Utils.castView(view, R.id.etExpirationYear, "field 'expirationYearText'", EditText.class);
        // The debouncing listener drops a tap that comes while an earlier debounced click is still
        // pending, so a double tap opens one date picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExpirationSectionClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.etExpirationMonth, "field 'expirationMonthText' and method 'onExpirationSectionClick'");
        target.expirationMonthText = Utils.castView(view, R.id.etExpirationMonth, "field 'expirationMonthText'", EditText.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExpirationSectionClick(p0);
            }
        });
        target.passwordText = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'passwordText'", TextInputEditText.class);
        // Optional lookup: it gives null instead of throwing when the layout lacks this id, which
        // is why onCreateView checks livePassButton for null.
        target.livePassButton = Utils.findOptionalViewAsType(source, R.id.btnLivePassword, "field 'livePassButton'", Button.class);
        // The section has no field, only the click binding, so its view is used just to attach the
        // listener.
        view = Utils.findRequiredView(source, R.id.expirationSection, "method 'onExpirationSectionClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExpirationSectionClick(p0);
            }
        });
        // button1 and button2 are the platform's positive and negative button ids, bound here to
        // accept and reject.
        view = Utils.findRequiredView(source, android.R.id.button1, "method 'onAccept'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAccept(p0);
            }
        });
        view = Utils.findRequiredView(source, android.R.id.button2, "method 'onReject'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReject(p0);
            }
        });
    }
}
