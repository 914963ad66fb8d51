/*
 * Gives LoadSir the callback_empty layout to inflate for this state.
 */
package com.beltevia.intellcitygov.weight;

import com.beltevia.intellcitygov.R;
import com.kingja.loadsir.callback.Callback;

public class EmptyCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.callback_empty;
    }
}
