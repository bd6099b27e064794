/*
 * Callback receiving a tab position and that tab's item count.
 */
package app.community.profile.fragments;

public interface CountChangeListener {
    void onCountChanged(int index,int count);

}
