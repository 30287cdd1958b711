package co.dalvevel.izmb.ui.kyc;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

/**
 * Adds the navHost binding on top of the BaseActivity bindings made by the superclass constructor.
 */
public class KYCActivity_ViewBinding extends BaseActivity_ViewBinding {

  public KYCActivity_ViewBinding(KYCActivity target, View source) {
    super(target, source);

    target.navHost = Utils.f(source, R.id.navHost, "field 'navHost'", FragmentContainerView.class);
  }

}
