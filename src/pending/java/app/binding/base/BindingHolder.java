package app.binding.base;

import app.core.binding.Binder;

/**
 * A mutable holder. The binder field stays null until something assigns it.
 */
public class BindingHolder {
    public Binder binder;
}
