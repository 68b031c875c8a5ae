// Stand-in for Google Play services (com.google.android.gms), which does not run here; the stub
// module answers its APIs in this process. An API that a GoogleApiClient connects to, known by its
// name.
package com.google.android.gms.common.api;

public final class Api<O extends Api.ApiOptions> {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public interface ApiOptions {
        interface NotRequiredOptions extends ApiOptions {
        }

        final class NoOptions implements NotRequiredOptions {
            private NoOptions() {
            }
        }
    }
}
