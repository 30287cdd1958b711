/*
 * Shows one recipient entry form: an IBAN field, a mobile field, four account-number parts or four
 * card-number parts, chosen by a type string that matches a DestinationType name. setRecipientType
 * decides which group is visible. setRecipient splits one string into that group's fields, and
 * getRecipient joins them back, restoring the "IR" prefix or dashes. Split fields move focus as
 * they fill and pass the joined value to an optional outer TextWatcher. As every field's clipboard
 * callback, the widget copies its value out in onStart and onStop, and in onRefresh pastes
 * clipboard text that passes the type's pattern and validator.
 */
package co.dalvevel.izmb.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StyleableAttrIds;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.model.DestinationType;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyRecipientWidget extends LinearLayout implements ActionCallback {
    /**
     * Type strings compared with recipientType; they are DestinationType constant names, so
     * getRecipientType can turn recipientType back into the enum.
     */
    public static final String ibanType = DestinationType.IBAN.name();
    public static final String mobileType = DestinationType.MOBILE.name();
    public static final String accountType = DestinationType.ACCOUNT.name();
    public static final String cardType = DestinationType.CARD.name();
    /**
     * Null or any other string leaves every group hidden and makes getRecipient return an empty
     * string.
     */
    private String recipientType;
    @BindView(R.id.mobileRecipient)
    protected ClipboardListenableEditText iban, mobile;
    @BindView(R.id.tvIBAN)
    protected TextView tvIban;
    @BindView(R.id.cardRecipient)
    protected View deposit, card;
    @BindViews(R.id.etCard1)
    ClipboardListenableEditText[] depositTexts, cardTexts;
    ClipboardManager clipboardManager;
    /**
     * Outer listener: split fields reach it through AutoAdvanceWatcher, while iban and mobile
     * reach it through setTextWatcher.
     */
    protected TextWatcher textWatcher = null;

    public MyRecipientWidget(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    /**
     * Reads the type (index 1) before the text (index 0). setRecipient writes only into the group
     * for the current type, and setRecipientType clears that group, so the reverse order would
     * lose the text.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrIds.myRecipientWidgetAttrIds);
            CharSequence ofType = a.getText(1);
            if (ofType != null) {
                setRecipientType(ofType.toString());
            }
            CharSequence text = a.getText(0);
            if (text != null) {
                setText(text.toString());
            }
            a.recycle();
        }
    }

    /**
     * Disabled parts are drawn at half opacity; the same rule holds for the other three groups.
     */
    private void setCardEnabled(boolean enabled) {
        for (EditText c : cardTexts) {
            c.setEnabled(enabled);
            c.setAlpha(enabled ? 1F : 0.5F);
        }
    }

    private void setDepositEnabled(boolean enabled) {
        for (EditText c : depositTexts) {
            c.setEnabled(enabled);
            c.setAlpha(enabled ? 1F : 0.5F);
        }
    }

    private void setIbanEnabled(boolean enabled) {
        iban.setEnabled(enabled);
        iban.setAlpha(enabled ? 1F : 0.5F);
    }

    private void setMobileEnabled(boolean enabled) {
        mobile.setEnabled(enabled);
        mobile.setAlpha(enabled ? 1F : 0.5F);
    }

    // Moves focus to the next field when this one is full and back when it is emptied.
    public class AutoAdvanceWatcher implements TextWatcher {
        private EditText nextField, previousField;
        private int maxLength;

        public AutoAdvanceWatcher(int maxLength, EditText previousField, EditText nextField) {
            this.maxLength = maxLength;
            this.nextField = nextField;
            this.previousField = previousField;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Example: a card part with maxLength 4 moves focus to the next part when its fourth
            // digit is typed; the last part has no next field and keeps focus.
            if (nextField != null && editable.length() == maxLength) {
                nextField.requestFocus();
            }
            // Emptying a part, e.g. deleting its only digit, steps back to the previous part; the
            // first part has none.
            if (editable.length() == 0 && previousField != null) {
                previousField.requestFocus();
            }
            if (textWatcher != null) {
                // The outer watcher gets the whole joined recipient, not this part's editable,
                // e.g. "1234-567-12345678-9" for an account.
                textWatcher.afterTextChanged(new SpannableStringBuilder(getRecipient()));
            }
        }
    }

    @Override
    public void onStart() {
        // Copies the current joined value to the clipboard as plain text with no label.
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, getRecipient()));
    }

    @Override
    public void onStop() {
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, getRecipient()));
        // Clears the visible group after copying it out.
        setRecipient("");
        // View.requestFocus(int) calls requestFocus(direction, null), which the override below
        // routes to the first field of the current type.
        requestFocus(View.FOCUS_BACKWARD);
    }

    // Takes the clipboard text as recipient when it matches the current recipient type.
    @Override
    public void onRefresh() {
        if (clipboardManager.hasPrimaryClip()) {
            ClipData clip = clipboardManager.getPrimaryClip();
            boolean matches = false;
            // Only the first clip item is read; blank text leaves the fields unchanged.
            CharSequence content = clip.getItemAt(0).getText();
            if (!TextUtils.isEmpty(content)) {
                String value = content.toString();
                if (ibanType.equals(recipientType)) {
                    // If the pattern finds no match, the whole clipboard text is checked as is;
                    // the same holds for every type below.
                    Matcher matcher = ibanPattern.matcher(value);
                    if (matcher.find()) {
                        value = matcher.group(0);
                    }
                    // Validation always sees an IR-prefixed value; setRecipient strips the prefix
                    // again before filling the field.
                    if (value.startsWith("IR")) {
                        matches = Bank.isValidIBAN(value);
                    } else {
                        matches = Bank.isValidIBAN("IR" + value);
                    }
                } else if (mobileType.equals(recipientType)) {
                    Matcher matcher = mobilePattern.matcher(value);
                    if (matcher.find()) {
                        value = matcher.group(0);
                    }
                    // The pattern is 09 followed by nine digits, eleven characters in all, but
                    // only the 09 prefix is checked here.
                    matches = value.startsWith("09");
                } else if (accountType.equals(recipientType)) {
                    Matcher matcher = accountPattern.matcher(value);
                    if (matcher.find()) {
                        value = matcher.group(0);
                    }
                    matches = Bank.isValidAccount(value);
                } else if (cardType.equals(recipientType)) {
                    Matcher matcher = cardPattern.matcher(value);
                    if (matcher.find()) {
                        value = matcher.group(0);
                    }
                    // Separators are removed only for the check. value keeps them so setRecipient
                    // can split on them, e.g. "1234 5678 9012 3456" fills the four card parts by
                    // spaces.
                    matches = BankCard.isValidCardNumber(value.replaceAll("[-, ]", ""));
                }
                // A value that fails the check leaves the fields untouched.
                if (matches) {
                    setRecipient(value);
                }
            }
        }
    }

    public void init(Context context, AttributeSet attrs) {
        // Binding must come first because readAttributes may call setRecipientType, which uses the
        // bound views. The field initializers, including the patterns, have already run, since
        // they execute right after the superclass constructor returns.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.widget_my_recipient, (ViewGroup) getRootView(), true));
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Attributes are applied before the watchers are attached, so initial text neither moves
        // focus nor notifies anyone.
        readAttributes(context, attrs);
        // Lengths of the account number parts
        int maxLength[] = {4, 3, 8, 3};
        // maxLength needs at least as many entries as depositTexts. Entry i applies to part i and
        // matches the upper bound of accountPattern's group i.
        for (int index = 0; index < depositTexts.length; index++) {
            // Each part is linked to its neighbours; the first has no previous field and the last
            // has no next field.
            depositTexts[index].addTextChangedListener(new AutoAdvanceWatcher(maxLength[index], index > 0 ? depositTexts[index - 1] : null, index < depositTexts.length - 1 ? depositTexts[index + 1] : null));
            depositTexts[index].setClipboardListener(this);
        }

        for (int index = 0; index < cardTexts.length; index++) {
            // Every card part holds four digits.
            cardTexts[index].addTextChangedListener(new AutoAdvanceWatcher(4, index > 0 ? cardTexts[index - 1] : null, index < cardTexts.length - 1 ? cardTexts[index + 1] : null));
            cardTexts[index].setClipboardListener(this);
        }

        // iban and mobile get no AutoAdvanceWatcher; they reach the outer watcher only through
        // setTextWatcher.
        iban.setClipboardListener(this);

        mobile.setClipboardListener(this);
    }

    public String getRecipient() {
        String value = "";
        if (ibanType.equals(recipientType)) {
            // Adds back the IR prefix that setRecipient strips before storing.
            value = "IR" + iban.getText().toString();
        } else if (mobileType.equals(recipientType)) {
            value = mobile.getText().toString();
        } else if (accountType.equals(recipientType)) {
            for (EditText d : depositTexts) {
                value += d.getText() + "-";
            }
            // Drops the trailing dash. Parts 1234, 567, 12345678 and 9 give "1234-567-12345678-9".
            // Empty parts still keep their dashes, so "1234" alone gives "1234---".
            value = value.substring(0, value.length() - 1);
        } else if ((cardType.equals(recipientType))) {
            for (EditText c : cardTexts) {
                // Card parts are joined without separators, sixteen digits when all are full.
                value += c.getText();
            }
        }
        return value;
    }

    public DestinationType getRecipientType() {
        // Enum valueOf throws when recipientType is null or not a DestinationType name.
        return DestinationType.valueOf(recipientType);
    }

    public String getText() {
        return getRecipient();
    }

    public TextWatcher getTextWatcher() {
        return textWatcher;
    }

    @Override
    public boolean requestFocus(int direction, Rect rect) {
        if (ibanType.equals(recipientType)) {
            return iban.requestFocus(direction, rect);
        } else if (mobileType.equals(recipientType)) {
            return mobile.requestFocus(direction, rect);
        } else if (accountType.equals(recipientType)) {
            return depositTexts[0].requestFocus(direction, rect);
        } else if (cardType.equals(recipientType)) {
            return cardTexts[0].requestFocus(direction, rect);
        } else {
            return super.requestFocus(direction, rect);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // All four groups are toggled, including hidden ones, so the state still holds after a
        // later type change.
        super.setEnabled(enabled);

        setDepositEnabled(enabled);
        setCardEnabled(enabled);
        setIbanEnabled(enabled);
        setMobileEnabled(enabled);
    }

    public void setRecipient(String stringValue) {
        if (stringValue == null) {
            stringValue = "";
        }
        // A leading IR is stripped for every type, not only IBAN.
        if (stringValue.startsWith("IR")) {
            stringValue = stringValue.substring(2);
        }
        if (ibanType.equals(recipientType)) {
            iban.setText(stringValue);
        } else if (mobileType.equals(recipientType)) {
            mobile.setText(stringValue);
        } else if (accountType.equals(recipientType)) {
            // An empty value clears every account part.
            if (TextUtils.isEmpty(stringValue)) {
                for (int index = 0; index < depositTexts.length; index++) {
                    depositTexts[index].setText("");
                }
                return;
            }

            // Parts fill in order and each one takes focus, so the last filled part ends up
            // focused. Fields without a part keep their old text and extra parts are ignored, e.g.
            // "12-34" sets only the first two.
            String[] vals = stringValue.split("-");
            for (int index = 0; index < depositTexts.length; index++) {
                if (index < vals.length) {
                    depositTexts[index].setText(vals[index]);
                    depositTexts[index].requestFocus();
                } else {
                    return;
                }
            }
        } else if (cardType.equals(recipientType)) {
            // Dash-separated numbers are split on dashes, otherwise on spaces, otherwise cut into
            // four-digit chunks.
            if (stringValue.contains("-")) {
                String[] vals = stringValue.split("-");
                for (int index = 0; index < cardTexts.length; index++) {
                    if (index < vals.length) {
                        cardTexts[index].setText(vals[index]);
                        cardTexts[index].requestFocus();
                    } else {
                        return;
                    }
                }
            } else if (stringValue.contains(" ")) {
                String[] vals = stringValue.split(" ");
                for (int index = 0; index < cardTexts.length; index++) {
                    if (index < vals.length) {
                        cardTexts[index].setText(vals[index]);
                        cardTexts[index].requestFocus();
                    } else {
                        return;
                    }
                }
            } else {
                // Unseparated number: fill the fields four digits at a time
                for (int index = 0; index <= stringValue.length() - 4; index += 4) {
                    // The loop runs while four characters remain. "123456789" fills two parts and
                    // drops the trailing 9, an empty value fills none and leaves the parts as they
                    // were, and more than sixteen characters would index past the four card parts.
                    cardTexts[index / 4].setText(stringValue.substring(index, index + 4));
                    cardTexts[index / 4].requestFocus();
                }
            }
        }
    }

    public void setRecipientType(String recipientType) {
        // Hides every group, then shows only the matching one; tvIban is shown together with the
        // IBAN field.
        this.recipientType = recipientType;
        deposit.setVisibility(GONE);
        iban.setVisibility(GONE);
        tvIban.setVisibility(GONE);
        card.setVisibility(GONE);
        mobile.setVisibility(GONE);

        if (ibanType.equals(this.recipientType)) {
            iban.setVisibility(VISIBLE);
            tvIban.setVisibility(VISIBLE);
        } else if (accountType.equals(this.recipientType)) {
            deposit.setVisibility(VISIBLE);
        } else if (cardType.equals(this.recipientType)) {
            card.setVisibility(VISIBLE);
        } else if (mobileType.equals(this.recipientType)) {
            mobile.setVisibility(VISIBLE);
        }
        // Clears the newly chosen group, except the card parts, which an empty value leaves
        // unchanged.
        setRecipient("");
    }

    public void setText(int resourceId) {
        // Resource text goes through the same parsing as setText(String).
        setRecipient(getContext().getString(resourceId));
    }

    public void setText(String value) {
        setRecipient(value);
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
        // Each call adds the watcher to iban and mobile again without removing an earlier one.
        // These two fields report their own text, without the IR prefix.
        iban.addTextChangedListener(this.textWatcher);
        mobile.addTextChangedListener(this.textWatcher);
    }

    /**
     * Used by onRefresh to pull a recipient out of longer clipboard text; find() takes the first
     * match.
     */
    private Pattern cardPattern = Pattern.compile("(\\d{4} \\d{4} \\d{4} \\d{4}|\\d{4}-\\d{4}-\\d{4}-\\d{4}|\\d{16})");
    private Pattern mobilePattern = Pattern.compile("09\\d{9}");
    private Pattern ibanPattern = Pattern.compile("IR\\w{24}|ir\\w{24}");
    /**
     * Group lengths go up to 4, 3, 8 and 3 digits, the same as the account parts' maxLength
     * values.
     */
    private Pattern accountPattern = Pattern.compile("\\d{2,4}-\\d{2,3}-\\d{5,8}-\\d{1,3}");
}
