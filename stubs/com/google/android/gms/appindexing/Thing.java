// Stand-in for Google Play services (com.google.android.gms), which does not run here; the stub
// module answers its APIs in this process. App indexing: the thing an action is about.
package com.google.android.gms.appindexing;

import android.net.Uri;

public class Thing {
    private final String name;
    private final Uri url;
    private final String description;

    Thing(String name, Uri url, String description) {
        this.name = name;
        this.url = url;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public Uri getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    public static class Builder {
        private String name;
        private Uri url;
        private String description;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setUrl(Uri url) {
            this.url = url;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Thing build() {
            return new Thing(name, url, description);
        }
    }
}
