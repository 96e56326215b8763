package com.galtator.smartbarcode.scanner.inapp.billing;

import unnamed.fd;
import unnamed.hd;
import unnamed.ld;
import unnamed.rd;

public class BillingClientLifecycle_LifecycleAdapter implements fd {
    public final BillingClientLifecycle mReceiver;

    public BillingClientLifecycle_LifecycleAdapter(BillingClientLifecycle receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void a(ld owner, hd.a event, boolean onAny,
                    rd logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == hd.a.ON_CREATE) {
            if (!hasLogger || logger.a("create", 1)) {
                this.mReceiver.create();
            }

        } else if (event == hd.a.ON_DESTROY) {
            if (!hasLogger || logger.a("destroy", 1)) {
                this.mReceiver.destroy();
            }

        }
    }
}
