/*
 * Callback a medal view uses to report a tap, passing both the tapped view and the medal.
 */
package app.honor.model;

import android.view.View;

import com.bravobex.data.response.honor.HonorMedal;

public interface HonorMedalClickListener {
    void onMedalClick(View view, HonorMedal medal);
}
