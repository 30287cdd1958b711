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

/**
 * Binds the activity's fields and click handlers by view id. Each quoted text names the field, and
 * for clickable views it also names the handler.
 */
public class InternetPackageActivity_ViewBinding extends BaseActivity_ViewBinding {
    public InternetPackageActivity_ViewBinding(final InternetPackageActivity target, View source) {
        super(target, source);

        target.depositsSpinner = Utils.f(source, R.id.spDeposits, "field 'depositsSpinner'", Spinner.class);
        target.sourceAccountsLayout = Utils.f(source, R.id.source_accounts_layout, "field 'sourceAccountsLayout'", ViewGroup.class);
        target.operatorSlider = Utils.f(source, R.id.operator_discrete_slider, "field 'operatorSlider'",
                CustomSlider.class);
        target.recipientMobile = Utils.f(source, R.id.etRecipient, "field 'recipientMobile'", EditText.class);
        target.packageInfo = Utils.f(source, R.id.layoutPackageInfo, "field 'packageInfo'", ViewGroup.class);
        // The sim type, package and period fields open pickers when clicked instead of taking
        // typed input. The activity also turns off long click on them.
        View view = Utils.e(source, R.id.etSimType, "field 'simType' and method 'selectSimType'");
        target.simType = Utils.c(view, R.id.etSimType, "field 'simType'", EditText.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View v) {
                target.selectSimType();
            }
        });
        view = Utils.e(source, R.id.etPackageType, "field 'packageType' and method 'selectPackage'");
        target.packageType = Utils.c(view, R.id.etPackageType, "field 'packageType'", EditText.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View v) {
                target.selectPackage();
            }
        });
        view = Utils.e(source, R.id.etPeriod, "field 'period' and method 'selectDuration'");
        target.period = Utils.c(view, R.id.etPeriod, "field 'period'", EditText.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View v) {
                target.selectDuration();
            }
        });
        view = Utils.e(source, R.id.btnAddCard, "field 'btnAddCard' and method 'onAddCardBtnClick'");
        target.btnAddCard = Utils.c(view, R.id.btnAddCard, "field 'btnAddCard'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View v) {
                target.onAddCardBtnClick();
            }
        });
        // One handler serves both stages of the purchase button: fetching packages, then paying.
        view = Utils.e(source, R.id.btnPurchase, "field 'purchase' and method 'onPurchaseClick'");
        target.purchase = Utils.c(view, R.id.btnPurchase, "field 'purchase'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View v) {
                target.onPurchaseClick();
            }
        });
        view = Utils.e(source, R.id.btnRecipientList, "field 'recipientList' and method 'onRecipientListClick'");
        target.recipientList = Utils.c(view, R.id.btnRecipientList, "field 'recipientList'", ImageButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View v) {
                target.onRecipientListClick();
            }
        });
        // No click is bound here for this view. Its listener is set in the activity's setupViews.
        target.validCards = Utils.f(source, R.id.tvValidCards, "field 'validCards'", TextView.class);
    }
}
