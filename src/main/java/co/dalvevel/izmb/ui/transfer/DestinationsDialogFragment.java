/*
 * Shows a dialog that lists saved destinations of one DestinationType for the user to pick from.
 * The type travels as an int under "Type" in the arguments. onCreateDialog restores it, binds the
 * layout, builds the adapter and observes the filtered destinations of the injected
 * DepositsViewModel. Each emission goes to showDestinations, which refills the adapter without
 * Iran Zamin IBANs. A tapped row passes its number to the DestinationCallback, which also resolves
 * banks for the row logos.
 */
package co.dalvevel.izmb.ui.transfer;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.Destination;
import co.dalvevel.izmb.model.DestinationType;
import co.dalvevel.izmb.di.Screen;
import co.dalvevel.izmb.ui.bank.deposits.DepositsViewModel;
import co.dalvevel.izmb.util.BankLookup;
import co.dalvevel.izmb.util.StringUtils;
import co.dalvevel.izmb.widget.MessageDialog;

import java.util.ArrayList;
import java.util.List;

public class DestinationsDialogFragment extends DialogFragment implements Screen {

	/**
	 * Must be assigned before onCreateDialog, which subscribes to it.
	 */
	DepositsViewModel bankViewModel;

	/**
	 * Set by newInstanceWithCallback, or else taken from the host in onAttach; it stays null when
	 * neither provides one.
	 */
	private DestinationCallback callback;

	@BindView(R.id.list)
	RecyclerView list;

	private DestinationAdapter adapter;
	/**
	 * The adapter and every holder copy this value, so it must be final before setupList runs.
	 */
	private DestinationType destinationType;

	public DestinationsDialogFragment() {
	}

	/**
	 * The picked number is reported together with this dialog instance. getBank is called on every
	 * row bind to choose the logo.
	 */
	public interface DestinationCallback {
		void onDestinationSelected(DestinationsDialogFragment dialog, String number);

		Bank getBank(String bankCode);
	}

	static class DestinationViewHolder extends RecyclerView.ViewHolder {
		@BindView(android.R.id.text1)
		TextView text1;
		@BindView(android.R.id.text2)
		TextView text2;
		@BindView(R.id.ivIcon)
		ImageView icon;
		private DestinationType destinationType;

		private DestinationCallback callback;
		private DestinationsDialogFragment fragment;

		public DestinationViewHolder(DestinationCallback callback, DestinationsDialogFragment fragment, View itemView,
				DestinationType destinationType) {
			super(itemView);
			this.callback = callback;
			this.fragment = fragment;
			this.destinationType = destinationType;
			ButterKnife.bind(this, itemView);
		}

		/**
		 * Taps are ignored when no callback was found. Only the number leaves, not the whole
		 * Destination.
		 */
		private void onItemClick(Destination item, View view) {
			if (callback != null) {
				callback.onDestinationSelected(fragment, item.getNumber());
			}
		}

		/**
		 * The bank is looked up through the callback. For IBANs the key is
		 * BankLookup.getBankByCode on the three characters from index 4, so the number needs at
		 * least 7 characters; for other types the key is the raw number. ACCOUNT rows always show
		 * the iran_zamin drawable. Other rows show the bank logo when one is found, else ic_iban
		 * for IBANs or iran_zamin. Glide skips the disk cache.
		 */
		public void bind(Destination item) {
			text1.setText(destinationType == DestinationType.CARD ? StringUtils.insertEvery(item.getNumber(), 4, '-')
					: item.getNumber());
			text2.setText(item.getTitle());

			// For an IBAN the bank code sits at characters 4..7
			Bank b = callback.getBank(
					(destinationType == DestinationType.IBAN) ? BankLookup.getBankByCode(item.getNumber().substring(4, 7))
							: item.getNumber());

			(destinationType == DestinationType.ACCOUNT
					? com.bumptech.glide.Glide.with(itemView.getContext())
							.load(R.drawable.iran_zamin)
							.apply(new com.bumptech.glide.request.RequestOptions().centerCrop().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE))
					: com.bumptech.glide.Glide.with(itemView.getContext())
							.load(b != null ? b.getLogo() : (destinationType == DestinationType.IBAN ? R.drawable.ic_iban : R.drawable.iran_zamin))
							.apply(new com.bumptech.glide.request.RequestOptions().centerCrop().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)))
					.into(icon);

