/*
 * Shows who owns the destination of a card-to-card transfer and lets the user confirm before
 * entering card credentials. onCreate reads the Recipient extra, gets both view models and starts
 * loadTransferDetails, which asks CardTransferViewModel for the destination owner and passes each
 * LiveResponse to onLiveResponse. After a final response goes through ResponseHandler,
 * showDestinationDetails fills the views and records the reference code, and formatDestinationCard
 * stores the destination PAN in a field. onAcceptClick forwards those fields and the original
 * extras to CardInfoActivity. onActivityResult closes this screen with that activity's result when
 * it succeeds.
 */
package co.dalvevel.izmb.ui.transfer.card;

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
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.db.entity.Destination;
import co.dalvevel.izmb.model.DestinationType;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.bank.deposits.DepositsViewModel;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.util.BankLookup;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.StringUtils;

import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.text.DecimalFormat;

public class CardDestinationHolderActivity extends BaseActivity implements HasSupportFragmentInjector {
    @BindView(R.id.details_layout)
    View detailsLayout;
    @BindView(android.R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tvSource)
    TextView sourceText;
    @BindView(R.id.tvDestination)
    TextView destinationText;
    @BindView(R.id.tvHolder)
    TextView holderText;
    @BindView(R.id.tvAmount)
    TextView amountText;
    @BindView(R.id.cbAddToFavorites)
    CheckBox favoritesCheckBox;

    /**
     * Assigned from outside through CardDestinationHolderActivityInjector; onCreate passes it to
     * ViewModelProviders, so it must be set before onCreate runs.
     */
    ViewModelProvider.Factory viewModelFactory;
    ResponseHandler responseHandler;

