/*
 * Holds the binding taken from a config object at construction as a final field, next to a zero
 * constant.
 */
package app.login.binding;

import androidx.appcompat.widget.z_2;

import bindingdata.BindingData;

public final class LoginBindingHolder {
    public static final int DEFAULT_VALUE = 0;
    public final BindingData binding;

    public LoginBindingHolder(LoginBindingConfig loginModule) {
        z_2 widget = loginModule.widget;
        this.binding = loginModule.binding;
    }
}
