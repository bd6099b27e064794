/*
 * GridView whose measure pass offers an effectively unbounded height, so it sizes itself to show
 * every row instead of scrolling within a fixed height.
 */
package app.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ThreeColumnGridView extends GridView
{
	public ThreeColumnGridView(Context context)
	{
		super(context);
		// Only this constructor sets three columns and 20 px spacing; the attribute constructors
		// take them from XML or defaults.
		this.setNumColumns(3);
		this.setVerticalSpacing(20);
	}

	public ThreeColumnGridView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public ThreeColumnGridView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * A measure spec keeps its mode in the top two bits, so MAX_VALUE >> 2 is the largest size
	 * that fits beside AT_MOST.
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{

		// Measure with the largest possible height so the grid shows all of its rows
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
