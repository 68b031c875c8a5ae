/*
 * Presenter lifecycle contract: start with extras, forward activity results, destroy, and report
 * attachment.
 */
package com.zomato.ui.android.contract;

import android.content.Intent;
import android.os.Bundle;

public interface Presenter {
    void onDestroy();
    void start(Bundle extras);
    void onActivityResult(int requestCode, int resultCode, Intent data);
    boolean isAttached();
}
