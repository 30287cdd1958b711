/*
 * Lets the user switch between deposit profit calculators shown as fragments in one container.
 * onCreate shows the short-term fragment on first start or, after recreation, infers the selected
 * plan from the restored fragment; the select button opens SelectProfitPlanDialog with this
 * activity as listener, and onPlanSelected updates the button title and swaps the fragment.
 * selectedPlan is the state shared by these steps and is not written to a bundle here, only
 * derived again.
 */
package co.dalvevel.izmb.ui.tools.bankcal;

import android.os.Bundle;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.tools.bankcal.depositrate.LongTermProfitFragment;
import co.dalvevel.izmb.ui.tools.bankcal.depositrate.ShortTermProfitFragment;
import co.dalvevel.izmb.ui.tools.bankcal.depositrate.ShortTermWithRateProfitFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class DepositRatesActivity extends BaseActivity implements HasSupportFragmentInjector, SelectProfitPlanDialog.OnPlanSelectedListener {

    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @BindView(R.id.btnSelectPlan)
    Button btnSelectPlan;
    private FragmentManager fragmentManager;
    /**
     * Defaults to ShortTerm in setupInitialFragment and otherwise follows the last plan chosen or
     * the restored fragment's type.
     */
    private ProfitTerm selectedPlan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_rate);
        ButterKnife.bind(this);
        setupInitialFragment();
    }

    private void setupInitialFragment() {
        selectedPlan = ProfitTerm.ShortTerm;
        fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.fragmentContainer);
        // A null fragment means a fresh start; after recreation the fragment manager has already
        // restored the previous fragment, so adding another would stack two.
        if (fragment == null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fragmentContainer, ShortTermProfitFragment.newInstance());
            fragmentTransaction.commit();
        } else {
            // The restored fragment tells which plan was shown before recreation.
            if (fragment instanceof LongTermProfitFragment) {
                selectedPlan = ProfitTerm.LongTerm;
            } else if (fragment instanceof ShortTermWithRateProfitFragment) {
                selectedPlan = ProfitTerm.ShortTermWithRate;
            }
            // On a fresh start the button keeps its layout text; only the restored case sets it
            // from the plan.
            btnSelectPlan.setText(selectedPlan.getTitleResId());
        }
    }

    private void replaceFragment(Fragment fragment) {
        Fragment current = fragmentManager.findFragmentById(R.id.fragmentContainer);

        // Only swap when a different fragment type is requested
        if (fragment != null && !current.getClass().getSimpleName().equals(fragment.getClass().getSimpleName())) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.enter_from_top, R.anim.exit_to_bottom);
            fragmentTransaction.replace(R.id.fragmentContainer, fragment);
            fragmentTransaction.commit();
        }
    }

    @OnClick
    public void onSelectPlanClicked() {
        SelectProfitPlanDialog selectProfitPlanDialog = SelectProfitPlanDialog.newInstance(this, selectedPlan);
        selectProfitPlanDialog.show(fragmentManager, null);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public void onPlanSelected(ProfitTerm plan) {
        // Button text and selectedPlan change before the switch, so an unmatched plan still
        // updates them even though the default branch returns without replacing the fragment.
        selectedPlan = plan;
        btnSelectPlan.setText(plan.getTitleResId());
        Fragment fragment;
        switch (plan) {
            case ShortTerm:
                fragment = ShortTermProfitFragment.newInstance();
                break;
            case ShortTermWithRate:
                fragment = ShortTermWithRateProfitFragment.newInstance();
                break;
            case LongTerm:
                fragment = LongTermProfitFragment.newInstance();
                break;
            default:
                return;
        }
        replaceFragment(fragment);
    }
}
