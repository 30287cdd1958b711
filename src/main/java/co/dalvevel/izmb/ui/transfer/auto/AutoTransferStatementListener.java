/*
 * Callback a statement row uses to report which auto-transfer item was tapped.
 */
package co.dalvevel.izmb.ui.transfer.auto;

import co.dalvevel.izmb.api.model.transfer.AutoTransferStatementsResponse;

public interface AutoTransferStatementListener {
  void onItemClick(AutoTransferStatementsResponse.AutoTransferItem data);
}
