// Stand-in for the Cocos2d-x GL surface (the engine and its renderer are not rebuilt): a plain view
// that fills itself, so a screen capture shows where the game draws.
package org.cocos2dx.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * A plain View here, unlike Cocos2d-x's GLSurfaceView subclass.
 */
public class Cocos2dxGLSurfaceView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(24, 32, 64));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.WHITE);
        paint.setTextSize(48);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("Cocos2d-x", getWidth() / 2f, getHeight() / 2f, paint);
    }
}
