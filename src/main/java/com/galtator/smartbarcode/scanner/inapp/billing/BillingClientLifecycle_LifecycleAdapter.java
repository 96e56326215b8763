/*
 * Dispatches lifecycle events to BillingClientLifecycle: ON_CREATE calls create and ON_DESTROY
 * calls destroy, and other events are ignored.
 */
package com.galtator.smartbarcode.scanner.inapp.billing;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BillingClientLifecycle_LifecycleAdapter implements GeneratedAdapter {
    public final BillingClientLifecycle mReceiver;

    public BillingClientLifecycle_LifecycleAdapter(BillingClientLifecycle receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
                    MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The receiver has no ON_ANY handlers, so the any-event pass does nothing.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            // When a logger is supplied, the call goes ahead only if the logger approves it;
            // without one, the method is called directly.
            if (!hasLogger || logger.approveCall("create", 1)) {
                this.mReceiver.create();
            }

        } else if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("destroy", 1)) {
                this.mReceiver.destroy();
            }

        }
    }
}
