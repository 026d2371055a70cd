// Stand-in for LoadSir's SuccessCallback (kingja), not served here: the state that shows the
// registered target view itself.
package com.kingja.loadsir.callback;

public class SuccessCallback extends Callback {
    @Override
    protected int onCreateView() {
        return 0;
    }
}
