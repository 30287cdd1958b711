/*
 * Inflates the gift-card history layout and binds it with ButterKnife. giftCardViewModel is filled
 * by GiftCardHistoryFragmentInjector rather than created here.
 */
package co.dalvevel.izmb.ui.charge.giftcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.di.Screen;

public class GiftCardHistoryFragment extends Fragment implements Screen {

    GiftCardViewModel giftCardViewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View layout = inflater.inflate(R.layout.fragment_gift_card_history, container, false);
        ButterKnife.bind(this, layout);
        return layout;
    }

}
