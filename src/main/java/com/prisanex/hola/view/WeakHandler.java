package com.prisanex.hola.view;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A Handler for runnables whose queued messages hold them only weakly: the WeakHandler itself keeps
 * them until they run or are removed, so a screen that owns the WeakHandler is not kept alive by
 * the message queue after it is gone.
 */
public class WeakHandler {
    private final Handler handler;
    // Strong references to the posted runnables, keyed by the wrapper in the message queue.
    private final Map<WeakRunnable, Runnable> pending = new IdentityHashMap<>();

    public WeakHandler() {
        handler = new Handler();
    }

    public WeakHandler(Looper looper) {
        handler = new Handler(looper);
    }

    public final boolean post(Runnable r) {
        return handler.post(wrap(r));
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return handler.postDelayed(wrap(r), delayMillis);
    }

    public final void removeCallbacks(Runnable r) {
        synchronized (pending) {
            for (Iterator<Map.Entry<WeakRunnable, Runnable>> it = pending.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<WeakRunnable, Runnable> entry = it.next();
                if (entry.getValue() == r) {
                    handler.removeCallbacks(entry.getKey());
                    it.remove();
                }
            }
        }
    }

    /** A null token removes every pending runnable and message. */
    public final void removeCallbacksAndMessages(Object token) {
        handler.removeCallbacksAndMessages(token);
        if (token == null) {
            synchronized (pending) {
                pending.clear();
            }
        }
    }

    private WeakRunnable wrap(Runnable r) {
        WeakRunnable wrapper = new WeakRunnable(this, r);
        synchronized (pending) {
            pending.put(wrapper, r);
        }
        return wrapper;
    }

    private static final class WeakRunnable implements Runnable {
        private final WeakReference<WeakHandler> owner;
        private final WeakReference<Runnable> delegate;

        WeakRunnable(WeakHandler owner, Runnable delegate) {
            this.owner = new WeakReference<>(owner);
            this.delegate = new WeakReference<>(delegate);
        }

        @Override
        public void run() {
            WeakHandler handler = owner.get();
            if (handler != null) {
                synchronized (handler.pending) {
                    handler.pending.remove(this);
                }
            }
            Runnable r = delegate.get();
            if (r != null) r.run();
        }
    }
}
