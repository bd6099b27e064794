/*
 * Shortens counts: below 1000 unchanged, above 10000 in units of ten thousand with a w suffix,
 * otherwise in thousands with a k suffix, both with two decimals.
 */
package app.text;

import java.text.DecimalFormat;

public class CountFormatter {
    private static final DecimalFormat formatter=new DecimalFormat("#.00");
    public static String formatCount(int count){
        if(count<1000){
            return ""+count;
        }
        // 10000 itself stays in k and shows 10.00k; 25000 gives 2.50w and 1500 gives 1.50k.
        if(count>10000){
            return formatter.format(count/10000.0)+"w";
        }
        return formatter.format(count/1000.0)+"k";
    }
}
