/*
 * Holds one booking row's texts and flags, with observable status text, booking text and booked
 * state for data binding. Book and cancel clicks go to separate ItemClickedListeners along with
 * the booking id. cancelCountdown stops and drops any held timer.
 */
package living.booking;

import android.os.CountDownTimer;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.model.base.ItemClickedListener;

public class LivingBookingViewModel {

    public int bookingId;

    public ItemClickedListener bookListener;

    public ItemClickedListener cancelListener;

    public String title;

    public String subtitle;

    public String hint;

    public String time;

    public String buttonText;

    public int status;

    public boolean selected = false;

    public boolean loading = false;

    public boolean visible = true;

    public ObservableField<String> statusText = new ObservableField<>("");

    public long countdownMillis = 0;

    public ObservableField<String> bookingText = new ObservableField<>("");

    public ObservableBoolean booked = new ObservableBoolean(false);

    private CountDownTimer countDownTimer;

    public void reset() {

    }

    public void onBookClick(View view) {
        // A book click passes only while bookingText contains 预约, so the initial empty text blocks
        // it; it reports the current booked flag.
        if (bookListener != null && bookingText.get().contains("预约")) {
            bookListener.onItemClicked(view, bookingId, booked.get());
        }
    }

    public void onCancelClick(View view) {
        if (cancelListener != null) {
            // A cancel click reports the status code instead.
            cancelListener.onItemClicked(view, bookingId, status);
        }
    }

    public void cancelCountdown() {
        if (countDownTimer == null) return;
        // Clearing the reference makes a second call a no-op.
        countDownTimer.cancel();
        countDownTimer = null;
    }
}
