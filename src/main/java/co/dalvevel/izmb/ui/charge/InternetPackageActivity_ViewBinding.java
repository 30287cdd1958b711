/*
 * Binds the activity's views by id, assigns them to its fields and attaches click listeners that
 * call its handler methods, so this class decides which view triggers which @OnClick method. The
 * constructor does all lookups at once, and unbind clears every field and the target reference, so
 * it can run only once.
 */
package co.dalvevel.izmb.ui.charge;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;
import co.dalvevel.izmb.widget.CustomSlider;

public class InternetPackageActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; unbind also uses it as its already-cleared check.
     */
    private InternetPackageActivity target;

    public InternetPackageActivity_ViewBinding(final InternetPackageActivity target, View source) {
        super(target, source);
        this.target = target;

        // Butter Knife's required lookup throws if the id is missing from the layout or the view
        // has another type, so a layout change fails at bind time.
        target.depositsSpinner = Utils.findRequiredViewAsType(source, R.id.spDeposits, "field 'depositsSpinner'", Spinner.class);
        target.sourceAccountsLayout = Utils.findRequiredViewAsType(source, R.id.source_accounts_layout, "field 'sourceAccountsLayout'", ViewGroup.class);
        target.operatorSlider = Utils.findRequiredViewAsType(source, R.id.operator_discrete_slider, "field 'operatorSlider'",
                CustomSlider.class);
        target.recipientMobile = Utils.findRequiredViewAsType(source, R.id.etRecipient, "field 'recipientMobile'", EditText.class);
        target.packageInfo = Utils.findRequiredViewAsType(source, R.id.layoutPackageInfo, "field 'packageInfo'", ViewGroup.class);
        // One lookup serves both the field cast and the click listener, and the description string
        // names both for error messages.
        View view = Utils.findRequiredView(source, R.id.etSimType, "field 'simType' and method 'selectSimType'");
        target.simType = Utils.castView(view, R.id.etSimType, "field 'simType'", EditText.class);
        // Butter Knife's debouncing listener drops a click that comes too soon after another, so a
        // double tap does not open the picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectSimType();
            }
        });
        view = Utils.findRequiredView(source, R.id.etPackageType, "field 'packageType' and method 'selectPackage'");
        target.packageType = Utils.castView(view, R.id.etPackageType, "field 'packageType'", EditText.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectPackage();
            }
        });
        view = Utils.findRequiredView(source, R.id.etPeriod, "field 'period' and method 'selectDuration'");
        target.period = Utils.castView(view, R.id.etPeriod, "field 'period'", EditText.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectDuration();
            }
        });
        // Clicks here open the dialog that leads to login or card addition.
        view = Utils.findRequiredView(source, R.id.btnAddCard, "field 'btnAddCard' and method 'onAddCardBtnClick'");
        target.btnAddCard = Utils.castView(view, R.id.btnAddCard, "field 'btnAddCard'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddCardBtnClick();
            }
        });
        // One button serves both purchase stages; the activity decides which stage runs.
        view = Utils.findRequiredView(source, R.id.btnPurchase, "field 'purchase' and method 'onPurchaseClick'");
        target.purchase = Utils.castView(view, R.id.btnPurchase, "field 'purchase'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPurchaseClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnRecipientList, "field 'recipientList' and method 'onRecipientListClick'");
        target.recipientList = Utils.castView(view, R.id.btnRecipientList, "field 'recipientList'", ImageButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRecipientListClick();
            }
        });
        // Bound without a click handler, because the activity sets its listener in setupViews.
        target.validCards = Utils.findRequiredViewAsType(source, R.id.tvValidCards, "field 'validCards'", TextView.class);
    }

    @Override
    public void unbind() {
        InternetPackageActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so a later unbind fails at the check above.
        this.target = null;
        target.depositsSpinner = null;
        target.sourceAccountsLayout = null;
        target.operatorSlider = null;
        target.recipientMobile = null;
        target.packageInfo = null;
        target.simType = null;
        target.packageType = null;
        target.period = null;
        target.btnAddCard = null;
        target.purchase = null;
        target.recipientList = null;
        target.validCards = null;

        // The base class clears its own bindings after this class has cleared its own.
        super.unbind();
    }
}
