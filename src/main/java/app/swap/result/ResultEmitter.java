/*
 * Collector that receives image path strings and publishes each as a successful ImagePathState in
 * the view model's stateFlow, with the stored flag as hasWatermark. emit casts the value to String
 * and delegates to emitImagePath. Every kind value takes the same path, and both methods return
 * Unit.
 */
package app.swap.result;

import kotlin.Unit;

import continuations.Continuation2;

import extensions.FlowHelper;

import flows.ResultRepository;
import flows.SwapResultCollector;

public final class ResultEmitter implements SwapResultCollector {
    public final int kind;
    public final ResultViewModel viewModel;
    public final boolean flag;

    public ResultEmitter(ResultViewModel viewModel, boolean flag,int kind ) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.flag = flag;
    }


    @Override
    public final Object emit(Object value, Continuation2 continuation) {
        Unit unit = Unit.INSTANCE;
        // kind only selects a switch branch. Both branches and the default do the same work, so
        // any int behaves alike.
        switch (kind) {
            case 0:{
                // A value that is not a String fails here with ClassCastException.
                this.emitImagePath((String)value);
                return unit;
            }
            case 1:
            default:{
                this.emitImagePath((String)value);
                return unit;
            }
        }
    }

    public final Unit emitImagePath(String path) {
        Unit unit =  Unit.INSTANCE;
        switch (kind) {
            case 0:
                ResultRepository flow = viewModel.stateFlow;
                ImagePathState action = new ImagePathState(path,flag);
                FlowHelper.emitSuccess(flow, action);
                return unit;
            case 1:
            default:
                flow = viewModel.stateFlow;
                action = new ImagePathState(path,flag);
                FlowHelper.emitSuccess(flow, action);
                return unit;
        }
    }
}
