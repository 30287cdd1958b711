/*
 * Preview screen for the two card images held by the shared KycViewModel. It observes frontImage
 * and backImage; each update shows or hides that side's layout and loads the bitmap into its
 * ImageView with Glide. The remove actions post null into the matching LiveData, which clears the
 * side here and is ignored by the capture screen's handler. Accept continues to face capture when
 * both sides exist and otherwise goes back.
 */
package co.dalvevel.izmb.ui.kyc;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.di.Screen;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.widget.MessageDialog;

public class CardPreviewFragment extends Fragment implements Screen {

    /**
     * Read in onCreate to get the activity-scoped KycViewModel, so it must be set by then.
     */
    ViewModelProvider.Factory viewModelFactory;

    @BindView(R.id.ivPreviewFront)
    ImageView ivPreviewFront;
    @BindView(R.id.ivPreviewBack)
    ImageView ivPreviewBack;
    @BindView(R.id.ivRemoveFront)
    ImageView ivRemoveFront;
    @BindView(R.id.ivRemoveBack)
    ImageView ivRemoveBack;
    @BindView(R.id.layoutBack)
    View layoutBack;
    @BindView(R.id.layoutFront)
    View layoutFront;
    private KycViewModel viewModel;

    public CardPreviewFragment() {
        // The layout id goes to the androidx Fragment constructor, which inflates it, so
        // onCreateView is not overridden.
        super(R.layout.fragment_card_preview);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(KycViewModel.class);
    }

    private void observeViewModel() {
        // The same title text that the capture screen sets.
        viewModel.message.setValue(getString(R.string.kyc_card_capture));

        viewModel.backImage.observe(getViewLifecycleOwner(), this::onBackImageResponse);
        viewModel.frontImage.observe(getViewLifecycleOwner(), this::onFrontImageResponse);
    }

    /**
     * A null response or null data hides the back layout; INVISIBLE keeps its space in the layout.
     */
    private void onBackImageResponse(LiveResponse response) {
        Bitmap image = response == null ? null : (Bitmap) response.getData();
        layoutBack.setVisibility(image == null ? View.INVISIBLE : View.VISIBLE);
        // The Glide load is posted to the view's queue, so it runs after the current pass.
        ivRemoveBack.post(() -> showBackImage(image));
    }

    private void onFrontImageResponse(LiveResponse response) {
        Bitmap image = response == null ? null : (Bitmap) response.getData();
        layoutFront.setVisibility(image == null ? View.INVISIBLE : View.VISIBLE);
        ivPreviewFront.post(() -> showFrontImage(image));
    }

    private void showBackImage(Bitmap bitmap) {
        com.bumptech.glide.Glide.with(ivPreviewBack)
                .load(bitmap)
                .into(ivPreviewBack);
    }

    private void showFrontImage(Bitmap bitmap) {
        com.bumptech.glide.Glide.with(ivPreviewFront)
                .load(bitmap)
                .into(ivPreviewFront);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        observeViewModel();
    }

    @OnClick
    public void deleteBackBitmap() {
        // postValue delivers asynchronously, so observers see null on a later main-thread pass,
        // not during this call.
        viewModel.backImage.postValue(null);
        new MessageDialog(requireContext(), getString(R.string.kyc_back_card_removed));
    }

    @OnClick
    public void deleteFrontBitmap() {
        viewModel.frontImage.postValue(null);
        new MessageDialog(requireContext(), getString(R.string.kyc_front_card_removed));
    }

    @OnClick
    public void onAccept() {
        NavController navController = NavHostFragment.findNavController(this);
        if (viewModel.hasFrontImage() && viewModel.hasBackImage())
            navController
                    .navigate(R.id.action_cardPreviewFragment_to_faceCaptchaFragmentBase);
        else
            navController.popBackStack();
    }
}
