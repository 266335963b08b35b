package com.briravel.yxsi.fragment;

import com.melvetix.redux.IState;
import com.briravel.yxsi.reducer.SbcxArrearageInjuryReducer;
import com.briravel.yxsi.reducer.SbcxArrearageInjuryState;

/**
 * Totals of the arrears that InjuryArrearDtFragment loads, summed as MedicalArrearAmtFragment
 * does; reads that fragment's state and registers no reducer of its own.
 */
public class InjuryArrearAmtFragment extends MedicalArrearAmtFragment {

    @Override
    protected String identifier() {
        return SbcxArrearageInjuryReducer.class.getSimpleName();
    }

    @Override
    protected void onStateChange(IState state) {
        if (state instanceof SbcxArrearageInjuryState) {
            render((SbcxArrearageInjuryState) state, ((SbcxArrearageInjuryState) state).getDatas());
        }
    }
}
