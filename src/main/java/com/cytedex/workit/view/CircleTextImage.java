/*
 * Draws a filled circle as an image view, with a short text string centred on it when text is set.
 * The constructors create the circle paint, read optional XML attributes and then build the
 * paints, so attribute colours take effect. Measurement sizes the view from the text width.
 * onSizeChanged fixes the radius, centre and text metrics from the padded size, and onDraw uses
 * that shared geometry. Text given to either setter may first pass through
 * CircleTextHelper.transform when text transformation is on.
 */
package com.cytedex.workit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.cytedex.workit.ResourceIds;
import com.cytedex.workit.utils.CircleTextHelper;

public class CircleTextImage extends AppCompatImageView {

    private Context context;

    /**
     * Text size is ratio × 200 px, so this default gives 40 px.
     */
    private static final float DEFAULT_RATIO = 0.2f;
    /**
     * 文字背景色：圆的颜色
     **/
    private int circleColor = Color.RED;
    /**
     * 文字颜色
     **/
    private int textColor = Color.WHITE;
    /**
     * 是否使用随机颜色
     **/
    private boolean useRandomColor = true;

    /**
     * 是否转换文字
     **/
    private boolean transformText = true;

    private Paint circlePaint;
    private Paint backgroundPaint;
    private Paint textPaint;
    private String text;
    /**
     * Font metrics for the current text size. updateTextSize fills them, and text drawing reads
     * them to place the baseline.
     */
    private Paint.FontMetrics fontMetrics;
    /**
     * Circle centre and radius used for text drawing, recomputed from the padded size on every
     * size change.
     */
    private int centerX;
    private int centerY;
    private int radius;
    private float textRatio = DEFAULT_RATIO;


    public CircleTextImage(Context context) {
        super(context);
        // The circle paint is created before init() because init() sets its colour.
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        init();
    }

