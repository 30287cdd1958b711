/*
 * Shows a confirmation screen for a deposit transfer. It reads the source account id, amount and
 * destination number from the launching intent, asks DepositViewModel for the destination's owner,
 * and fills the source, destination, holder and formatted amount views once the response is no
 * longer in progress. Accepting forwards the intent extras, plus the displayed destination and
 * holder, to TransferPasswordActivity under request code 1001. When that screen answers RESULT_OK,
 * the holder name is added to its result intent, which is passed back to this activity's caller
 * before it finishes. The owner lookup runs from onCreate and again from onLoggedIn.
 */
package co.dalvevel.izmb.ui.transfer.deposit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.transfer.DestinationOwnerResponse;
import co.dalvevel.izmb.db.entity.BankAccount;
import co.dalvevel.izmb.db.entity.Destination;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.bank.deposits.DepositsViewModel;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.util.ResponseHandler;

import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class DepositDestinationHolderActivity extends BaseActivity implements HasSupportFragmentInjector {
    /**
     * Recipient read from the "Recipient" extra in onCreate. showDestinationDetails sets its title
     * to the owner's full name, and onAcceptClick forwards it as the Recipient extra.
     */
    private Destination destination;
    /**
     * Assigned from outside through DepositDestinationHolderInjector. onCreate builds both view
     * models from it, so it has to be assigned before onCreate runs for this factory to be used.
     */
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Runs the destination owner lookup.
     */
    private DepositViewModel transferViewModel;
    /**
     * Resolves the source account by id so its number can be shown and passed on.
     */
    private DepositsViewModel depositViewModel;

    /**
     * Assigned through DepositDestinationHolderInjector and used to route each finished owner
     * response to showDestinationDetails.
     */
    ResponseHandler responseHandler;

    @BindView(R.id.cbAddToFavorites)
    CheckBox favoritesCheckBox;
    @BindView(R.id.tvSource)
    TextView sourceText;
    @BindView(R.id.tvDestination)
    TextView destinationText;
    @BindView(R.id.tvAmount)
    TextView amountText;
    @BindView(R.id.tvHolder)
    TextView holderText;

    @BindView(android.R.id.progress)
    ProgressBar progress;
    @BindView(R.id.details_layout)
    View detailsLayout;


    /**
     * Hides the details, shows the progress bar, then starts the owner lookup. The source number
     * is read synchronously from getAccountById before observing. A missing AccountId extra falls
     * back to 0, and that id is looked up.
     */
    private void loadDestinationOwner() {
        progress.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the layout's space reserved, so the screen does not
        // reflow when the details appear.
        detailsLayout.setVisibility(View.INVISIBLE);

        long accountId = getIntent().getLongExtra("AccountId", 0);
        BankAccount account = depositViewModel.getAccountById(accountId);
        String number = account.getNumber();
        String amount = getIntent().getStringExtra("Amount");
        String destination = getIntent().getStringExtra("Destination");
        // Only the destination number from the intent is sent. The source number and amount are
        // captured in the lambda so the callback can render them next to the result.
        transferViewModel.loadDestinationOwner(destination)
                .observe(
                        DepositDestinationHolderActivity.this,
                        r -> onDestinationOwnerLoaded(number, amount, r)
                );
    }

    /**
     * Ignores IN_PROGRESS emissions. Any other status hides the progress bar and hands the
     * response to responseHandler, which may call showDestinationDetails with it.
     */
    private void onDestinationOwnerLoaded(String number, String amount, LiveResponse<DestinationOwnerResponse> r) {
        if (r.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progress.setVisibility(View.GONE);
            responseHandler.handleResponse(this, response -> showDestinationDetails(number, r, amount, response), r);
        }
    }

    /**
     * Destination and full name are read from the observed response's data, the same object passed
     * as the second argument by onDestinationOwnerLoaded.
     */
    private void showDestinationDetails(String number, LiveResponse<DestinationOwnerResponse> response, String amount, LiveResponse<DestinationOwnerResponse> r) {
        detailsLayout.setVisibility(View.VISIBLE);
        sourceText.setText(number);
        destinationText.setText(response.getData().getDestination());
        holderText.setText(response.getData().getFullName());
        // The grouping pattern uses the default locale's separator. For example, an Amount extra
        // of "1500000" parses to 1500000 and prints as 1,500,000 in an English locale, followed by
        // the rials string. A non-numeric Amount makes Long.parseLong throw NumberFormatException.
        NumberFormat formatter = new DecimalFormat("###,###");
        amountText.setText(String.format("%s %s", formatter.format(Long.parseLong(amount)), getString(R.string.rials)));
        // Names the recipient object after the owner, so the Recipient extra sent by onAcceptClick
        // carries that name.
        destination.setTitle(response.getData().getFullName());
    }


    /**
     * Destination and holder come from the views, i.e. what the owner lookup returned. The other
     * values are copied from this activity's own intent, and DoTransfer defaults to true when
     * absent.
     */
    @OnClick
    public void onAcceptClick() {
        boolean isFavorite = favoritesCheckBox.isChecked();
        long accountId = getIntent().getLongExtra("AccountId", 0);
        String amount = getIntent().getStringExtra("Amount");
        String destination = destinationText.getText().toString();
        String holder = holderText.getText().toString();
        String description = getIntent().getStringExtra("Description");
        String note = getIntent().getStringExtra("Note");
        String reason = getIntent().getStringExtra("Reason");
        String ticketType = getIntent().getStringExtra("TicketType");
        String transferType = getIntent().getStringExtra("TransferType");
        // Request code 1001 is what onActivityResult matches to relay the outcome.
        startActivityForResult(new Intent(DepositDestinationHolderActivity.this, TransferPasswordActivity.class)
                .putExtra("AccountId", accountId)
                .putExtra("Amount", amount)
                .putExtra("Destination", destination)
                .putExtra("DestinationHolder", holder)
                .putExtra("Description", description)
                .putExtra("IsFavorite", isFavorite)
                .putExtra("Recipient", this.destination)
                .putExtra("Reason", reason)
                .putExtra("TicketType", ticketType)
                .putExtra("TransferType", transferType)
                .putExtra("DoTransfer", getIntent().getBooleanExtra("DoTransfer", true))
                .putExtra("Note", note), 1001
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 1001 is relayed. Other results leave this screen open,
        // so the user can accept again.
        if (1001 == requestCode && resultCode == RESULT_OK) {
            if (data != null) {
                // Adds the holder name shown here to the returned intent so the caller receives it
                // alongside whatever the password screen returned.
                data.putExtra("DestinationHolder", holderText.getText().toString());
            }
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_destination_holder);
        // Views must be bound before loadDestinationOwner touches progress and detailsLayout. Both
        // view models are also created before that call because it uses them.
        ButterKnife.bind(this);
        favoritesCheckBox.setTypeface(ResourcesCompat.getFont(this, R.font.iransansmobile));
        destination = (Destination) getIntent().getSerializableExtra("Recipient");
        transferViewModel = ViewModelProviders.of(this, viewModelFactory).get(DepositViewModel.class);
        depositViewModel = ViewModelProviders.of(this, viewModelFactory).get(DepositsViewModel.class);
        // Starts the owner lookup as soon as the screen is created.
        loadDestinationOwner();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }

    @Override
    public void onLoggedIn() {
        super.onLoggedIn();
        // Repeats the owner lookup after a login completes.
        loadDestinationOwner();
    }
}
