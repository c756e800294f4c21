/*
 * Supplies a LoadSir callback whose view is inflated from the layout_network resource.
 */
package com.video.pets.comm.callback;

import com.kingja.loadsir.callback.Callback;
import com.video.pets.R;

public class NetWorkCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_network;
    }


}
