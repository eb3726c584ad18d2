package com.zallevik.meldanex.tigerobobaselib.bus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Keeps the bus subscriptions of screens, so that they are disposed when removed.
 */
public final class RxSubscriptions {
    private static final CompositeDisposable subscriptions = new CompositeDisposable();

    private RxSubscriptions() {
    }

    public static void add(Disposable d) {
        if (d != null) subscriptions.add(d);
    }

    public static void remove(Disposable d) {
        if (d != null) subscriptions.remove(d);
    }
}
