/*
 * Shows one financial assessment as a row of labelled text fields and a delete icon. ButterKnife
 * binds the views in the constructor. bind then fills each field by formatting a string resource
 * with the value, or with a dash when the value is missing. A tap on the icon reports the row's
 * assessment to the DeleteListener the adapter passed in.
 */
package co.dalvevel.izmb.ui.otc.assessment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.otc.FinancialAssessment;
import co.dalvevel.izmb.util.StringUtils;
import co.dalvevel.izmb.util.date.CalendarUtils;

import java.util.Date;

public class AssessmentViewHolder extends RecyclerView.ViewHolder {

    private DeleteListener listener;
    private Context context;

    @BindView(R.id.delete)
    ImageView delete;

    @BindView(R.id.tvStatus)
    TextView status;

    @BindView(R.id.tvFirstName)
    TextView firstName;

    @BindView(R.id.tvLastName)
    TextView lastName;

    @BindView(R.id.tvFirstNameEn)
    TextView firstNameEn;

    @BindView(R.id.tvLastNameEn)
    TextView lastNameEn;

    @BindView(R.id.tvRequestDate)
    TextView requestDate;

    @BindView(R.id.tvPeriod)
    TextView period;

    @BindView(R.id.tvCurrency)
    TextView currency;

    public AssessmentViewHolder(Context context, DeleteListener listener, View view) {
        super(view);
        this.context = context;
        this.listener = listener;
        ButterKnife.bind(this, view);
    }

    private void onDeleteClick(FinancialAssessment assessment, View v) {
        listener.onDelete(assessment);
    }

    public void bind(FinancialAssessment assessment) {
        // The click listener is replaced on every bind, so a recycled holder reports the
        // assessment it currently shows, not the one it first showed.
        delete.setOnClickListener(v -> onDeleteClick(assessment, v));
        status.setText(context.getString(R.string.financial_assessment_status, StringUtils.valueOrDash(assessment.getStatusDescription())));
        firstName.setText(context.getString(R.string.financial_assessment_first_name, StringUtils.valueOrDash(assessment.getFirstName())));
        lastName.setText(context.getString(R.string.financial_assessment_last_name, StringUtils.valueOrDash(assessment.getLastName())));
        firstNameEn.setText(context.getString(R.string.financial_assessment_first_name_en, StringUtils.valueOrDash(assessment.getFirstNameEn())));
        lastNameEn.setText(context.getString(R.string.financial_assessment_last_name_en, StringUtils.valueOrDash(assessment.getLastNameEn())));
        // getRequestDate is wrapped in a Date, so it is read as a millisecond timestamp, then
        // converted by CalendarUtils.persianFromDate; toString runs before valueOrDash sees the
        // text.
        requestDate.setText(context.getString(R.string.financial_assessment_request_date, StringUtils.valueOrDash(CalendarUtils.persianFromDate(new Date(assessment.getRequestDate())).toString())));
        // getPeriod and getCurrency are dereferenced directly, so both must be non-null for bind
        // to complete.
        period.setText(context.getString(R.string.financial_assessment_period, StringUtils.valueOrDash(assessment.getPeriod().getName())));
        currency.setText(context.getString(R.string.financial_assessment_currency, StringUtils.valueOrDash(assessment.getCurrency().getNameFa())));
    }

    /**
     * The holder only reports which assessment was tapped; removing it from the list and the
     * server is up to the implementer.
     */
    public interface DeleteListener {
        void onDelete(FinancialAssessment assessment);
    }
}
