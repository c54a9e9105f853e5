package com.v0321.edit0321;

/** The same ids as {@link BR}, under the name some bindings use. */
public class BindingVariableIds extends BR {
}