    public CircleTextImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Attributes are read before init() so the paints take the XML colours rather than the
        // field defaults.
        this.readAttributes(context, attrs);
        init();
    }

    public CircleTextImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.readAttributes(context, attrs);
        init();
    }

    /**
     * 读取属性
     **/
    private void readAttributes(Context context, AttributeSet attr) {
        // Without an attribute set the field defaults stay, including random colour turned on.
        if (attr == null) {
            return;
        }

        TypedArray arr = context.obtainStyledAttributes(attr, ResourceIds.styleable.circletextview);

        // Indices 0 to 3 are positions within the styleable array. A missing attribute falls back
        // to a red circle, white text, no random colour and transformation on, so the
        // random-colour default here differs from the field default used by the one-argument
        // constructor.
        circleColor = arr.getColor(0, Color.RED);
        textColor = arr.getColor(1, Color.WHITE);
        useRandomColor = arr.getBoolean(2, false);
        transformText = arr.getBoolean(3, true);
        this.context = context;

        // Recycling returns the TypedArray for reuse, so it must not be read after this.
        arr.recycle();
    }

    private void init() {
        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(textColor);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);

        // Color.parseColor throws IllegalArgumentException if the helper's string is not a colour
        // format it accepts.
        if (useRandomColor) {
            CircleTextHelper.getInstance();
            circlePaint.setColor(Color.parseColor(CircleTextHelper.getRandomColor()));
        } else {
            circlePaint.setColor(circleColor);
        }

    }

    /**
     * 没有文字时画圆，否则画文字圆
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int paddingLeft = getPaddingLeft();
        final int paddingRight = getPaddingRight();
        final int paddingTop = getPaddingTop();
        final int paddingBottom = getPaddingBottom();

        int width = getWidth() - paddingLeft - paddingRight;
        int height = getHeight() - paddingTop - paddingBottom;
        // Half the smaller padded side, e.g. 200×120 content gives 60.
        int targetRadius = Math.min(width, height) / 2;

        // Blank or whitespace-only text draws only the plain circle.
        if (text == null || text.trim().equals("")) {
            canvas.drawCircle(width / 2, height / 2, targetRadius, circlePaint);
            return;
        }

        drawTextCircle(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 200;
        int height = 200;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Without text, EXACTLY uses the given size, AT_MOST caps the 200 px default at the limit,
        // and UNSPECIFIED keeps 200.
        if (text == null || text.trim().equals("")) {
            //width
            if (widthMode != MeasureSpec.EXACTLY) {
                if (widthMode == MeasureSpec.AT_MOST) {
                    width = Math.min(width, widthSize);
                }
                else {
                    width = width;
                }
            }
            else {
                width = widthSize;
            }

            //height
            if (heightMode != MeasureSpec.EXACTLY) {
                if (heightMode == MeasureSpec.AT_MOST) {
                    height = Math.min(height, heightSize);
                }
                else {
                    height = height;
                }
            }
            else {
                height = heightSize;
            }
        } else {
            // Uses the same size formula as updateTextSize, so the measured width matches what is
            // drawn.
            textPaint.setTextSize(textRatio * 2 * 100);
            // Adds 60 px of margin to the text width and enforces a 200 px minimum. For example,
            // text measuring 100 px gives 160, which is raised to 200, while 180 px gives 240.
            int textWidth = (int) textPaint.measureText(text, 0, text.length()) + 60;
            textWidth = textWidth < 200 ? 200 : textWidth;

            // Any mode other than EXACTLY, AT_MOST included, takes the square text-based size for
            // both sides.
            if (widthMode != MeasureSpec.EXACTLY) {
                width = textWidth;
            }
            else {
                width = widthSize;
            }

            if (heightMode != MeasureSpec.EXACTLY) {
                height = textWidth;
            }
            else {
                height = heightSize;
            }
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        final int paddingLeft = getPaddingLeft();
        final int paddingTop = getPaddingTop();
        final int paddingRight = getPaddingRight();
        final int paddingBottom = getPaddingBottom();

        int width = w - paddingLeft - paddingRight;
        int height = h - paddingTop - paddingBottom;

        // The radius is half the smaller padded side, and the centre sits one radius in from the
        // left and top padding. For example, 300×200 with no padding gives radius 100 at (100,
        // 100).
        radius = width < height ? (width / 2) : (height / 2);
        centerX = paddingLeft + radius;
        centerY = paddingTop + radius;
        // Refreshes fontMetrics so text drawing has them from the first layout onwards.
        updateTextSize();
    }

    /**
     * 设置控件显示文字
     **/
    public void setText4CircleImage(String text) {
        if (transformText) {
            CircleTextHelper.getInstance();
            this.text = CircleTextHelper.transform(text);
        } else {
            this.text = text;
        }
        // Only redraws; the view keeps the size from its last measure.
        invalidate();
    }

    /**
     * 根据Ratio计算文字大小
     **/
    private void updateTextSize() {
        textPaint.setTextSize(textRatio * 2 * 100);
        fontMetrics = textPaint.getFontMetrics();
    }

    /**
     * 画一个文字圆
     **/
    private void drawTextCircle(Canvas canvas) {
        backgroundPaint.setColor(textColor);
        canvas.drawCircle(centerX, centerY, radius, circlePaint);
        // FontMetrics top is negative and bottom positive, so half of |top + bottom| moves the
        // baseline down to centre the glyphs. For example, top −38 and bottom 10 put it 14 px
        // below centerY.
        canvas.drawText(text, 0, text.length(), centerX, centerY + Math.abs(fontMetrics.top + fontMetrics.bottom) / 2, textPaint);
    }


    /**
     * 设置文字和大小
     * @param text 文字
     * @param ratio 文字大小比例
     */
    public void setTextWithRatio(String text, float ratio) {
        if (transformText) {
            CircleTextHelper.getInstance();
            this.text = CircleTextHelper.transform(text);
        } else {
            this.text = text;
        }
        this.textRatio = ratio;
        updateTextSize();
        // A new layout pass is needed because onMeasure sizes the view from the text width at the
        // new size.
        requestLayout();
        invalidate();
    }

}
