/*
 * Bottom sheet that collects the schedule of an automatic transfer: a start date, a repeat
 * interval with its unit, and either a repeat count or an end date. Both date fields open the same
 * date picker, and the clicked view decides which field gets the chosen date. On accept the inputs
 * are checked in turn. The first failure shows a MessageDialog and leaves the sheet open, while a
 * valid set goes to the activity-scoped AutoTransferViewModel and the sheet then dismisses. Views
 * are bound in setupDialog, so every click handler depends on that having run.
 */
package co.dalvevel.izmb.ui.transfer.auto;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.di.Screen;
import co.dalvevel.izmb.ui.common.DatePickerDialogFragment;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.util.date.CalendarUtils;
import co.dalvevel.izmb.widget.CustomSlider;
import co.dalvevel.izmb.widget.MessageDialog;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class AutoTransferCalculateDialog extends BottomSheetDialogFragment implements Screen {

    @BindView(R.id.etFromDate)
    TextView fromDate;
    @BindView(R.id.discrete_slider_frequency)
    CustomSlider frequencyTypeSlider;
    @BindView(R.id.tvFrequency)
    TextView frequencyLabel;
    @BindView(R.id.etFrequency)
    EditText frequency;
    @BindView(R.id.etNumberOfTimes)
    EditText times;
    @BindView(R.id.etToDate)
    TextView toDate;
    @BindView(R.id.btnAccept)
    TextView btnAccept;
    @BindView(R.id.btnReject)
    TextView btnReject;

    /**
     * Must be injected before setupDialog runs, because setupDialog uses it to obtain the view
     * model.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Comes from the activity's ViewModelProvider, so any other fragment of the same activity that
     * asks for this class gets the same instance and sees the calculation request.
     */
    private AutoTransferViewModel viewModel;

    /**
     * Any view other than the start-date field writes into the end-date field, so another date
     * field would need its own branch here.
     */
    private void setDateText(View view, Date selectedDate) {
        TextView date = this.fromDate;
        if (view.getId() != R.id.etFromDate) {
            date = toDate;
        }
        date.setText(CalendarUtils.persianFromDate(selectedDate).toString());
    }

    /**
     * Position 0 maps to days, 1 to week and every other position to month, the same mapping
     * onAccept uses for the unit it sends.
     */
    private void updateFrequencyLabel(int position) {
        int labelRes = position == 0 ? R.string.days : position == 1 ? R.string.week : R.string.month;
        frequencyLabel.setText(getString(labelRes));
    }

    public static AutoTransferCalculateDialog newInstance() {
        AutoTransferCalculateDialog fragment = new AutoTransferCalculateDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.dialog_auto_transfer_calculate, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        // Binding needs the content view set first, because the views are looked up from the
        // dialog.
        ButterKnife.bind(this, dialog);

        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(AutoTransferViewModel.class);

        frequencyTypeSlider.setLabels(getString(R.string.daily), getString(R.string.weekly), getString(R.string.monthly));
        frequencyTypeSlider.setOnDiscreteSliderChangeListener(this::updateFrequencyLabel);
    }

    @OnClick
    protected void onAccept(View view) {
        ViewUtils.hideKeyboard(getActivity(), getActivity().getCurrentFocus());

        String fromDateText = fromDate.getText().toString();
        String toDateText = toDate.getText().toString();
        String frequencyText = frequency.getText().toString();
        String timesText = times.getText().toString();

        if (fromDateText.isEmpty()) {
            new MessageDialog(getActivity(), getString(R.string.err_empty_from_date));
            return;
        }
        // Builds tomorrow at 00:00:00 local time, so a start date of today or any earlier day
        // fails this check.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        if (calendar.getTime().after(CalendarUtils.parseDate(fromDateText))) {
            new MessageDialog(getActivity(), getString(R.string.err_from_date_should_be_after_today));
            return;
        }
        if (frequencyText.isEmpty()) {
            new MessageDialog(getActivity(), getString(R.string.err_empty_frequency));
            return;
        }
        // exactly one of the number of times or the end date must be given
        if ((timesText.isEmpty() && toDateText.isEmpty()) || (!timesText.isEmpty() && !toDateText.isEmpty())) {
            new MessageDialog(getActivity(), getString(R.string.err_one_of_times_or_end_date));
            return;
        }

        // The unit string follows the same position mapping as updateFrequencyLabel. An empty
        // count is sent as null, which is the case where the end date was given instead.
        viewModel.calculateAutoAch(
                CalendarUtils.parseDate(fromDateText),
                CalendarUtils.parseDate(toDateText),
                Integer.parseInt(frequencyText),
                frequencyTypeSlider.getPosition() == 0 ? "DAILY" : frequencyTypeSlider.getPosition() == 1 ? "WEEKLY" : "MONTHLY",
                !TextUtils.isEmpty(timesText) ? Integer.parseInt(timesText) : null
        );
        dismiss();
    }

    @OnClick
    protected void onDateSelectClick(final View view) {
        // The picker opens on tomorrow, in line with the start-date check in onAccept.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        DatePickerDialogFragment dateFragment = DatePickerDialogFragment.newInstanceFromCalendarListener(
                getString(R.string.select_start_date),
                tomorrow,
                date -> setDateText(view, date)
        );
        dateFragment.show(getParentFragmentManager(), "date");
    }

    @OnClick
    protected void onReject(View view) {
        ViewUtils.hideKeyboard(getActivity(), getActivity().getCurrentFocus());
        dismiss();
    }
}
