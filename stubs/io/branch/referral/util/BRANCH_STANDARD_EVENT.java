// Stand-in for the Branch SDK (io.branch.sdk.android), a link-attribution service that does not run
// here.
package io.branch.referral.util;

public enum BRANCH_STANDARD_EVENT {
    VIEW_ITEM("VIEW_ITEM");

    private final String name;

    BRANCH_STANDARD_EVENT(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
