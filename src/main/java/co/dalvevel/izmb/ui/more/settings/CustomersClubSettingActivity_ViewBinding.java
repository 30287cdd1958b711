/*
 * Binds the card, layout and switch of CustomersClubSettingActivity by id after the base
 * activity's bindings, and sets them back to null on unbind. The target is kept so that unbind can
 * reach the activity's fields.
 */
package co.dalvevel.izmb.ui.more.settings;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class CustomersClubSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CustomersClubSettingActivity target;

  /**
   * findRequiredViewAsType throws when activity_destinations_setting lacks an id or the view has
   * another type.
   */
  public CustomersClubSettingActivity_ViewBinding(CustomersClubSettingActivity target, View source) {
    super(target, source);
    this.target = target;

    target.cardSync = Utils.findRequiredViewAsType(source, R.id.cardSync, "field 'cardSync'", CardView.class);
    target.layoutSync = Utils.findRequiredViewAsType(source, R.id.layoutSync, "field 'layoutSync'", ViewGroup.class);
    target.switchSyncDestinations = Utils.findRequiredViewAsType(source, R.id.switchSyncDestinations, "field 'switchSyncDestinations'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    CustomersClubSettingActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.cardSync = null;
    target.layoutSync = null;
    target.switchSyncDestinations = null;
  }
}
