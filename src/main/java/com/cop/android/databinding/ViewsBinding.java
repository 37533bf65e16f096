/*
 * Base for bindings that only hold views. With zero observable fields, no variables and an empty
 * executeBindings, nothing is ever bound or refreshed, so the subclasses only need to fill their
 * view fields.
 */
package com.cop.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * What the data binding compiler would generate for a layout that binds views only, with no
 * variables or expressions; the bindings of this package add their view fields.
 */
abstract class ViewsBinding extends ViewDataBinding {

    ViewsBinding(DataBindingComponent component, View root) {
        // The 0 tells ViewDataBinding that there are no observable fields to track.
        super(component, root, 0);
        // Tags the root so that DataBindingUtil can find this binding from the view later.
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
