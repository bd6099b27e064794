// Stand-in for contrarywind WheelView's selection listener (library not served by Maven Central).
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
