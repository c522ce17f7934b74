/*
 * Enumerates patient body types; PreferenceKeys stores the chosen one by its constant name.
 */
package com.brasatia.thumbsup.model;

public enum BodyType {
    adultMale,
    adultFemale,
    adultNonBinary,
    child
}
