/*
 * Checks batch transfer destinations and records each item's problem in its error field.
 * validateDestination returns the first failing rule for one item, or null. validateDestinations
 * resets all errors, applies that check to every item, marks later repeats of a destination as
 * duplicates, and returns one summary message if any item has an error.
 */
package co.dalvevel.izmb.ui.transfer.batch;

import android.content.Context;
import android.text.TextUtils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.transfer.BatchTransferRequest;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.model.DestinationType;

import java.util.List;

public class BatchTransferValidator {

    /**
     * Rules run in a fixed order and only the first failure is reported: zero amount, empty
     * destination, invalid IBAN or account format, owner name equal to the not-found text set by
     * the activity, then a missing factor number for IBAN only. An item with amount 0 and an empty
     * destination therefore reports only the amount error.
     */
    public static String validateDestination(Context context, DestinationType destinationType, BatchTransferRequest.BatchTransferDestination destination) {

        if (destination.getAmount() == 0)
            return context.getString(R.string.amount_should_be_greater_than_0);
        else if (TextUtils.isEmpty(destination.getDestination()))
            return context.getString(R.string.err_empty_destination);
        else if (destinationType.equals(DestinationType.IBAN) && !Bank.isValidIBAN(destination.getDestination()))
            return context.getString(R.string.err_invalid_iban);
        else if (destinationType.equals(DestinationType.ACCOUNT) && !Bank.isValidAccount(destination.getDestination()))
            return context.getString(R.string.err_invalid_destination);
        else if (context.getString(R.string.destination_owner_not_found).equals(destination.getOwnerName()))
            return destinationType.equals(DestinationType.ACCOUNT) ?
                    context.getString(R.string.err_invalid_destination) :
                    context.getString(R.string.err_invalid_iban);
        else if (destinationType.equals(DestinationType.IBAN) && TextUtils.isEmpty(destination.getFactorNumber()))
            return context.getString(R.string.err_required_factor_number);

        return null;
    }

    public static String validateDestinations(Context context, DestinationType destinationType,
                                              List<BatchTransferRequest.BatchTransferDestination> destinations) {

        // A null or empty list returns the no-destination message without touching any item.
        if (destinations == null || destinations.isEmpty())
            return context.getString(R.string.batch_transfer_no_dest);
        else {

            // Reset all Destinations' error to null
            for (int i = 0; i < destinations.size(); i++)
                destinations.get(i).setError(null);

            // A big for loop to check every item along with its previous items
            for (int i = 0; i < destinations.size(); i++) {
                BatchTransferRequest.BatchTransferDestination candidateDest = destinations.get(i);

                String validateDestError = validateDestination(context, destinationType, candidateDest);
                if (validateDestError != null) {
                    candidateDest.setError(validateDestError);
                    // An item that fails its own check keeps that error and is not compared with
                    // earlier items.
                    continue;
                }

                //go through previous elements for finding same destination.
                for (int j = 0; j < i; j++) {
                    // getDestination is non-null here because the item passed the
                    // empty-destination rule. Earlier items are compared even if they failed their
                    // own checks, and only the later occurrence is marked: for A, B, A the third
                    // item gets the duplicate error while the first stays clear.
                    if (candidateDest.getDestination().equals(destinations.get(j).getDestination())) {
                        candidateDest.setError(context.getString(R.string.err_duplicate_dest));
                    }
                }
            }


            // The summary message is the same whatever the individual errors are; callers that
            // need details read each item's error.
            for (int i = 0; i < destinations.size(); i++) {
                BatchTransferRequest.BatchTransferDestination candidateDest = destinations.get(i);

                if (candidateDest.getError() != null)
                    return context.getString(R.string.all_batch_inputs_is_not_correct);
            }
        }

        // Null means every item passed.
        return null;
    }
}
