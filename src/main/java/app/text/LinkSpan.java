/*
 * Base for clickable text spans that draws the link in a fixed blue with no underline, leaving the
 * click action to subclasses.
 */
package app.text;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class LinkSpan extends ClickableSpan {
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.parseColor("#3D81E4"));
        ds.setUnderlineText(false);
    }
}
