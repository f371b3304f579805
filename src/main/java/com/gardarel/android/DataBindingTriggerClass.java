/*
 * Declares an empty public class with no fields, methods or state.
 */
package com.gardarel.android;

public class DataBindingTriggerClass {
}
