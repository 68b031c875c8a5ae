// Stand-in for Google Play services (com.google.android.gms), which does not run here; the stub
// module answers its APIs in this process. Places: a filter on predictions.
package com.google.android.gms.location.places;

public class AutocompleteFilter {
}
