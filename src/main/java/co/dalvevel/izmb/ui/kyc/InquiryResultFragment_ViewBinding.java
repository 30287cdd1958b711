package co.dalvevel.izmb.ui.kyc;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class InquiryResultFragment_ViewBinding implements Unbinder {
  public InquiryResultFragment_ViewBinding(InquiryResultFragment target, View source) {
    target.tvSimilarityStatus = Utils.f(source, R.id.tvSimilarityStatus, "field 'tvSimilarityStatus'", TextView.class);
    target.etFirstName = Utils.f(source, R.id.etFirstName, "field 'etFirstName'", EditText.class);
    target.etLastName = Utils.f(source, R.id.etLastName, "field 'etLastName'", EditText.class);
    target.etSerialCode = Utils.f(source, R.id.etSerialCode, "field 'etSerialCode'", EditText.class);
    target.etNationalCode = Utils.f(source, R.id.etNationalCode, "field 'etNationalCode'", EditText.class);
    target.etExpirationDate = Utils.f(source, R.id.etExpirationDate, "field 'etExpirationDate'", EditText.class);
    target.etBirthDate = Utils.f(source, R.id.etBirthDate, "field 'etBirthDate'", EditText.class);
    target.etFatherName = Utils.f(source, R.id.etFatherName, "field 'etFatherName'", EditText.class);
    View view;
    // btnAccept is both stored as a Button and given the click listener, so this id must resolve
    // to a Button in the layout.
    view = Utils.e(source, R.id.btnAccept, "field 'btnAccept' and method 'onAcceptClicked'");
    target.btnAccept = Utils.c(view, R.id.btnAccept, "field 'btnAccept'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View p0) {
        target.onAcceptClicked();
      }
    });
  }
}
