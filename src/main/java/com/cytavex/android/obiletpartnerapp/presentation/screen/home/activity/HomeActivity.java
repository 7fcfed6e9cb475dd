/*
 * Hosts four tabs in one container. Each bottom-navigation selection builds a new fragment and
 * replaces the container's contents, so a tab's state is not kept between switches. On a first
 * start it selects search, or member when the session asks for it.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment.FindTicketsFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment.LoginFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment.MemberDetailFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment.SearchBusFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment.SupportLineFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewmodel.HomeViewModel;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewmodel.HomeViewModelFactory;

import javax.inject.Inject;

/**
 * The home screen: bus search, my tickets, member and support line, one tab each. After a login it
 * opens on the member tab.
 */
public class HomeActivity extends CytavexActivity {

    @Inject
    HomeViewModelFactory viewModelFactory;
    public HomeViewModel viewModel;

    @BindView(R.id.home_bottom_navigation)
    BottomNavigationView bottomNavigation;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel.class);
        attachViewModel(viewModel);

        // Must be set before the setSelectedItemId calls below, because those calls run this
        // listener to put the first fragment in place. Returning true marks the item as selected.
        bottomNavigation.setOnNavigationItemSelectedListener(item -> {
            showTab(item.getItemId());
            return true;
        });

        // needNavigate is a one-time request. It is cleared here so that a later recreation does
        // not force the member tab again.
        if (session.needNavigate) {
            session.needNavigate = false;
            bottomNavigation.setSelectedItemId(R.id.navigation_member);
        } else if (savedInstanceState == null) {
            bottomNavigation.setSelectedItemId(R.id.navigation_search);
        }
    }

    private void showTab(int itemId) {
        Fragment fragment;
        if (itemId == R.id.navigation_tickets) {
            fragment = new FindTicketsFragment();
        } else if (itemId == R.id.navigation_member) {
            // Chosen at each tap from the current login state.
            fragment = session.isLogin ? new MemberDetailFragment() : new LoginFragment();
        } else if (itemId == R.id.navigation_support) {
            fragment = new SupportLineFragment();
        } else {
            fragment = new SearchBusFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.home_container, fragment).commit();
    }
}
