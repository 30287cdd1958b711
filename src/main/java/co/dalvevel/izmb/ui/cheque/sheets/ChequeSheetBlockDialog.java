/*
 * Non-cancelable confirmation dialog for blocking one cheque sheet: it is created with a deposit
 * number and a reference, shows a message built from the reference, and on accept asks
 * ChequeSheetsViewModel to block that cheque. Both strings travel in the fragment arguments under
 * REF and DEPOSIT and are also written to saved state. The ViewModel is taken from the activity's
 * store, so it is the same instance the activity and its other fragments get from there.
 */
package co.dalvevel.izmb.ui.cheque.sheets;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.di.Screen;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.ViewUtils;

import javax.inject.Inject;

public class ChequeSheetBlockDialog extends DialogFragment implements Screen {

	@BindView(R.id.message)
	TextView tvMessage;
	@BindView(R.id.btnAccept)
	TextView btnAccept;
	@BindView(R.id.btnReject)
	TextView btnReject;

	@Inject
	ViewModelProvider.Factory viewModelFactory;

	@Inject
	ResponseHandler errorHandler;

	ChequeSheetsViewModel viewModel;
	private String depositNumber;
	private String reference;

	/**
	 * Use this instead of the constructor so both values survive recreation through the arguments
	 * bundle.
	 */
	public static ChequeSheetBlockDialog newInstance(String depositNumber, String reference) {
		ChequeSheetBlockDialog sheetBlockDialog = new ChequeSheetBlockDialog();
		Bundle args = new Bundle();
		args.putString("REF", reference);
		args.putString("DEPOSIT", depositNumber);
		sheetBlockDialog.setArguments(args);
		return sheetBlockDialog;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("REF", reference);
		outState.putString("DEPOSIT", depositNumber);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Saved values are read first, but arguments overwrite them when present; since
		// newInstance always sets arguments, the final values normally come from there.
		if (savedInstanceState != null) {
			depositNumber = savedInstanceState.getString("DEPOSIT");
			reference = savedInstanceState.getString("REF");
		}

		Bundle args = getArguments();

		if (args != null) {
			depositNumber = args.getString("DEPOSIT");
			reference = args.getString("REF");
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_cheque_sheet_block, null);
		// Binds tvMessage and both buttons with their click handlers to the inflated view; this
		// has to happen before tvMessage is used below.
		ButterKnife.bind(this, view);
		builder.setView(view);
		// Back press and outside taps do not close the dialog, so only the accept and reject
		// buttons end it.
		setCancelable(false);
		tvMessage.setText(getString(R.string.cheque_block_message, reference));
		ViewUtils.createFontProgressDialog(getContext(), false, getString(R.string.please_wait));
		// Needs viewModelFactory injected before onCreateDialog runs, or the provider has no
		// factory to build the ViewModel with.
		viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(ChequeSheetsViewModel.class);
		return builder.create();
	}

	/**
	 * Dismisses before calling blockCheque, so the dialog closes without waiting for the request.
	 */
	@OnClick
	protected void onAccept(View view) {
		dismiss();
		viewModel.blockCheque(depositNumber, reference);
	}

	@OnClick
	protected void onReject(View view) {
		dismiss();
	}
}
