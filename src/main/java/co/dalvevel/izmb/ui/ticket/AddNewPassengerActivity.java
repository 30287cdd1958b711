/*
 * Form screen that collects a passenger's Persian and English names, birth date, national code and
 * gender, validates them, and saves a Passenger through the flight view model. Tapping the birth
 * date view opens a date picker. The picked date is stored in birthDate and shown as a Persian
 * date. The add button runs onAddClick, which checks the inputs in order, derives age, passenger
 * type, gender and title, then saves and closes.
 */
package co.dalvevel.izmb.ui.ticket;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.flight.PassengerType;
import co.dalvevel.izmb.db.entity.Passenger;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.DatePickerDialogFragment;
import co.dalvevel.izmb.ui.ticket.flight.FlightViewModel;
import co.dalvevel.izmb.util.date.CalendarUtils;
import co.dalvevel.izmb.widget.MessageDialog;

import java.util.Calendar;
import java.util.Date;

public class AddNewPassengerActivity extends BaseActivity implements dagger.android.support.HasSupportFragmentInjector {

    FlightViewModel viewModel;
    @BindView(R.id.etFirstNameFa)
    EditText etFirstNameFa;
    @BindView(R.id.etLastNameFa)
    EditText etLastNameFa;
    @BindView(R.id.etFirstNameEn)
    EditText etFirstNameEn;
    @BindView(R.id.etLastNameEn)
    EditText etLastNameEn;
    @BindView(R.id.tvBirthDate)
    TextView tvBirthDate;
    @BindView(R.id.etNationalCode)
    EditText etNationalCode;
    @BindView(R.id.etPassportNumber)
    EditText etPassPortNumber;
    @BindView(R.id.etPassportExpireDate)
    EditText etPassportExpireDate;
    @BindView(R.id.rbGenderFemale)
    AppCompatRadioButton rbFemale;
    @BindView(R.id.rbGenderMale)
    AppCompatRadioButton rbMale;

    /**
     * Null until the user picks a date; onAddClick treats null as an invalid birth date.
     */
    private Date birthDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_passenger);
        ButterKnife.bind(this);
        setupBirthDateClick();

    }

    private void setBirthDate(Date birthDate) {
        this.birthDate = birthDate;
        tvBirthDate.setText(CalendarUtils.persianFromDate(birthDate).toString());
    }

    /**
     * Counts whole years by subtracting calendar years, then drops one if today's day-of-year has
     * not yet reached the birth day-of-year. For example, born on day 200 of 2000 and checked on
     * day 150 of 2020 gives 20 - 1 = 19. birthDate must be non-null.
     */
    private int calculateAge() {
        Calendar birthCal = Calendar.getInstance();
        birthCal.setTime(birthDate);
        Calendar nowCal = Calendar.getInstance();

        int ageYear = nowCal.get(Calendar.YEAR) - birthCal.get(Calendar.YEAR);
        if (nowCal.get(Calendar.DAY_OF_YEAR) < birthCal.get(Calendar.DAY_OF_YEAR)) {
            ageYear--;
        }

        return ageYear;
    }

    private String getGender() {
        return rbMale.isChecked() ? "Male" : "Female";
    }

    private String getPassengerTitle() {
        return rbMale.isChecked() ? "MR" : "MRS";
    }

    private PassengerType getPassengerType(int age) {
        // Ages 18 and up are ADULT, 3 to 17 are CHILD, and 0 to 2 are INFANT; for example, age 2
        // fails both tests and yields INFANT.
        return age >= 18 ? PassengerType.ADULT : age > 2 ? PassengerType.CHILD : PassengerType.INFANT;
    }

    private void setupBirthDateClick() {
        tvBirthDate.setOnClickListener(view -> {
            showDatePicker(view);
        });
    }

    // checks the control digit of a 10-digit national code
    private boolean isValidNationalCode(String input) {

        // Any length other than 10 is rejected before parsing; a non-digit character in a
        // 10-character input makes Integer.parseInt throw.
        if (input.length() != 10)
            return false;

        int check = Integer.parseInt(input.substring(9, 10));
        int sum = 0;
        // Weights the first nine digits from 10 down to 2, so the digit at index 0 is multiplied
        // by 10 and the digit at index 8 by 2.
        for (int i = 10; i > 1; i--) {
            sum += (Integer.parseInt(input.charAt(10 - i) + "") * i);
        }

        int div = sum % 11;
        // A remainder below 2 must equal the check digit; otherwise the check digit and the
        // remainder must add up to 11. For example, a sum of 24 gives 24 % 11 = 2, so the last
        // digit must be 9.
        return ((div < 2 && check == div) || (div >= 2 && check + div == 11));
    }

    private void showDatePicker(View v) {
        Calendar now = Calendar.getInstance();
        // The picker opens on tomorrow's date.
        now.add(Calendar.DAY_OF_YEAR, 1);
        DatePickerDialogFragment dateDialog = DatePickerDialogFragment.newInstanceFromCalendarListener(
                getString(R.string.ticket_departing_date),
                now,
                date -> setBirthDate(date)
        );

        dateDialog.show(getSupportFragmentManager(), "date");
    }

    @OnClick
    protected void onAddClick(View view) {

        String firstNameFa = etFirstNameFa.getText().toString();
        String lastNameFa = etLastNameFa.getText().toString();
        String firstNameEn = etFirstNameEn.getText().toString();
        String lastNameEn = etLastNameEn.getText().toString();
        String nationalCode = etNationalCode.getText().toString();
        String nationalCodeCheck = etNationalCode.getText().toString();

        // Validation stops at the first failing check and shows its message in a dialog, leaving
        // the form open for correction.
        if (firstNameFa.isEmpty() || lastNameFa.isEmpty() || firstNameEn.isEmpty() || lastNameEn.isEmpty() || nationalCode.isEmpty() || nationalCodeCheck.isEmpty()) {
            new MessageDialog(this, getString(R.string.err_fill_all_fields));
            return;
        }

        // A date later in the current year gives an age of -1 and is rejected here.
        if (birthDate == null || calculateAge() < 0) {
            new MessageDialog(this, getString(R.string.err_invalid_birthdate));
            return;
        }

        if (!isValidNationalCode(etNationalCode.getText().toString())){
            new MessageDialog(this, getString(R.string.err_invalid_national_code));
            return;
        }

        // The birth date is stored as epoch milliseconds, and the passenger type as the enum's
        // string form.
        Passenger passenger = new Passenger(firstNameFa,
                lastNameFa,
                firstNameEn,
                lastNameEn,
                birthDate.getTime(),
                nationalCodeCheck,
                getPassengerType(calculateAge()).toString(),
                getGender(), getPassengerTitle());

        // The activity closes right after handing the passenger to the view model, without waiting
        // for a result.
        viewModel.savePassenger(passenger);
        finish();
    }

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }
}
