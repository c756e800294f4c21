package com.netease.nim.uikit.common.fragment;

import androidx.fragment.app.Fragment;

/**
 * Base of the IM kit's fragments: a fragment that knows the id of the container it goes in, which
 * BaseActivity.addFragments / switchContent use to place it.
 */
public class TFragment extends Fragment {

    private int containerId;

    public int getContainerId() {
        return containerId;
    }

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }
}
