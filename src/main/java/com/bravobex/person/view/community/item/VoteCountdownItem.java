/*
 * Turns a vote's end time into countdown text held in timeLeft, an observable field that data
 * binding can watch. Callers pass the current time in milliseconds to calculateTimeLeft each tick.
 * Once that time reaches endTime, the text switches to the ended label, activeFinished is set, and
 * voteFinished makes every later call return at once.
 */
package com.bravobex.person.view.community.item;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import java.io.Serializable;
import java.text.DecimalFormat;

public class VoteCountdownItem implements Serializable {

    /**
     * Pads each part to two digits, for example 5 becomes "05". The formatter is static, so all
     * instances share it.
     */
    public static DecimalFormat decimalFormat=new DecimalFormat("00");

    public int key;
    public long endTime;
    public ObservableField<String> timeLeft=new ObservableField<>("");
    public boolean voteFinished=false;
    public ObservableBoolean activeFinished=new ObservableBoolean(false);

    public void calculateTimeLeft(long currTime) {
        if (voteFinished) return;
        // An endTime of 0 shows a zeroed countdown and never marks the vote finished.
        if (endTime == 0) {
            timeLeft.set("剩余 00:00:00");
        } else {
            long msLeft = endTime  - currTime;
            if (msLeft > 0) {

                // Example: 90061000 ms gives 90061 s, shown as 1天 01:01:01. The day prefix appears
                // only at or above 86400 s.
                long sLeft=(msLeft/1000);

                String sec = decimalFormat.format(sLeft % 60);
                String min = decimalFormat.format((sLeft / 60) % 60);
                String hour = decimalFormat.format((sLeft / 3600) % 24);

                String day = "";
                if (sLeft>=24*3600)
                    day=((sLeft/3600)/24)+"天";
                timeLeft.set(String.format("剩余%s %s:%s:%s", day, hour,min,sec));
            } else {
                timeLeft.set("已结束");
                voteFinished=true;
                activeFinished.set(true);
            }
        }


    }


}
