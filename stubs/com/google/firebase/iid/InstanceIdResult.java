// Stand-in for Firebase (com.google.firebase), whose services do not run here.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getId();

    String getToken();
}
