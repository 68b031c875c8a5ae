package com.application.zomato.main

import android.content.pm.PackageManager
import com.application.zomato.analytics.JumboEventTracker

/**
 * Reports the apps installed on the device, when they changed since the last report.
 */
class InstalledAppsTracker {

    fun startTrackingInstalledApps(packageManager: PackageManager) {
        val packages = packageManager.getInstalledApplications(0).mapTo(HashSet()) { it.packageName }
        JumboEventTracker.logPackageSetIfChanged(packages)
    }
}
