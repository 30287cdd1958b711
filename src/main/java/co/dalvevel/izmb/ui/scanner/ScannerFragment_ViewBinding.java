package co.dalvevel.izmb.ui.scanner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

import com.otaliastudios.cameraview.CameraView;

/**
 * fills the four view fields of target from source by view id; each quoted label names the field
 * it fills and should change with it.
 */
public class ScannerFragment_ViewBinding implements Unbinder {
  public ScannerFragment_ViewBinding(ScannerFragment target, View source) {
    // ids and field names differ here: mLayout comes from constraintLayout and tvPermission from
    // tvHintCameraPermission.
    target.mLayout = Utils.f(source,R.id.constraintLayout, "field 'mLayout'",
        ConstraintLayout.class);
    target.ivCrossHair = Utils.f(source,R.id.ivCrossHair, "field 'ivCrossHair'",
        ImageView.class);
    target.tvPermission = Utils.f(source,R.id.tvHintCameraPermission, "field 'tvPermission'",
        TextView.class);
    target.cameraView = Utils.f(source,R.id.cameraView, "field 'cameraView'",
        CameraView.class);
  }


}
