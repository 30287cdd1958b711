/*
 * Binds the scanner fragment's root layout, crosshair image, permission hint text and camera view
 * from an inflated view into the fragment's fields, and clears them again. The constructor looks
 * up each view by id and type. unbind() nulls the fields so the fragment stops holding views once
 * they are torn down.
 */
package co.dalvevel.izmb.ui.scanner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

import com.otaliastudios.cameraview.CameraView;

public class ScannerFragment_ViewBinding implements Unbinder {
  private ScannerFragment target;

  public ScannerFragment_ViewBinding(ScannerFragment target, View source) {
    this.target = target;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent
    // from the layout or the view has another class.
    target.mLayout = Utils.findRequiredViewAsType(source,R.id.constraintLayout, "field 'mLayout'",
        ConstraintLayout.class);
    target.ivCrossHair = Utils.findRequiredViewAsType(source,R.id.ivCrossHair, "field 'ivCrossHair'",
        ImageView.class);
    target.tvPermission = Utils.findRequiredViewAsType(source,R.id.tvHintCameraPermission, "field 'tvPermission'",
        TextView.class);
    target.cameraView = Utils.findRequiredViewAsType(source,R.id.cameraView, "field 'cameraView'",
        CameraView.class);
  }

  @Override
  public void unbind() {
    ScannerFragment target = this.target;
    // A second unbind() call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mLayout = null;
    target.ivCrossHair = null;
    target.tvPermission = null;
    target.cameraView = null;
  }
}
