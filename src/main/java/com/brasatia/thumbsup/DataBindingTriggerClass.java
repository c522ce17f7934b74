/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.brasatia.thumbsup;

public class DataBindingTriggerClass {
}
