/*
 * Looks up each view the fragment marks with BindView, by id, in the inflated layout and stores it
 * in the fragment's field. It also routes the accept button's clicks to onAcceptClicked. unbind
 * undoes this by nulling those fields. It can only be built once the layout exists, and each
 * binding can be unbound once.
 */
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
  /**
   * Kept so unbind can clear the same fragment's fields; it is null after unbind, which marks the
   * binding as used up.
   */
  private InquiryResultFragment target;

  public InquiryResultFragment_ViewBinding(InquiryResultFragment target, View source) {
    this.target = target;
    // Throws an exception naming the field if the id is missing from the layout or the view has
    // another type.
    target.tvSimilarityStatus = Utils.findRequiredViewAsType(source, R.id.tvSimilarityStatus, "field 'tvSimilarityStatus'", TextView.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.etFirstName, "field 'etFirstName'", EditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.etLastName, "field 'etLastName'", EditText.class);
    target.etSerialCode = Utils.findRequiredViewAsType(source, R.id.etSerialCode, "field 'etSerialCode'", EditText.class);
    target.etNationalCode = Utils.findRequiredViewAsType(source, R.id.etNationalCode, "field 'etNationalCode'", EditText.class);
    target.etExpirationDate = Utils.findRequiredViewAsType(source, R.id.etExpirationDate, "field 'etExpirationDate'", EditText.class);
    target.etBirthDate = Utils.findRequiredViewAsType(source, R.id.etBirthDate, "field 'etBirthDate'", EditText.class);
    target.etFatherName = Utils.findRequiredViewAsType(source, R.id.etFatherName, "field 'etFatherName'", EditText.class);
    View view;
    // Looked up once as a plain View because it serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.btnAccept, "field 'btnAccept' and method 'onAcceptClicked'");
    target.btnAccept = Utils.castView(view, R.id.btnAccept, "field 'btnAccept'", Button.class);
    // The debouncing listener ignores clicks that arrive right after one it has just handled, so a
    // quick double tap calls onAcceptClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcceptClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InquiryResultFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvSimilarityStatus = null;
    target.etFirstName = null;
    target.etLastName = null;
    target.etSerialCode = null;
    target.etNationalCode = null;
    target.etExpirationDate = null;
    target.etBirthDate = null;
    target.etFatherName = null;
    target.btnAccept = null;
  }
}
