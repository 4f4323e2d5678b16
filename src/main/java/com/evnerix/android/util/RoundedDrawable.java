/*
 * Drawable that paints a bitmap inside a rounded rectangle. The constructor wraps the bitmap in a
 * clamped shader, and onBoundsChange maps the bitmap's inset area onto the inset bounds with a
 * matrix. draw then fills that rounded rectangle through the shader. Nothing visible is drawn
 * until bounds are set, since insetBounds starts empty.
 */
package com.evnerix.android.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public final class RoundedDrawable extends Drawable {

	private int inset;
	private float radius;
	private Paint paint;
	private RectF insetBounds = new RectF();
	private BitmapShader shader;
	private RectF bitmapRect;

	public RoundedDrawable(Bitmap bitmap, int radius, int inset) {
		this.radius = radius;
		this.inset = inset;
		// CLAMP repeats the edge pixels for any area outside the bitmap.
		this.shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		// Source area after trimming inset pixels from each side; for example, a 100x80 bitmap
		// with inset 5 gives (5,5,95,75).
		this.bitmapRect = new RectF(inset, inset, (bitmap.getWidth() - inset), (bitmap.getHeight() - inset));
		paint = new Paint();
		paint.setShader(this.shader);
	}

	@Override
	public final void draw(Canvas canvas) {
		canvas.drawRoundRect(insetBounds, radius, radius, paint);
	}

	@Override
	public final int getOpacity() {
		// Translucent because the rounded corners leave transparent pixels.
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	protected final void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);
		// Measured from 0,0 by width and height, so bounds.left and bounds.top are ignored.
		this.insetBounds.set(inset, inset, (bounds.width() - inset), (bounds.height() - inset));
		Matrix matrix = new Matrix();
		// FILL scales each axis on its own, so the aspect ratio is not kept. For example, a 90x70
		// source mapped into a 180x70 target doubles the width only.
		matrix.setRectToRect(this.bitmapRect, insetBounds, Matrix.ScaleToFit.FILL);
		this.shader.setLocalMatrix(matrix);
	}

	@Override
	public final void setAlpha(int alpha) {
		this.paint.setAlpha(alpha);
	}

	@Override
	public final void setColorFilter(ColorFilter filter) {
		this.paint.setColorFilter(filter);
	}

}
