package app.feature.mine.bean;

import com.bravobex.data.response.mine.BeanHistoryRes.DateDetail;

/** One row of the bean history: a record, and on a day's first row its day number and weekday. */
public class BeanDetailVM {
    public String day;
    public String week;
    public DateDetail detail;

    public void setDetail(DateDetail detail) {
        this.detail = detail;
    }
}
