/*
 * Stand-in for LoadSir (com.kingja.loadsir), which is not served: a load-state page, named by the
 * layout it shows. Nothing in the app registers one, so no loader is rebuilt.
 */
package com.kingja.loadsir.callback;

public abstract class Callback {
    protected abstract int onCreateView();
}