    private CardTransferViewModel transferViewModel;
    private DepositsViewModel cardsViewModel;
    /**
     * Set only as a side effect of formatDestinationCard, so it stays null until the owner lookup
     * has been shown; onAcceptClick sends whatever value it holds at tap time.
     */
    private String destinationPan;
    /**
     * Filled from the owner response in showDestinationDetails and handed to CardInfoActivity as
     * the ReferenceCode extra, which the transfer request later sends.
     */
    private String referenceCode;
    /**
     * Deserialized from the Recipient extra; showDestinationDetails overwrites its title with the
     * owner's full name before it is forwarded to CardInfoActivity.
     */
    private Destination recipient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_destination_holder);
        ButterKnife.bind(this);
        favoritesCheckBox.setTypeface(ResourcesCompat.getFont(this, R.font.iransansmobile));

        // Read before loadTransferDetails because the lookup needs recipient.getType(); a missing
        // Recipient extra makes that call throw NullPointerException.
        recipient = (Destination) getIntent().getSerializableExtra("Recipient");

        transferViewModel = ViewModelProviders.of(this, viewModelFactory).get(CardTransferViewModel.class);
        cardsViewModel = ViewModelProviders.of(this, viewModelFactory).get(DepositsViewModel.class);

        loadTransferDetails();
    }

    /**
     * Shows the spinner and hides the details while the lookup runs. The lookup passes fixed
     * literal values for the password, expiry and CVV2 arguments, and sets isAccount when the
     * recipient's type equals DestinationType.ACCOUNT's value.
     */
    private void loadTransferDetails() {
        progress.setVisibility(View.VISIBLE);
        detailsLayout.setVisibility(View.INVISIBLE);

        long selectedId = getIntent().getLongExtra("CardId", 0L);
        // CardId defaults to 0 when absent; the chosen card's PAN is both the lookup source and
        // the text later shown as the source.
        BankCard card = cardsViewModel.getCardById(selectedId);
        String cardNo = card.getPan();
        String amount = getIntent().getStringExtra("Amount");
        String destination = getIntent().getStringExtra("Destination");
        transferViewModel.fetchDestinationOwner(cardNo, "000000", "9912", "000",
                recipient.getType()==DestinationType.ACCOUNT.getValue(),
                destination).observe(this, liveRes -> onLiveResponse(cardNo, amount, liveRes));
    }

    /**
     * Skips IN_PROGRESS updates so the spinner stays up until a final status arrives; any other
     * status hides the spinner and gives the response to responseHandler with
     * showDestinationDetails as the callback.
     */
    private void onLiveResponse(String cardNo, String amount, LiveResponse liveResponse) {
        if (liveResponse.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progress.setVisibility(View.GONE);

            responseHandler.handleResponse(this, res -> showDestinationDetails(cardNo, liveResponse, amount, res), liveResponse);
        }
    }

    private void showDestinationDetails(String cardNo, LiveResponse liveResponse, String amount, LiveResponse res) {
        detailsLayout.setVisibility(View.VISIBLE);
        sourceText.setText(cardNo);
        destinationText.setText(formatDestinationCard(((DestinationOwnerResponse) liveResponse.getData()).getDestination()));
        holderText.setText(((DestinationOwnerResponse) liveResponse.getData()).getFullName());
        // An amount of "1500000" is parsed to a long and shown as "1,500,000" followed by the
        // rials string, under a locale with comma grouping; a null or non-numeric amount makes
        // Long.parseLong throw NumberFormatException.
        DecimalFormat format = new DecimalFormat("###,###");
        String displayText = String.format("%s %s", format.format(Long.parseLong(amount)), getString(R.string.rials));
        amountText.setText(displayText);
        recipient.setTitle(((DestinationOwnerResponse) liveResponse.getData()).getFullName());
        referenceCode = ((DestinationOwnerResponse) liveResponse.getData()).getReferenceCode();
    }

    private String formatDestinationCard(String destinationPan) {
        this.destinationPan = destinationPan;

        // The first six digits choose the bank through BankLookup, so "1234567890123456" gives the
        // prefix "123456"; a PAN shorter than six characters throws
        // StringIndexOutOfBoundsException.
        String bankPrefix = destinationPan.substring(0, 6);
        String bankId = BankLookup.getBankByCardPrefix(bankPrefix);
        Bank bank = cardsViewModel.getBank(bankId);
        // The result keeps a leading space, e.g. " (bank name) 1234567890123456"; when no bank
        // matches, StringUtils.valueOrDash receives null.
        return String.format(" (%s) %s",
                StringUtils.valueOrDash(bank != null ? bank.getName() : null), destinationPan);
    }

    @OnClick
    public void onAcceptClick() {
        // Because the Destination extra sent here is non-empty, CardInfoActivity submits the
        // transfer itself instead of returning credentials; request code 1001 links its result
        // back to onActivityResult.
        boolean isFavorite = favoritesCheckBox.isChecked();

        long selectedId = getIntent().getLongExtra("CardId", 0L);
        String amount = getIntent().getStringExtra("Amount");
        String description = getIntent().getStringExtra("Description");
        String actionType = getIntent().getStringExtra("PassActionType");
        startActivityForResult(new Intent(this, CardInfoActivity.class)
                .putExtra("CardId", selectedId)
                .putExtra("Amount", amount)
                .putExtra("Destination", destinationPan)
                .putExtra("OtpDescription", echoDestination(destinationPan))
                .putExtra("DestinationHolder", holderText.getText().toString())
                .putExtra("Description", description)
                .putExtra("IsFavorite", isFavorite)
                .putExtra("Recipient", recipient)
                .putExtra("PassActionType", actionType)
                .putExtra("ReferenceCode", referenceCode), 1001);
    }

    /**
     * Returns its argument unchanged, so OtpDescription carries the same value as Destination.
     */
    private String echoDestination(String destination) {
        return destination;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result from the 1001 request closes this screen and passes the
        // returned intent to this activity's caller; a cancel leaves the user here to try again.
        // CardInfoActivity's receipt path sets RESULT_OK without an intent, so data is null in
        // that case.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }
}
