// Stand-in for Google Play services tasks (com.google.android.gms.tasks): the stub module for Play
// services, which does not run here, shares it.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
