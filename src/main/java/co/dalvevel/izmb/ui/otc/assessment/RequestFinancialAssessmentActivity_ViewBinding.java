/*
 * Binds RequestFinancialAssessmentActivity's form views and its request button, on top of
 * BaseActivity_ViewBinding, which both the constructor and unbind call. The constructor looks up
 * eleven views by id and casts them. It then routes btnRequest through a debouncing listener to
 * onRequestClick and keeps the button so unbind can detach it. unbind clears the fields, removes
 * that listener and finishes with the base unbind.
 */
package co.dalvevel.izmb.ui.otc.assessment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class RequestFinancialAssessmentActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RequestFinancialAssessmentActivity target;
    /**
     * Kept only so unbind can remove the click listener set on it.
     */
    private View viewBtnRequest;

    public RequestFinancialAssessmentActivity_ViewBinding(RequestFinancialAssessmentActivity target, View source) {
        // The base binding runs first, so the base class's views are bound before this class's
        // fields.
        super(target, source);
        this.target = target;

        target.depositsList = Utils.findRequiredViewAsType(source, R.id.list, "field 'depositsList'", RecyclerView.class);
        target.btnDeposits = Utils.findRequiredViewAsType(source, R.id.btnDeposits, "field 'btnDeposits'", Button.class);
        target.etFirstNameEn = Utils.findRequiredViewAsType(source, R.id.etFirstNameEn, "field 'etFirstNameEn'", EditText.class);
        target.etLastNameEn = Utils.findRequiredViewAsType(source, R.id.etLastNameEn, "field 'etLastNameEn'", EditText.class);
        target.etPassportNumber = Utils.findRequiredViewAsType(source, R.id.etPassportNumber, "field 'etPassportNumber'", EditText.class);
        target.etBranch = Utils.findRequiredViewAsType(source, R.id.etBranch, "field 'etBranch'", EditText.class);
        target.etCurrency = Utils.findRequiredViewAsType(source, R.id.etCurrency, "field 'etCurrency'", EditText.class);
        target.etPeriod = Utils.findRequiredViewAsType(source, R.id.etPeriod, "field 'etPeriod'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
        target.showExp = Utils.findRequiredViewAsType(source, R.id.switchShowExpiration, "field 'showExp'", SwitchCompat.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btnRequest, "method 'onRequestClick'");
        viewBtnRequest = view;
        // DebouncingOnClickListener drops taps that arrive in quick succession, which limits how
        // often rapid presses reach onRequestClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRequestClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        RequestFinancialAssessmentActivity target = this.target;
        // target works as the bound flag, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.depositsList = null;
        target.btnDeposits = null;
        target.etFirstNameEn = null;
        target.etLastNameEn = null;
        target.etPassportNumber = null;
        target.etBranch = null;
        target.etCurrency = null;
        target.etPeriod = null;
        target.etPhone = null;
        target.etEmail = null;
        target.showExp = null;

        // Removing the listener stops the button from calling into the activity after unbind.
        viewBtnRequest.setOnClickListener(null);
        viewBtnRequest = null;

        // The base unbind runs last, after this class has cleared its own fields.
        super.unbind();
    }
}
