/*
 * Callbacks a destination row uses to ask its host to edit or delete that destination.
 */
package co.dalvevel.izmb.ui.transfer.batch;

import co.dalvevel.izmb.api.model.transfer.BatchTransferRequest;

public interface BatchTransferDestinationListener {
    void onEditDestination(BatchTransferRequest.BatchTransferDestination destination);

    void onDeleteDestination(BatchTransferRequest.BatchTransferDestination destination);
}
