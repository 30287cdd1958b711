/*
 * Bottom sheet that lets the user pick a profit plan on a number picker and reports it to a
 * listener. newInstance stores the plan both in a field and as its code in the arguments, and sets
 * the listener field; setupDialog restores whichever of these is missing after recreation, binds
 * the views and fills the picker. Accept maps the picker value back to a plan, dismisses, then
 * notifies the listener.
 */
package co.dalvevel.izmb.ui.tools.bankcal;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.MyNumberPicker;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class SelectProfitPlanDialog extends BottomSheetDialogFragment {
    @BindView(R.id.planPicker)
    MyNumberPicker planPicker;
    private ProfitTerm selectedPlan;
    private OnPlanSelectedListener listener;
    private static final String ARG_SELECTED_PLAN = "selected_plan";

    public static SelectProfitPlanDialog newInstance(OnPlanSelectedListener listener, ProfitTerm selectedPlan) {
        Bundle args = new Bundle();
        // A null plan leaves the argument out, so setupDialog has nothing to restore it from.
        if (selectedPlan != null) args.putInt(ARG_SELECTED_PLAN, selectedPlan.getCode());
        SelectProfitPlanDialog fragment = new SelectProfitPlanDialog();
        fragment.setArguments(args);
        fragment.listener = listener;
        fragment.selectedPlan = selectedPlan;
        return fragment;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View view = View.inflate(getContext(), R.layout.dialog_select_profit_plan, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        ButterKnife.bind(this, dialog);

        Bundle args = getArguments();
        // Fields set in newInstance are lost when the fragment is recreated; the plan then comes
        // back from its stored code.
        if (selectedPlan == null && args != null && args.containsKey(ARG_SELECTED_PLAN)) {
            selectedPlan = ProfitTerm.fromCode(args.getInt(ARG_SELECTED_PLAN));
        }
        // Without a listener, the parent fragment is tried before the hosting activity; if neither
        // implements the interface, accept just dismisses.
        if (listener == null && getParentFragment() instanceof OnPlanSelectedListener) {
            listener = (OnPlanSelectedListener) getParentFragment();
        } else if (listener == null && getActivity() instanceof OnPlanSelectedListener) {
            listener = (OnPlanSelectedListener) getActivity();
        }

        setupPicker();
    }

    private void setupPicker() {
        planPicker.setMinValue(0);
        planPicker.setMaxValue(2);
        planPicker.setValue(selectedPlan.getCode());
        // Labels follow declaration order in values() while the chosen value is read back with
        // fromCode, so each plan's code must equal its index for label and result to agree.
        String[] displayedValues = new String[ProfitTerm.values().length];
        for (int i = 0; i < displayedValues.length; i++) {
            displayedValues[i] = getString(ProfitTerm.values()[i].getTitleResId());
        }
        planPicker.setDisplayedValues(displayedValues);
    }

    @OnClick
    public void onAcceptClicked() {
        ProfitTerm plan = ProfitTerm.fromCode(planPicker.getValue());
        dismiss();
        if (listener != null) listener.onPlanSelected(plan);
    }

    @OnClick
    public void onCancelClicked() {
        dismiss();
    }

    public interface OnPlanSelectedListener {
        void onPlanSelected(ProfitTerm plan);
    }
}
