// Stand-in for the Apsalar (Singular) SDK (com.apsalar.sdk, not on Maven Central), an attribution
// service that does not run here.
package com.apsalar.sdk;

public interface DeferredDeepLinkHandler {
    void handleLink(String link);
}
