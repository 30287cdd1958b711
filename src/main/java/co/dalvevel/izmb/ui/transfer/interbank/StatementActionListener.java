/*
 * AchViewHolder calls this with the tapped statement item and the chosen cancel, suspend or resume
 * action.
 */
package co.dalvevel.izmb.ui.transfer.interbank;

import co.dalvevel.izmb.api.model.transfer.AchTransferChangeAction;
import co.dalvevel.izmb.api.model.transfer.InterbankStatementItem;

public interface StatementActionListener {
    void onActionSelected(InterbankStatementItem item, AchTransferChangeAction action);
}
