// Stand-in for the DingTalk share SDK's configuration (no registry serves it): keeps what is set.
package com.android.dingtalk.share.ddsharemodule;

public class DDShareConfiguration {
    private static final DDShareConfiguration INSTANCE = new DDShareConfiguration();
    private String targetPackageName;
    private boolean forceTarget;

    public static DDShareConfiguration get() {
        return INSTANCE;
    }

    public DDShareConfiguration setTargetPackageName(String packageName) {
        targetPackageName = packageName;
        return this;
    }

    public DDShareConfiguration setForceTarget(boolean force) {
        forceTarget = force;
        return this;
    }

    public String getTargetPackageName() {
        return targetPackageName;
    }
}
