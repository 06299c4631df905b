/*
 * Stand-in for the old Places API's filter on place types; the stand-in applies none.
 */
package com.google.android.gms.location.places;

public class AutocompleteFilter {
}