			// The listener is reset on every bind, so a recycled row reports the item it now
			// shows.
			itemView.setOnClickListener(v -> onItemClick(item, v));
		}
	}

	/**
	 * Keeps the callback and type it was given at construction. The list grows through
	 * addDestination and is cleared by showDestinations before each refill.
	 */
	static class DestinationAdapter extends RecyclerView.Adapter<DestinationViewHolder> {

		private List<Destination> destinations = new ArrayList<>();
		private DestinationType destinationType;

		DestinationAdapter(DestinationCallback callback, DestinationsDialogFragment fragment, DestinationType type) {
			this.callback = callback;
			this.fragment = fragment;
			this.destinationType = type;
		}

		private DestinationCallback callback;
		private DestinationsDialogFragment fragment;

		/**
		 * Each add notifies a full change, so refilling n destinations triggers n full refreshes.
		 */
		public void addDestination(Destination item) {
			this.destinations.add(item);
			notifyDataSetChanged();
		}

		@Override
		public DestinationViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
			// attachToRoot is false because RecyclerView attaches the row itself.
			return new DestinationViewHolder(callback, fragment, LayoutInflater.from(viewGroup.getContext())
					.inflate(R.layout.item_destination_simple, viewGroup, false), destinationType);
		}

		@Override
		public void onBindViewHolder(DestinationViewHolder viewHolder, int position) {
			viewHolder.bind(destinations.get(position));
		}

		@Override
		public int getItemCount() {
			return destinations.size();
		}

		@Override
		public long getItemId(int position) {
			// Ids equal positions, so they do not follow an item across refills.
			return position;
		}
	}

	/**
	 * Needs list bound first, which onCreateDialog does before calling this.
	 */
	private void setupList() {
		adapter = new DestinationAdapter(callback, this, destinationType);
		list.setLayoutManager(new LinearLayoutManager(getActivity()));
		list.setAdapter(adapter);
	}

	/**
	 * A null or empty list and a list holding only Iran Zamin IBANs both end in the
	 * empty-destinations message and dismiss().
	 */
	private void showDestinations(List<Destination> destinations) {
		// Every emission replaces the whole list, so a later emission can still close the dialog
		// after rows were shown.
		if (destinations == null || destinations.isEmpty()) {
			new MessageDialog(getActivity(), getString(R.string.err_empty_destinations));
			dismiss();
		} else {
			// Iran Zamin IBANs are not offered as destinations
			adapter.destinations.clear();
			adapter.notifyDataSetChanged();
			for (Destination destination : destinations) {
				// Example: [card A, Iran Zamin IBAN B, card C] leaves two rows, A then C.
				if (!destination.isIranZaminIBAN()) {
					adapter.addDestination(destination);
				}
			}
			if (adapter.getItemCount() == 0) {
				new MessageDialog(getActivity(), getString(R.string.err_empty_destinations));
				dismiss();
			}
		}
	}

	public static DestinationsDialogFragment newInstance(DestinationType destinationType) {
		Bundle args = new Bundle();
		args.putInt("Type", destinationType.getValue());
		DestinationsDialogFragment fragment = new DestinationsDialogFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * The callback is kept only in a field, not in the arguments, so a fragment recreated by the
	 * system falls back to the host in onAttach.
	 */
	public static DestinationsDialogFragment newInstanceWithCallback(DestinationType destinationType,
			DestinationCallback callback) {
		Bundle args = new Bundle();
		args.putInt("Type", destinationType.getValue());
		DestinationsDialogFragment fragment = new DestinationsDialogFragment();
		fragment.setArguments(args);
		fragment.callback = callback;
		return fragment;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		try {
			// A callback supplied by the factory wins. Otherwise the host is cast, and if it does
			// not implement DestinationCallback the failure is only printed and callback stays
			// null.
			if (callback == null) {
				callback = (DestinationCallback) context;
			}
		} catch (ClassCastException e) {
			e.printStackTrace();
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The arguments below override this value, and both factories set them, so the saved value
		// only counts when no arguments exist.
		if (savedInstanceState != null) {
			destinationType = DestinationType.getType(savedInstanceState.getInt("Type"));
		}

		Bundle bundle = getArguments();
		if (bundle != null) {
			destinationType = DestinationType.getType(bundle.getInt("Type"));
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		View rootView = getActivity().getLayoutInflater().inflate(R.layout.dialog_destinations, null);
		ButterKnife.bind(this, rootView);
		builder.setView(rootView);

		// The adapter must exist before observe, since showDestinations writes into it.
		setupList();

		// Observed with the fragment as lifecycle owner, so showDestinations gets the current
		// value and every later change while the fragment is active.
		bankViewModel.getFilteredDestinations(destinationType.getValue())
				.observe(this, this::showDestinations);

		return builder.create();
	}
}
