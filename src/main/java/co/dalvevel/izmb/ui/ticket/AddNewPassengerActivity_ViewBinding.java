/*
 * Binds AddNewPassengerActivity's form fields and radio buttons to views found by id, wires the
 * add button to onAddClick, and clears the fields on unbind. The superclass binding runs first, so
 * the base activity's views are bound before these.
 */
package co.dalvevel.izmb.ui.ticket;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class AddNewPassengerActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AddNewPassengerActivity target;

    public AddNewPassengerActivity_ViewBinding(AddNewPassengerActivity target, View source) {
        super(target, source);
        this.target = target;
        // Each lookup throws if the id is missing from the layout or the view has another class,
        // so a layout change must keep these ids and types.
        target.etFirstNameFa = Utils.findRequiredViewAsType(source, R.id.etFirstNameFa, "field 'etFirstNameFa'", EditText.class);
        target.etLastNameFa = Utils.findRequiredViewAsType(source, R.id.etLastNameFa, "field 'etLastNameFa'", EditText.class);
        target.etFirstNameEn = Utils.findRequiredViewAsType(source, R.id.etFirstNameEn, "field 'etFirstNameEn'", EditText.class);
        target.etLastNameEn = Utils.findRequiredViewAsType(source, R.id.etLastNameEn, "field 'etLastNameEn'", EditText.class);
        target.tvBirthDate = Utils.findRequiredViewAsType(source, R.id.tvBirthDate, "field 'tvBirthDate'", TextView.class);
        target.etNationalCode = Utils.findRequiredViewAsType(source, R.id.etNationalCode, "field 'etNationalCode'", EditText.class);
        target.etPassPortNumber = Utils.findRequiredViewAsType(source, R.id.etPassportNumber, "field 'etPassPortNumber'", EditText.class);
        target.etPassportExpireDate = Utils.findRequiredViewAsType(source, R.id.etPassportExpireDate, "field 'etPassportExpireDate'", EditText.class);
        target.rbMale = Utils.findRequiredViewAsType(source, R.id.rbGenderMale, "field 'rbMale'", AppCompatRadioButton.class);
        target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rbGenderFemale, "field 'rbFemale'", AppCompatRadioButton.class);

        // The add button is not stored; only its listener is set. DebouncingOnClickListener drops
        // clicks that arrive in quick succession, so a rapid double tap reaches onAddClick once.
        Utils.findRequiredView(source, R.id.btnAdd, "method 'onAddClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAddClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AddNewPassengerActivity target = this.target;
        // A repeated unbind throws; only the fields are cleared here, and the button's listener
        // stays attached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.etFirstNameFa = null;
        target.etLastNameFa = null;
        target.etFirstNameEn = null;
        target.etLastNameEn = null;
        target.tvBirthDate = null;
        target.etNationalCode = null;
        target.etPassPortNumber = null;
        target.etPassportExpireDate = null;
        target.rbMale = null;
        target.rbFemale = null;
    }
}
