/*
 * A LoadSir state page whose view is inflated from the layout_network resource.
 */
package com.prisanex.hola.comm.callback;

import com.kingja.loadsir.callback.Callback;
import com.prisanex.hola.R;

public class NetWorkCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_network;
    }
}
