package q.rorbin.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.TabView;

/**
 * Stand-in for VerticalTabLayout: a scrolling column of {@link TabView}s made from a
 * {@link TabAdapter}. Tapping a tab selects it and tells the listeners; with
 * {@link #setupWithFragment} the selected tab's fragment is shown in the container and the others
 * are hidden.
 */
public class VerticalTabLayout extends ScrollView {

    private final LinearLayout tabStrip;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private TabAdapter adapter;
    private int selected = -1;
    private OnTabSelectedListener fragmentSwitcher;
    private Runnable fragmentDetacher;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        // The library's own XML attributes, such as indicator colour and tab height, are not read
        // by this stub; only ScrollView's attributes apply.
        super(context, attrs);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTabAdapter(TabAdapter adapter) {
        this.adapter = adapter;
        tabStrip.removeAllViews();
        selected = -1;
        for (int i = 0; i < (adapter == null ? 0 : adapter.getCount()); i++) {
            // This stub takes only the title and background from the adapter and never calls
            // getIcon or getBadge, unlike the library, whose tabs show icons and badges.
            TabView tab = new TabView(getContext()).setTitle(adapter.getTitle(i));
            if (adapter.getBackground(i) != 0) {
                tab.setBackgroundResource(adapter.getBackground(i));
            }
            final int position = i;
            tab.setOnClickListener(v -> setTabSelected(position));
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        if (getTabCount() > 0) {
            setTabSelected(0);
        }
    }

    public int getTabCount() {
        return tabStrip.getChildCount();
    }

    public TabView getTabAt(int position) {
        return (TabView) tabStrip.getChildAt(position);
    }

    public int getSelectedTabPosition() {
        return selected;
    }

    public void setTabSelected(int position) {
        if (position < 0 || position >= getTabCount()) {
            return;
        }
        boolean reselected = position == selected;
        if (!reselected) {
            if (selected >= 0 && selected < getTabCount()) {
                getTabAt(selected).setChecked(false);
            }
            selected = position;
            // This stub only checks the tab; no selection indicator is drawn or moved, unlike the
            // library.
            getTabAt(position).setChecked(true);
        }
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            if (reselected) {
                listener.onTabReselected(getTabAt(position), position);
            } else {
                listener.onTabSelected(getTabAt(position), position);
            }
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.remove(listener);
    }

    /** Tabs from the adapter; the selected tab's fragment is the one shown in the container. */
    public void setupWithFragment(final FragmentManager manager, final int containerResid,
                                  final List<Fragment> fragments, TabAdapter adapter) {
        if (fragmentDetacher != null) {
            // set up again: the fragments of the last setup go
            listeners.remove(fragmentSwitcher);
            fragmentDetacher.run();
        }
        final Set<Fragment> added = new HashSet<>();
        fragmentDetacher = () -> {
            FragmentTransaction ft = manager.beginTransaction();
            for (Fragment fragment : fragments) {
                if (added.contains(fragment)) {
                    ft.remove(fragment);
                }
            }
            ft.commitAllowingStateLoss();
        };
        fragmentSwitcher = new OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                FragmentTransaction ft = manager.beginTransaction();
                for (int i = 0; i < fragments.size(); i++) {
                    Fragment fragment = fragments.get(i);
                    if (added.add(fragment) && !fragment.isAdded()) {
                        ft.add(containerResid, fragment);
                    }
                    if (i == position) {
                        ft.show(fragment);
                    } else {
                        ft.hide(fragment);
                    }
                    fragment.setUserVisibleHint(i == position);
                }
                ft.commit();
            }

            @Override
            public void onTabReselected(TabView tab, int position) {
            }
        };
        listeners.add(fragmentSwitcher);
        setTabAdapter(adapter);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }
}
