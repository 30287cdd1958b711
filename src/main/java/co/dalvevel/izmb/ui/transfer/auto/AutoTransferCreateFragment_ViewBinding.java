/*
 * Connects AutoTransferCreateFragment's annotated fields and click methods to views in the
 * inflated layout. The constructor looks up each required view by id and assigns it to the target.
 * It also puts debouncing click listeners on six views that call the target's handlers. unbind
 * reverses this, nulling the target's fields and removing those listeners. The six View fields
 * keep the clickable views so unbind can reach them, including the two that have no field on the
 * target.
 */
package co.dalvevel.izmb.ui.transfer.auto;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.CustomSlider;
import co.dalvevel.izmb.widget.MyFormattedEditText;
import co.dalvevel.izmb.widget.MyRecipientWidget;

public class AutoTransferCreateFragment_ViewBinding implements Unbinder {
  private AutoTransferCreateFragment target;

  private View viewFromDate;

  private View viewRecipientList;

  private View viewCalculate;

  private View viewAddDate;

  private View viewContinue;

  private View viewUsagePolicy;

  /**
   * Called when ButterKnife.bind runs in onCreateView with the fragment's freshly inflated view.
   * Each lookup fails when its id is missing from the layout, and the quoted description names the
   * field or method in that failure.
   */
  public AutoTransferCreateFragment_ViewBinding(final AutoTransferCreateFragment target, View source) {
    this.target = target;

    target.accountsSpinner = Utils.findRequiredViewAsType(source, R.id.spAccounts, "field 'accountsSpinner'",
        Spinner.class);
    target.discreteSlider = Utils.findRequiredViewAsType(source, R.id.discrete_slider, "field 'discreteSlider'",
        CustomSlider.class);
    target.tomanText = Utils.findRequiredViewAsType(source, R.id.tvToman, "field 'tomanText'",
        TextView.class);
    target.amountText = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'amountText'",
        MyFormattedEditText.class);
    target.recipientText = Utils.findRequiredViewAsType(source, R.id.etRecipient, "field 'recipientText'",
        MyRecipientWidget.class);
    target.depositAutoTransferSection = Utils.findRequiredViewAsType(source, R.id.depositScheduleContainer, "field 'depositAutoTransferSection'",
        ViewGroup.class);
    target.ibanAutoTransferSection = Utils.findRequiredViewAsType(source, R.id.ibanScheduleContainer, "field 'ibanAutoTransferSection'",
        ViewGroup.class);
    // The from-date view is both a bound field and a click target, so it is looked up once as a
    // plain View and then cast.
    View view = Utils.findRequiredView(source, R.id.etFromDate, "field 'fromDate' and method 'onDateSelectClick'");
    viewFromDate = view;
    target.fromDate = Utils.castView(view, R.id.etFromDate, "field 'fromDate'", TextView.class);
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap cannot open two date
    // pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateSelectClick(p0);
      }
    });
    target.frequencyTypeSlider = Utils.findRequiredViewAsType(source, R.id.discrete_slider_frequency, "field 'frequencyTypeSlider'",
        CustomSlider.class);
    target.frequency = Utils.findRequiredViewAsType(source, R.id.etFrequency, "field 'frequency'",
        EditText.class);
    target.frequencyLabel = Utils.findRequiredViewAsType(source, R.id.tvFrequency, "field 'frequencyLabel'",
        TextView.class);
    target.times = Utils.findRequiredViewAsType(source, R.id.etNumberOfTimes, "field 'times'",
        EditText.class);
    target.dates = Utils.findRequiredViewAsType(source, R.id.datesList, "field 'dates'",
        RecyclerView.class);
    target.reasonSpinner = Utils.findRequiredViewAsType(source, R.id.spReason, "field 'reasonSpinner'",
        Spinner.class);
    target.reasonLayout = Utils.findRequiredViewAsType(source, R.id.layoutReason, "field 'reasonLayout'",
        ViewGroup.class);
    // Only a click method is bound here, so the view is kept just for unbind.
    view = Utils.findRequiredView(source, R.id.btnRecipientList, "method 'onRecipientsClick'");
    viewRecipientList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecipientsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCalculate, "method 'onCalculateClick'");
    viewCalculate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCalculateClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddDate, "method 'onAddDateClick'");
    viewAddDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddDateClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnContinue, "method 'onContinueClick'");
    viewContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
    // A tap on the usage-policy text calls getTransferStatus, which starts the limits request.
    view = Utils.findRequiredView(source, R.id.tvSecurityTicketUsagePolicy, "method 'getTransferStatus'");
    viewUsagePolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getTransferStatus();
      }
    });
  }

  /**
   * Clears the target's view references and the click listeners set at bind time.
   */
  @Override
  public void unbind() {
    AutoTransferCreateFragment target = this.target;
    // A second unbind finds target null and returns early, so the listener views below are never
    // touched after they were cleared.
    if (target == null) return;
    this.target = null;

    target.accountsSpinner = null;
    target.discreteSlider = null;
    target.tomanText = null;
    target.amountText = null;
    target.recipientText = null;
    target.depositAutoTransferSection = null;
    target.ibanAutoTransferSection = null;
    target.fromDate = null;
    target.frequencyTypeSlider = null;
    target.frequency = null;
    target.frequencyLabel = null;
    target.times = null;
    target.dates = null;
    target.reasonSpinner = null;
    target.reasonLayout = null;

    // Each anonymous listener holds the final target, so removing the listeners drops the views'
    // path to the fragment.
    viewFromDate.setOnClickListener(null);
    viewFromDate = null;
    viewRecipientList.setOnClickListener(null);
    viewRecipientList = null;
    viewCalculate.setOnClickListener(null);
    viewCalculate = null;
    viewAddDate.setOnClickListener(null);
    viewAddDate = null;
    viewContinue.setOnClickListener(null);
    viewContinue = null;
    viewUsagePolicy.setOnClickListener(null);
    viewUsagePolicy = null;
  }
}
