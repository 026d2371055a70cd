// Stand-in for LoadSir's Transport (kingja), not served here: edits a state's view (its text, colour...).
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}
