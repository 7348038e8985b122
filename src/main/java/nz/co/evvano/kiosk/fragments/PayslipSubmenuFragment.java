/*
 * Runs a screen with a bottom navigation bar that swaps one child fragment (balances, payslip list
 * or tax summaries) into a container, and lets a SummaryPresenter decide which one to show.
 * onCreateView reads an optional subViewId argument and passes it, and every later tab tap, to the
 * presenter as the current view. It then attaches itself as the presenter's ContainerView.
 * showView, the ContainerView callback, replaces the child fragment and sets the toolbar title.
 * onStart asks the presenter to refresh, and onDestroy sets the presenter's current view back to
 * the payslip list before detaching. The presenter must be set, by setPresenter or by injection,
 * before onCreateView runs.
 */
package nz.co.evvano.kiosk.fragments;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.di.ScreenNameProvider;

import app.leave.ContainerView;
import app.leave.SummaryPresenter;

import kotlin.jvm.internal.Intrinsics;

import nz.co.evvano.kiosk.R;

import errors.ErrorHandler;

public final class PayslipSubmenuFragment extends Fragment implements ContainerView, ScreenNameProvider, ErrorHandler {
    public SummaryPresenter presenter;

    /**
     * Throws through Intrinsics when presenter was never assigned, so the null return after that
     * call is never reached in practice.
     */
    public final SummaryPresenter getPresenter() {
        SummaryPresenter summaryPresenter = this.presenter;
        if (summaryPresenter != null) {
            return summaryPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        BaseBundle arguments = getArguments();
        // A missing arguments Bundle gives 0, and so does a missing key, because getInt defaults
        // to 0. A value of 0 skips the preselection below.
        int subViewId = arguments != null ? arguments.getInt("subViewId") : 0;
        View view = inflater.inflate(R.layout.fragment_payslip_list, container, false);
        BottomNavigationView bottomNaviagtionView = (BottomNavigationView)view.findViewById(R.id.bottom_navigation);
        setHasOptionsMenu(true);
        // Preselect the tab requested through the navigation arguments
        if (subViewId > 0) {
            // The presenter is updated before the bar, so both agree on the starting tab.
            this.getPresenter().setCurrentView(subViewId);
            bottomNaviagtionView.setSelectedItemId(subViewId);
        }
        // The listener is installed after the preselection, so setSelectedItemId above does not
        // reach it. The first refresh for the preselected tab comes from onStart instead.
        bottomNaviagtionView.setOnNavigationItemSelectedListener(item ->  {
            Intrinsics.checkNotNullParameter(item, "item");
            // The menu item id is used directly as the view id, so menu ids must match the ids
            // that showView switches on.
            this.getPresenter().setCurrentView(item.getItemId());
            this.getPresenter().refresh();
            // Returning true tells the bar to show the tapped item as selected.
            return true;
        });
        this.getPresenter().attachView((ContainerView) this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the current view before detaching, so the presenter is left pointing at the
        // payslip list after this fragment goes away.
        this.getPresenter().setCurrentView(R.id.payslipListFragment);
        this.getPresenter().detachView(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including a return from the background, so the shown list is
        // reloaded each time.
        this.getPresenter().refresh();
    }

    public final void setPresenter(SummaryPresenter summaryPresenter) {
        Intrinsics.checkNotNullParameter(summaryPresenter, "<set-?>");
        this.presenter = summaryPresenter;
    }

    @Override
    public void showView(int view) {
        String tag = String.valueOf(view);
        // The choice is made by id. balancesFragment gives BalancesFragment.newInstance(1),
        // summaryListFragment gives SummaryListFragment, and payslipListFragment or any other id
        // gives PayslipListFragment.
        Fragment fragment = view !=  R.id.balancesFragment ? view != R.id.payslipListFragment ? view != R.id.summaryListFragment ? PayslipListFragment.Companion.newInstance() : SummaryListFragment.Companion.newInstance() : PayslipListFragment.Companion.newInstance() : BalancesFragment.Companion.newInstance(1);
        // Follows the same branches as the fragment choice, so an unknown id also gets the
        // payslips title.
        String label = view != R.id.balancesFragment ? (view != R.id.payslipListFragment ? (view != R.id.summaryListFragment ? this.getString(R.string.payslips) : this.getString(R.string.tax_summaries)) : this.getString(R.string.payslips)) : this.getString(R.string.my_balances);
        // The toolbar lives in the host activity's layout, not this fragment's, and findViewById
        // returns null if it is absent, hence the check below.
        Toolbar toolbar = (Toolbar)this.requireActivity().findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle(label);
        }

        // The tag is the view id as a decimal string, so the child fragment manager can find the
        // current child by tag. commit schedules the swap rather than running it at once.
        this.getChildFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment, tag).commit();
    }

    @Override
    public String getScreenName() {
        return "PayslipSubmenu";
    }
}
