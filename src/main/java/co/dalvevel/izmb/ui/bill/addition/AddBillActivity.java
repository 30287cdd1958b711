/*
 * Collects a bill id and a payment id in one of three ways: typing them, prefilling them from
 * labelled clipboard text, or scanning a barcode in an embedded scanner fragment. Each of these
 * paths ends in submitBill. submitBill runs three check-digit tests in order and shows a dialog on
 * the first failure. On success it saves the bill id in PayBillsViewModel and returns a Bill as
 * the activity result. Saved bill ids feed the autocomplete of the bill id field.
 */
package co.dalvevel.izmb.ui.bill.addition;

import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.model.Bill;
import co.dalvevel.izmb.ui.bill.PayBillsViewModel;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.util.StringUtils;
import co.dalvevel.izmb.widget.MessageDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Set;

public class AddBillActivity extends BaseActivity implements dagger.android.support.HasSupportFragmentInjector {
  @BindView(R.id.etBillId)
  AutoCompleteTextView billIdText;
  @BindView(R.id.etPaymentId)
  EditText paymentIdText;
  /**
   * AddBillActivityInjector assigns this from outside the class, and onCreate hands it to
   * ViewModelProviders.
   */
  ViewModelProvider.Factory viewModelFactory;
  private PayBillsViewModel viewModel;
  @OnClick
  public void onAddClicked() {
    submitBill(billIdText.getText().toString(), paymentIdText.getText().toString());
  }
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_bill);
    ButterKnife.bind(this);
    // ButterKnife.bind must run before loadClipboard, which writes into the bound fields.
    // viewModel must exist before setupBillIdSuggestions reads the saved ids.
    viewModel = ViewModelProviders.of(this, viewModelFactory).get(PayBillsViewModel.class);
    co.dalvevel.izmb.ui.bill.addition.AddBillActivity activity = this;
    BillScanFactory.ScanCallback scanCallback = (billId, paymentId) -> {
        activity.submitBill(billId, paymentId);
      };
    Fragment fragment = BillScanFactory.create(scanCallback);
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.replace(R.id.scanner, fragment);
    transaction.commitAllowingStateLoss();
    loadClipboard();
    setupBillIdSuggestions();
    paymentIdText.setOnEditorActionListener((view, actionId, event) -> onEditorAction(view, actionId, event));
  }
  /**
   * Submits only for the GO action and returns true to mark it handled. Any other action returns
   * false and keeps its default behaviour.
   */
  private boolean onEditorAction(TextView textView, int id, KeyEvent event) {
    boolean handled = false;

    if (id == EditorInfo.IME_ACTION_GO) {
        submitBill(billIdText.getText().toString(), paymentIdText.getText().toString());
        handled = true;
    }

    return handled;
  }
  private void loadClipboard() {
    String billId, paymentId;
    billId = paymentId = null;
    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    if (!clipboard.hasPrimaryClip()) {
      return;
    }
    if (!(clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN))) {
      return;
    }
    CharSequence clipText = clipboard.getPrimaryClip().getItemAt(0).getText();
    String text = clipText == null ? null : clipText.toString();
    if (text != null) {
      Log.d("AddBillActivity", "loadClipboard");
      try {
        BufferedReader reader = new BufferedReader(new StringReader(text));
        String line;
        // Each line is tested first against the label group whose digits become billId, then
        // against the group whose digits become paymentId. A later matching line overwrites an
        // earlier one, and lines matching neither group are skipped.
        while ((line = reader.readLine()) != null) {

          //قبض
          if (line.contains("شناسه قبض") || line.contains("ش.ق") ||
            line.contains("ش. ق") || line.contains("ش ق")) {
            billId = StringUtils.extractDigits(line);
            continue;
          }

          //پرداخت
          if (line.contains("شناسه پرداخت") || line.contains("ش.پ") ||
            line.contains("ش. پ") || line.contains("ش پ")) {
            paymentId = StringUtils.extractDigits(line);
            continue;
          }

        }
        // Only ids that were found replace field text, so a clip with one label prefills one
        // field.
        if (billId != null) {
          billIdText.setText(billId);
        }

        if (paymentId != null) {
          paymentIdText.setText(paymentId);
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
  private void setupBillIdSuggestions() {
    Set<String> ids = viewModel.getSavedBillIds();
    // ArrayAdapter takes a list, so the saved id set is copied, and suggestions follow the set's
    // iteration order.
    ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_simple, new ArrayList<>(ids));
    billIdText.setAdapter(adapter);
  }
  /**
   * Null ids come from a scan that could not be split and get their own message. The checks then
   * stop at the first failure, and each check relies on the earlier ones; for example, the
   * combined check reads the last char of an already non-empty payment id. finish() runs in every
   * branch.
   */
  private void submitBill(String billId, String paymentId) {
    if (billId == null || paymentId == null)
      new MessageDialog(this, getString(R.string.err_barcode_data_not_valid));
    else {
      if (TextUtils.isEmpty(billId) || (! isValidBillId(billId))) {
        new MessageDialog(this, getString(R.string.err_invalid_bill_id));
      } else {
        if (TextUtils.isEmpty(paymentId) || (! isValidPaymentId(paymentId))) {
          new MessageDialog(this, getString(R.string.err_invalid_payment_id));
        } else {
          if (! isValidBillPaymentId(billId, paymentId)) {
            new MessageDialog(this, getString(R.string.err_invalid_bill_payment_id));
          } else {
            // Save bill
            viewModel.saveBillId(billId);
            setResult(RESULT_OK, new Intent().putExtra("Bill",
              new Bill(billId, paymentId)));
          }
        }
      }
    }
    finish();
  }
  /**
   * The last char is the check digit. The other digits, read from the right, are weighted 2 to 7
   * and then repeat. The check digit is 11 - sum % 11, and a result of 10 or 11 becomes 0.
   * Example: for "1236", 3*2 + 2*3 + 1*4 = 16, 16 % 11 = 5, so the digit is 6 and the id passes.
   */
  private boolean isValidBillId(String billId) {
    boolean isValid = false;
    int sum = 0;
    int len = billId.length();
    int pow = 0;
    for (int i = len - 2; i >= 0; i--)
      sum += (billId.charAt(i) - '0') * (pow++ % 6 + 2);
    int digit = 11 - (sum % 11);
    if (digit > 9)
      digit = 0;
    if (billId.charAt(len - 1) == Character.forDigit(digit, 10))
      isValid = true;
    return isValid;
  }
  private boolean isValidBillPaymentId(String billId, String paymentId) {
    boolean isValid = true;
    // Strips only the leading zeros, so a payment id made only of zeros ends up empty and is
    // rejected.
    String trimmedPaymentId = paymentId.replaceFirst("0*", "");
    int len = trimmedPaymentId.length();
    if (len == 0)
      return false;
    // The payment id's last digit is dropped and the rest is appended to the bill id, then
    // weighted from the rightmost digit. Example: bill "1236" with payment "00369" gives "123636",
    // and 6*2+3*3+6*4+3*5+2*6+1*7 = 79. Since 79 % 11 = 2, the digit is 9, which matches the final
    // '9'.
    trimmedPaymentId = trimmedPaymentId.substring(0, len - 1);
    String billPaymentId = billId + trimmedPaymentId;
    int sum = 0;
    int pow = 0;
    int i = billPaymentId.length() - 1;
    while (i >= 0)
      sum += (billPaymentId.charAt(i--) - '0') * (pow++ % 6 + 2);
    int digit = 11 - (sum % 11);
    if (digit > 9)
      digit = 0;
    // the last digit of the payment id checks the bill id and payment id together
    if (paymentId.charAt(paymentId.length() - 1) != Character.forDigit(digit, 10)) {
      isValid = false;
    }
    return isValid;
  }
  private boolean isValidPaymentId(String paymentId) {
    boolean isValidPaymentId = false;
    int paymentIdLength = 13;
    // Ids shorter than 13 are left-padded with zeros, while longer ones are kept as they are, so
    // len is the actual length.
    int originalLen = paymentId.length();
    if (originalLen < paymentIdLength)
      for (int i = 0; i < paymentIdLength - originalLen; i++)
        paymentId = "0" + paymentId;
    int sum = 0;
    int len = paymentId.length();
    int pow = 0;
    // The last two chars are skipped, and the second-to-last is the check digit. Example: "12360"
    // pads to "0000000012360", and 3*2+2*3+1*4 = 16 gives 6, which matches index 11.
    for (int i = len - 3; i >= 0; i--)
      // digit value times a weight cycling from 2 to 7, counted from the right
      sum += (paymentId.charAt(i) - '0') * (pow++ % 6 + 2);
    int digit = 11 - (sum % 11);
    if (digit > 9)
      digit = 0;
    if (paymentId.charAt(len - 2) == Character.forDigit(digit, 10))
      isValidPaymentId = true;
    return isValidPaymentId;
  }
  @Override
  public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
    return null;
  }
}
