/*
 * Looks up each view of a session row by its id and assigns it to the matching field of
 * ActiveSessionViewHolder. ButterKnife.bind in that holder's constructor reaches this constructor.
 * findRequiredView throws an error naming the field when the layout lacks an id, so the row layout
 * has to contain all seven ids.
 */
package co.dalvevel.izmb.ui.more.sessions;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class ActiveSessionViewHolder_ViewBinding implements Unbinder {

  public ActiveSessionViewHolder_ViewBinding(ActiveSessionViewHolder target, View source) {
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tvAppVersion, "field 'tvAppVersion'", TextView.class);
    target.tvLastUpdateDate = Utils.findRequiredViewAsType(source, R.id.tvLastUpdateDate, "field 'tvLastUpdateDate'", TextView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tvDeviceName, "field 'tvDeviceName'", TextView.class);
    target.tvLastIp = Utils.findRequiredViewAsType(source, R.id.tvLastIp, "field 'tvLastIp'", TextView.class);
    target.btnDisable = Utils.findRequiredViewAsType(source, R.id.btnDisable, "field 'btnDisable'", TextView.class);
    target.holder = Utils.findRequiredView(source, R.id.holder, "field 'holder'");
  }

  /**
   * Clears no fields, so the holder keeps its view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
