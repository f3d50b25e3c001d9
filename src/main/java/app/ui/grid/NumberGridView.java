/*
 * Draws a one-row, four-column grid of numbered cells. Each cell's label and outline are red when
 * its 1-based position is highlighted and green otherwise. setData supplies the highlights and
 * labels and turns drawing on, onSizeChanged splits the view into equal cells, and onDraw uses
 * both. A touch-down counts as a click only when it lands on a highlighted cell, so a click
 * listener hears only those cells.
 */
package app.ui.grid;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.runtime.Checks;
import app.util.GridIndex;

public final class NumberGridView extends View {
	public final int rows;

	public final int columns;

	/**
	 * Number of cells drawn; labels must hold at least this many entries once drawing is on, or
	 * get(i) in onDraw throws.
	 */
	public final int count;

	public final Paint paint;

	public final ArrayList<Integer> highlighted;

	public final ArrayList<Integer> labels;

	/**
	 * Width and height of one cell, set from the view size in onSizeChanged.
	 */
	public float cellWidth;

	public float cellHeight;

	public boolean drawEnabled;

	public NumberGridView(Context context) {
		super(context, null, 0);
		Checks.checkNotNullParameter(context, "context");
		this.rows = 1;
		this.columns = 4;
		this.count = 4;
		this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.highlighted = new ArrayList<>();
		this.labels = new ArrayList<>();
	}

	/**
	 * Appends to the existing lists rather than replacing them, so a second call adds its
	 * highlights and labels after the first call's.
	 */
	public final void setData(ArrayList<Integer> highlightedIndices, List<Integer> labels, boolean drawEnabled) {
		Checks.checkNotNullParameter(labels, "labels");
		this.drawEnabled = drawEnabled;
		this.highlighted.addAll(highlightedIndices);
		this.labels.addAll(labels);
		invalidate();
	}

	public final void onDraw(Canvas canvas) {
		Checks.checkNotNullParameter(canvas, "canvas");
		super.onDraw(canvas);
		if (this.drawEnabled) {
			for (int i = 0; i < this.count; i++) {
				// Integer division happens before the float conversion: with four columns cell 5
				// would be in row 1, and with count 4 every cell is in row 0.
				float row = i / this.columns;
				float left = (i % this.columns) * this.cellWidth;
				float top = this.cellHeight * row;
				float right = this.cellWidth + left;
				float bottom = this.cellHeight + top;
				this.paint.setStyle(Paint.Style.FILL);
				this.paint.setTextSize(30.0f);
				this.paint.setFakeBoldText(true);
				String label = String.valueOf(this.labels.get(i).intValue());
				// Highlighted cells are stored as 1-based indices
				this.paint.setColor(this.highlighted.contains(Integer.valueOf(i + 1)) ? Color.RED : Color.GREEN);
				Rect rect = new Rect();
				this.paint.getTextBounds(label, 0, label.length(), rect);
				// Centres the text using its measured bounds. For example, a 100px cell with
				// 40px-wide text starts at an offset of 30px; y is the baseline, below the centre by
				// half the text height.
				canvas.drawText(label, left + ((this.cellWidth - rect.width()) / 2.0f), top + ((this.cellHeight + rect.height()) / 2.0f), this.paint);
				// The outline reuses the colour chosen for the text and is drawn as a 4px stroke;
				// the next cell sets the style back to FILL before its text.
				this.paint.setStyle(Paint.Style.STROKE);
				this.paint.setStrokeWidth(4.0f);
				canvas.drawRect(left, top, right, bottom, this.paint);
			}
		}
	}

	public final void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// For example, a 400 by 100 view gives cells 100 wide and 100 high.
		this.cellWidth = ((float) w) / ((float) this.columns);
		this.cellHeight = ((float) h) / ((float) this.rows);
	}

	public final boolean onTouchEvent(MotionEvent motionEvent) {
		Checks.checkNotNullParameter(motionEvent, "event");
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			int x = (int) (motionEvent.getX() / this.cellWidth);
			// The column comes from x and the row from y; GridIndex combines them with the column
			// count into the index checked against the highlighted entries.
			int index = GridIndex.toIndex((int) (motionEvent.getY() / this.cellHeight), this.columns, x, 1);
			// Only a down event on a highlighted cell with an index from 0 to count is consumed
			// and reported as a click; any other event goes to the default View handling.
			if (this.highlighted.contains(Integer.valueOf(index)) && index >= 0 && index <= this.count) {
				super.performClick();
				return true;
			}
		}
		return super.onTouchEvent(motionEvent);
	}

	/**
	 * Returns true whatever the superclass returned.
	 */
	public final boolean performClick() {
		super.performClick();
		return true;
	}

}
